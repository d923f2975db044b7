/*
 * Reads and writes ProfilePictureResponse as a JSON object whose only known key is profilePicture.
 * Unknown keys are skipped. A missing key and a JSON null both leave the field null, so even an
 * empty object {} decodes. toJson always writes the profilePicture name.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonAdapter
import unnamed.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import unnamed.Options

class ProfilePictureResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ProfilePictureResponse>() {
    private val options = Options.of("profilePicture")
    private val profilePictureAdapter =
        moshi.adapter<String>(String::class.java, emptySet(), "profilePicture")

    override fun fromJson(reader: JsonReader): ProfilePictureResponse {
        reader.beginObject()
        var profilePicture: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value.
                0 -> profilePicture = profilePictureAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume an unknown name, so both the name and its value
                    // must be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProfilePictureResponse(
            profilePicture = profilePicture
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProfilePictureResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("profilePicture")
        profilePictureAdapter.toJson(writer, value_.profilePicture)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProfilePictureResponse)"
}
