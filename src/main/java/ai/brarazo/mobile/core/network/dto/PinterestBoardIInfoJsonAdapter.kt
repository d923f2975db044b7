/*
 * Converts between JSON objects and PinterestBoardIInfo values for a Moshi-style library, mapping
 * nineteen snake_case keys to constructor arguments. fromJson reads each key into a nullable local
 * and records in a bit mask which of the four optional parameters appeared. After the object
 * closes, it calls the normal constructor when all four were seen, or a cached reflective defaults
 * constructor otherwise. toJson writes every property back under the same keys in a fixed order.
 * The only state shared between calls is the cached constructor.
 */
package ai.brarazo.mobile.core.network.dto

import java.lang.reflect.Constructor
import unnamed.JsonAdapter
import com.squareup.moshi.JsonReader
import unnamed.JsonUtil
import unnamed.JsonWriter
import unnamed.Moshi
import unnamed.Types

/**
 * Stateless apart from the lazily cached constructor, so one instance can serve every read and
 * write of this type.
 */
class PinterestBoardIInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PinterestBoardIInfo>() {
  /**
   * The position of each name here is the index selectName returns, so the branch numbers in
   * fromJson must follow this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "board_section_id", "description", "media", "pin_metrics", "board_owner",
      "created_at", "alt_text", "is_standard", "parent_pin_id", "has_been_promoted", "link",
      "is_owner", "product_tags", "title", "dominant_color", "creative_type", "id",
      "note", "board_id")

  /**
   * Each delegate is fetched once from the Moshi instance; the last argument is the property name
   * that delegate reports in its error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "boardSectionId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "description")

  private val mediaAdapter: JsonAdapter<PinMedia> = moshi.adapter(PinMedia::class.java, emptySet(),
      "media")

  /**
   * pin_metrics is read with no declared shape, so any JSON value, including null, is kept as
   * whatever the Any adapter produces.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "pinMetrics")

  private val boardOwnerAdapter: JsonAdapter<BoardOwner> = moshi.adapter(BoardOwner::class.java,
      emptySet(), "boardOwner")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isStandard")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "productTags")

  /**
   * Volatile makes a constructor stored by one thread visible to others; it is filled on the first
   * fromJson call that needs defaults.
   */
  @Volatile
  private var constructorRef: Constructor<PinterestBoardIInfo>? = null

