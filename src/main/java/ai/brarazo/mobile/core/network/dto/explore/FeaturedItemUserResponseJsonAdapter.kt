/*
 * Maps the user part of a featured item between JSON and FeaturedItemUserResponse using Moshi's
 * streaming reader and writer. fromJson reads the object's keys in any order and matches each
 * against a fixed option list. It decodes values with adapters fetched from the Moshi instance
 * once, at construction, and checks the required fields only after the closing brace. toJson
 * writes the same four JSON keys in a fixed order, so the thumbnailUrl property goes out as
 * thumbnailImageUrl.
 */
package ai.brarazo.mobile.core.network.dto.explore

import unnamed.JsonAdapter
import com.squareup.moshi.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import unnamed.Util

class FeaturedItemUserResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FeaturedItemUserResponse>() {
    /**
     * The index order here is the contract for the when branches in fromJson: 0 is id and 3 is
     * bannerImageUrl.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "thumbnailImageUrl",
            "bannerImageUrl")

    private val idAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "id")
    /**
     * This nullable adapter is used only for bannerImageUrl, so a JSON null there is kept instead
     * of rejected.
     */
    private val bannerImageUrlAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
            "bannerImageUrl")

    override fun fromJson(reader: JsonReader): FeaturedItemUserResponse {
        var id_: String? = null
        var name: String? = null
        var thumbnailUrl: String? = null
        var bannerImageUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id_ = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> thumbnailUrl = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnailUrl", "thumbnailImageUrl", reader)
                3 -> bannerImageUrl = bannerImageUrlAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared fails here. For example, an object with only id and name
        // reports thumbnailUrl under the JSON name thumbnailImageUrl. A missing bannerImageUrl
        // just stays null, and a repeated key keeps its last value.
        return FeaturedItemUserResponse(
                id = id_ ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                thumbnailUrl = thumbnailUrl ?: throw Util.missingProperty("thumbnailUrl", "thumbnailImageUrl", reader),
                bannerImageUrl = bannerImageUrl
        )
    }

    override fun toJson(writer: JsonWriter, `value`: FeaturedItemUserResponse?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, `value`.id)
        writer.name("name")
        idAdapter.toJson(writer, `value`.name)
        writer.name("thumbnailImageUrl")
        idAdapter.toJson(writer, `value`.thumbnailUrl)
        writer.name("bannerImageUrl")
        bannerImageUrlAdapter.toJson(writer, `value`.bannerImageUrl)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("FeaturedItemUserResponse").append(')')
    }
}
