/*
 * Converts VideoVersionResponse to and from a JSON object in which scale_multiplier is a required
 * integer and mediaUrl is an optional string. Unknown keys are skipped on read, and toJson writes
 * both keys.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonAdapter
import com.squareup.moshi.JsonReader
import unnamed.JsonUtil
import unnamed.JsonWriter
import unnamed.Moshi

class VideoVersionResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VideoVersionResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("scale_multiplier",
      "mediaUrl")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "scaleMultiplier")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "mediaUrl")

  override fun toString(): String = "GeneratedJsonAdapter(VideoVersionResponse)"

  override fun fromJson(reader: JsonReader): VideoVersionResponse {
    var scaleMultiplier: Int? = null
    var mediaUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unlike mediaUrl, an explicit null here throws, and so does a missing key after the loop.
        0 -> scaleMultiplier = intAdapter.fromJson(reader) ?: throw
            JsonUtil.unexpectedNull("scaleMultiplier", "scale_multiplier", reader)
        // There is no null check, so a JSON null and an absent mediaUrl both end as a null field.
        1 -> mediaUrl = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"scale_multiplier":2} yields scaleMultiplier 2 and mediaUrl null, while
    // {"mediaUrl":"x"} throws for the missing scale_multiplier.
    return VideoVersionResponse(
        scaleMultiplier = scaleMultiplier ?: throw JsonUtil.missingProperty("scaleMultiplier",
            "scale_multiplier", reader),
        mediaUrl = mediaUrl
        )
  }

  override fun toJson(writer: JsonWriter, value_: VideoVersionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("scale_multiplier")
    intAdapter.toJson(writer, value_.scaleMultiplier)
    writer.name("mediaUrl")
    // The key is written even when mediaUrl is null, and the value output is left to
    // stringAdapter.
    stringAdapter.toJson(writer, value_.mediaUrl)
    writer.endObject()
  }
}
