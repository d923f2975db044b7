/*
 * Parses and writes ImageLabMediaObject against the fifteen JSON keys in options, whose order
 * fixes the index that selectName returns and the when branches match. fromJson collects each
 * value into a nullable local and rejects an explicit null for any of the six required properties
 * as soon as it is read. After the object closes, it rejects any required property that never
 * appeared, then builds the object. Value adapters are created once per adapter instance and
 * reused for every field of the same type, and toJson emits the same key names so its output reads
 * back through fromJson.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonAdapter
import com.squareup.moshi.JsonReader
import unnamed.JsonUtil
import unnamed.JsonWriter
import unnamed.Moshi
import unnamed.MoshiTypes

/**
 * A [JsonAdapter] for [ImageLabMediaObject].
 */
class ImageLabMediaObjectJsonAdapter(moshi: Moshi) : JsonAdapter<ImageLabMediaObject>() {
    // The class defines what fields we expect in the JSON
    private val options = JsonReader.Options.of(
        "assetKey",
        "mediaId",
        "subject",
        "style",
        "curatedStyle",
        "createdAt",
        "height",
        "width",
        "progress",
        "source",
        "thumbnailSource",
        "status",
        "tags",
        "flow",
        "type"
    )
    
    /**
     * This one adapter serves all six nullable String properties, not only assetKey.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "assetKey")
    /**
     * Also used for createdAt, source and type; fromJson rejects a null result from it instead of
     * keeping it.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "mediaId")
    /**
     * Int::class.java is Kotlin's primitive int class; this adapter serves both height and width.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "height")
    /**
     * javaObjectType selects the boxed java.lang.Float class, unlike the primitive Int class
     * above, to go with the nullable progress property.
     */
    private val nullableFloatAdapter = moshi.adapter<Float?>(Float::class.javaObjectType, emptySet(), "progress")
    /**
     * The parameterized List<TagDto> type keeps the element type that List::class.java alone would
     * lose to erasure, so elements are read as TagDto.
     */
    private val tagsAdapter = moshi.adapter<List<ai.brarazo.mobile.core.network.dto.TagDto>?>(MoshiTypes.newParameterizedType(List::class.java, ai.brarazo.mobile.core.network.dto.TagDto::class.java), emptySet(), "tags")
    private val flowDtoAdapter = moshi.adapter<FlowDto?>(ai.brarazo.mobile.core.network.dto.FlowDto::class.java, emptySet(), "flow")

    override fun fromJson(reader: JsonReader): ImageLabMediaObject {
        reader.beginObject()
        var assetKey: String? = null
        var mediaId: String? = null
        var subject: String? = null
        var style: String? = null
        var curatedStyle: String? = null
        var createdAt: String? = null
        var height: Int? = null
        var width: Int? = null
        var progress: Float? = null
        var source: String? = null
        var thumbnailSource: String? = null
        var status: String? = null
        var tags: List<ai.brarazo.mobile.core.network.dto.TagDto>? = null
        var flow: FlowDto? = null
        var type: String? = null

        // Loops until the object has no more names. A key that appears twice overwrites the
        // earlier value, since each branch just reassigns its local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    assetKey = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    mediaId = stringAdapter.fromJson(reader)
                    // Handles a present key read as null, e.g. {"mediaId": null}. An absent key is
                    // caught instead by the missingProperty checks after the loop.
                    if (mediaId == null) {
                        throw JsonUtil.unexpectedNull("mediaId", "mediaId", reader)
                    }
                }
                2 -> {
                    subject = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    style = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    curatedStyle = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    createdAt = stringAdapter.fromJson(reader)
                    if (createdAt == null) {
                        throw JsonUtil.unexpectedNull("createdAt", "createdAt", reader)
                    }
                }
                6 -> {
                    height = intAdapter.fromJson(reader)
                    if (height == null) {
                        throw JsonUtil.unexpectedNull("height", "height", reader)
                    }
                }
                7 -> {
                    width = intAdapter.fromJson(reader)
                    if (width == null) {
                        throw JsonUtil.unexpectedNull("width", "width", reader)
                    }
                }
                8 -> {
                    progress = nullableFloatAdapter.fromJson(reader)
                }
                9 -> {
                    source = stringAdapter.fromJson(reader)
                    if (source == null) {
                        throw JsonUtil.unexpectedNull("source", "source", reader)
                    }
                }
                10 -> {
                    thumbnailSource = nullableStringAdapter.fromJson(reader)
                }
                11 -> {
                    status = nullableStringAdapter.fromJson(reader)
                }
                12 -> {
                    tags = tagsAdapter.fromJson(reader)
                }
                13 -> {
                    flow = flowDtoAdapter.fromJson(reader)
                }
                14 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw JsonUtil.unexpectedNull("type", "type", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, nested arrays or objects included, so an
                    // unknown key never leaves the reader mid-value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        
        // These checks run in a fixed order and each one throws, so only the first absent required
        // key is reported. For example, a body missing both height and type fails on height.
        if (mediaId == null) {
            throw JsonUtil.missingProperty("mediaId", "mediaId", reader)
        }
        if (createdAt == null) {
            throw JsonUtil.missingProperty("createdAt", "createdAt", reader)
        }
        if (height == null) {
            throw JsonUtil.missingProperty("height", "height", reader)
        }
        if (width == null) {
            throw JsonUtil.missingProperty("width", "width", reader)
        }
        if (source == null) {
            throw JsonUtil.missingProperty("source", "source", reader)
        }
        if (type == null) {
            throw JsonUtil.missingProperty("type", "type", reader)
        }
        
        // Past the checks, the six required locals are smart-cast to non-null, which lets them go
        // straight into the constructor.
        return ImageLabMediaObject(
            assetKey = assetKey,
            mediaId = mediaId,
            subject = subject,
            style = style,
            curatedStyle = curatedStyle,
            createdAt = createdAt,
            height = height,
            width = width,
            progress = progress,
            source = source,
            thumbnailSource = thumbnailSource,
            status = status,
            tags = tags,
            flow = flow,
            type = type,
        )
    }

    /**
     * A null value is refused with NullPointerException; callers that need null output wrap this
     * adapter with nullSafe(), as the message says.
     */
    override fun toJson(writer: JsonWriter, value: ImageLabMediaObject?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is named in a fixed order whether or not its value is null, so how a null is
        // rendered is left to the writer and the value adapters.
        writer.beginObject()
        writer.name("assetKey")
        nullableStringAdapter.toJson(writer, value.assetKey)
        writer.name("mediaId")
        stringAdapter.toJson(writer, value.mediaId)
        writer.name("subject")
        nullableStringAdapter.toJson(writer, value.subject)
        writer.name("style")
        nullableStringAdapter.toJson(writer, value.style)
        writer.name("curatedStyle")
        nullableStringAdapter.toJson(writer, value.curatedStyle)
        writer.name("createdAt")
        stringAdapter.toJson(writer, value.createdAt)
        writer.name("height")
        intAdapter.toJson(writer, value.height)
        writer.name("width")
        intAdapter.toJson(writer, value.width)
        writer.name("progress")
        nullableFloatAdapter.toJson(writer, value.progress)
        writer.name("source")
        stringAdapter.toJson(writer, value.source)
        writer.name("thumbnailSource")
        nullableStringAdapter.toJson(writer, value.thumbnailSource)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("tags")
        tagsAdapter.toJson(writer, value.tags)
        writer.name("flow")
        flowDtoAdapter.toJson(writer, value.flow)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    /**
     * 41 is the exact result length: 21 prefix characters, 19 for the class name and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ImageLabMediaObject").append(')')
    }
}
