/*
 * Reads and writes StoredPinterestOauth as a JSON object with seven snake_case keys, using one
 * non-null String adapter and one Long adapter. fromJson clears bit n of mask when it reads the
 * key at options index n, and it rejects an explicit JSON null for any key. If all seven keys
 * appeared, it calls the primary constructor. Otherwise it reflectively calls the
 * default-arguments constructor with the mask, so missing properties take their declared defaults
 * of empty string or zero.
 */
package ai.brarazo.mobile.core.preferences.model

import java.lang.reflect.Constructor
import unnamed.JsonAdapter
import com.squareup.moshi.JsonReader
import unnamed.JsonUtil
import unnamed.JsonWriter
import unnamed.Moshi

class StoredPinterestOauthJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StoredPinterestOauth>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "access_token",
      "refresh_token",
      "response_type",
      "token_type",
      "expires_in",
      "refresh_token_expires_in",
      "scope",
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
		  emptySet(),
      "accessToken")

  /**
   * In Kotlin, Long::class.java resolves to primitive long, which matches the non-null Long
   * properties.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
		  emptySet(),
      "expiresIn")

  @Volatile
  private var cachedConstructor: Constructor<StoredPinterestOauth>? = null

  override fun toString(): String = "GeneratedJsonAdapter(StoredPinterestOauth)"

  override fun fromJson(reader: JsonReader): StoredPinterestOauth {
    var accessToken: String? = null
    var refreshToken: String? = null
    var responseType: String? = null
    var tokenType: String? = null
    // Starting at 0L rather than null has no effect on the result. When the key is absent, the
    // mask sends this value only to the defaults constructor, which ignores it in favour of the
    // declared default.
    var expiresIn: Long? = 0L
    var refreshTokenExpiresIn: Long? = 0L
    var scope: String? = null
    // Each property read clears its bit; a fully cleared set of bits means no defaults are needed.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
            reader.skipName()
            reader.skipValue()
        }
        0 -> {
            accessToken = this.stringAdapter.fromJson(reader)
            if (accessToken == null) {
                // The first argument is the property name and the second is the JSON key, and both
                // appear in the thrown error. A token that is present but null fails the whole
                // read.
                throw JsonUtil.unexpectedNull("accessToken", "access_token", reader)
            }
            mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
            refreshToken = this.stringAdapter.fromJson(reader)
            if (refreshToken == null) {
                throw JsonUtil.unexpectedNull("refreshToken", "refresh_token", reader)
            }
            mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
            responseType = this.stringAdapter.fromJson(reader)
            if (responseType == null) {
                throw JsonUtil.unexpectedNull("responseType", "response_type", reader)
            }
            mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
            tokenType = this.stringAdapter.fromJson(reader)
            if (tokenType == null) {
                throw JsonUtil.unexpectedNull("tokenType", "token_type", reader)
            }
            mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
            expiresIn = this.longAdapter.fromJson(reader)
            if (expiresIn == null) {
                throw JsonUtil.unexpectedNull("expiresIn", "expires_in", reader)
            }
            mask = mask and 0xffffffef.toInt()
        }
        5 -> {
            refreshTokenExpiresIn = this.longAdapter.fromJson(reader)
            if (refreshTokenExpiresIn == null) {
                throw JsonUtil.unexpectedNull("refreshTokenExpiresIn", "refresh_token_expires_in", reader)
            }
            mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
            scope = this.stringAdapter.fromJson(reader)
            if (scope == null) {
                throw JsonUtil.unexpectedNull("scope", "scope", reader)
            }
            mask = mask and 0xffffffbf.toInt()
        }

        else -> {
            }
      }
    }
    reader.endObject()
    // 0xffffff80 has the low seven bits clear, one per key, so this branch runs only when all
    // seven keys were read. In that case the casts and !! cannot fail.
    return if (mask == 0xffffff80.toInt()) {
        StoredPinterestOauth(accessToken as String,
            refreshToken as String,
            responseType as String,
            tokenType as String,
            expiresIn!!.toLong(),
            refreshTokenExpiresIn!!.toLong(),
            scope as String)
    } else {
      // The signature is the seven properties, with the two Longs as primitive long, followed by
      // the Int mask and the marker type. It must stay in step with the data class's parameter
      // order and types, or getDeclaredConstructor throws.
      val localConstructor: Constructor<StoredPinterestOauth> = this.cachedConstructor ?: run {
        StoredPinterestOauth::class.java.getDeclaredConstructor(String::class.java, 
            String::class.java, 
            String::class.java, String::class.java, Long::class.javaPrimitiveType,
            Long::class.javaPrimitiveType, 
            String::class.java, 
            Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      }
      // Example: JSON with only access_token gives mask 0xfffffffe, leaving bits 1 to 6 set. The
      // constructor then substitutes empty strings and zeros for the other six properties, and the
      // trailing null fills the marker parameter.
      localConstructor.newInstance(accessToken, refreshToken, responseType, tokenType, expiresIn,
          refreshTokenExpiresIn, scope, mask, null)
    }
  }

  /**
   * Writes all seven keys in options order with non-null values, so output read back by fromJson
   * takes the all-present branch.
   */
  override fun toJson(writer: JsonWriter, value_: StoredPinterestOauth?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access_token")
    this.stringAdapter.toJson(writer, value_.accessToken)
    writer.name("refresh_token")
    this.stringAdapter.toJson(writer, value_.refreshToken)
    writer.name("response_type")
    this.stringAdapter.toJson(writer, value_.responseType)
    writer.name("token_type")
    this.stringAdapter.toJson(writer, value_.tokenType)
    writer.name("expires_in")
    this.longAdapter.toJson(writer, value_.expiresIn)
    writer.name("refresh_token_expires_in")
    this.longAdapter.toJson(writer, value_.refreshTokenExpiresIn)
    writer.name("scope")
    this.stringAdapter.toJson(writer, value_.scope)
    writer.endObject()
  }
}
