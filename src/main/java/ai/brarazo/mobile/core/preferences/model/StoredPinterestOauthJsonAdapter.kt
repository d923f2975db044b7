package ai.brarazo.mobile.core.preferences.model

import java.lang.reflect.Constructor
import unnamed.EmptySet
import unnamed.JsonAdapter
import unnamed.JsonReader
import unnamed.JsonStrings
import unnamed.JsonUtil
import unnamed.JsonWriter
import unnamed.Moshi
import unnamed.TaggedHolder

/**
 * All seven keys reject an explicit JSON null. A missing key leaves its bit set, so the class
 * default (empty string or 0) is used.
 */
class StoredPinterestOauthJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StoredPinterestOauth>() {
  /**
   * A name's index here is its branch number in fromJson and its bit in mask. Reordering shifts
   * both.
   */
  private val options: TaggedHolder = TaggedHolder.fromStrings(
      "access_token",
      "refresh_token",
      "response_type",
      "token_type",
      "expires_in",
      "refresh_token_expires_in",
      "scope",
  )

  private val stringAdapter: JsonAdapter<String> = moshi.b<String>(String::class.java,
		  EmptySet.d,
      "accessToken")

  private val longAdapter: JsonAdapter<Long> = moshi.b<Long>(Long::class.java,
		  EmptySet.d,
      "expiresIn")

  @Volatile
  private var cachedConstructor: Constructor<StoredPinterestOauth>? = null

  override fun toString(): String = JsonStrings.j(42, "GeneratedJsonAdapter(StoredPinterestOauth)", "toString(...)")

  override fun fromJson(reader: JsonReader): StoredPinterestOauth {
    var accessToken: String? = null
    var refreshToken: String? = null
    var responseType: String? = null
    var tokenType: String? = null
    // Starts at 0L, not null, because the constructor path below passes it into a primitive long
    // parameter. A null there would fail in newInstance even when the key is absent.
    var expiresIn: Long? = 0L
    var refreshTokenExpiresIn: Long? = 0L
    var scope: String? = null
    // Each property read clears its bit; a fully cleared set of bits means no defaults are needed.
    var mask = -1
    reader.d()
    while (reader.o()) {
      when (reader.E(this.options)) {
        -1 -> {
            reader.L()
            reader.O()
        }
        0 -> {
            accessToken = this.stringAdapter.fromJson(reader)
            if (accessToken == null) {
                throw JsonUtil.l("accessToken", "access_token", reader)
            }
            mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
            refreshToken = this.stringAdapter.fromJson(reader)
            if (refreshToken == null) {
                throw JsonUtil.l("refreshToken", "refresh_token", reader)
            }
            mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
            responseType = this.stringAdapter.fromJson(reader)
            if (responseType == null) {
                throw JsonUtil.l("responseType", "response_type", reader)
            }
            mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
            tokenType = this.stringAdapter.fromJson(reader)
            if (tokenType == null) {
                throw JsonUtil.l("tokenType", "token_type", reader)
            }
            mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
            expiresIn = this.longAdapter.fromJson(reader)
            // A JSON null here throws instead of becoming 0.
            if (expiresIn == null) {
                throw JsonUtil.l("expiresIn", "expires_in", reader)
            }
            mask = mask and 0xffffffef.toInt()
        }
        5 -> {
            refreshTokenExpiresIn = this.longAdapter.fromJson(reader)
            if (refreshTokenExpiresIn == null) {
                throw JsonUtil.l("refreshTokenExpiresIn", "refresh_token_expires_in", reader)
            }
            mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
            scope = this.stringAdapter.fromJson(reader)
            if (scope == null) {
                throw JsonUtil.l("scope", "scope", reader)
            }
            mask = mask and 0xffffffbf.toInt()
        }

        else -> {
            }
      }
    }
    reader.i()
    // Seven properties clear bits 0..6: -1 with 0x7f removed is 0xffffff80. Only then has every
    // required value been read and null-checked.
    return if (mask == 0xffffff80.toInt()) {
        StoredPinterestOauth(accessToken as String,
            refreshToken as String,
            responseType as String,
            tokenType as String,
            expiresIn.toLong(),
            refreshTokenExpiresIn.toLong(),
            scope as String)
    } else {
      // The lookup uses primitive long for both expiry parameters, then the Int mask and a final
      // extra parameter. Any change to StoredPinterestOauth's parameters must be mirrored here.
      val localConstructor: Constructor<StoredPinterestOauth> = this.cachedConstructor ?: run {
        StoredPinterestOauth::class.java.getDeclaredConstructor(String::class.java, 
            String::class.java, 
            String::class.java, String::class.java, Long::class.javaPrimitiveType,
            Long::class.javaPrimitiveType, 
            String::class.java, 
            Int::class.javaPrimitiveType, JsonUtil.c).also { this.cachedConstructor = it }
      }
      // Bits still set in mask tell the constructor which parameters take their declared defaults.
      // The trailing null fills the last parameter.
      localConstructor.newInstance(accessToken, refreshToken, responseType, tokenType, expiresIn,
          refreshTokenExpiresIn, scope, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: StoredPinterestOauth?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.d()
    writer.n("access_token")
    this.stringAdapter.toJson(writer, value_.accessToken)
    writer.n("refresh_token")
    this.stringAdapter.toJson(writer, value_.refreshToken)
    writer.n("response_type")
    this.stringAdapter.toJson(writer, value_.responseType)
    writer.n("token_type")
    this.stringAdapter.toJson(writer, value_.tokenType)
    writer.n("expires_in")
    this.longAdapter.toJson(writer, value_.expiresIn)
    writer.n("refresh_token_expires_in")
    this.longAdapter.toJson(writer, value_.refreshTokenExpiresIn)
    writer.n("scope")
    this.stringAdapter.toJson(writer, value_.scope)
    writer.g()
  }
}
