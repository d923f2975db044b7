/*
 * Reads and writes SceneData as an object with a single previewFrames key, whose value is a
 * string-to-string map. The map type is built once in the constructor and decoded by a shared
 * adapter. A missing or null key yields null, and other keys are skipped.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.eo8
import unnamed.gy4
import unnamed.jn3
import unnamed.sl3
import unnamed.tn3
import unnamed.zj8

class SceneDataJsonAdapter(moshi: gy4) : sl3<SceneData>() {

    private val options: eo8 = eo8.of("previewFrames")

    private val nullableMapAdapter: sl3<Map<String, String>?> =
        moshi.adapter(zj8.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "previewFrames")

    override fun fromJson(reader: jn3): SceneData {
        var previewFrames: Map<String, String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated previewFrames key replaces the earlier map instead of merging with
                // it.
                0 -> previewFrames = nullableMapAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        return SceneData(previewFrames)
    }

    override fun toJson(writer: tn3, value: SceneData?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("previewFrames"); nullableMapAdapter.toJson(writer, value.previewFrames)
        writer.endObject()
    }

    override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(SceneData)") }
}
