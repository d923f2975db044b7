package ai.brarazo.mobile.core.network.dto.explore

import unnamed.bm3
import unnamed.im3
import unnamed.l32
import unnamed.mm3
import unnamed.qu8
import unnamed.qx4
import unnamed.v80
import unnamed.xb8

class FeaturedItemResponse_FeaturedAudioResponseJsonAdapter(moshi: qx4) : bm3<FeaturedItemResponse.FeaturedAudioResponse>() {
    /**
     * The order of these names sets the indices matched in a(): 0 user, 1 audio, 2
     * relatedMemories.
     */
    private val options: qu8 = qu8.p(*arrayOf("user", "audio", "relatedMemories"))

    
    private val userAdapter: bm3<FeaturedItemUserResponse> = moshi.b(FeaturedItemUserResponse::class.java, l32.d, "user")

    
    /**
     * The JSON key is "audio" but the property is body, so errors name "body" with JSON name
     * "audio".
     */
    private val bodyAdapter: bm3<FeaturedAudioBodyResponse> = moshi.b(FeaturedAudioBodyResponse::class.java, l32.d, "body")

    
    private val relatedMemoriesAdapter: bm3<List<FeaturedItemResponse.FeaturedMemoryResponse>?> = moshi.b(
        v80.R(
            List::class.java,
            *arrayOf(FeaturedItemResponse.FeaturedMemoryResponse::class.java)
        ), l32.d, "relatedMemories"
    )

    
    /**
     * User and audio are required: an explicit null throws at once, an absent key throws after the
     * object closes. relatedMemories may be null or absent. A repeated key keeps its last value.
     */
    public override fun a(reader: im3): FeaturedItemResponse.FeaturedAudioResponse {
        reader.d()
        var user: FeaturedItemUserResponse? = null
        var body: FeaturedAudioBodyResponse? = null
        var relatedMemories: List<FeaturedItemResponse.FeaturedMemoryResponse>? = null
        while (reader.z()) {
            when (reader.n0(options)) {
                // Unknown name: skip it and its value.
                -1 -> {
                    reader.p0()
                    reader.q0()
                }
                0 -> user = userAdapter.a(reader) ?: throw xb8.l(
                    "user", "user", reader
                )
                1 -> body = bodyAdapter.a(reader) ?: throw xb8.l(
                    "body", "audio", reader
                )
                2 -> relatedMemories =
                    relatedMemoriesAdapter.a(reader)
            }
        }
        reader.m()
        return FeaturedItemResponse.FeaturedAudioResponse(
            user = user ?: throw xb8.f("user", "user", reader),
            body =
                body ?: throw xb8.f("body", "audio", reader),
            relatedMemories = relatedMemories
        )
    }

    
    /**
     * All three keys are always written, the body under "audio", so the output reads back through
     * a().
     */
    public override fun f(writer: mm3, value: FeaturedItemResponse.FeaturedAudioResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.d()
        writer.w("user")
        userAdapter.f(writer, value.user)
        writer.w("audio")
        bodyAdapter.f(writer, value.body)
        writer.w("relatedMemories")
        relatedMemoriesAdapter.f(writer, value.relatedMemories)
        writer.e()
    }

    
    /**
     * 64 fits "GeneratedJsonAdapter(" (21) + the 42-character type name + ")" (1).
     */
    public override fun toString(): String = buildString(64) {
        this.append("GeneratedJsonAdapter(")
        this.append("FeaturedItemResponse.FeaturedAudioResponse")
        this.append(')')
    }
}
