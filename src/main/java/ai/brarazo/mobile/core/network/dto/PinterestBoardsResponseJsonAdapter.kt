/*
 * Converts a PinterestBoardsResponse to and from JSON, with each list element handled by the
 * PinterestBoardItem adapter that Moshi resolves for a parameterized List type. fromJson records
 * in a bitmask whether bookmark appeared. If it did, the primary constructor is called directly;
 * otherwise a constructor that applies the Kotlin default is found by reflection, cached and
 * invoked with the mask.
 */
package ai.brarazo.mobile.core.network.dto

import java.lang.reflect.Constructor
import unnamed.JsonAdapter
import com.squareup.moshi.JsonReader
import unnamed.JsonTypes
import unnamed.JsonUtil
import unnamed.JsonWriter
import unnamed.Moshi

class PinterestBoardsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PinterestBoardsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items", "bookmark")

  private val itemsAdapter: JsonAdapter<List<PinterestBoardItem>> =
      moshi.adapter(JsonTypes.newParameterizedType(List::class.java,
      PinterestBoardItem::class.java), emptySet(), "items")

  private val bookmarkAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "bookmark")

  /**
   * Volatile so a constructor cached by one thread is seen by others; two threads racing may both
   * look it up, which only repeats the work.
   */
  @Volatile
  private var constructorRef: Constructor<PinterestBoardsResponse>? = null

  override fun fromJson(reader: JsonReader): PinterestBoardsResponse {
    var items: List<PinterestBoardItem>? = null
    var bookmark: String? = null
    // All bits start set, marking every defaulted parameter as not supplied; bit 1 belongs to
    // bookmark.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> items = itemsAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("items", "items",
            reader)
        1 -> {
          // An explicit JSON null is accepted here and still clears the bit, giving the same null
          // as the default.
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
    // For example, {"items":[]} leaves mask0 at -1 and takes the else branch, while adding
    // "bookmark":"x" makes it 0xfffffffd and uses the direct constructor.
    return if (mask0 == 0xfffffffd.toInt()) {
      @Suppress("UNCHECKED_CAST")
      PinterestBoardsResponse(
          items = items ?: throw JsonUtil.missingProperty("items", "items", reader),
          bookmark = bookmark
      )
    } else {
      val localConstructor: Constructor<PinterestBoardsResponse> =
          this.constructorRef ?: PinterestBoardsResponse::class.java.getDeclaredConstructor(
              List::class.java, String::class.java, Int::class.javaPrimitiveType,
              JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask's set bit 1 tells this constructor to apply bookmark's default, and the trailing
      // null fills the marker parameter.
      localConstructor.newInstance(
          items ?: throw JsonUtil.missingProperty("items", "items", reader),
          bookmark,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: PinterestBoardsResponse?) {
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

  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("PinterestBoardsResponse").append(')')
  }
}
