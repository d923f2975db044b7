/*
 * Converts between a JSON object and MediaDto in both directions, and all thirteen properties are
 * optional. fromJson walks the object key by key and matches each key against the options list to
 * pick a delegate adapter for that property's type. It then builds the DTO from whatever it found.
 * toJson writes all thirteen keys back in a fixed order through the same delegates. The delegate
 * adapters are resolved once from the Moshi instance at construction and reused on every call.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonAdapter
import unnamed.JsonOptions
import unnamed.JsonReader
import com.squareup.moshi.Types.newParameterizedType
import unnamed.JsonWriter
import unnamed.Moshi

class MediaDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MediaDto>() {
    /**
     * The position of each name is the index that selectName returns, so this order must stay in
     * step with the when branches in fromJson; for example "height" sits at index 3 and is routed
     * to nullableIntAdapter.
     */
    private val options = JsonOptions.of(
        "assetKey",
        "mediaId",
        "createdAt",
        "height",
        "progress",
        "source",
        "thumbnailSource",
        "thumbnailAssetKey",
        "status",
        "tags",
        "formula",
        "type",
        "width",
    )

    /**
     * One adapter serves all eight String properties, while Int and Float use their boxed Java
     * classes so their delegates can yield null.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "assetKey")
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "height")
    private val nullableFloatAdapter = moshi.adapter<Float?>(Float::class.javaObjectType, emptySet(), "progress")
    private val tagListAdapter = moshi.adapter<List<TagDto>?>(
        newParameterizedType(List::class.java, TagDto::class.java),
        emptySet(),
        "tags",
    )
    private val formulaAdapter = moshi.adapter<FormulaDTO?>(FormulaDTO::class.java, emptySet(), "formula")

    override fun fromJson(reader: JsonReader): MediaDto {
        var assetKey: String? = null
        var mediaId: String? = null
        var createdAt: String? = null
        var height: Int? = null
        var progress: Float? = null
        var source: String? = null
        var thumbnailSource: String? = null
        var thumbnailAssetKey: String? = null
        var status: String? = null
        var tags: List<TagDto>? = null
        var formula: FormulaDTO? = null
        var type: String? = null
        var width: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key that is not in options yields -1 and both its name and value are skipped, so
            // {"height": 720, "extra": 1} gives a MediaDto with height 720 and every other
            // property null. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> assetKey = nullableStringAdapter.fromJson(reader)
                1 -> mediaId = nullableStringAdapter.fromJson(reader)
                2 -> createdAt = nullableStringAdapter.fromJson(reader)
                3 -> height = nullableIntAdapter.fromJson(reader)
                4 -> progress = nullableFloatAdapter.fromJson(reader)
                5 -> source = nullableStringAdapter.fromJson(reader)
                6 -> thumbnailSource = nullableStringAdapter.fromJson(reader)
                7 -> thumbnailAssetKey = nullableStringAdapter.fromJson(reader)
                8 -> status = nullableStringAdapter.fromJson(reader)
                9 -> tags = tagListAdapter.fromJson(reader)
                10 -> formula = formulaAdapter.fromJson(reader)
                11 -> type = nullableStringAdapter.fromJson(reader)
                12 -> width = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An absent key and an explicit JSON null both leave a property null, so no object is
        // rejected for missing fields.
        return MediaDto(
            assetKey = assetKey,
            mediaId = mediaId,
            createdAt = createdAt,
            height = height,
            progress = progress,
            source = source,
            thumbnailSource = thumbnailSource,
            thumbnailAssetKey = thumbnailAssetKey,
            status = status,
            tags = tags,
            formula = formula,
            type = type,
            width = width,
        )
    }

    override fun toJson(writer: JsonWriter, value_: MediaDto?) {
        // A null MediaDto is refused with an exception instead of being written as JSON null.
        val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("assetKey")
        nullableStringAdapter.toJson(writer, value.assetKey)
        writer.name("mediaId")
        nullableStringAdapter.toJson(writer, value.mediaId)
        writer.name("createdAt")
        nullableStringAdapter.toJson(writer, value.createdAt)
        writer.name("height")
        nullableIntAdapter.toJson(writer, value.height)
        writer.name("progress")
        nullableFloatAdapter.toJson(writer, value.progress)
        writer.name("source")
        nullableStringAdapter.toJson(writer, value.source)
        writer.name("thumbnailSource")
        nullableStringAdapter.toJson(writer, value.thumbnailSource)
        writer.name("thumbnailAssetKey")
        nullableStringAdapter.toJson(writer, value.thumbnailAssetKey)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("tags")
        tagListAdapter.toJson(writer, value.tags)
        writer.name("formula")
        formulaAdapter.toJson(writer, value.formula)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("width")
        nullableIntAdapter.toJson(writer, value.width)
        writer.endObject()
    }

    /**
     * The capacity of 30 is the exact length of the result: a 21-character prefix, the 8
     * characters of MediaDto and the closing parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("MediaDto").append(')')
    }
}
