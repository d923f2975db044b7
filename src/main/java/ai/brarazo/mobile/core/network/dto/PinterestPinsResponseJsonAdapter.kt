/*
 * Converts a PinterestPinsResponse to and from JSON, with list elements decoded and encoded by the
 * PinterestBoardIInfo adapter that Moshi resolves for the parameterized List type. While reading,
 * a bitmask notes whether bookmark was present. When it was, the primary constructor builds the
 * result directly; when not, a reflected constructor that fills in the Kotlin default is cached
 * and called with that mask.
 */
package ai.brarazo.mobile.core.network.dto

import java.lang.reflect.Constructor
import unnamed.JsonAdapter
import com.squareup.moshi.JsonReader
import unnamed.JsonTypes
import unnamed.JsonUtil
import unnamed.JsonWriter
import unnamed.Moshi

class PinterestPinsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PinterestPinsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items", "bookmark")

  private val itemsAdapter: JsonAdapter<List<PinterestBoardIInfo>> =
      moshi.adapter(JsonTypes.newParameterizedType(List::class.java,
      PinterestBoardIInfo::class.java), emptySet(), "items")

  private val bookmarkAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "bookmark")

  /**
   * Volatile so the cached constructor written by one thread is visible to others; a race may only
   * cause a repeated lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PinterestPinsResponse>? = null

  override fun fromJson(reader: JsonReader): PinterestPinsResponse {
    var items: List<PinterestBoardIInfo>? = null
    var bookmark: String? = null
    // Every bit starts set to mean the defaulted parameter was not supplied; bit 1 stands for
    // bookmark.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> items = itemsAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("items", "items",
            reader)
        1 -> {
          // A JSON null is allowed and still clears the bit, producing the same null the default
          // would.
          bookmark = bookmarkAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"items":[]} keeps mask0 at -1 and goes to the else branch, whereas including
    // "bookmark":"x" gives 0xfffffffd and the direct call.
    return if (mask0 == 0xfffffffd.toInt()) {
      @Suppress("UNCHECKED_CAST")
      PinterestPinsResponse(
          items = items ?: throw JsonUtil.missingProperty("items", "items", reader),
          bookmark = bookmark
      )
    } else {
      val localConstructor: Constructor<PinterestPinsResponse> =
          this.constructorRef ?: PinterestPinsResponse::class.java.getDeclaredConstructor(
              List::class.java, String::class.java, Int::class.javaPrimitiveType,
              JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Set bit 1 in the mask makes this constructor use bookmark's default, and the final null
      // fills the marker parameter.
      localConstructor.newInstance(
          items ?: throw JsonUtil.missingProperty("items", "items", reader),
          bookmark,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: PinterestPinsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    itemsAdapter.toJson(writer, value.items)
    writer.name("bookmark")
    bookmarkAdapter.toJson(writer, value.bookmark)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("PinterestPinsResponse").append(')')
  }
}
