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
     * The index of each name must match its branch in a(). Reordering the names would silently
     * swap the fields.
     */
    private val options: eo8 = eo8.r(
        "W", "H", "width", "height", "init_image_s3_key", "s3_images"
    )

    /**
     * One Int adapter serves all four size fields.
     */
    private val nullableIntAdapter: sl3<Int?>    = moshi.b(Int::class.javaObjectType, emptySet(), "width")
    private val nullableStringAdapter: sl3<String?> = moshi.b(String::class.java, emptySet(), "initImageKey")
    private val nullableMapAdapter: sl3<Map<String, String>?> = moshi.b(
        zj8.y(Map::class.java, String::class.java, String::class.java),
        emptySet(), "images"
    )

    /**
     * Each field stays null unless its name appears, so a missing key and an explicit null give
     * the same result. A repeated name keeps its last value.
     */
    override fun a(reader: jn3): RunSettingsResponse {
        var width: Int?                = null
        var height: Int?               = null
        var width2: Int?               = null
        var height2: Int?              = null
        var initImageKey: String?      = null
        var images: Map<String, String>? = null

        reader.d()
        while (reader.o()) {
            when (reader.E(options)) {
                0 -> width         = nullableIntAdapter.a(reader)
                1 -> height        = nullableIntAdapter.a(reader)
                2 -> width2        = nullableIntAdapter.a(reader)
                3 -> height2       = nullableIntAdapter.a(reader)
                4 -> initImageKey  = nullableStringAdapter.a(reader)
                5 -> images        = nullableMapAdapter.a(reader)
                -1 -> {
                    // Unknown name: consume the name and its value, then continue.
                    reader.L()
                    reader.O()
                }
            }
        }
        reader.i()

        return RunSettingsResponse(
            width         = width,
            height        = height,
            width2        = width2,
            height2       = height2,
            initImageKey  = initImageKey,
            images        = images
        )
    }

    override fun e(writer: tn3, value: RunSettingsResponse?) {
        // A null object throws here instead of being written.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.d()
        // The six names are written in a fixed order, whatever was present when the object was
        // read.
        writer.n("W");                  nullableIntAdapter.e(writer, value.width)
        writer.n("H");                  nullableIntAdapter.e(writer, value.height)
        writer.n("width");              nullableIntAdapter.e(writer, value.width2)
        writer.n("height");             nullableIntAdapter.e(writer, value.height2)
        writer.n("init_image_s3_key");  nullableStringAdapter.e(writer, value.initImageKey)
        writer.n("s3_images");          nullableMapAdapter.e(writer, value.images)
        writer.g()
    }

    /**
     * The capacity 41 is the length of the appended text: 21 + 19 + 1.
     */
    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(RunSettingsResponse)") }
}
