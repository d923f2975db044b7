/*
 * Converts LoginRequest to and from a JSON object with the keys email and password. Both fields go
 * through one String adapter. fromJson matches keys by index into the options table, skips unknown
 * ones, and checks for absent fields only once the object is closed. toJson writes email then
 * password and throws on a null request.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonAdapter
import com.squareup.moshi.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import unnamed.Util

class LoginRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoginRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email", "password")

  /**
   * Shared by email and password; the name passed is only the first field's.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  override fun fromJson(reader: JsonReader): LoginRequest {
    var email: String? = null
    var password: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Json("email")
          email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
        }
        // An explicit null password fails here at once, while an absent password fails only after
        // endObject.
        1 -> {
          // Json("password")
          password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password", "password", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LoginRequest(
        email = email ?: throw Util.missingProperty("email", "email", reader),
        password = password ?: throw Util.missingProperty("password", "password", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LoginRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("password")
    stringAdapter.toJson(writer, value.password)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(LoginRequest)"
}
