/*
 * Reads and writes ImageLabMediaResponse as an object holding one required medias array, passing
 * each element to the adapter Moshi supplies for ImageLabMediaObject. Unknown keys are skipped,
 * and the list must be both present and non-null.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonAdapter
import com.squareup.moshi.JsonReader
import unnamed.JsonUtil
import unnamed.JsonWriter
import unnamed.Moshi
import unnamed.MoshiTypes

/**
 * A [JsonAdapter] for [ImageLabMediaResponse].
 */
class ImageLabMediaResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ImageLabMediaResponse>() {
    // The class defines what fields we expect in the JSON
    private val options = JsonReader.Options.of("medias")
    
    /**
     * The List<ImageLabMediaObject> parameterized type lets Moshi resolve an element adapter; the
     * list class alone carries no element type.
     */
    private val mediasAdapter = moshi.adapter<List<ai.brarazo.mobile.core.network.dto.ImageLabMediaObject>>(MoshiTypes.newParameterizedType(List::class.java, ai.brarazo.mobile.core.network.dto.ImageLabMediaObject::class.java), emptySet(), "medias")

    override fun fromJson(reader: JsonReader): ImageLabMediaResponse {
        reader.beginObject()
        var medias: List<ai.brarazo.mobile.core.network.dto.ImageLabMediaObject>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, while an empty array is accepted and
                // gives an empty list.
                0 -> medias = mediasAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("medias", "medias", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        
        // Only reached when the medias key never appeared, e.g. for an empty object {}.
        if (medias == null) {
            throw JsonUtil.missingProperty("medias", "medias", reader)
        }
        
        return ImageLabMediaResponse(medias = medias)
    }

    override fun toJson(writer: JsonWriter, value: ImageLabMediaResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        writer.beginObject()
        writer.name("medias")
        mediasAdapter.toJson(writer, value.medias)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ImageLabMediaResponse").append(')')
    }
}
