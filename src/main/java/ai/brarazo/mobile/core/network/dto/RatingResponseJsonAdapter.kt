/*
 * Converts RatingResponse to and from a JSON object with the keys rating_time and score. fromJson
 * matches each key against options, reads its value through the matching nullable adapter, and
 * builds the response once the object ends. toJson writes both keys in a fixed order. Either
 * property may be null or absent, and either case leaves it null.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonAdapter
import com.squareup.moshi.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi

public class RatingResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RatingResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rating_time", "score")

  private val ratingTimeAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "ratingTime")

  private val scoreAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "score")

  public override fun fromJson(reader: JsonReader): RatingResponse {
    reader.beginObject()
    var ratingTime: String? = null
    var score: Int? = null
    while (reader.hasNext()) {
      // selectName returns the key's index in options, so cases 0 and 1 must follow the order
      // given to Options.of. A repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> ratingTime = ratingTimeAdapter.fromJson(reader)
        1 -> score = scoreAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RatingResponse(
        ratingTime = ratingTime,
        score = score
    )
  }

  public override fun toJson(writer: JsonWriter, value: RatingResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rating_time")
    ratingTimeAdapter.toJson(writer, value.ratingTime)
    writer.name("score")
    scoreAdapter.toJson(writer, value.score)
    writer.endObject()
  }

  /**
   * The capacity of 36 is the exact length of GeneratedJsonAdapter(RatingResponse): 21 + 14 + 1
   * characters.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("RatingResponse").append(')') }
}
