/*
 * Converts a JSON object with string fields type and url into a FeaturedUserSocialMediaResponse,
 * and writes one back out in the same two-field form. Reading walks the object's names and matches
 * each against options by index. A repeated name keeps its last value. Both fields must be present
 * and non-null, or an error is thrown. Writing emits both names in a fixed order through the
 * shared stringAdapter.
 */
package ai.brarazo.mobile.core.network.dto.explore

import unnamed.bm3
import unnamed.im3
import unnamed.mm3
import unnamed.qu8
import unnamed.qx4
import unnamed.xb8

class FeaturedUserSocialMediaResponseJsonAdapter(
  moshi: qx4,
) : bm3<Any?>() {
  val options: qu8 = qu8.of("type", "url")

  val stringAdapter: bm3<Any?> = moshi.adapter(String::class.java, emptySet(), "type")

  override fun fromJson(reader: im3): Any {
    reader.beginObject()
    var type: String? = null
    var url: String? = null
    while (reader.hasNext()) {
      // Indexes follow the order in options, so 0 is type and 1 is url. The value of any unlisted
      // name is skipped, which keeps the reader aligned.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> type = stringAdapter.fromJson(reader) as String? ?: throw xb8.unexpectedNull("type", "type", reader)
        1 -> url = stringAdapter.fromJson(reader) as String? ?: throw xb8.unexpectedNull("url", "url", reader)
      }
    }
    reader.endObject()
    return FeaturedUserSocialMediaResponse(
        type ?: throw xb8.missingProperty("type", "type", reader),
        url ?: throw xb8.missingProperty("url", "url", reader),
    )
  }

  override fun toJson(writer: mm3, value: Any?) {
    val value_ = value as FeaturedUserSocialMediaResponse?
        ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(FeaturedUserSocialMediaResponse)"
}
