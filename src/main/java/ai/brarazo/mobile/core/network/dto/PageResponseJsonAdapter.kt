/*
 * Converts PageResponse<T> to and from JSON for one concrete T, given as the single entry of the
 * types array. The list adapter is built for List<T> from that type, and one Int adapter reads and
 * writes both page numbers. Reading requires all three keys with non-null values and skips unknown
 * keys.
 */
package ai.brarazo.mobile.core.network.dto

import java.lang.reflect.Type
import unnamed.JsonAdapter
import com.squareup.moshi.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import unnamed.Types
import unnamed.Util

/**
 * @see [PageResponse]
 */
class PageResponseJsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>,
) : JsonAdapter<PageResponse<T>>() {

  init {
    // Exactly one type must be given because PageResponse has one type parameter, and the list
    // adapter below reads types[0].
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received " +
          types.size
    }
  }

  private val options: JsonReader.Options =
      JsonReader.Options.of("items", "currentPage", "totalPages")

  private val listAdapter: JsonAdapter<List<T>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, types[0]), emptySet(),
          "items")

  /**
   * Shared by currentPage and totalPages.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
      emptySet(), "currentPage")


  override fun fromJson(reader: JsonReader): PageResponse<T> {
    reader.beginObject()
    var items: List<T>? = null
    var currentPage: Int? = null
    var totalPages: Int? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          items = (listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items",
              reader))
        }

        1 -> {
          currentPage =
              intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentPage",
                  "currentPage", reader)
        }

        2 -> {
          totalPages = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPages",
              "totalPages", reader)
        }

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in the order items, currentPage, totalPages, so the first absent
    // one is reported. For example, {"items":[],"currentPage":1} fails on totalPages.
    return PageResponse(
      items = items ?: throw Util.missingProperty("items", "items", reader),
      currentPage = currentPage ?: throw Util.missingProperty("currentPage", "currentPage",
          reader),
      totalPages = totalPages ?: throw Util.missingProperty("totalPages", "totalPages", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value: PageResponse<T>?) {
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("items")
    listAdapter.toJson(writer, value.items)
    writer.name("currentPage")
    intAdapter.toJson(writer, value.currentPage)
    writer.name("totalPages")
    intAdapter.toJson(writer, value.totalPages)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PageResponse)"
}
