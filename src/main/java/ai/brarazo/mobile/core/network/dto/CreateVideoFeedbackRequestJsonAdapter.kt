/*
 * Converts CreateVideoFeedbackRequest to and from JSON with two optional keys, "score" and
 * "selectedOptions", each of which may be null. fromJson records in a bit mask which keys
 * appeared. When both appeared, it calls the normal constructor. Otherwise it uses a reflected
 * constructor that takes the mask, so the data class applies its defaults to the absent
 * properties. The reflected constructor is cached in a volatile field that all calls share. toJson
 * always names both keys.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonAdapter
import com.squareup.moshi.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreateVideoFeedbackRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreateVideoFeedbackRequest>() {
    /**
     * Filled lazily. Concurrent first calls may each look the constructor up, but every lookup
     * yields the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<CreateVideoFeedbackRequest>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of("score", "selectedOptions")

    private val nullableIntAdapter = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(),
        "score",
    )

    private val nullableNegativeOptionsFeedbackAdapter =
        moshi.adapter<NegativeOptionsFeedback?>(
            NegativeOptionsFeedback::class.java,
            emptySet(),
            "selectedOptions",
        )

    override fun fromJson(reader: JsonReader): CreateVideoFeedbackRequest {
        var score: Int? = null
        var selectedOptions: NegativeOptionsFeedback? = null
        // Each bit cleared in mask0 marks a property that was present in the JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    score = nullableIntAdapter.fromJson(reader)
                    // Clearing bit 0 turns the mask into ...fffe, which marks score as present
                    // even when its value was null.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    selectedOptions = nullableNegativeOptionsFeedbackAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xfffffffc means bits 0 and 1 are both cleared. For example, {"score":5} leaves the mask
        // at ...fffe, so the reflective path runs and selectedOptions takes its default.
        return if (mask0 == 0xfffffffc.toInt()) {
            CreateVideoFeedbackRequest(
                score = score,
                selectedOptions = selectedOptions,
            )
        } else {
            // Missing properties take their defaults through the synthetic constructor.
            val localConstructor: Constructor<CreateVideoFeedbackRequest> =
                this.constructorRef ?: CreateVideoFeedbackRequest::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    NegativeOptionsFeedback::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }

            // The mask tells the constructor which arguments to replace with defaults, and the
            // trailing null fills the marker parameter.
            localConstructor.newInstance(
                score,
                selectedOptions,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: CreateVideoFeedbackRequest?,
    ) {
        if (value == null) {
            throw java.lang.NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("score")
        nullableIntAdapter.toJson(writer, value.score)

        writer.name("selectedOptions")
        nullableNegativeOptionsFeedbackAdapter.toJson(writer, value.selectedOptions)

        writer.endObject()
    }

    override fun toString(): String =
        buildString(48) { append("GeneratedJsonAdapter(CreateVideoFeedbackRequest)") }
}