  /**
   * Fails with unexpectedNull when a required key holds JSON null, and with missingProperty when a
   * required key never appears.
   */
  override fun fromJson(reader: JsonReader): PinterestBoardIInfo {
    // Starts with every bit set; clearing bit n marks constructor parameter n as supplied, so a
    // set bit means the Kotlin default should be used.
    var mask0 = -1

    reader.beginObject()
    // Null here means the key has not been seen yet; if a key repeats, the later value overwrites
    // the earlier one.
    var boardSectionId: String? = null
    var description: String? = null
    var media: PinMedia? = null
    var pinMetrics: Any? = null
    var boardOwner: BoardOwner? = null
    var createdAt: String? = null
    var altText: String? = null
    var isStandard: Boolean? = null
    var parentPinId: String? = null
    var hasBeenPromoted: Boolean? = null
    var link: String? = null
    var isOwner: Boolean? = null
    var productTags: List<String>? = null
    var title: String? = null
    var dominantColor: String? = null
    var creativeType: String? = null
    var id: String? = null
    var note: String? = null
    var boardId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their whole value, so extra fields from the
          // server are ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          boardSectionId = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the value is JSON null, so an explicit null is passed on
          // instead of the parameter default.
          mask0 = mask0 and 0x1.inv()
        }
        // Required string fields reject JSON null at once, before the missing-key check after the
        // loop.
        1 -> description = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
            "description", "description", reader)
        2 -> media = mediaAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("media",
            "media", reader)
        3 -> {
          pinMetrics = nullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> boardOwner = boardOwnerAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
            "boardOwner", "board_owner", reader)
        5 -> createdAt = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
            "createdAt", "created_at", reader)
        6 -> {
          altText = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> isStandard = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
            "isStandard", "is_standard", reader)
        8 -> parentPinId = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
            "parentPinId", "parent_pin_id", reader)
        9 -> hasBeenPromoted = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
            "hasBeenPromoted", "has_been_promoted", reader)
        10 -> {
          link = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> isOwner = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
            "isOwner", "is_owner", reader)
        // A null product_tags value is rejected here like the other required fields.
        12 -> productTags = nullableListOfStringAdapter.fromJson(reader) ?: throw
            JsonUtil.unexpectedNull("productTags", "product_tags", reader)
        13 -> title = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("title",
            "title", reader)
        14 -> dominantColor = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
            "dominantColor", "dominant_color", reader)
        15 -> creativeType = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
            "creativeType", "creative_type", reader)
        16 -> id = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("id", "id",
            reader)
        17 -> note = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("note",
            "note", reader)
        18 -> boardId = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("boardId",
            "board_id", reader)
        else -> Unit
      }
    }

    // Consumes the closing brace; the constructor checks below run only after the whole object has
    // been read.
    reader.endObject()
    // The target value is ~(0x1 | 0x8 | 0x40 | 0x400) = ~0x449, meaning all four optional keys
    // were present. If alt_text is absent, bit 0x40 stays set, giving 0xfffffbf6, and the
    // reflective branch applies altText's default.
    if (mask0 == 0xfffffbb6.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PinterestBoardIInfo(
          boardSectionId = boardSectionId,
          description = description ?: throw JsonUtil.missingProperty("description",
              "description", reader),
          media = media ?: throw JsonUtil.missingProperty("media", "media", reader),
          pinMetrics = pinMetrics,
          boardOwner = boardOwner ?: throw JsonUtil.missingProperty("boardOwner", "board_owner",
              reader),
          createdAt = createdAt ?: throw JsonUtil.missingProperty("createdAt", "created_at",
              reader),
          altText = altText,
          isStandard = isStandard ?: throw JsonUtil.missingProperty("isStandard", "is_standard",
              reader),
          parentPinId = parentPinId ?: throw JsonUtil.missingProperty("parentPinId",
              "parent_pin_id", reader),
          hasBeenPromoted = hasBeenPromoted ?: throw JsonUtil.missingProperty("hasBeenPromoted",
              "has_been_promoted", reader),
          link = link,
          isOwner = isOwner ?: throw JsonUtil.missingProperty("isOwner", "is_owner", reader),
          productTags = productTags ?: throw JsonUtil.missingProperty("productTags",
              "product_tags", reader),
          title = title ?: throw JsonUtil.missingProperty("title", "title", reader),
          dominantColor = dominantColor ?: throw JsonUtil.missingProperty("dominantColor",
              "dominant_color", reader),
          creativeType = creativeType ?: throw JsonUtil.missingProperty("creativeType",
              "creative_type", reader),
          id = id ?: throw JsonUtil.missingProperty("id", "id", reader),
          note = note ?: throw JsonUtil.missingProperty("note", "note", reader),
          boardId = boardId ?: throw JsonUtil.missingProperty("boardId", "board_id", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor, cached after the first lookup
      val localConstructor: Constructor<PinterestBoardIInfo> = this.constructorRef ?:
          PinterestBoardIInfo::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          PinMedia::class.java,
          Any::class.java,
          BoardOwner::class.java,
          String::class.java,
          String::class.java,
          Boolean::class.javaPrimitiveType,
          String::class.java,
          Boolean::class.javaPrimitiveType,
          String::class.java,
          Boolean::class.javaPrimitiveType,
          List::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // The synthetic constructor takes the mask after the nineteen values and a trailing marker
      // argument passed as null; required fields still go through the same missingProperty checks
      // as the direct path.
      return localConstructor.newInstance(
          boardSectionId,
          description ?: throw JsonUtil.missingProperty("description", "description", reader),
          media ?: throw JsonUtil.missingProperty("media", "media", reader),
          pinMetrics,
          boardOwner ?: throw JsonUtil.missingProperty("boardOwner", "board_owner", reader),
          createdAt ?: throw JsonUtil.missingProperty("createdAt", "created_at", reader),
          altText,
          isStandard ?: throw JsonUtil.missingProperty("isStandard", "is_standard", reader),
          parentPinId ?: throw JsonUtil.missingProperty("parentPinId", "parent_pin_id", reader),
          hasBeenPromoted ?: throw JsonUtil.missingProperty("hasBeenPromoted",
              "has_been_promoted", reader),
          link,
          isOwner ?: throw JsonUtil.missingProperty("isOwner", "is_owner", reader),
          productTags ?: throw JsonUtil.missingProperty("productTags", "product_tags", reader),
          title ?: throw JsonUtil.missingProperty("title", "title", reader),
          dominantColor ?: throw JsonUtil.missingProperty("dominantColor", "dominant_color",
              reader),
          creativeType ?: throw JsonUtil.missingProperty("creativeType", "creative_type", reader),
          id ?: throw JsonUtil.missingProperty("id", "id", reader),
          note ?: throw JsonUtil.missingProperty("note", "note", reader),
          boardId ?: throw JsonUtil.missingProperty("boardId", "board_id", reader),
          mask0,
          null
      )
    }
  }

  /**
   * The adapter rejects a null root value itself; nullable properties inside it are delegated to
   * their nullable adapters.
   */
  override fun toJson(writer: JsonWriter, value_: PinterestBoardIInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
          " values.")
    }

    // Every key is written, optional ones included, in the same order as the options list; whether
    // null values actually appear depends on the writer.
    writer.beginObject()
    writer.name("board_section_id")
    nullableStringAdapter.toJson(writer, value_.boardSectionId)

    writer.name("description")
    stringAdapter.toJson(writer, value_.description)

    writer.name("media")
    mediaAdapter.toJson(writer, value_.media)

    writer.name("pin_metrics")
    nullableAnyAdapter.toJson(writer, value_.pinMetrics)

    writer.name("board_owner")
    boardOwnerAdapter.toJson(writer, value_.boardOwner)

    writer.name("created_at")
    stringAdapter.toJson(writer, value_.createdAt)

    writer.name("alt_text")
    nullableStringAdapter.toJson(writer, value_.altText)

    writer.name("is_standard")
    booleanAdapter.toJson(writer, value_.isStandard)

    writer.name("parent_pin_id")
    stringAdapter.toJson(writer, value_.parentPinId)

    writer.name("has_been_promoted")
    booleanAdapter.toJson(writer, value_.hasBeenPromoted)

    writer.name("link")
    nullableStringAdapter.toJson(writer, value_.link)

    writer.name("is_owner")
    booleanAdapter.toJson(writer, value_.isOwner)

    writer.name("product_tags")
    nullableListOfStringAdapter.toJson(writer, value_.productTags)

    writer.name("title")
    stringAdapter.toJson(writer, value_.title)

    writer.name("dominant_color")
    stringAdapter.toJson(writer, value_.dominantColor)

    writer.name("creative_type")
    stringAdapter.toJson(writer, value_.creativeType)

    writer.name("id")
    stringAdapter.toJson(writer, value_.id)

    writer.name("note")
    stringAdapter.toJson(writer, value_.note)

    writer.name("board_id")
    stringAdapter.toJson(writer, value_.boardId)

    writer.endObject()
  }

  /**
   * The capacity of 41 is the length of the fixed text built below.
   */
  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("PinterestBoardIInfo").append(')')
  }
}
