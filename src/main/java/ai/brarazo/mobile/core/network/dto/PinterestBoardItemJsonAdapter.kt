/*
 * Converts a board JSON object to a PinterestBoardItem and back with the Moshi streaming reader
 * and writer. fromJson walks the object's keys once, matches each against a fixed name table and
 * decodes it into a local nullable slot through one of four delegate adapters fetched from Moshi
 * at construction. Once the object closes, every slot must be filled or a missing-property error
 * is thrown. toJson writes the same eleven keys in a fixed order, reusing those delegates.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonAdapter
import com.squareup.moshi.JsonReader
import unnamed.JsonUtil
import unnamed.JsonWriter
import unnamed.Moshi

class PinterestBoardItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PinterestBoardItem>() {
  /**
   * selectName returns the position of the matched name in this table, so this order must match
   * the branch numbers in fromJson; inserting or reordering a name shifts every field after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("media", "privacy", "pin_count",
      "follower_count", "name", "collaborator_count", "owner", "board_pins_modified_at",
      "description", "id", "created_at")

  private val mediaAdapter: JsonAdapter<Media> = moshi.adapter(Media::class.java, emptySet(),
      "media")

  /**
   * Despite its name, this String adapter handles every string field: privacy, name,
   * board_pins_modified_at, description, id and created_at.
   */
  private val privacyAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "privacy")

  /**
   * Built for the primitive int type and shared by pin_count, follower_count and
   * collaborator_count.
   */
  private val pinCountAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "pinCount")

  private val ownerAdapter: JsonAdapter<Owner> = moshi.adapter(Owner::class.java, emptySet(),
      "owner")

  override fun fromJson(reader: JsonReader): PinterestBoardItem {
    // Each slot stays null until its key is seen; a repeated key overwrites the earlier value, so
    // the last occurrence wins.
    var media: Media? = null
    var privacy: String? = null
    var pinCount: Int? = null
    var followerCount: Int? = null
    var name: String? = null
    var collaboratorCount: Int? = null
    var owner: Owner? = null
    var boardPinsModifiedAt: String? = null
    var description: String? = null
    var id: String? = null
    var createdAt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any known key fails here at once with unexpectedNull, naming both the
        // Kotlin property and the JSON key, rather than being treated as absent.
        0 -> media = mediaAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("media", "media",
            reader)
        1 -> privacy = privacyAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("privacy",
            "privacy", reader)
        2 -> pinCount = pinCountAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("pinCount",
            "pin_count", reader)
        3 -> followerCount = pinCountAdapter.fromJson(reader) ?: throw
            JsonUtil.unexpectedNull("followerCount", "follower_count", reader)
        4 -> name = privacyAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("name", "name",
            reader)
        5 -> collaboratorCount = pinCountAdapter.fromJson(reader) ?: throw
            JsonUtil.unexpectedNull("collaboratorCount", "collaborator_count", reader)
        6 -> owner = ownerAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("owner", "owner",
            reader)
        7 -> boardPinsModifiedAt = privacyAdapter.fromJson(reader) ?: throw
            JsonUtil.unexpectedNull("boardPinsModifiedAt", "board_pins_modified_at", reader)
        8 -> description = privacyAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("description",
            "description", reader)
        9 -> id = privacyAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("id", "id", reader)
        10 -> createdAt = privacyAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("createdAt",
            "created_at", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the unmatched name and its whole value, nested structures included, are consumed
          // so the reader stays positioned at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is checked only after the object closes; for example, a board without created_at is
    // read fully and then fails with missingProperty for createdAt.
    return PinterestBoardItem(
        media = media ?: throw JsonUtil.missingProperty("media", "media", reader),
        privacy = privacy ?: throw JsonUtil.missingProperty("privacy", "privacy", reader),
        pinCount = pinCount ?: throw JsonUtil.missingProperty("pinCount", "pin_count", reader),
        followerCount = followerCount ?: throw JsonUtil.missingProperty("followerCount", "follower_count",
            reader),
        name = name ?: throw JsonUtil.missingProperty("name", "name", reader),
        collaboratorCount = collaboratorCount ?: throw JsonUtil.missingProperty("collaboratorCount",
            "collaborator_count", reader),
        owner = owner ?: throw JsonUtil.missingProperty("owner", "owner", reader),
        boardPinsModifiedAt = boardPinsModifiedAt ?: throw
            JsonUtil.missingProperty("boardPinsModifiedAt", "board_pins_modified_at", reader),
        description = description ?: throw JsonUtil.missingProperty("description", "description", reader),
        id = id ?: throw JsonUtil.missingProperty("id", "id", reader),
        createdAt = createdAt ?: throw JsonUtil.missingProperty("createdAt", "created_at", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PinterestBoardItem?) {
    // Only a non-null item can be written; callers that may pass null need the nullSafe wrapper
    // named in the message.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All properties are non-null, so all eleven keys are written, in the same order as the
    // options table.
    writer.beginObject()
    writer.name("media")
    mediaAdapter.toJson(writer, value.media)
    writer.name("privacy")
    privacyAdapter.toJson(writer, value.privacy)
    writer.name("pin_count")
    pinCountAdapter.toJson(writer, value.pinCount)
    writer.name("follower_count")
    pinCountAdapter.toJson(writer, value.followerCount)
    writer.name("name")
    privacyAdapter.toJson(writer, value.name)
    writer.name("collaborator_count")
    pinCountAdapter.toJson(writer, value.collaboratorCount)
    writer.name("owner")
    ownerAdapter.toJson(writer, value.owner)
    writer.name("board_pins_modified_at")
    privacyAdapter.toJson(writer, value.boardPinsModifiedAt)
    writer.name("description")
    privacyAdapter.toJson(writer, value.description)
    writer.name("id")
    privacyAdapter.toJson(writer, value.id)
    writer.name("created_at")
    privacyAdapter.toJson(writer, value.createdAt)
    writer.endObject()
  }

  /**
   * The capacity of 40 is exactly the length of the label built here.
   */
  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("PinterestBoardItem").append(')')
  }
}
