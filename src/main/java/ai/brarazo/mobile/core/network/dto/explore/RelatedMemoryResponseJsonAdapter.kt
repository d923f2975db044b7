/*
 * Maps RelatedMemoryResponse to and from JSON by handing the user and memory objects to their own
 * adapters, which Moshi resolves once when this adapter is built. fromJson accepts the two keys in
 * any order, skips other keys and requires both before constructing the result. toJson writes
 * user, then memory.
 */
package ai.brarazo.mobile.core.network.dto.explore

import unnamed.JsonAdapter
import com.squareup.moshi.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import unnamed.Util

class RelatedMemoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RelatedMemoryResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("user", "memory")

    private val userAdapter: JsonAdapter<FeaturedItemUserResponse> =
            moshi.adapter<FeaturedItemUserResponse>(FeaturedItemUserResponse::class.java,
            emptySet(), "user")
    /**
     * The JSON key is memory but the Kotlin property is body, so the error calls below pass both
     * names.
     */
    private val bodyAdapter: JsonAdapter<FeaturedMemoryBodyResponse> =
            moshi.adapter<FeaturedMemoryBodyResponse>(FeaturedMemoryBodyResponse::class.java,
            emptySet(), "body")

    override fun fromJson(reader: JsonReader): RelatedMemoryResponse {
        var user: FeaturedItemUserResponse? = null
        var body: FeaturedMemoryBodyResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)
                // Errors inside the nested object come from bodyAdapter itself; this line only
                // rejects an explicit null.
                1 -> body = bodyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "memory", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Given only a user key, user is set but body fails here as the missing property body,
        // JSON name memory.
        return RelatedMemoryResponse(
                user = user ?: throw Util.missingProperty("user", "user", reader),
                body = body ?: throw Util.missingProperty("body", "memory", reader)
        )
    }

    override fun toJson(writer: JsonWriter, `value`: RelatedMemoryResponse?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        userAdapter.toJson(writer, `value`.user)
        writer.name("memory")
        bodyAdapter.toJson(writer, `value`.body)
        writer.endObject()
    }

    /**
     * 43 is the exact length: 21 for the prefix, 21 for the type name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("RelatedMemoryResponse").append(')')
    }
}
