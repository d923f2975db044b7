/*
 * Converts LoginGoogleRequest to and from a JSON object with the keys token and newsletter.
 * fromJson collects each known key into a nullable local and skips any other key along with its
 * value. It constructs the request only after endObject, throwing if either field was absent or
 * explicitly null. toJson writes token then newsletter and rejects a null request outright.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonAdapter
import com.squareup.moshi.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import unnamed.Util

class LoginGoogleRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoginGoogleRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token", "newsletter")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  /**
   * Uses the primitive boolean type, so newsletter is written as a bare JSON true or false.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "newsletter")

  override fun fromJson(reader: JsonReader): LoginGoogleRequest {
    var token: String? = null
    var newsletter: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Json("token")
          token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
        }
        1 -> {
          // Json("newsletter")
          newsletter = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newsletter", "newsletter", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For an object holding token and an extra key, the extra key was skipped but newsletter stays
    // null, so missingProperty is thrown here rather than defaulting to false.
    return LoginGoogleRequest(
        token = token ?: throw Util.missingProperty("token", "token", reader),
        newsletter = newsletter ?: throw Util.missingProperty("newsletter", "newsletter", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LoginGoogleRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.name("newsletter")
    booleanAdapter.toJson(writer, value.newsletter)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(LoginGoogleRequest)"
}
