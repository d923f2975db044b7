/*
 * Converts PreviewFramesResponse to and from JSON while honoring the default for previewImages.
 * fromJson records in a bit mask whether images_from_fast_preview_server appeared. If it did, the
 * primary constructor is called directly. Otherwise the Kotlin default-argument constructor is
 * found by reflection, cached in constructorRef, and invoked with the mask so the declared default
 * applies. toJson always writes both keys.
 */
package ai.brarazo.mobile.core.network.dto

import java.lang.reflect.Constructor
import unnamed.JsonAdapter
import unnamed.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import unnamed.Options
import unnamed.Types
import unnamed.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class PreviewFramesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PreviewFramesResponse>() {
    private val options: Options = Options.of("identifier",
            "images_from_fast_preview_server")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "identifier")

    private val mapAdapter: JsonAdapter<Map<String, String>?> = moshi.adapter<Map<String,
            String>?>(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(),
            "previewImages")

    // Cached synthetic constructor that applies the default for an absent previewImages.
    @Volatile
    private var constructorRef: Constructor<PreviewFramesResponse>? = null

    override fun fromJson(reader: JsonReader): PreviewFramesResponse {
        var identifier: String? = null
        var previewImages: Map<String, String>? = null
        // Bit 1 is cleared once previewImages was read from the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> identifier = stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("identifier", "identifier", reader)
                1 -> {
                    previewImages = mapAdapter.fromJson(reader)
                    // Starting from -1 (all bits set), clearing bit 1 gives -3, which is exactly
                    // (1 shl 1).inv(), and an explicit JSON null clears it too.
                    mask = mask and (1 shl 1).inv()
                }
                -1 -> {
                // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equality means the key was read, so its value, possibly null, goes straight to the
        // primary constructor without reflection.
        if (mask == (1 shl 1).inv()) {
            return PreviewFramesResponse(
                    identifier = identifier ?: throw missingProperty("identifier", "identifier",
                            reader),
                    previewImages = previewImages
            )
        }
        // The signature is the declared parameters followed by an Int mask and the marker type,
        // and a call that finds constructorRef null looks it up and stores it for later calls.
        val constructor: Constructor<PreviewFramesResponse> = constructorRef
                ?: PreviewFramesResponse::class.java.getDeclaredConstructor(String::class.java,
                        Map::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { constructorRef = it }
        // Bit 1 still set in the -1 mask tells the constructor to use the default for
        // previewImages, and the trailing null fills the marker slot.
        return constructor.newInstance(
                identifier ?: throw missingProperty("identifier", "identifier", reader),
                previewImages,
                mask,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: PreviewFramesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identifier")
        stringAdapter.toJson(writer, value_.identifier)
        writer.name("images_from_fast_preview_server")
        mapAdapter.toJson(writer, value_.previewImages)
        writer.endObject()
    }

    /**
     * Capacity 43 is 20 plus 2 plus 21 characters of type name.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter").append("(").append("PreviewFramesResponse").append(")")
    }
}
