/*
 * Converts a featured audio item between JSON and FeaturedItemResponse.FeaturedAudioResponse,
 * passing each field to an adapter requested once from moshi at construction. fromJson reads keys
 * into local variables and builds the object only after the closing brace, so the checks for
 * required fields run once the whole object has been read. toJson writes the same three keys back
 * in a fixed order.
 */
package ai.brarazo.mobile.core.network.dto.explore

import unnamed.bm3
import unnamed.im3
import unnamed.mm3
import unnamed.qu8
import unnamed.qx4
import unnamed.v80
import unnamed.xb8

class FeaturedItemResponse_FeaturedAudioResponseJsonAdapter(moshi: qx4) : bm3<FeaturedItemResponse.FeaturedAudioResponse>() {
    /**
     * Position in this list is the index selectName returns, so user is 0, audio is 1 and
     * relatedMemories is 2. The when in fromJson relies on that order, and reordering the list
     * without its branches would swap the fields.
     */
    private val options: qu8 = qu8.of(*arrayOf("user", "audio", "relatedMemories"))

    
    private val userAdapter: bm3<FeaturedItemUserResponse> = moshi.adapter(FeaturedItemUserResponse::class.java, emptySet(), "user")

    
    /**
     * Fills the body property, but it is read and written under the JSON key audio, so error
     * messages carry both names.
     */
    private val bodyAdapter: bm3<FeaturedAudioBodyResponse> = moshi.adapter(FeaturedAudioBodyResponse::class.java, emptySet(), "body")

    
    private val relatedMemoriesAdapter: bm3<List<FeaturedItemResponse.FeaturedMemoryResponse>?> = moshi.adapter(
        v80.newParameterizedType(
            List::class.java,
            *arrayOf(FeaturedItemResponse.FeaturedMemoryResponse::class.java)
        ), emptySet(), "relatedMemories"
    )

    
    public override fun fromJson(reader: im3): FeaturedItemResponse.FeaturedAudioResponse {
        reader.beginObject()
        var user: FeaturedItemUserResponse? = null
        var body: FeaturedAudioBodyResponse? = null
        var relatedMemories: List<FeaturedItemResponse.FeaturedMemoryResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it and its value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A user or audio key that is present with a null value fails here as an
                // unexpected null. A key that is absent fails later as a missing property. If a
                // key repeats, its last value wins.
                0 -> user = userAdapter.fromJson(reader) ?: throw xb8.unexpectedNull(
                    "user", "user", reader
                )
                1 -> body = bodyAdapter.fromJson(reader) ?: throw xb8.unexpectedNull(
                    "body", "audio", reader
                )
                2 -> relatedMemories =
                    relatedMemoriesAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return FeaturedItemResponse.FeaturedAudioResponse(
            user = user ?: throw xb8.missingProperty("user", "user", reader),
            body =
                body ?: throw xb8.missingProperty("body", "audio", reader),
            relatedMemories = relatedMemories
        )
    }

    
    public override fun toJson(writer: mm3, value: FeaturedItemResponse.FeaturedAudioResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        userAdapter.toJson(writer, value.user)
        writer.name("audio")
        bodyAdapter.toJson(writer, value.body)
        writer.name("relatedMemories")
        relatedMemoriesAdapter.toJson(writer, value.relatedMemories)
        writer.endObject()
    }

    
    /**
     * The capacity of 64 fits the result exactly: 21 characters of prefix, 42 of type name and the
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(64) {
        this.append("GeneratedJsonAdapter(")
        this.append("FeaturedItemResponse.FeaturedAudioResponse")
        this.append(')')
    }
}
