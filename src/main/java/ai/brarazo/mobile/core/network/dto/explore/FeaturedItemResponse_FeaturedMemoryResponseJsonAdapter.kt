/*
 * Converts the memory variant of a featured item to and from JSON. The JSON key memory maps to the
 * Kotlin property body. user and memory are required, and relatedMemories is an optional list of
 * the same memory type. Each field is decoded by its own adapter obtained from moshi. The list
 * adapter's element type is this same class, so related memories may themselves hold related
 * memories.
 */
package ai.brarazo.mobile.core.network.dto.explore

import unnamed.JsonAdapter
import com.squareup.moshi.JsonReader
import unnamed.JsonUtil
import unnamed.JsonWriter
import unnamed.Moshi
import unnamed.Types

class FeaturedItemResponse_FeaturedMemoryResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<`FeaturedItemResponse$FeaturedMemoryResponse`>() {
  /**
   * Indices 0, 1 and 2 match the when branches in fromJson. Index 1 is the JSON name memory, not
   * body.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user", "memory",
      "relatedMemories")

  private val userAdapter: JsonAdapter<FeaturedItemUserResponse> =
      moshi.adapter(FeaturedItemUserResponse::class.java, emptySet(), "user")

  private val bodyAdapter: JsonAdapter<FeaturedMemoryBodyResponse> =
      moshi.adapter(FeaturedMemoryBodyResponse::class.java, emptySet(), "body")

  private val relatedMemoriesAdapter: JsonAdapter<List<`FeaturedItemResponse$FeaturedMemoryResponse`>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      `FeaturedItemResponse$FeaturedMemoryResponse`::class.java), emptySet(), "relatedMemories")

  override fun toString(): String = "GeneratedJsonAdapter(FeaturedItemResponse.FeaturedMemoryResponse)"

  override fun fromJson(reader: JsonReader): `FeaturedItemResponse$FeaturedMemoryResponse` {
    var user: FeaturedItemUserResponse? = null
    var body: FeaturedMemoryBodyResponse? = null
    var relatedMemories: List<`FeaturedItemResponse$FeaturedMemoryResponse`>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> user = userAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("user", "user",
            reader)
        // The error message names both sides: the property body and the JSON key memory.
        1 -> body = bodyAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("body", "memory",
            reader)
        // There is no null check, so a null or absent relatedMemories becomes a null list rather
        // than an error.
        2 -> relatedMemories = relatedMemoriesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return `FeaturedItemResponse$FeaturedMemoryResponse`(
        user = user ?: throw JsonUtil.missingProperty("user", "user", reader),
        body = body ?: throw JsonUtil.missingProperty("body", "memory", reader),
        relatedMemories = relatedMemories
        )
  }

  override fun toJson(writer: JsonWriter, value_: `FeaturedItemResponse$FeaturedMemoryResponse`?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user")
    userAdapter.toJson(writer, value_.user)
    // Written under memory so that fromJson, which matches on memory, can read it back.
    writer.name("memory")
    bodyAdapter.toJson(writer, value_.body)
    writer.name("relatedMemories")
    relatedMemoriesAdapter.toJson(writer, value_.relatedMemories)
    writer.endObject()
  }
}
