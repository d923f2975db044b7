/*
 * Reads and writes UpdateProfileLinksRequest. The nested links object is handed to an adapter
 * obtained from moshi for LinksResponse, so this class handles only the outer object and its
 * single key.
 */
package ai.brarazo.mobile.core.network.dto

import ai.brarazo.mobile.core.preferences.model.LinksResponse
import unnamed.JsonAdapter
import com.squareup.moshi.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi

class UpdateProfileLinksRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateProfileLinksRequest>() {

    val options: JsonReader.Options =
        JsonReader.Options.of("links")

    /**
     * Resolved once when this adapter is built, and typed as nullable so links may be null.
     */
    val linksResponseAdapter: JsonAdapter<LinksResponse?> =
        moshi.adapter<LinksResponse?>(
                LinksResponse::class.java, emptySet(), "links"
        )

    override fun fromJson(reader: JsonReader): UpdateProfileLinksRequest {
        var links: LinksResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The delegate consumes the whole nested value, and if the key never appears,
                    // links stays null.
                    links = linksResponseAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UpdateProfileLinksRequest(
            links = links
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateProfileLinksRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("links")
        linksResponseAdapter.toJson(writer, value.links)
        writer.endObject()
    }

    /**
     * 47 is 21 for GeneratedJsonAdapter( plus 25 for UpdateProfileLinksRequest plus 1.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("UpdateProfileLinksRequest").append(')')
    }
}
