/*
 * Reads and writes the JSON form of LinksResponse with Moshi while keeping the class's default
 * values for absent keys. fromJson records in a bitmask which of the six keys appeared. If all six
 * appeared, it calls the normal constructor; otherwise it calls the Kotlin default-arguments
 * constructor by reflection, passing the mask so missing fields get their defaults. That
 * constructor is looked up once and cached in constructorRef, and toJson writes twitter back under
 * the key x.
 */
package ai.brarazo.mobile.core.preferences.model

import java.lang.reflect.Constructor
import unnamed.JsonAdapter
import unnamed.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import unnamed.Options
import unnamed.Util

class LinksResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<LinksResponse>() {
    /**
     * Index i from selectName clears bit 1 shl i in the mask, so this order, the when branches and
     * the constructor argument order must all match.
     */
    val options: Options =
        Options.of("instagram", "spotify", "tiktok", "website", "x", "youtube")

    /**
     * A JSON null is still stored and still clears the bit, so an explicit null stays null instead
     * of becoming the empty-string default.
     */
    val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "instagram"
    )

    /**
     * Set after the first reflective lookup; two threads racing on the first call may both look it
     * up, each storing an equivalent constructor.
     */
    @Volatile
    var constructorRef: Constructor<LinksResponse>? = null

    override fun fromJson(reader: JsonReader): LinksResponse {
        reader.beginObject()
        var instagram: String? = null
        var spotify: String? = null
        var tiktok: String? = null
        var website: String? = null
        var twitter: String? = null
        var youtube: String? = null
        // Each property found in the JSON clears its bit; properties still set fall back
        // to their defaults through the synthetic default-arguments constructor.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    instagram = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    spotify = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    tiktok = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    website = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    twitter = stringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    youtube = stringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // -64 is -1 with bits 0 to 5 cleared, meaning all six keys were read. Example: JSON with
        // only instagram and x gives -1 and not 1 and not 16 = -18, so spotify, tiktok, website
        // and youtube keep their bits set and get the empty-string default.
        return if (mask == -64) {
            LinksResponse(instagram, spotify, tiktok, website, twitter, youtube)
        } else {
            val localConstructor: Constructor<LinksResponse>? = this.constructorRef
            constructorRef = if (localConstructor == null) {
                // The signature is the six String parameters, then the Int mask, then the marker
                // type that Kotlin adds to its default-arguments constructor.
                LinksResponse::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also<Constructor<LinksResponse>?> { this.constructorRef = it }
            } else {
                localConstructor
            }
            val args = arrayOfNulls<Any>(8)
            args[0] = instagram
            args[1] = spotify
            args[2] = tiktok
            args[3] = website
            args[4] = twitter
            args[5] = youtube
            args[6] = mask
            // The marker slot only tells this constructor apart from others and is passed as null.
            args[7] = null
            constructorRef!!.newInstance(*args)
        }
    }

    override fun toJson(writer: JsonWriter, value: LinksResponse?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("instagram")
        stringAdapter.toJson(writer, value.instagram)
        writer.name("spotify")
        stringAdapter.toJson(writer, value.spotify)
        writer.name("tiktok")
        stringAdapter.toJson(writer, value.tiktok)
        writer.name("website")
        stringAdapter.toJson(writer, value.website)
        writer.name("x")
        stringAdapter.toJson(writer, value.twitter)
        writer.name("youtube")
        stringAdapter.toJson(writer, value.youtube)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "LinksResponse" + ")"
    }
}
