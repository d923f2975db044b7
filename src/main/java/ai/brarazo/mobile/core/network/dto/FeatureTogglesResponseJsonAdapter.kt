/*
 * Converts the feature-toggle JSON object to and from FeatureTogglesResponse, reading four boolean
 * keys under their hyphenated JSON names. fromJson walks the object once and stores each value in
 * a local. It then builds the result with the plain constructor, or, when "enable-brarazo-2" was
 * absent, with Kotlin's synthetic defaults constructor, which it finds by reflection and caches in
 * constructorRef. toJson writes all four keys back in a fixed order using the one shared boolean
 * adapter.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonAdapter
import com.squareup.moshi.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class FeatureTogglesResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FeatureTogglesResponse>() {
  /**
   * The position of each name here is the index that selectName returns and that the when branches
   * in fromJson match: 0 motion, 1 brarazo, 2 deprecated purchases, 3 k2 plans.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("enable-motion-v3",
      "enable-brarazo-2", "enable-deprecated-purchases", "enable-k2-plans-mobile")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "enableMotionV3")

  /**
   * This is set on the first parse that lacks "enable-brarazo-2". Volatile lets other threads see
   * the cached constructor. If two threads race, each looks up and stores the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<FeatureTogglesResponse>? = null

  public override fun fromJson(reader: JsonReader): FeatureTogglesResponse {
    var enableMotionV3: Boolean? = null
    // This starts as false rather than null because it is still passed to the defaults constructor
    // when the key is absent. That constructor needs a non-null primitive but ignores the value
    // while bit 1 of the mask stays set.
    var enableBrarazoV2: Boolean? = false
    var enableDeprecatedPurchases: Boolean? = null
    var enableK2PlansMobile: Boolean? = null
    // A cleared bit marks a parameter with a default value as read from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A JSON null on any known key throws unexpectedNull at once, and a repeated key overwrites
      // the earlier value, so the last one wins.
      when (reader.selectName(options)) {
        0 -> enableMotionV3 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enableMotionV3",
            "enable-motion-v3", reader)
        1 -> {
          enableBrarazoV2 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enableKaiberV2",
              "enable-brarazo-2", reader)
          // Clearing bit 1 records that "enable-brarazo-2" was present. Example: -1 and -3 gives
          // -3.
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> enableDeprecatedPurchases = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enableDeprecatedPurchases",
            "enable-deprecated-purchases", reader)
        3 -> enableK2PlansMobile = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enableK2PlansMobile",
            "enable-k2-plans-mobile", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals -3 only when bit 1 was cleared, meaning every defaulted parameter came from
    // the JSON; a missing required key still throws missingProperty on either branch.
    if (mask0 == (1 shl 1).inv()) {
      // All parameters with defaults are set, invoke the constructor directly.
      return FeatureTogglesResponse(
          enableMotionV3 = enableMotionV3 ?: throw Util.missingProperty("enableMotionV3",
              "enable-motion-v3", reader),
          enableBrarazoV2 = enableBrarazoV2 as Boolean,
          enableDeprecatedPurchases = enableDeprecatedPurchases ?: throw
              Util.missingProperty("enableDeprecatedPurchases", "enable-deprecated-purchases", reader),
          enableK2PlansMobile = enableK2PlansMobile ?: throw
              Util.missingProperty("enableK2PlansMobile", "enable-k2-plans-mobile", reader)
      )
    } else {
      // Invoke the synthetic defaults constructor so missing values take their defaults.
      val localConstructor: Constructor<FeatureTogglesResponse> = this.constructorRef
          ?: FeatureTogglesResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The last two arguments are the mask, whose set bit 1 tells the constructor to use the
      // declared default for that property, and the marker slot, which takes null.
      return localConstructor.newInstance(
          enableMotionV3 ?: throw Util.missingProperty("enableMotionV3", "enable-motion-v3", reader),
          enableBrarazoV2,
          enableDeprecatedPurchases ?: throw Util.missingProperty("enableDeprecatedPurchases",
              "enable-deprecated-purchases", reader),
          enableK2PlansMobile ?: throw Util.missingProperty("enableK2PlansMobile",
              "enable-k2-plans-mobile", reader),
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: FeatureTogglesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four keys are written in this order whatever their values, so a false toggle is written
    // as false, not left out.
    writer.beginObject()
    writer.name("enable-motion-v3")
    booleanAdapter.toJson(writer, value_.enableMotionV3)
    writer.name("enable-brarazo-2")
    booleanAdapter.toJson(writer, value_.enableBrarazoV2)
    writer.name("enable-deprecated-purchases")
    booleanAdapter.toJson(writer, value_.enableDeprecatedPurchases)
    writer.name("enable-k2-plans-mobile")
    booleanAdapter.toJson(writer, value_.enableK2PlansMobile)
    writer.endObject()
  }

  /**
   * The capacity 44 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(",
   * 22 for the type name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("FeatureTogglesResponse").append(')')
  }
}
