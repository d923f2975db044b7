/*
 * Reads and writes FeaturedUserResponse objects. The constructor asks moshi once for one adapter
 * per field type, and fields of the same type share it: the four required strings use
 * stringAdapter, and featured and related memories both use memoriesListAdapter. fromJson fills
 * nullable locals key by key and skips unknown names. It builds the object after endObject and
 * throws if a required string is absent. toJson writes the keys in the same order as options.
 */
package ai.brarazo.mobile.core.network.dto.explore

import unnamed.bm3
import unnamed.im3
import unnamed.mm3
import unnamed.qu8
import unnamed.qx4
import unnamed.v80
import unnamed.xb8

class FeaturedUserResponseJsonAdapter(moshi: qx4) : bm3<FeaturedUserResponse>() {
    /**
     * Position in this list is the index selectName returns, running from id at 0 to subjects at
     * 10. The when in fromJson depends on this order. The key songs, at index 6, fills the audio
     * property.
     */
    private val options: qu8 = qu8.of(*arrayOf("id", "name", "bannerImageUrl", "thumbnailImageUrl",
            "bio", "socialMedia", "songs", "featuredMemories", "relatedMemories", "styles",
            "subjects"))

    
    /**
     * Shared by all four required string fields, not only id.
     */
    private val stringAdapter: bm3<String> = moshi.adapter(String::class.java, emptySet(), "id")

    
    /**
     * Used only for bio, the one string that may be absent or null.
     */
    private val nullableStringAdapter: bm3<String?> = moshi.adapter(String::class.java, emptySet(), "bio")

    
    private val socialMediaListAdapter: bm3<List<FeaturedUserSocialMediaResponse>?> = moshi.adapter(v80.newParameterizedType(List::class.java,
            FeaturedUserSocialMediaResponse::class.java), emptySet(), "socialMedia")

    
    /**
     * Named audio after the property, although the JSON key it handles is songs.
     */
    private val audioListAdapter: bm3<List<FeaturedAudioBodyResponse>?> = moshi.adapter(v80.newParameterizedType(List::class.java,
            FeaturedAudioBodyResponse::class.java), emptySet(), "audio")

    
    /**
     * Serves both featuredMemories and relatedMemories, since they share one element type.
     */
    private val memoriesListAdapter: bm3<List<FeaturedItemResponse.FeaturedMemoryResponse>?> = moshi.adapter(v80.newParameterizedType(List::class.java,
            FeaturedItemResponse.FeaturedMemoryResponse::class.java), emptySet(), "featuredMemories")

    
    private val stylesListAdapter: bm3<List<StyleResponse>?> = moshi.adapter(v80.newParameterizedType(List::class.java,
            StyleResponse::class.java), emptySet(), "styles")

    
    private val subjectsListAdapter: bm3<List<SubjectResponse>?> = moshi.adapter(v80.newParameterizedType(List::class.java,
            SubjectResponse::class.java), emptySet(), "subjects")

    
    public override fun fromJson(reader: im3): FeaturedUserResponse {
        reader.beginObject()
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
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it and its value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Each required string rejects an explicit JSON null right away. For example,
                // {"id": null} fails here, while a body with no id key fails at the constructor
                // call below.
                0 -> id = stringAdapter.fromJson(reader) ?: throw xb8.unexpectedNull("id", "id",
                        reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw xb8.unexpectedNull("name", "name",
                        reader)
                2 -> bannerImageUrl = stringAdapter.fromJson(reader) ?: throw xb8.unexpectedNull("bannerImageUrl",
                        "bannerImageUrl", reader)
                3 -> thumbnailImageUrl = stringAdapter.fromJson(reader) ?: throw xb8.unexpectedNull("thumbnailImageUrl",
                        "thumbnailImageUrl", reader)
                // Optional fields take whatever the adapter returns, including null, with no
                // check. A missing key leaves them null.
                4 -> bio = nullableStringAdapter.fromJson(reader)
                5 -> socialMedia = socialMediaListAdapter.fromJson(reader)
                6 -> audio = audioListAdapter.fromJson(reader)
                7 -> featuredMemories = memoriesListAdapter.fromJson(reader)
                // Same adapter as index 7; only the target variable differs.
                8 -> relatedMemories = memoriesListAdapter.fromJson(reader)
                9 -> styles = stylesListAdapter.fromJson(reader)
                10 -> subjects = subjectsListAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Required values are checked in parameter order, so when several are missing the error
        // names id first, then name, and so on.
        return FeaturedUserResponse(
            id = id ?: throw xb8.missingProperty("id", "id", reader),
            name = name ?: throw xb8.missingProperty("name", "name", reader),
            bannerImageUrl = bannerImageUrl ?: throw xb8.missingProperty("bannerImageUrl", "bannerImageUrl",
                    reader),
            thumbnailImageUrl = thumbnailImageUrl ?: throw xb8.missingProperty("thumbnailImageUrl",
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
     * A null value throws instead of being written as JSON null. The names of optional fields are
     * still passed to the writer even when their values are null.
     */
    public override fun toJson(writer: mm3, value: FeaturedUserResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("bannerImageUrl")
        stringAdapter.toJson(writer, value.bannerImageUrl)
        writer.name("thumbnailImageUrl")
        stringAdapter.toJson(writer, value.thumbnailImageUrl)
        writer.name("bio")
        nullableStringAdapter.toJson(writer, value.bio)
        writer.name("socialMedia")
        socialMediaListAdapter.toJson(writer, value.socialMedia)
        writer.name("songs")
        audioListAdapter.toJson(writer, value.audio)
        writer.name("featuredMemories")
        memoriesListAdapter.toJson(writer, value.featuredMemories)
        writer.name("relatedMemories")
        memoriesListAdapter.toJson(writer, value.relatedMemories)
        writer.name("styles")
        stylesListAdapter.toJson(writer, value.styles)
        writer.name("subjects")
        subjectsListAdapter.toJson(writer, value.subjects)
        writer.endObject()
    }

    
    /**
     * 42 is the exact length of GeneratedJsonAdapter(FeaturedUserResponse): 21 + 20 + 1.
     */
    public override fun toString(): String = buildString(42) {
        this.append("GeneratedJsonAdapter(")
        this.append("FeaturedUserResponse")
        this.append(')')
    }
}
