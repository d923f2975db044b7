package ai.brarazo.mobile.core.network.dto.explore

import unnamed.bm3
import unnamed.im3
import unnamed.l32
import unnamed.mm3
import unnamed.qu8
import unnamed.qx4
import unnamed.v80
import unnamed.xb8

class FeaturedUserResponseJsonAdapter(moshi: qx4) : bm3<FeaturedUserResponse>() {
    /**
     * The order of these names sets the indices 0 to 10 matched in a(); "songs" at index 6 fills
     * audio.
     */
    private val options: qu8 = qu8.p(*arrayOf("id", "name", "bannerImageUrl", "thumbnailImageUrl",
            "bio", "socialMedia", "songs", "featuredMemories", "relatedMemories", "styles",
            "subjects"))

    
    /**
     * Shared by all four required strings; "id" only labels the adapter.
     */
    private val stringAdapter: bm3<String> = moshi.b(String::class.java, l32.d, "id")

    
    private val nullableStringAdapter: bm3<String?> = moshi.b(String::class.java, l32.d, "bio")

    
    private val socialMediaListAdapter: bm3<List<FeaturedUserSocialMediaResponse>?> = moshi.b(v80.R(List::class.java,
            FeaturedUserSocialMediaResponse::class.java), l32.d, "socialMedia")

    
    private val audioListAdapter: bm3<List<FeaturedAudioBodyResponse>?> = moshi.b(v80.R(List::class.java,
            FeaturedAudioBodyResponse::class.java), l32.d, "audio")

    
    /**
     * Shared by featuredMemories and relatedMemories, which have the same element type.
     */
    private val memoriesListAdapter: bm3<List<FeaturedItemResponse.FeaturedMemoryResponse>?> = moshi.b(v80.R(List::class.java,
            FeaturedItemResponse.FeaturedMemoryResponse::class.java), l32.d, "featuredMemories")

    
    private val stylesListAdapter: bm3<List<StyleResponse>?> = moshi.b(v80.R(List::class.java,
            StyleResponse::class.java), l32.d, "styles")

    
    private val subjectsListAdapter: bm3<List<SubjectResponse>?> = moshi.b(v80.R(List::class.java,
            SubjectResponse::class.java), l32.d, "subjects")

    
    /**
     * A null or absent value for any of the first four strings throws: null at once, absent after
     * the object closes. The list fields and bio stay null when absent. A repeated key keeps its
     * last value.
     */
    public override fun a(reader: im3): FeaturedUserResponse {
        reader.d()
        var id: String? = null
        var name: String? = null
        var bannerImageUrl: String? = null
        var thumbnailImageUrl: String? = null
        var bio: String? = null
        var socialMedia: List<FeaturedUserSocialMediaResponse>? = null
        var audio: List<FeaturedAudioBodyResponse>? = null
        var featuredMemories: List<FeaturedItemResponse.FeaturedMemoryResponse>? = null
        var relatedMemories: List<FeaturedItemResponse.FeaturedMemoryResponse>? = null
        var styles: List<StyleResponse>? = null
        var subjects: List<SubjectResponse>? = null
        while (reader.z()) {
            when (reader.n0(options)) {
                // Unknown name: skip it and its value.
                -1 -> {
                    reader.p0()
                    reader.q0()
                }
                // The error names "id" as both the property and the JSON key.
                0 -> id = stringAdapter.a(reader) ?: throw xb8.l("id", "id",
                        reader)
                1 -> name = stringAdapter.a(reader) ?: throw xb8.l("name", "name",
                        reader)
                2 -> bannerImageUrl = stringAdapter.a(reader) ?: throw xb8.l("bannerImageUrl",
                        "bannerImageUrl", reader)
                3 -> thumbnailImageUrl = stringAdapter.a(reader) ?: throw xb8.l("thumbnailImageUrl",
                        "thumbnailImageUrl", reader)
                4 -> bio = nullableStringAdapter.a(reader)
                5 -> socialMedia = socialMediaListAdapter.a(reader)
                6 -> audio = audioListAdapter.a(reader)
                7 -> featuredMemories = memoriesListAdapter.a(reader)
                // Uses the same adapter as index 7, so both memory lists parse alike.
                8 -> relatedMemories = memoriesListAdapter.a(reader)
                9 -> styles = stylesListAdapter.a(reader)
                10 -> subjects = subjectsListAdapter.a(reader)
            }
        }
        reader.m()
        return FeaturedUserResponse(
            id = id ?: throw xb8.f("id", "id", reader),
            name = name ?: throw xb8.f("name", "name", reader),
            bannerImageUrl = bannerImageUrl ?: throw xb8.f("bannerImageUrl", "bannerImageUrl",
                    reader),
            thumbnailImageUrl = thumbnailImageUrl ?: throw xb8.f("thumbnailImageUrl",
                    "thumbnailImageUrl", reader),
            bio = bio,
            socialMedia = socialMedia,
            audio = audio,
            featuredMemories = featuredMemories,
            relatedMemories = relatedMemories,
            styles = styles,
            subjects = subjects,
        )
    }

    
    /**
     * Every key is written, null values included, and audio goes out as "songs", so a() can read
     * the output back.
     */
    public override fun f(writer: mm3, value: FeaturedUserResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.d()
        writer.w("id")
        stringAdapter.f(writer, value.id)
        writer.w("name")
        stringAdapter.f(writer, value.name)
        writer.w("bannerImageUrl")
        stringAdapter.f(writer, value.bannerImageUrl)
        writer.w("thumbnailImageUrl")
        stringAdapter.f(writer, value.thumbnailImageUrl)
        writer.w("bio")
        nullableStringAdapter.f(writer, value.bio)
        writer.w("socialMedia")
        socialMediaListAdapter.f(writer, value.socialMedia)
        writer.w("songs")
        audioListAdapter.f(writer, value.audio)
        writer.w("featuredMemories")
        memoriesListAdapter.f(writer, value.featuredMemories)
        writer.w("relatedMemories")
        memoriesListAdapter.f(writer, value.relatedMemories)
        writer.w("styles")
        stylesListAdapter.f(writer, value.styles)
        writer.w("subjects")
        subjectsListAdapter.f(writer, value.subjects)
        writer.e()
    }

    
    /**
     * 42 is exact: "GeneratedJsonAdapter(" (21) + "FeaturedUserResponse" (20) + ")" (1).
     */
    public override fun toString(): String = buildString(42) {
        this.append("GeneratedJsonAdapter(")
        this.append("FeaturedUserResponse")
        this.append(')')
    }
}
