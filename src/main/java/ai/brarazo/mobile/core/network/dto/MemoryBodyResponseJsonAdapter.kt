/*
 * Turns a JSON object into MemoryBodyResponse and back, requiring four properties to be present
 * and non-null while the other nine may be absent or null. fromJson loops over the keys, sends
 * each recognised key to the delegate adapter for its type and collects the values in local
 * variables. Only after endObject does it check the required values and build the data class.
 * toJson emits all thirteen keys in the same order as the options list, using the JSON names
 * rather than the property names.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonAdapter
import unnamed.JsonOptions
import unnamed.JsonReader
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import unnamed.JsonWriter
import unnamed.Moshi

class MemoryBodyResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MemoryBodyResponse>() {
    /**
     * Names are matched by position: index 0 "_id" fills videoId and index 12 "rating" fills
     * rating, so inserting a name here shifts every branch after it.
     */
    private val options = JsonOptions.of(
        "_id",
        "memory_id",
        "auth0_user_id",
        "status",
        "upscale_status",
        "progress",
        "settingsUsed",
        "url",
        "watermarkedMediaUrl",
        "versions",
        "initImageUrl",
        "created_at",
        "rating",
    )

    /**
     * This adapter resolves the same String type as nullableStringAdapter, but it is used for the
     * required videoId, authUserId and createdAt, and each of those reads is followed by an
     * explicit null check.
     */
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "videoId")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "memoryId")
    private val nullableFloatAdapter = moshi.adapter<Float?>(Float::class.javaObjectType, emptySet(), "progress")
    private val settingsUsedAdapter = moshi.adapter<SettingsUsedResponse?>(SettingsUsedResponse::class.java, emptySet(), "settingsUsed")
    private val versionListAdapter = moshi.adapter<List<VideoVersionResponse>?>(
        newParameterizedType(List::class.java, VideoVersionResponse::class.java),
        emptySet(),
        "versions",
    )
    private val nullableRatingAdapter = moshi.adapter<RatingResponse?>(RatingResponse::class.java, emptySet(), "rating")

    /**
     * All locals start null, and for the four required properties a null after the loop can only
     * mean the key never appeared, because an explicit null already threw inside the loop.
     */
    override fun fromJson(reader: JsonReader): MemoryBodyResponse {
        var videoId: String? = null
        var memoryId: String? = null
        var authUserId: String? = null
        var status: String? = null
        var upscaleStatus: String? = null
        var progress: Float? = null
        var settingsUsed: SettingsUsedResponse? = null
        var mediaUrl: String? = null
        var watermarkedMediaUrl: String? = null
        var versions: List<VideoVersionResponse>? = null
        var initImageUrl: String? = null
        var createdAt: String? = null
        var rating: RatingResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For "_id": null the read returns null and unexpectedNull is thrown with both
                // videoId and _id, so the error names both the property and the JSON key.
                0 -> videoId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("videoId", "_id", reader)
                1 -> memoryId = nullableStringAdapter.fromJson(reader)
                2 -> authUserId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("authUserId", "auth0_user_id", reader)
                3 -> status = nullableStringAdapter.fromJson(reader)
                4 -> upscaleStatus = nullableStringAdapter.fromJson(reader)
                5 -> progress = nullableFloatAdapter.fromJson(reader)
                // settingsUsed is a nested object decoded by its own adapter, and a null there
                // fails just like the required strings.
                6 -> settingsUsed = settingsUsedAdapter.fromJson(reader)
                    ?: throw unexpectedNull("settingsUsed", "settingsUsed", reader)
                7 -> mediaUrl = nullableStringAdapter.fromJson(reader)
                8 -> watermarkedMediaUrl = nullableStringAdapter.fromJson(reader)
                9 -> versions = versionListAdapter.fromJson(reader)
                10 -> initImageUrl = nullableStringAdapter.fromJson(reader)
                11 -> createdAt = stringAdapter.fromJson(reader) ?: throw unexpectedNull("createdAt", "created_at", reader)
                12 -> rating = nullableRatingAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, an object with _id, auth0_user_id and settingsUsed but no created_at is
        // read to the end and then fails with missingProperty for createdAt, while absent optional
        // properties pass through as null.
        return MemoryBodyResponse(
            videoId = videoId ?: throw missingProperty("videoId", "_id", reader),
            memoryId = memoryId,
            authUserId = authUserId ?: throw missingProperty("authUserId", "auth0_user_id", reader),
            status = status,
            upscaleStatus = upscaleStatus,
            progress = progress,
            settingsUsed = settingsUsed ?: throw missingProperty("settingsUsed", "settingsUsed", reader),
            mediaUrl = mediaUrl,
            watermarkedMediaUrl = watermarkedMediaUrl,
            versions = versions,
            initImageUrl = initImageUrl,
            createdAt = createdAt ?: throw missingProperty("createdAt", "created_at", reader),
            rating = rating,
        )
    }

    override fun toJson(writer: JsonWriter, value_: MemoryBodyResponse?) {
        // A null MemoryBodyResponse is refused with an exception instead of being written as JSON
        // null.
        val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value.videoId)
        writer.name("memory_id")
        nullableStringAdapter.toJson(writer, value.memoryId)
        writer.name("auth0_user_id")
        stringAdapter.toJson(writer, value.authUserId)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("upscale_status")
        nullableStringAdapter.toJson(writer, value.upscaleStatus)
        writer.name("progress")
        nullableFloatAdapter.toJson(writer, value.progress)
        writer.name("settingsUsed")
        settingsUsedAdapter.toJson(writer, value.settingsUsed)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.mediaUrl)
        writer.name("watermarkedMediaUrl")
        nullableStringAdapter.toJson(writer, value.watermarkedMediaUrl)
        writer.name("versions")
        versionListAdapter.toJson(writer, value.versions)
        writer.name("initImageUrl")
        nullableStringAdapter.toJson(writer, value.initImageUrl)
        writer.name("created_at")
        stringAdapter.toJson(writer, value.createdAt)
        writer.name("rating")
        nullableRatingAdapter.toJson(writer, value.rating)
        writer.endObject()
    }

    /**
     * The capacity of 40 equals the length of the result: the 21-character prefix, the 18
     * characters of MemoryBodyResponse and the closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("MemoryBodyResponse").append(')')
    }
}
