/*
 * Reads and writes BoardOwner as a JSON object with one required string key, "username". fromJson
 * scans the object, skips unknown keys, and throws when username is null or missing. toJson writes
 * the single key and throws on a null value.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonAdapter
import com.squareup.moshi.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated adapter for board owner payloads.
 */
class BoardOwnerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BoardOwner>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("username")

    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "username",
    )

    override fun fromJson(reader: JsonReader): BoardOwner {
        var username: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for username fails at once rather than leaving the local variable
                // null.
                0 -> username = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("username", "username", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Reached only after endObject, so a missing username is reported once the full object has
        // been read.
        return BoardOwner(
            username = username ?: throw Util.missingProperty("username", "username", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: BoardOwner?) {
        // A null BoardOwner is never written as JSON null; it raises NullPointerException instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(32) { append("GeneratedJsonAdapter(BoardOwner)") }
}
