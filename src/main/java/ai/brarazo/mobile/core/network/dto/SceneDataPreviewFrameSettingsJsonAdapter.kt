/*
 * Converts SceneDataPreviewFrameSettings to and from a JSON object with eight keys, using one
 * String adapter for the five text properties and one Int adapter for videoStrength and version.
 * Reading walks the object once. Each known value goes into a local, and that property's bit is
 * cleared in a mask. When every key appeared, the primary constructor is called directly.
 * Otherwise a reflectively found constructor receives the mask so absent properties take defaults,
 * and that constructor is cached in a volatile field for later reads. Writing emits all eight keys
 * in a fixed order.
 */
package ai.brarazo.mobile.core.network.dto

import java.lang.reflect.Constructor
import unnamed.CloseableUtils
import unnamed.JsonAdapter
import com.squareup.moshi.JsonReader
import unnamed.JsonUtil
import unnamed.JsonWriter
import unnamed.Moshi

class SceneDataPreviewFrameSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<SceneDataPreviewFrameSettings>() {
    /**
     * A name's position here is the index selectName returns. The order must match the when
     * branches in fromJson and the bit each branch clears: subject is index 0 and bit 0, and
     * version is index 7 and bit 7.
     */
    private val options = JsonReader.Options.of(
        "subject",
        "artStyle",
        "videoStrength",
        "aspectRatio",
        "curatedStyle",
        "userProvidedStartingFrame",
        "userProvidedVideoFile",
        "version"
    )

    /**
     * Shared by subject, aspectRatio, curatedStyle, userProvidedStartingFrame and
     * userProvidedVideoFile. No branch checks its result for null, so a JSON null leaves that
     * property null.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "subject"
    )

    private val listOfStringAdapter = moshi.adapter<List<String>>(
        CloseableUtils.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "artStyle"
    )

    /**
     * Asks for the boxed Integer class, matching the nullable Int locals it fills for
     * videoStrength and version.
     */
    private val integerAdapter = moshi.adapter<Int>(
        Integer::class.javaObjectType,
        emptySet(),
        "videoStrength"
    )

    @Volatile
    private var constructorRef: Constructor<SceneDataPreviewFrameSettings>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(SceneDataPreviewFrameSettings)"
    }

    /**
     * A key given twice keeps its last value. A key given as JSON null still clears its bit, so
     * that property ends up null rather than taking its default.
     */
    override fun fromJson(reader: JsonReader): SceneDataPreviewFrameSettings {
        var subject: String? = null
        var artStyle: List<String>? = null
        var videoStrength: Int? = null
        var aspectRatio: String? = null
        var curatedStyle: String? = null
        var userProvidedStartingFrame: String? = null
        var userProvidedVideoFile: String? = null
        var version: Int? = null
        // Each bit cleared here marks a property that was present in the JSON
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            // -1 means the name is not in options. Skipping both the name and the value leaves the
            // reader on the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    subject = stringAdapter.fromJson(reader)
                    // 0xfffffffe is every bit except bit 0, so the AND clears only subject's bit.
                    // Each later branch clears the next bit up, ending with 0xffffff7f for
                    // version.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    artStyle = listOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    videoStrength = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    aspectRatio = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    curatedStyle = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    userProvidedStartingFrame = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    userProvidedVideoFile = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    version = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                else -> {
                }
            }
        }

        reader.endObject()

        // All eight properties were present, so no defaults are needed
        if (mask0 == 0xffffff00.toInt()) {
            // Reached only when the low eight bits are all zero, so no reflection is needed for a
            // complete object.
            return SceneDataPreviewFrameSettings(
                subject = subject,
                artStyle = artStyle,
                videoStrength = videoStrength,
                aspectRatio = aspectRatio,
                curatedStyle = curatedStyle,
                userProvidedStartingFrame = userProvidedStartingFrame,
                userProvidedVideoFile = userProvidedVideoFile,
                version = version
            )
        }

        // Otherwise use the synthetic constructor so missing properties get their default values
        val localConstructor: Constructor<SceneDataPreviewFrameSettings> = this.constructorRef
            ?: SceneDataPreviewFrameSettings::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // Worked case: JSON with only subject and version clears bits 0 and 7 of -1, leaving
        // 0xffffff7e. Each of the six low bits still set tells the constructor to replace the null
        // passed for that property with its default. The trailing null fills the marker parameter
        // named in the lookup above.
        return localConstructor.newInstance(
            subject,
            artStyle,
            videoStrength,
            aspectRatio,
            curatedStyle,
            userProvidedStartingFrame,
            userProvidedVideoFile,
            version,
            mask0,
            null
        )
    }

    /**
     * Rejects a null value instead of writing JSON null. Every key is written in the same order as
     * options, including properties whose value is null.
     */
    override fun toJson(writer: JsonWriter, value: SceneDataPreviewFrameSettings?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("subject")
        stringAdapter.toJson(writer, value.subject)

        writer.name("artStyle")
        listOfStringAdapter.toJson(writer, value.artStyle)

        writer.name("videoStrength")
        integerAdapter.toJson(writer, value.videoStrength)

        writer.name("aspectRatio")
        stringAdapter.toJson(writer, value.aspectRatio)

        writer.name("curatedStyle")
        stringAdapter.toJson(writer, value.curatedStyle)

        writer.name("userProvidedStartingFrame")
        stringAdapter.toJson(writer, value.userProvidedStartingFrame)

        writer.name("userProvidedVideoFile")
        stringAdapter.toJson(writer, value.userProvidedVideoFile)

        writer.name("version")
        integerAdapter.toJson(writer, value.version)

        writer.endObject()
    }
}
