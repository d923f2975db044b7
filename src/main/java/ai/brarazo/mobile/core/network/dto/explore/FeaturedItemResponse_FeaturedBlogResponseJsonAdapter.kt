/*
 * Converts the blog variant of a featured item to and from a JSON object with one required string
 * key, url. Other keys are skipped on read.
 */
package ai.brarazo.mobile.core.network.dto.explore

import unnamed.JsonAdapter
import com.squareup.moshi.JsonReader
import unnamed.JsonUtil
import unnamed.JsonWriter
import unnamed.Moshi

class FeaturedItemResponse_FeaturedBlogResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<`FeaturedItemResponse$FeaturedBlogResponse`>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  override fun toString(): String = "GeneratedJsonAdapter(FeaturedItemResponse.FeaturedBlogResponse)"

  override fun fromJson(reader: JsonReader): `FeaturedItemResponse$FeaturedBlogResponse` {
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A url key that is present with a null value fails here, and the error names both the
        // property and the JSON key.
        0 -> url = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("url", "url",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without url, such as {}, reaches this point with url still null and throws.
    return `FeaturedItemResponse$FeaturedBlogResponse`(
        url = url ?: throw JsonUtil.missingProperty("url", "url", reader)
    )
  }

  /**
   * Writes only url, with no field that names the variant.
   */
  override fun toJson(writer: JsonWriter, value_: `FeaturedItemResponse$FeaturedBlogResponse`?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
