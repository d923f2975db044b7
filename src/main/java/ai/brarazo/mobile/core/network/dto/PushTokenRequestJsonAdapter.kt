/*
 * Converts PushTokenRequest to and from JSON while honoring the Kotlin default for source.
 * fromJson reads pushToken, which is required and non-null, and source, which is optional but must
 * be non-null if present. It tracks in mask0 which defaultable parameters were supplied. When
 * source was present, it calls the normal constructor. Otherwise it calls the class's synthetic
 * default-arguments constructor, looked up by reflection once and cached in constructorRef, and
 * passes the mask so Kotlin fills in the default. toJson writes both keys.
 */
package ai.brarazo.mobile.core.network.dto

import java.lang.reflect.Constructor
import unnamed.JsonAdapter
import unnamed.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import unnamed.Options
import unnamed.Util

class PushTokenRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PushTokenRequest>() {
    /**
     * Volatile so that a constructor cached by one thread is seen by the others; a race at worst
     * repeats the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PushTokenRequest>? = null

    private val options = Options.of("pushToken", "source")
    private val pushTokenAdapter =
        moshi.adapter<String>(String::class.java, emptySet(), "pushToken")

    override fun fromJson(reader: JsonReader): PushTokenRequest {
        reader.beginObject()
        var pushToken: String? = null
        var source: String? = null
        // -1 sets every bit, so every defaultable parameter starts as "use default"; bit 1 (value
        // 2) belongs to source, the second parameter.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> pushToken = pushTokenAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pushToken", "pushToken", reader)

                1 -> {
                    // The String adapter is reused for source; a JSON null here throws instead of
                    // falling back to the default.
                    source = pushTokenAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "source",
                        "source",
                        reader
                    )
                    // Clears the bit of the defaulted "source" parameter: it was present in the JSON
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"pushToken":"t","source":"x"} leaves mask0 at 0xfffffffd, so the direct
        // constructor is used and source is known to be non-null.
        if (mask0 == 0xfffffffd.toInt()) {
            return PushTokenRequest(
                pushToken = pushToken ?: throw Util.missingProperty(
                    "pushToken",
                    "pushToken",
                    reader
                ), source = source as String
            )
        } else {
            // Uses the synthetic default-arguments constructor so the default "source" is applied
            val localConstructor: Constructor<PushTokenRequest> = this.constructorRef
                ?: PushTokenRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Example: {"pushToken":"t"} leaves mask0 at -1, so source is passed as null and the
            // constructor substitutes "google"; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                pushToken ?: throw Util.missingProperty(
                    "pushToken",
                    "pushToken",
                    reader
                ),
                source,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PushTokenRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pushToken")
        pushTokenAdapter.toJson(writer, value_.pushToken)
        writer.name("source")
        pushTokenAdapter.toJson(writer, value_.source)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"PushTokenRequest"})"
    }
}
