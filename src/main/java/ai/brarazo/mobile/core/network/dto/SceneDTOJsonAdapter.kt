/*
 * Maps SceneDTO to and from a JSON object with the keys subject, style and curatedStyle, all read
 * through one shared nullable String adapter. Missing or null keys leave their field null, and
 * unknown keys are skipped, so reading never fails on content. Writing always emits all three
 * keys, and null fields are written as JSON null.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.eo8
import unnamed.gy4
import unnamed.jn3
import unnamed.sl3
import unnamed.tn3

class SceneDTOJsonAdapter(moshi: gy4) : sl3<SceneDTO>() {

    private val options: eo8 = eo8.of("subject", "style", "curatedStyle")
    private val nullableStringAdapter: sl3<String?> = moshi.adapter(String::class.java, emptySet(), "subject")

    override fun fromJson(reader: jn3): SceneDTO {
        var subject: String? = null
        var style: String? = null
        var curatedStyle: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // The branch numbers follow the order of options, so reordering that list without
            // changing these branches would swap the fields.
            when (reader.selectName(options)) {
                0 -> subject = nullableStringAdapter.fromJson(reader)
                1 -> style = nullableStringAdapter.fromJson(reader)
                2 -> curatedStyle = nullableStringAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // This is a positional call, so its argument order must stay subject, style, curatedStyle
        // to match the constructor.
        return SceneDTO(subject, style, curatedStyle)
    }

    override fun toJson(writer: tn3, value: SceneDTO?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("subject");      nullableStringAdapter.toJson(writer, value.subject)
        writer.name("style");        nullableStringAdapter.toJson(writer, value.style)
        writer.name("curatedStyle"); nullableStringAdapter.toJson(writer, value.curatedStyle)
        writer.endObject()
    }

    override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(SceneDTO)") }
}
