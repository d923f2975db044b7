/*
 * Reads and writes SubjectResponse as a JSON object whose subject_prompt key fills the prompt
 * property. One String adapter serves both fields. fromJson accepts keys in any order, ignores
 * unknown ones and demands both fields after the object closes. toJson writes name, then
 * subject_prompt.
 */
package ai.brarazo.mobile.core.network.dto.explore

import unnamed.JsonAdapter
import com.squareup.moshi.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import unnamed.Util

class SubjectResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SubjectResponse>() {
    /**
     * Keys must use the spelling subject_prompt; a key named prompt falls to the -1 branch and is
     * skipped, which leaves prompt missing.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "subject_prompt")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): SubjectResponse {
        var name: String? = null
        var prompt: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                // Error messages carry both names, prompt for Kotlin and subject_prompt for JSON,
                // so a failure can be traced from either side.
                1 -> prompt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prompt", "subject_prompt", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SubjectResponse(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                prompt = prompt ?: throw Util.missingProperty("prompt", "subject_prompt", reader)
        )
    }

    override fun toJson(writer: JsonWriter, `value`: SubjectResponse?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, `value`.name)
        writer.name("subject_prompt")
        stringAdapter.toJson(writer, `value`.prompt)
        writer.endObject()
    }

    /**
     * 37 = 21 prefix characters + 15 for SubjectResponse + 1 parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("SubjectResponse").append(')')
    }
}
