/*
 * Converts TagDto to and from JSON by hand. fromJson loops over the object, matches each key by
 * its position in options and stores the value in a nullable local. It builds the DTO only after
 * endObject, so key order in the input does not matter. Both string fields share stringAdapter,
 * and selected has its own nullable boolean adapter.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonAdapter
import com.squareup.moshi.JsonReader
import unnamed.JsonUtil
import unnamed.JsonWriter
import unnamed.Moshi

class TagDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TagDto>() {

    /**
     * Positions map to the when branches in fromJson: 0 is ns, 1 is name and 2 is selected, so
     * reordering this list means changing those branches too.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of(
                "ns",
                "name",
                "selected"
        )

    val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "ns")

    val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "selected")

    override fun fromJson(reader: JsonReader): TagDto {
        var ns: String? = null
        var name: String? = null
        var selected: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for ns or name fails at once, while an absent key
                    // fails only after the loop.
                    ns =
                        stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "ns",
                            "ns",
                            reader
                        )
                }

                1 -> {
                    name =
                        stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "name",
                            "name",
                            reader
                        )
                }

                2 -> {
                    // An absent key and an explicit null both leave selected as null.
                    selected = booleanAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so the name is skipped first,
                    // then its whole value, however deeply nested, so the loop resumes at the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TagDto(
            ns = ns ?: throw JsonUtil.missingProperty("ns", "ns", reader),
            name = name ?: throw JsonUtil.missingProperty("name", "name", reader),
            selected = selected
        )
    }

    override fun toJson(writer: JsonWriter, value: TagDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ns")
        stringAdapter.toJson(writer, value.ns)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("selected")
        booleanAdapter.toJson(writer, value.selected)
        writer.endObject()
    }

    /**
     * 28 is the exact length of GeneratedJsonAdapter(TagDto): 21 + 6 + 1.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("TagDto").append(')')
    }
}
