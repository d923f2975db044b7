/*
 * Reads and writes SettingsUsedResponse as a JSON object of six keys, reusing one String adapter
 * for promptSubject, promptArtStyle, aspectRatio and videoType. Every property is nullable, so a
 * missing key and a JSON null both yield null. The result is therefore built with the primary
 * constructor, without any default-value path.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.CloseableUtils
import unnamed.JsonAdapter
import com.squareup.moshi.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi

class SettingsUsedResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SettingsUsedResponse>() {
    /**
     * Positions are the indices matched in fromJson's when branches, from promptSubject at 0 to
     * videoType at 5. The order here and the order of the branches must stay in step.
     */
    private val options = JsonReader.Options.of("promptSubject", "promptArtStyle", "duration", "scenes", "aspectRatio", "videoType")
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "promptSubject")
    private val floatAdapter = moshi.adapter<Float?>(Float::class.javaObjectType, emptySet(), "duration")
    /**
     * Requested for a Map from String to SceneData. Whatever it returns, including null, is stored
     * as scenes without a check.
     */
    private val sceneDataMapAdapter = moshi.adapter<Map<String, SceneData?>?>(CloseableUtils.newParameterizedType(Map::class.java, String::class.java, SceneData::class.java), emptySet(), "scenes")

    override fun toString(): String {
        return "GeneratedJsonAdapter(SettingsUsedResponse)"
    }

    override fun fromJson(reader: JsonReader): SettingsUsedResponse {
        reader.beginObject()

        var promptSubject: String? = null
        var promptArtStyle: String? = null
        var duration: Float? = null
        var scenes: Map<String, SceneData?>? = null
        var aspectRatio: String? = null
        var videoType: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> promptSubject = stringAdapter.fromJson(reader)
                1 -> promptArtStyle = stringAdapter.fromJson(reader)
                2 -> duration = floatAdapter.fromJson(reader)
                3 -> scenes = sceneDataMapAdapter.fromJson(reader)
                4 -> aspectRatio = stringAdapter.fromJson(reader)
                5 -> videoType = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {}
            }
        }

        reader.endObject()

        return SettingsUsedResponse(promptSubject, promptArtStyle, duration, scenes, aspectRatio, videoType)
    }

    /**
     * Throws on a null value instead of writing JSON null. All six keys are written in options
     * order, whether or not their values are null.
     */
    override fun toJson(writer: JsonWriter, value: SettingsUsedResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("promptSubject")
        stringAdapter.toJson(writer, value.promptSubject)
        writer.name("promptArtStyle")
        stringAdapter.toJson(writer, value.promptArtStyle)
        writer.name("duration")
        floatAdapter.toJson(writer, value.duration)
        writer.name("scenes")
        sceneDataMapAdapter.toJson(writer, value.scenes)
        writer.name("aspectRatio")
        stringAdapter.toJson(writer, value.aspectRatio)
        writer.name("videoType")
        stringAdapter.toJson(writer, value.videoType)
        writer.endObject()
    }
}
