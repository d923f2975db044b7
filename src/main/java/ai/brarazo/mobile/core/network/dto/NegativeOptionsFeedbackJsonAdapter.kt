/*
 * Converts NegativeOptionsFeedback to and from a JSON object holding one optional string and six
 * optional booleans. fromJson records in a bit mask which keys appeared. When all seven appeared,
 * it calls the primary constructor. Otherwise it reflectively calls the constructor that takes the
 * mask, so that absent properties get their declared defaults. That constructor is looked up on
 * first need and kept in a volatile field shared by later calls.
 */
package ai.brarazo.mobile.core.network.dto

import java.lang.reflect.Constructor
import unnamed.JsonAdapter
import com.squareup.moshi.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import unnamed.Util

/**
 * @see [NegativeOptionsFeedback]
 */
class NegativeOptionsFeedbackJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NegativeOptionsFeedback>() {

  /**
   * Order matters: option index i selects the when branch that fills the i-th property and clears
   * bit i of the mask.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "other",
    "artistic_quality",
    "didnt_match_prompt",
    "human_animal_anatomy",
    "didnt_match_preview",
    "lack_of_movement",
    "objects_transform_too_much",
  )

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "other")
  /**
   * Uses the boxed Boolean type to match the nullable properties, and this single adapter serves
   * all six flags.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "artisticQuality")

  /**
   * Caches the mask-taking constructor. It is volatile so that a lookup stored by one thread is
   * seen by others, though concurrent first calls may each perform the lookup.
   */
  @Volatile
  private var mutableConstructorRef: Constructor<NegativeOptionsFeedback>? = null


  override fun fromJson(reader: JsonReader): NegativeOptionsFeedback {
    // A bit still set means the matching parameter was absent and takes its default value.
    var maskVar = -1
    var other: String? = null
    var artisticQuality: Boolean? = null
    var didntMatchPrompt: Boolean? = null
    var humanAnimalAnatomy: Boolean? = null
    var didntMatchPreview: Boolean? = null
    var lackOfMovement: Boolean? = null
    var objectsTransformTooMuch: Boolean? = null
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          other = stringAdapter.fromJson(reader)
          // Clearing bit 0 marks "other" as present even when its JSON value is null, so no
          // default is applied to it.
          maskVar = (maskVar and 0xFFFFFFFE.toInt())
        }

        1 -> {
          artisticQuality = booleanAdapter.fromJson(reader)
          maskVar = (maskVar and 0xFFFFFFFD.toInt())
        }

        2 -> {
          didntMatchPrompt = booleanAdapter.fromJson(reader)
          maskVar = (maskVar and 0xFFFFFFFB.toInt())
        }

        3 -> {
          humanAnimalAnatomy = booleanAdapter.fromJson(reader)
          maskVar = (maskVar and 0xFFFFFFF7.toInt())
        }

        4 -> {
          didntMatchPreview = booleanAdapter.fromJson(reader)
          maskVar = (maskVar and 0xFFFFFFEF.toInt())
        }

        5 -> {
          lackOfMovement = booleanAdapter.fromJson(reader)
          maskVar = (maskVar and 0xFFFFFFDF.toInt())
        }

        6 -> {
          objectsTransformTooMuch = booleanAdapter.fromJson(reader)
          maskVar = (maskVar and 0xFFFFFFBF.toInt())
        }

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All seven keys present clears bits 0 to 6, which leaves exactly 0xFFFFFF80. Example: a body
    // with only "other" and "lack_of_movement" clears bits 0 and 5, giving 0xFFFFFFDE, so the else
    // branch runs.
    if (maskVar == 0xFFFFFF80.toInt()) {
      return NegativeOptionsFeedback(other,
          artisticQuality,
          didntMatchPrompt,
          humanAnimalAnatomy,
          didntMatchPreview,
          lackOfMovement,
          objectsTransformTooMuch)
    } else {
      // The lookup signature is the seven property types, then the primitive int mask, then the
      // marker type. It must match the argument order passed to newInstance below.
      val localConstructor: Constructor<NegativeOptionsFeedback> = this.mutableConstructorRef
          ?: NegativeOptionsFeedback::class.java.getDeclaredConstructor(String::class.java,
              Boolean::class.javaObjectType,
              Boolean::class.javaObjectType,
              Boolean::class.javaObjectType,
              Boolean::class.javaObjectType,
              Boolean::class.javaObjectType,
              Boolean::class.javaObjectType,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.mutableConstructorRef = it }
      // The trailing null fills the marker slot, and the mask tells the constructor which
      // arguments to replace with defaults.
      return localConstructor.newInstance(other,
          artisticQuality,
          didntMatchPrompt,
          humanAnimalAnatomy,
          didntMatchPreview,
          lackOfMovement,
          objectsTransformTooMuch,
          maskVar,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value: NegativeOptionsFeedback?) {
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    // All seven keys are named in declaration order, whatever the property values are.
    writer.name("other")
    stringAdapter.toJson(writer, value.other)
    writer.name("artistic_quality")
    booleanAdapter.toJson(writer, value.artisticQuality)
    writer.name("didnt_match_prompt")
    booleanAdapter.toJson(writer, value.didntMatchPrompt)
    writer.name("human_animal_anatomy")
    booleanAdapter.toJson(writer, value.humanAnimalAnatomy)
    writer.name("didnt_match_preview")
    booleanAdapter.toJson(writer, value.didntMatchPreview)
    writer.name("lack_of_movement")
    booleanAdapter.toJson(writer, value.lackOfMovement)
    writer.name("objects_transform_too_much")
    booleanAdapter.toJson(writer, value.objectsTransformTooMuch)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(NegativeOptionsFeedback)"
}
