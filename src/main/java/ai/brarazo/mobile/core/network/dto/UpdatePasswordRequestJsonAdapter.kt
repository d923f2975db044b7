/*
 * Converts UpdatePasswordRequest to and from JSON while keeping the Kotlin default for
 * disconnectFromOtherDevices. fromJson collects fields into locals and uses mask to record whether
 * the defaulted flag was read. If it was, the primary constructor is called directly. Otherwise a
 * reflective Kotlin default-argument constructor is looked up, cached in constructorRef, and
 * called with the mask so the default applies. toJson writes all four keys in declaration order.
 */
package ai.brarazo.mobile.core.network.dto

import java.lang.reflect.Constructor
import unnamed.JsonAdapter
import com.squareup.moshi.JsonReader
import unnamed.JsonUtil
import unnamed.JsonWriter
import unnamed.Moshi

class UpdatePasswordRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdatePasswordRequest>() {
    @Volatile
    var constructorRef: Constructor<UpdatePasswordRequest>? = null

    /**
     * Positions 0 to 3 match the when branches in fromJson, and position 3 is the field whose bit
     * the mask tracks.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "currentPassword",
        "newPassword",
        "newPasswordConfirmation",
        "disconnectFromOtherDevices",
    )

    val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "currentPassword"
    )
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "disconnectFromOtherDevices"
    )

    override fun fromJson(reader: JsonReader): UpdatePasswordRequest {
        var currentPassword: String? = null
        var newPassword: String? = null
        var newPasswordConfirmation: String? = null
        // This is a placeholder start value. When the key is absent it is passed to the default
        // constructor, which ignores it because its mask bit is set.
        var disconnectFromOtherDevices: Boolean = false
        // -1 means the defaulted field was absent; -9 clears bit 3 once it has been read
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> currentPassword = stringAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("currentPassword", "currentPassword", reader)
                1 -> newPassword = stringAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("newPassword", "newPassword", reader)
                2 -> newPasswordConfirmation = stringAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull(
                        "newPasswordConfirmation",
                        "newPasswordConfirmation",
                        reader
                    )
                3 -> {
                    // An explicit null is rejected here, so only an absent key leads to the
                    // default of false.
                    disconnectFromOtherDevices = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "disconnectFromOtherDevices",
                            "disconnectFromOtherDevices",
                            reader
                        )
                    mask = -9
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: for an object with all four keys, mask is -9 and the plain constructor runs. If
        // disconnectFromOtherDevices is dropped, mask stays -1 and parsing takes the reflective
        // path below.
        if (mask == -9) {
            return UpdatePasswordRequest(
                currentPassword = currentPassword
                    ?: throw JsonUtil.missingProperty("currentPassword", "currentPassword", reader),
                newPassword = newPassword
                    ?: throw JsonUtil.missingProperty("newPassword", "newPassword", reader),
                newPasswordConfirmation = newPasswordConfirmation
                    ?: throw JsonUtil.missingProperty(
                        "newPasswordConfirmation",
                        "newPasswordConfirmation",
                        reader
                    ),
                disconnectFromOtherDevices = disconnectFromOtherDevices,
            )
        }

        // Synthetic constructor that applies the declared default values
        val constructor = constructorRef ?: UpdatePasswordRequest::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // Arguments are the four properties, the mask and a null marker. A mask of -1 has bit 3
        // set, so Kotlin substitutes false for the flag. A missing required string still throws
        // before the call.
        return constructor.newInstance(
            currentPassword
                ?: throw JsonUtil.missingProperty("currentPassword", "currentPassword", reader),
            newPassword
                ?: throw JsonUtil.missingProperty("newPassword", "newPassword", reader),
            newPasswordConfirmation
                ?: throw JsonUtil.missingProperty(
                    "newPasswordConfirmation",
                    "newPasswordConfirmation",
                    reader
                ),
            disconnectFromOtherDevices,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdatePasswordRequest?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("currentPassword")
        stringAdapter.toJson(writer, value.currentPassword)
        writer.name("newPassword")
        stringAdapter.toJson(writer, value.newPassword)
        writer.name("newPasswordConfirmation")
        stringAdapter.toJson(writer, value.newPasswordConfirmation)
        writer.name("disconnectFromOtherDevices")
        booleanAdapter.toJson(writer, value.disconnectFromOtherDevices)
        writer.endObject()
    }

    /**
     * 43 is 21 for GeneratedJsonAdapter( plus 21 for UpdatePasswordRequest plus 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("UpdatePasswordRequest").append(')')
    }
}
