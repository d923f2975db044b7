/*
 * Converts RegisterRequest to and from JSON. fromJson reads keys in any order, requires the three
 * credential strings, and records in mask0 which of the four defaulted properties appeared. When
 * all four appeared, it calls the primary constructor. Otherwise it calls the Kotlin synthetic
 * default constructor, found once by reflection and cached, which fills each missing property with
 * its declared default. toJson writes all seven keys.
 */
package ai.brarazo.mobile.core.network.dto

import java.lang.reflect.Constructor
import unnamed.JsonAdapter
import com.squareup.moshi.JsonReader
import unnamed.JsonUtil
import unnamed.JsonWriter
import unnamed.Moshi

public class RegisterRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RegisterRequest>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("email", "password", "passwordConfirmation", "newsletter",
      "referrerId", "rewardfulReferrerId", "username")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "newsletter")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "referrerId")

  /**
   * Volatile, so a constructor found on one thread is seen by the others. Two threads may both
   * look it up and each store the same constructor.
   */
  @Volatile
  private var cachedConstructor: Constructor<RegisterRequest>? = null

  public override fun fromJson(reader: JsonReader): RegisterRequest {
    var email: String? = null
    var password: String? = null
    var passwordConfirmation: String? = null
    // Starts at false to match the declared default, but the synthetic constructor ignores this
    // value whenever bit 3 is still set.
    var newsletter: Boolean? = false
    var referrerId: String? = null
    var rewardfulReferrerId: String? = null
    var username: String? = null
    // All bits start set. Bit n is cleared when constructor parameter n is read, and a bit that
    // stays set tells the synthetic constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> email = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("email", "email",
            reader)
        1 -> password = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("password",
            "password", reader)
        2 -> passwordConfirmation = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("passwordConfirmation",
            "passwordConfirmation", reader)
        3 -> {
          // Unlike the optional strings, newsletter rejects a JSON null, although the key itself
          // may be left out.
          newsletter = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("newsletter",
              "newsletter", reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          referrerId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          rewardfulReferrerId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          username = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every defaulted property was present, so the primary constructor can be called directly.
    if (mask0 == 0xffffff87.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return RegisterRequest(
        email = email ?: throw JsonUtil.missingProperty("email", "email", reader),
        password = password ?: throw JsonUtil.missingProperty("password", "password", reader),
        passwordConfirmation = passwordConfirmation ?: throw JsonUtil.missingProperty("passwordConfirmation",
            "passwordConfirmation", reader),
        newsletter = newsletter as Boolean,
        referrerId = referrerId,
        rewardfulReferrerId = rewardfulReferrerId,
        username = username
      )
    } else {
      // Otherwise use the synthetic constructor that fills in defaults from the mask.
      val localConstructor: Constructor<RegisterRequest> = this.cachedConstructor ?:
          RegisterRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Caches the constructor found by getDeclaredConstructor. Its parameter list must match
          // the declared properties in order, followed by the mask Int and the marker.
          this.cachedConstructor = it
        }
      // Example: if only newsletter is left out, mask0 is 0xffffff8f, so bit 3 stays set and
      // newsletter becomes false while the other values pass through. The trailing null fills the
      // marker parameter.
      return localConstructor.newInstance(
          email ?: throw JsonUtil.missingProperty("email", "email", reader),
          password ?: throw JsonUtil.missingProperty("password", "password", reader),
          passwordConfirmation ?: throw JsonUtil.missingProperty("passwordConfirmation",
              "passwordConfirmation", reader),
          newsletter,
          referrerId,
          rewardfulReferrerId,
          username,
          mask0,
          null
      )
    }
  }

  /**
   * Writes every property in declaration order, null optional ones included. A null request
   * throws.
   */
  public override fun toJson(writer: JsonWriter, value: RegisterRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("password")
    stringAdapter.toJson(writer, value.password)
    writer.name("passwordConfirmation")
    stringAdapter.toJson(writer, value.passwordConfirmation)
    writer.name("newsletter")
    booleanAdapter.toJson(writer, value.newsletter)
    writer.name("referrerId")
    nullableStringAdapter.toJson(writer, value.referrerId)
    writer.name("rewardfulReferrerId")
    nullableStringAdapter.toJson(writer, value.rewardfulReferrerId)
    writer.name("username")
    nullableStringAdapter.toJson(writer, value.username)
    writer.endObject()
  }

  /**
   * 37 is the length of GeneratedJsonAdapter(RegisterRequest): 21 + 15 + 1 characters.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("RegisterRequest").append(')') }
}
