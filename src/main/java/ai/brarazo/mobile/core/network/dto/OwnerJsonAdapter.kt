/*
 * Converts Owner to and from a JSON object whose only key read is "username", and skips any other
 * keys. Reading throws if that key is missing or its value is JSON null, because Owner requires a
 * non-null username.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonAdapter
import com.squareup.moshi.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import unnamed.Util

/**
 * @see [Owner]
 */
class OwnerJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Owner>() {

  private val options: JsonReader.Options = JsonReader.Options.of("username")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "username")

  override fun fromJson(reader: JsonReader): Owner {
    var username: String? = null
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null fails here at once and names both the property and the JSON key, instead
          // of waiting for the missing-key check.
          username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
              "username", reader)
        }

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This throws only when no "username" key was read at all. A repeated key keeps the last
    // value.
    username ?: throw Util.missingProperty("username", "username", reader)
    return Owner(username)
  }

  override fun toJson(writer: JsonWriter, value: Owner?) {
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("username")
    stringAdapter.toJson(writer, value.username)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Owner)"
}
