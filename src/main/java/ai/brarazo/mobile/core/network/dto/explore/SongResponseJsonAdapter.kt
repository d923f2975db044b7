/*
 * Reads and writes SongResponse as a JSON object with id, name, audioUrl and duration. fromJson
 * collects each recognised field into a nullable local and skips unknown names. It builds the song
 * only after the object is closed, and throws if a required field is absent. id and audioUrl share
 * stringAdapter and reject an explicit null, while name goes through nullableStringAdapter and may
 * stay null. toJson writes all four fields in a fixed order.
 */
package ai.brarazo.mobile.core.network.dto.explore

import unnamed.bm3
import unnamed.im3
import unnamed.mm3
import unnamed.qu8
import unnamed.qx4
import unnamed.xb8

class SongResponseJsonAdapter(
  moshi: qx4,
) : bm3<Any?>() {
  val options: qu8 = qu8.of("id", "name", "audioUrl", "duration")

  val stringAdapter: bm3<Any?> = moshi.adapter(String::class.java, emptySet(), "id")

  val nullableStringAdapter: bm3<Any?> = moshi.adapter(String::class.java, emptySet(), "name")

  val intAdapter: bm3<Any?> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "duration")

  override fun fromJson(reader: im3): Any {
    reader.beginObject()
    var id: String? = null
    var name: String? = null
    var audioUrl: String? = null
    // Boxed so that a missing duration stays null and is reported, instead of silently becoming 0.
    var duration: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = stringAdapter.fromJson(reader) as String? ?: throw xb8.unexpectedNull("id", "id", reader)
        // An explicit null and an absent name both leave name null, and neither throws.
        1 -> name = nullableStringAdapter.fromJson(reader) as String?
        2 -> audioUrl = stringAdapter.fromJson(reader) as String? ?: throw xb8.unexpectedNull("audioUrl", "audioUrl", reader)
        3 -> duration = intAdapter.fromJson(reader) as Int? ?: throw xb8.unexpectedNull("duration", "duration", reader)
      }
    }
    reader.endObject()
    return SongResponse(
        id = id ?: throw xb8.missingProperty("id", "id", reader),
        name = name,
        audioUrl = audioUrl ?: throw xb8.missingProperty("audioUrl", "audioUrl", reader),
        duration = duration ?: throw xb8.missingProperty("duration", "duration", reader),
    )
  }

  override fun toJson(writer: mm3, value: Any?) {
    val value_ = value as SongResponse?
        ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("audioUrl")
    stringAdapter.toJson(writer, value_.audioUrl)
    writer.name("duration")
    intAdapter.toJson(writer, value_.duration)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SongResponse)"
}
