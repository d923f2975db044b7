/*
 * Converts UpdateUsernameRequest to and from a JSON object with the keys firstName, lastName and
 * username. fromJson walks the object once, matching each key to its index in options and reading
 * every value through one shared nullable String adapter, while toJson writes the three keys in a
 * fixed order through that same adapter. All three properties are nullable, so an absent key or a
 * JSON null simply leaves null in the result.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonAdapter
import com.squareup.moshi.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi

class UpdateUsernameRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateUsernameRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName", "username")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "firstName")

    override fun toString(): String = "GeneratedJsonAdapter(UpdateUsernameRequest)"

    override fun fromJson(reader: JsonReader): UpdateUsernameRequest {
        reader.beginObject()
        var firstName: String? = null
        var lastName: String? = null
        var username: String? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options (0, 1 or 2) or -1 for any other key; a
            // repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value must be consumed for an unknown key, or the
                    // reader would stay on that value and the next hasNext/selectName would fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> firstName = stringAdapter.fromJson(reader)
                1 -> lastName = stringAdapter.fromJson(reader)
                2 -> username = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return UpdateUsernameRequest(
            firstName = firstName,
            lastName = lastName,
            username = username,
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateUsernameRequest?) {
        // A null request cannot be written as an object, so callers that may pass null must use
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.endObject()
    }
}
