/*
 * Converts GenerateVideoSceneData to and from JSON, using delegate adapters fetched once from the
 * Moshi instance. fromJson reads keys in any order and records in a bitmask which of the 16
 * properties appeared. If every key was present it calls the primary constructor; otherwise it
 * calls a defaults constructor, found by reflection, that fills the missing properties from the
 * data class defaults. toJson always writes all 16 keys in a fixed order. The options order, the
 * when indices, the mask bits and the constructor parameter order must stay aligned.
 */
package ai.brarazo.mobile.core.network.dto

import java.lang.reflect.Constructor

import unnamed.JsonAdapter
import unnamed.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import unnamed.Options
import unnamed.Types
import unnamed.Util

public class GenerateVideoSceneDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GenerateVideoSceneData>() {
  /**
   * selectName returns a key's position in this list, so index n here is branch n in fromJson and
   * bit n in its mask. Adding a key means adding a branch, a bit and a constructor parameter
   * together.
   */
  private val options: Options = Options.of("prompt", "subject", "style",
      "length", "evolve", "motionMagnitude", "retainInitialImage", "aspectRatio", "curatedStyle",
      "cameraMovementNames", "audioReactivity", "timestamp", "previewFrames", "animationKeyFrames",
      "previewFramesSettings", "selectedFrame")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "prompt")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "length")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "retainInitialImage")

  private val nullableSetOfStringAdapter: JsonAdapter<Set<String>?> =
      moshi.adapter(Types.newParameterizedType(Set::class.java,
      String::class.java), emptySet(), "cameraMovementNames")

  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(),
      "previewFrames")

  private val nullableSceneDataPreviewFrameSettingsAdapter:
      JsonAdapter<SceneDataPreviewFrameSettings?> =
      moshi.adapter(SceneDataPreviewFrameSettings::class.java, emptySet(),
      "previewFramesSettings")

  @Volatile
  private var constructorRef: Constructor<GenerateVideoSceneData>? = null

  override fun fromJson(reader: JsonReader): GenerateVideoSceneData {
    var prompt: String? = null
    var subject: String? = null
    var style: String? = null
    // The Int and Boolean locals start at 0 or false as placeholders. When a key is absent, the
    // defaults constructor ignores the value passed in that slot and uses the declared default,
    // for example 8 for length.
    var length: Int? = 0
    var evolve: Int? = 0
    var motionMagnitude: Int? = 0
    var retainInitialImage: Boolean? = false
    var aspectRatio: String? = null
    var curatedStyle: String? = null
    var cameraMovementNames: Set<String>? = null
    var audioReactivity: Int? = 0
    var timestamp: Int? = 0
    var previewFrames: Map<String, String>? = null
    var animationKeyFrames: Map<String, String>? = null
    var previewFramesSettings: SceneDataPreviewFrameSettings? = null
    var selectedFrame: String? = null
    // Starts at -1, with all 32 bits set. Reading each property clears its own bit, so after the
    // loop any set bit among the low 16 marks a key that never appeared.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // An index of -1 means the key is not in options. Both its name and its value are skipped,
      // so extra fields do not fail parsing.
      when (reader.selectName(options)) {
      -1 -> {
        reader.skipName()
        reader.skipValue()
      }
      0 -> {
        prompt = nullableStringAdapter.fromJson(reader)
        // The bit is cleared even when the value is JSON null, so an explicit null is kept as
        // null.
        mask = mask and 0xfffffffe.toInt()
      }
      1 -> {
        subject = nullableStringAdapter.fromJson(reader)
        mask = mask and 0xfffffffd.toInt()
      }
      2 -> {
        style = nullableStringAdapter.fromJson(reader)
        mask = mask and 0xfffffffb.toInt()
      }
      3 -> {
        // A JSON null for a non-null Int raises unexpectedNull instead of falling back to 8. Only
        // an absent key gets the default.
        length = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("length", "length", reader)
        mask = mask and 0xfffffff7.toInt()
      }
      4 -> {
        evolve = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("evolve", "evolve", reader)
        mask = mask and 0xffffffef.toInt()
      }
      5 -> {
        motionMagnitude = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("motionMagnitude", "motionMagnitude", reader)
        mask = mask and 0xffffffdf.toInt()
      }
      6 -> {
        retainInitialImage = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("retainInitialImage", "retainInitialImage", reader)
        mask = mask and 0xffffffbf.toInt()
      }
      7 -> {
        aspectRatio = nullableStringAdapter.fromJson(reader)
        mask = mask and 0xffffff7f.toInt()
      }
      8 -> {
        curatedStyle = nullableStringAdapter.fromJson(reader)
        mask = mask and 0xfffffeff.toInt()
      }
      9 -> {
        cameraMovementNames = nullableSetOfStringAdapter.fromJson(reader)
        mask = mask and 0xfffffdff.toInt()
      }
      10 -> {
        audioReactivity = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("audioReactivity", "audioReactivity", reader)
        mask = mask and 0xfffffbff.toInt()
      }
      11 -> {
        timestamp = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp", "timestamp",
            reader)
        mask = mask and 0xfffff7ff.toInt()
      }
      12 -> {
        previewFrames = nullableMapOfStringStringAdapter.fromJson(reader)
        mask = mask and 0xffffefff.toInt()
      }
      13 -> {
        animationKeyFrames = nullableMapOfStringStringAdapter.fromJson(reader)
        mask = mask and 0xffffdfff.toInt()
      }
      14 -> {
        previewFramesSettings =
            nullableSceneDataPreviewFrameSettingsAdapter.fromJson(reader)
        mask = mask and 0xffffbfff.toInt()
      }
      15 -> {
        selectedFrame = nullableStringAdapter.fromJson(reader)
        mask = mask and 0xffff7fff.toInt()
      }
      else -> {
      }
      }
    }
    reader.endObject()
    // The mask equals 0xffff0000 only when all 16 low bits were cleared, that is, when every key
    // was present. In that case no default is needed, and the primary constructor takes the values
    // that were read.
    if (mask == 0xffff0000.toInt()) {
        @Suppress("UNCHECKED_CAST") 
        return GenerateVideoSceneData(
        prompt = prompt,
        subject = subject,
        style = style,
        length = length!!,
        evolve = evolve!!,
        motionMagnitude = motionMagnitude!!,
        retainInitialImage = retainInitialImage!!,
        aspectRatio = aspectRatio,
        curatedStyle = curatedStyle,
        cameraMovementNames = cameraMovementNames,
        audioReactivity = audioReactivity!!,
        timestamp = timestamp!!,
        previewFrames = previewFrames,
        animationKeyFrames = animationKeyFrames,
        previewFramesSettings = previewFramesSettings,
        selectedFrame = selectedFrame,
      )
    } else {
      // For example, JSON holding only prompt and length leaves mask = 0xfffffff6, with bits 0 and
      // 3 cleared. The set bit 4 gives evolve its default of 6, and the set bit 1 gives subject
      // its default of null.
      @Suppress("UNCHECKED_CAST") 
      var localConstructor = constructorRef
      if (localConstructor == null) {
        // This signature takes the 16 properties, then an int mask, then the marker type.
        // Primitive slots use javaPrimitiveType so the lookup matches the JVM signature exactly.
        localConstructor =
            GenerateVideoSceneData::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
            Set::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Map::class.java,
            Map::class.java, SceneDataPreviewFrameSettings::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // The mask tells the constructor which slots to replace with defaults, and the trailing null
      // fills the marker parameter.
      return localConstructor.newInstance(
          prompt,
          subject,
          style,
          length,
          evolve,
          motionMagnitude,
          retainInitialImage,
          aspectRatio,
          curatedStyle,
          cameraMovementNames,
          audioReactivity,
          timestamp,
          previewFrames,
          animationKeyFrames,
          previewFramesSettings,
          selectedFrame,
          mask,
          null
      )
    }
  }

  /**
   * Every property is written in options order, whether or not it equals its default. Nullable
   * properties are handed to their adapters as null.
   */
  override fun toJson(writer: JsonWriter, value_: GenerateVideoSceneData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("prompt")
    nullableStringAdapter.toJson(writer, value_.prompt)
    writer.name("subject")
    nullableStringAdapter.toJson(writer, value_.subject)
    writer.name("style")
    nullableStringAdapter.toJson(writer, value_.style)
    writer.name("length")
    intAdapter.toJson(writer, value_.length)
    writer.name("evolve")
    intAdapter.toJson(writer, value_.evolve)
    writer.name("motionMagnitude")
    intAdapter.toJson(writer, value_.motionMagnitude)
    writer.name("retainInitialImage")
    booleanAdapter.toJson(writer, value_.retainInitialImage)
    writer.name("aspectRatio")
    nullableStringAdapter.toJson(writer, value_.aspectRatio)
    writer.name("curatedStyle")
    nullableStringAdapter.toJson(writer, value_.curatedStyle)
    writer.name("cameraMovementNames")
    nullableSetOfStringAdapter.toJson(writer, value_.cameraMovementNames)
    writer.name("audioReactivity")
    intAdapter.toJson(writer, value_.audioReactivity)
    writer.name("timestamp")
    intAdapter.toJson(writer, value_.timestamp)
    writer.name("previewFrames")
    nullableMapOfStringStringAdapter.toJson(writer, value_.previewFrames)
    writer.name("animationKeyFrames")
    nullableMapOfStringStringAdapter.toJson(writer, value_.animationKeyFrames)
    writer.name("previewFramesSettings")
    nullableSceneDataPreviewFrameSettingsAdapter.toJson(writer, value_.previewFramesSettings)
    writer.name("selectedFrame")
    nullableStringAdapter.toJson(writer, value_.selectedFrame)
    writer.endObject()
  }

  /**
   * 44 is the exact length of the result: 21 characters of prefix, 22 of class name and the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("GenerateVideoSceneData").append(')') }
}
