/*
 * Converts RunSettingsResponse to and from JSON by matching each key against a fixed name list.
 * Each value goes through one of three shared value adapters, built once in the constructor.
 * Reading accepts absent, null and unknown keys, so any field may come back null. Writing always
 * emits all six keys, nulls included, in the same order as the name list.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.eo8
import unnamed.gy4
import unnamed.jn3
import unnamed.sl3
import unnamed.tn3
import unnamed.zj8

class RunSettingsResponseJsonAdapter(moshi: gy4) :
    sl3<RunSettingsResponse>() {

    /**
     * Order matters: selectName returns a position in this list, so 0 is W and 5 is s3_images,
     * matching the branches in fromJson.
     */
    private val options: eo8 = eo8.of(
        "W", "H", "width", "height", "init_image_s3_key", "s3_images"
    )

    /**
     * One Int adapter serves all four size fields; javaObjectType requests the boxed Integer, so
     * null values are allowed.
     */
    private val nullableIntAdapter: sl3<Int?>    = moshi.adapter(Int::class.javaObjectType, emptySet(), "width")
    private val nullableStringAdapter: sl3<String?> = moshi.adapter(String::class.java, emptySet(), "initImageKey")
    private val nullableMapAdapter: sl3<Map<String, String>?> = moshi.adapter(
        zj8.newParameterizedType(Map::class.java, String::class.java, String::class.java),
        emptySet(), "images"
    )

    override fun fromJson(reader: jn3): RunSettingsResponse {
        var width: Int?                = null
        var height: Int?               = null
        var width2: Int?               = null
        var height2: Int?              = null
        var initImageKey: String?      = null
        var images: Map<String, String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is not rejected; a later W simply overwrites an earlier one.
            when (reader.selectName(options)) {
                0 -> width         = nullableIntAdapter.fromJson(reader)
                1 -> height        = nullableIntAdapter.fromJson(reader)
                2 -> width2        = nullableIntAdapter.fromJson(reader)
                3 -> height2       = nullableIntAdapter.fromJson(reader)
                4 -> initImageKey  = nullableStringAdapter.fromJson(reader)
                5 -> images        = nullableMapAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name: consume the name and its value, then continue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The two size pairs pass through unchanged, with no fallback between them; a payload
        // holding only width and height leaves width and height null and sets width2 and height2.
        return RunSettingsResponse(
            width         = width,
            height        = height,
            width2        = width2,
            height2       = height2,
            initImageKey  = initImageKey,
            images        = images
        )
    }

    override fun toJson(writer: tn3, value: RunSettingsResponse?) {
        // A null response is refused outright rather than written as JSON null, so callers must
        // check before writing.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("W");                  nullableIntAdapter.toJson(writer, value.width)
        writer.name("H");                  nullableIntAdapter.toJson(writer, value.height)
        writer.name("width");              nullableIntAdapter.toJson(writer, value.width2)
        writer.name("height");             nullableIntAdapter.toJson(writer, value.height2)
        writer.name("init_image_s3_key");  nullableStringAdapter.toJson(writer, value.initImageKey)
        writer.name("s3_images");          nullableMapAdapter.toJson(writer, value.images)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(RunSettingsResponse)") }
}
