/*
 * Converts between JSON objects and UserVideoResponse values for Moshi. fromJson reads each
 * recognized key into a nullable local and skips unknown keys. After the object closes, it checks
 * that the four required fields were seen and builds the value. It uses the plain constructor when
 * memory_id was present and a reflective default-filling constructor otherwise. toJson writes all
 * sixteen keys in a fixed order. The per-type adapters are resolved once at construction and
 * shared by every field of the same type, and the cached constructor is the only mutable state.
 */
package ai.brarazo.mobile.core.network.dto

import java.lang.reflect.Constructor
import kotlin.jvm.Volatile
import unnamed.CloseableUtils
import unnamed.JsonAdapter
import com.squareup.moshi.JsonReader
import unnamed.JsonUtil
import unnamed.JsonWriter
import unnamed.Moshi

class UserVideoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserVideoResponse>() {
    /**
     * The key order fixes the index that selectName returns, so each position must match its
     * branch in fromJson. Inserting a key shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id",
        "memory_id",
        "auth0_user_id",
        "status",
        "upscale_status",
        "progress",
        "W",
        "H",
        "aspectRatio",
        "settingsUsed",
        "url",
        "watermarkedMediaUrl",
        "versions",
        "initImageUrl",
        "created_at",
        "rating")

    /**
     * Also reads and writes auth0_user_id and created_at. Nullness for these three fields is
     * enforced by the unexpectedNull and missingProperty checks in fromJson.
     */
    private val videoIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "videoId")

    /**
     * Shared by every nullable String field, so status, upscale_status, aspectRatio, url,
     * watermarkedMediaUrl and initImageUrl all go through it.
     */
    private val memoryIdAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "memoryId")

    /**
     * Uses the boxed Float type so a JSON null can map to null. It also serves W and H.
     */
    private val progressAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "progress")

    private val settingsUsedAdapter: JsonAdapter<SettingsUsedResponse> =
        moshi.adapter(SettingsUsedResponse::class.java, emptySet(), "settingsUsed")

    /**
     * Built from the parameterized List<VideoVersionResponse> type so each element is decoded as a
     * VideoVersionResponse.
     */
    private val versionsAdapter: JsonAdapter<List<VideoVersionResponse>?> =
        moshi.adapter(CloseableUtils.newParameterizedType(List::class.java,
                VideoVersionResponse::class.java), emptySet(), "versions")

    private val ratingAdapter: JsonAdapter<RatingResponse?> =
        moshi.adapter(RatingResponse::class.java, emptySet(), "rating")

    @Volatile
    private var constructorRef: Constructor<UserVideoResponse>? = null

    /**
     * A required field throws unexpectedNull as soon as it meets an explicit JSON null. A required
     * key that never appears is reported only after the whole object is read.
     */
    override fun fromJson(reader: JsonReader): UserVideoResponse {
        // Every local starts as null so an absent key can be told apart later. mask starts with
        // all bits set (-1), one bit per constructor parameter meaning use the default, and only
        // bit 1, for memoryId, is ever cleared.
        var videoId = null as String?
        var memoryId = null as String?
        var authUserId = null as String?
        var status = null as String?
        var upscaleStatus = null as String?
        var progress = null as Float?
        var width = null as Float?
        var height = null as Float?
        var aspectRatio = null as String?
        var settingsUsed = null as SettingsUsedResponse?
        var url = null as String?
        var watermarkedMediaUrl = null as String?
        var versions = null as List<VideoVersionResponse>?
        var initImageUrl = null as String?
        var createdAt = null as String?
        var rating = null as RatingResponse?
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the current key against options and returns its index, or -1 for
            // any key not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value must be skipped to keep the reader aligned, so
                    // extra server fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value, so the last occurrence wins
                    // here and in every other branch.
                    videoId = videoIdAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("videoId",
                            "_id",
                            reader)
                }
                1 -> {
                    memoryId = memoryIdAdapter.fromJson(reader)
                    // Clears bit 1 (value 2): -1 and -3 gives -3. This happens even when the value
                    // is JSON null, so an explicit null stays null instead of becoming the
                    // empty-string default.
                    mask = mask and -3
                }
                2 -> {
                    authUserId = videoIdAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("authUserId", "auth0_user_id", reader)
                }
                3 -> {
                    status = memoryIdAdapter.fromJson(reader)
                }
                4 -> {
                    upscaleStatus = memoryIdAdapter.fromJson(reader)
                }
                5 -> {
                    progress = progressAdapter.fromJson(reader)
                }
                6 -> {
                    width = progressAdapter.fromJson(reader)
                }
                7 -> {
                    height = progressAdapter.fromJson(reader)
                }
                8 -> {
                    aspectRatio = memoryIdAdapter.fromJson(reader)
                }
                9 -> {
                    // settingsUsed is the only required object field, and a null here fails just
                    // like the required strings.
                    settingsUsed = settingsUsedAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("settingsUsed", "settingsUsed", reader)
                }
                10 -> {
                    url = memoryIdAdapter.fromJson(reader)
                }
                11 -> {
                    watermarkedMediaUrl = memoryIdAdapter.fromJson(reader)
                }
                12 -> {
                    versions = versionsAdapter.fromJson(reader)
                }
                13 -> {
                    initImageUrl = memoryIdAdapter.fromJson(reader)
                }
                14 -> {
                    createdAt = videoIdAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("createdAt", "created_at", reader)
                }
                15 -> {
                    rating = ratingAdapter.fromJson(reader)
                }
            }
        }
        // The object is closed before the required checks, so missingProperty is raised only for
        // keys that never appeared anywhere in it.
        reader.endObject()
        // -3 means memory_id was seen, so every argument is known and the ordinary constructor can
        // be called directly.
        if (mask == -3) {
            return UserVideoResponse(
                videoId = videoId ?: throw JsonUtil.missingProperty("videoId", "_id", reader),
                memoryId = memoryId,
                authUserId = authUserId ?: throw JsonUtil.missingProperty("authUserId", "auth0_user_id", reader),
                status = status,
                upscaleStatus = upscaleStatus,
                progress = progress,
                width = width,
                height = height,
                aspectRatio = aspectRatio,
                settingsUsed = settingsUsed ?: throw JsonUtil.missingProperty("settingsUsed", "settingsUsed", reader),
                url = url,
                watermarkedMediaUrl = watermarkedMediaUrl,
                versions = versions,
                initImageUrl = initImageUrl,
                createdAt = createdAt ?: throw JsonUtil.missingProperty("createdAt", "created_at", reader),
                rating = rating,
            )
        } else {
            // memory_id was absent: use the synthetic constructor that applies its default value
            val localConstructor: Constructor<UserVideoResponse> = this.constructorRef
                ?: UserVideoResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Float::class.javaObjectType, Float::class.javaObjectType, Float::class.javaObjectType, String::class.java, SettingsUsedResponse::class.java, String::class.java, String::class.java, List::class.java, String::class.java, String::class.java, RatingResponse::class.java, Int::class.java, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Stored after the first lookup so later parses skip the reflection.
                    this.constructorRef = it
                }
            // Arguments follow the declared field order, then the mask and a null for the marker
            // parameter. With mask -1, memoryId becomes its default "" even though null is passed,
            // and the bits for parameters without defaults have no effect.
            return localConstructor.newInstance(videoId ?: throw JsonUtil.missingProperty("videoId", "_id", reader),
                    memoryId,
                    authUserId ?: throw JsonUtil.missingProperty("authUserId", "auth0_user_id",
                            reader),
                    status,
                    upscaleStatus,
                    progress,
                    width,
                    height,
                    aspectRatio,
                    settingsUsed ?: throw JsonUtil.missingProperty("settingsUsed", "settingsUsed",
                            reader),
                    url,
                    watermarkedMediaUrl,
                    versions,
                    initImageUrl,
                    createdAt ?: throw JsonUtil.missingProperty("createdAt", "created_at", reader),
                    rating,
                    mask,
                    null)
        }
    }

    /**
     * Writes every property under its JSON key in the same order as options, passing nullable
     * values to the shared adapters as they are. A null top-level value throws instead of being
     * written.
     */
    override fun toJson(writer: JsonWriter, value: UserVideoResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        videoIdAdapter.toJson(writer, value.videoId)
        writer.name("memory_id")
        memoryIdAdapter.toJson(writer, value.memoryId)
        writer.name("auth0_user_id")
        videoIdAdapter.toJson(writer, value.authUserId)
        writer.name("status")
        memoryIdAdapter.toJson(writer, value.status)
        writer.name("upscale_status")
        memoryIdAdapter.toJson(writer, value.upscaleStatus)
        writer.name("progress")
        progressAdapter.toJson(writer, value.progress)
        writer.name("W")
        progressAdapter.toJson(writer, value.width)
        writer.name("H")
        progressAdapter.toJson(writer, value.height)
        writer.name("aspectRatio")
        memoryIdAdapter.toJson(writer, value.aspectRatio)
        writer.name("settingsUsed")
        settingsUsedAdapter.toJson(writer, value.settingsUsed)
        writer.name("url")
        memoryIdAdapter.toJson(writer, value.url)
        writer.name("watermarkedMediaUrl")
        memoryIdAdapter.toJson(writer, value.watermarkedMediaUrl)
        writer.name("versions")
        versionsAdapter.toJson(writer, value.versions)
        writer.name("initImageUrl")
        memoryIdAdapter.toJson(writer, value.initImageUrl)
        writer.name("created_at")
        videoIdAdapter.toJson(writer, value.createdAt)
        writer.name("rating")
        ratingAdapter.toJson(writer, value.rating)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 39 equals the length of the fixed text, so the builder never grows.
        return buildString(39) { append("GeneratedJsonAdapter(UserVideoResponse)") }
    }
}
