/*
 * Converts StoredVideoSettings to and from a JSON object with 31 named properties. Reading stores
 * each property in a local nullable variable through delegate adapters taken from the Moshi
 * instance. It also tracks in a 32-bit mask which optional properties were present. If every
 * optional property appeared, it calls the primary constructor directly; otherwise it uses a
 * cached reflective constructor and passes the mask, so absent properties take their declared
 * defaults. Writing emits all 31 names in the options order, and the options list, the when branch
 * indexes, the mask bits and the constructor parameter order must stay aligned.
 */
package ai.brarazo.mobile.core.preferences.model

import android.net.Uri
import java.lang.reflect.Constructor
import unnamed.AspectRatio
import unnamed.JsonAdapter
import com.squareup.moshi.JsonReader
import unnamed.JsonUtil
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import unnamed.JsonWriter
import unnamed.Moshi
import unnamed.Types

/**
 * Delegate adapters are resolved once, when the class is constructed; apart from the constructor
 * cache, no state survives between calls.
 */
internal class StoredVideoSettingsJsonAdapter(moshi: Moshi) :
    JsonAdapter<StoredVideoSettings>() {
  /**
   * The position of a name in this list is the value selectName returns, the when branch that
   * handles it and, for optional properties, the mask bit it clears: "fps" is index 14, is read in
   * branch 14 and clears 0x4000, which is 1 shl 14. Inserting or moving a name shifts every later
   * index and bit.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of(
          "audioUri",
          "selectedSong",
          "userOwnSong",
          "mediaUri",
          "thumbnailUri",
          "selectedPreviewFrame",
          "previewsAspectRatio",
          "previewFrames",
          "cameraMovement",
          "selectableAspectRatio",
          "videoDuration",
          "videoEvolve",
          "showInitialImage",
          "retainInitialImage",
          "fps",
          "boomerang",
          "ideaDescription",
          "styleDescription",
          "curatedStyle",
          "memoryId",
          "audioReactivity",
          "userProvidedVideoFileS3Key",
          "usedIdeaSuggestion",
          "usedFeaturedArtistId",
          "isMotion",
          "isFlipBook",
          "isTransform",
          "motionMagnitude",
          "motionVersion",
          "transformVersion",
          "stableDiffusionCheckpoint",
      )

  /**
   * Shared by audioUri, mediaUri and thumbnailUri because all three are Uri; the name argument
   * only matches the first of them.
   */
  private val audioUriAdapter: JsonAdapter<Uri?> = moshi.adapter(Uri::class.java, emptySet(),
      "audioUri")

  /**
   * Shared by selectedSong and userOwnSong.
   */
  private val selectedSongAdapter: JsonAdapter<StoredSong?> =
      moshi.adapter(StoredSong::class.java, emptySet(), "selectedSong")

  /**
   * Nullable String adapter shared by selectedPreviewFrame, curatedStyle, memoryId,
   * userProvidedVideoFileS3Key, usedIdeaSuggestion, usedFeaturedArtistId and
   * stableDiffusionCheckpoint, whose results are stored without a null check.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "selectedPreviewFrame")

  /**
   * javaObjectType asks for the boxed Float, matching the nullable previewsAspectRatio.
   */
  private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "previewsAspectRatio")

  private val previewFramesAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
          String::class.java), emptySet(), "previewFrames")

  private val cameraMovementAdapter: JsonAdapter<Set<String>> =
      moshi.adapter(Types.newParameterizedType(Set::class.java, String::class.java), emptySet(),
          "cameraMovement")

  private val selectableAspectRatioAdapter: JsonAdapter<AspectRatio?> =
      moshi.adapter(AspectRatio::class.java, emptySet(), "selectableAspectRatio")

  /**
   * The boxed Int serves only the nullable videoDuration, while the primitive intAdapter below
   * serves the five non-null Int properties.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "videoDuration")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "videoEvolve")

  /**
   * Primitive Boolean adapter shared by showInitialImage, boomerang, isMotion, isFlipBook and
   * isTransform; every read through it is followed by a null check that throws.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "showInitialImage")

  /**
   * Boxed Boolean used only for the nullable retainInitialImage.
   */
  private val booleanWrapperAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "retainInitialImage")

  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "fps")

  /**
   * Kept apart from stringAdapter because ideaDescription and styleDescription reject a JSON null
   * while still being optional.
   */
  private val ideaDescriptionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "ideaDescription")

  /**
   * The reflective lookup is done once and reused. Two threads may both resolve it on first use;
   * either result works, and the last write wins.
   */
  @Volatile
  private var constructorCache: Constructor<StoredVideoSettings>? = null

  /**
   * A property read with a null value throws unexpectedNull at once, while a required property
   * that never appears throws missingProperty only after the whole object is read. For a repeated
   * key, the later value overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): StoredVideoSettings {
    reader.beginObject()
    var audioUri: Uri? = null
    var selectedSong: StoredSong? = null
    var userOwnSong: StoredSong? = null
    var mediaUri: Uri? = null
    var thumbnailUri: Uri? = null
    var selectedPreviewFrame: String? = null
    var previewsAspectRatio: Float? = null
    var previewFrames: Map<String, String>? = null
    var cameraMovement: Set<String>? = null
    var selectableAspectRatio: AspectRatio? = null
    var videoDuration: Int? = null
    var videoEvolve: Int? = null
    var showInitialImage: Boolean? = null
    var retainInitialImage: Boolean? = null
    var fps: Double? = null
    var boomerang: Boolean? = null
    var ideaDescription: String? = null
    var styleDescription: String? = null
    var curatedStyle: String? = null
    var memoryId: String? = null
    var audioReactivity: Int? = null
    var userProvidedVideoFileS3Key: String? = null
    var usedIdeaSuggestion: String? = null
    var usedFeaturedArtistId: String? = null
    var isMotion: Boolean? = null
    var isFlipBook: Boolean? = null
    var isTransform: Boolean? = null
    var motionMagnitude: Int? = null
    var motionVersion: Int? = null
    var transformVersion: Int? = null
    var stableDiffusionCheckpoint: String? = null
    // All bits start set. A set bit means the property at that index is absent. Only the 20
    // optional properties clear their bit when read, so the 11 required ones and the unused bit 31
    // always stay set.
    var mask0 = -1
    while (reader.hasNext()) {
      // An index of -1 means the name is not in options.
      when (reader.selectName(options)) {
        0 -> {
          audioUri = audioUriAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }

        1 -> {
          selectedSong = selectedSongAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }

        2 -> {
          userOwnSong = selectedSongAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }

        3 -> {
          mediaUri = audioUriAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }

        4 -> {
          thumbnailUri = audioUriAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }

        5 -> {
          selectedPreviewFrame = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }

        6 -> {
          previewsAspectRatio = floatAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }

        7 -> {
          previewFrames = previewFramesAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }

        // Required property: no mask bit is cleared, and whether it appeared is checked only when
        // the constructor arguments are built.
        8 -> cameraMovement = cameraMovementAdapter.fromJson(reader) ?: throw
            unexpectedNull("cameraMovement", "cameraMovement", reader)

        9 -> {
          selectableAspectRatio = selectableAspectRatioAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }

        10 -> {
          videoDuration = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }

        11 -> videoEvolve = intAdapter.fromJson(reader) ?: throw unexpectedNull("videoEvolve",
            "videoEvolve", reader)

        12 -> showInitialImage = booleanAdapter.fromJson(reader) ?: throw
            unexpectedNull("showInitialImage", "showInitialImage", reader)

        13 -> {
          retainInitialImage = booleanWrapperAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000.inv()
        }

        14 -> {
          fps = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x4000.inv()
        }

        15 -> boomerang = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("boomerang",
            "boomerang", reader)

        // ideaDescription is optional, so absence falls back to the default, but an explicit null
        // is rejected before the bit is cleared.
        16 -> {
          ideaDescription = ideaDescriptionAdapter.fromJson(reader)
              ?: throw unexpectedNull("ideaDescription", "ideaDescription", reader)
          mask0 = mask0 and 0x10000.inv()
        }

        17 -> {
          styleDescription = ideaDescriptionAdapter.fromJson(reader)
              ?: throw unexpectedNull("styleDescription", "styleDescription", reader)
          mask0 = mask0 and 0x20000.inv()
        }

        18 -> {
          curatedStyle = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40000.inv()
        }

        19 -> {
          memoryId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80000.inv()
        }

        20 -> audioReactivity = intAdapter.fromJson(reader) ?: throw
            unexpectedNull("audioReactivity", "audioReactivity", reader)

        21 -> {
          userProvidedVideoFileS3Key = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x200000.inv()
        }

        22 -> {
          usedIdeaSuggestion = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x400000.inv()
        }

        23 -> {
          usedFeaturedArtistId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x800000.inv()
        }

        24 -> isMotion = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isMotion",
            "isMotion", reader)

        25 -> isFlipBook = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isFlipBook",
            "isFlipBook", reader)

        26 -> isTransform = booleanAdapter.fromJson(reader) ?: throw
            unexpectedNull("isTransform", "isTransform", reader)

        27 -> motionMagnitude = intAdapter.fromJson(reader) ?: throw
            unexpectedNull("motionMagnitude", "motionMagnitude", reader)

        28 -> motionVersion = intAdapter.fromJson(reader) ?: throw unexpectedNull("motionVersion",
            "motionVersion", reader)

        29 -> transformVersion = intAdapter.fromJson(reader) ?: throw
            unexpectedNull("transformVersion", "transformVersion", reader)

        30 -> {
          stableDiffusionCheckpoint = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40000000.inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace; this is reached only after hasNext reports no more names.
    reader.endObject()
    // The constant has exactly the bits that are never cleared: 0x80000000 for bit 31, plus
    // 0x3F000000 for bits 24–29, plus 0x100000 for bit 20, plus 0x9900 for bits 8, 11, 12 and 15.
    // Equality therefore means every optional property was present.
    if (mask0 == 0xBF109900.toInt()) {
      // The as String casts on ideaDescription and styleDescription hold because bits 16 and 17
      // are cleared only after a non-null value was stored.
      return StoredVideoSettings(
          audioUri = audioUri,
          selectedSong = selectedSong,
          userOwnSong = userOwnSong,
          mediaUri = mediaUri,
          thumbnailUri = thumbnailUri,
          selectedPreviewFrame = selectedPreviewFrame,
          previewsAspectRatio = previewsAspectRatio,
          previewFrames = previewFrames,
          cameraMovement = cameraMovement ?: throw missingProperty("cameraMovement",
              "cameraMovement", reader),
          selectableAspectRatio = selectableAspectRatio,
          videoDuration = videoDuration,
          videoEvolve = videoEvolve ?: throw missingProperty("videoEvolve", "videoEvolve", reader),
          showInitialImage = showInitialImage ?: throw
              missingProperty("showInitialImage", "showInitialImage", reader),
          retainInitialImage = retainInitialImage,
          fps = fps,
          boomerang = boomerang ?: throw missingProperty("boomerang", "boomerang", reader),
          ideaDescription = ideaDescription as String,
          styleDescription = styleDescription as String,
          curatedStyle = curatedStyle,
          memoryId = memoryId,
          audioReactivity = audioReactivity ?: throw
              missingProperty("audioReactivity", "audioReactivity", reader),
          userProvidedVideoFileS3Key = userProvidedVideoFileS3Key,
          usedIdeaSuggestion = usedIdeaSuggestion,
          usedFeaturedArtistId = usedFeaturedArtistId,
          isMotion = isMotion ?: throw missingProperty("isMotion", "isMotion", reader),
          isFlipBook = isFlipBook ?: throw missingProperty("isFlipBook", "isFlipBook", reader),
          isTransform = isTransform ?: throw missingProperty("isTransform", "isTransform", reader),
          motionMagnitude = motionMagnitude ?: throw
              missingProperty("motionMagnitude", "motionMagnitude", reader),
          motionVersion = motionVersion ?: throw
              missingProperty("motionVersion", "motionVersion", reader),
          transformVersion = transformVersion ?: throw
              missingProperty("transformVersion", "transformVersion", reader),
          stableDiffusionCheckpoint = stableDiffusionCheckpoint,
      )
    } else {
      // An example: if only "fps" is missing, mask0 is 0xBF109900 or 0x4000 = 0xBF10D900. That
      // fails the check above, so this constructor is called with bit 14 set and fps takes its
      // default.
      val localConstructor = constructorCache
      // This is the default-arguments constructor Kotlin adds for parameters with default values.
      // Its parameters are the 31 property types in declaration order, then an Int mask and a
      // marker. Each boxed versus primitive class must match the declared parameter type, or
      // getDeclaredConstructor throws NoSuchMethodException.
      val localConstructorChecked = localConstructor ?: StoredVideoSettings::class.java.getDeclaredConstructor(
          Uri::class.java, StoredSong::class.java, StoredSong::class.java, Uri::class.java,
          Uri::class.java, String::class.java, Float::class.javaObjectType,
          Map::class.java, Set::class.java, AspectRatio::class.java,
          Int::class.javaObjectType, Int::class.java, Boolean::class.java,
          Boolean::class.javaObjectType, Double::class.javaObjectType, Boolean::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.java, String::class.java, String::class.java,
          String::class.java, Boolean::class.java, Boolean::class.java,
          Boolean::class.java, Int::class.java, Int::class.java,
          Int::class.java, String::class.java, Int::class.java, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
          ).also {
        // Stored only after a successful lookup, so a failed lookup is retried on the next call.
        constructorCache = it
      }
      // Required properties are still checked here, so a missing one throws before construction.
      // Optional variables left null are passed as they are, and the set mask bit tells the
      // constructor to ignore them and use the default. The trailing null fills the marker
      // parameter.
      return localConstructorChecked.newInstance(audioUri, selectedSong, userOwnSong, mediaUri,
          thumbnailUri, selectedPreviewFrame, previewsAspectRatio, previewFrames, cameraMovement ?:
          throw missingProperty("cameraMovement", "cameraMovement", reader), selectableAspectRatio,
          videoDuration, videoEvolve ?: throw missingProperty("videoEvolve", "videoEvolve", reader),
          showInitialImage ?: throw missingProperty("showInitialImage", "showInitialImage", reader),
          retainInitialImage, fps, boomerang ?: throw missingProperty("boomerang", "boomerang",
          reader), ideaDescription, styleDescription, curatedStyle, memoryId, audioReactivity ?:
          throw missingProperty("audioReactivity", "audioReactivity", reader), userProvidedVideoFileS3Key,
          usedIdeaSuggestion, usedFeaturedArtistId, isMotion ?: throw missingProperty("isMotion","isMotion", reader),
          isFlipBook ?: throw missingProperty("isFlipBook", "isFlipBook", reader), isTransform ?:
          throw missingProperty("isTransform", "isTransform", reader), motionMagnitude ?: throw
          missingProperty("motionMagnitude", "motionMagnitude", reader), motionVersion ?: throw
          missingProperty("motionVersion", "motionVersion", reader), transformVersion ?: throw
          missingProperty("transformVersion", "transformVersion", reader),
          stableDiffusionCheckpoint, mask0, null)
    }
  }

  /**
   * A null value is rejected rather than written, so nullable use needs the nullSafe wrapper named
   * in the message.
   */
  override fun toJson(writer: JsonWriter, value: StoredVideoSettings?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, including null ones, in the same order as options. Each uses the
    // adapter that fromJson uses for it, so the output can be read back by this adapter.
    writer.beginObject()
    writer.name("audioUri")
    audioUriAdapter.toJson(writer, value.audioUri)
    writer.name("selectedSong")
    selectedSongAdapter.toJson(writer, value.selectedSong)
    writer.name("userOwnSong")
    selectedSongAdapter.toJson(writer, value.userOwnSong)
    writer.name("mediaUri")
    audioUriAdapter.toJson(writer, value.mediaUri)
    writer.name("thumbnailUri")
    audioUriAdapter.toJson(writer, value.thumbnailUri)
    writer.name("selectedPreviewFrame")
    stringAdapter.toJson(writer, value.selectedPreviewFrame)
    writer.name("previewsAspectRatio")
    floatAdapter.toJson(writer, value.previewsAspectRatio)
    writer.name("previewFrames")
    previewFramesAdapter.toJson(writer, value.previewFrames)
    writer.name("cameraMovement")
    cameraMovementAdapter.toJson(writer, value.cameraMovement)
    writer.name("selectableAspectRatio")
    selectableAspectRatioAdapter.toJson(writer, value.selectableAspectRatio)
    writer.name("videoDuration")
    integerAdapter.toJson(writer, value.videoDuration)
    writer.name("videoEvolve")
    intAdapter.toJson(writer, value.videoEvolve)
    writer.name("showInitialImage")
    booleanAdapter.toJson(writer, value.showInitialImage)
    writer.name("retainInitialImage")
    booleanWrapperAdapter.toJson(writer, value.retainInitialImage)
    writer.name("fps")
    doubleAdapter.toJson(writer, value.fps)
    writer.name("boomerang")
    booleanAdapter.toJson(writer, value.boomerang)
    writer.name("ideaDescription")
    ideaDescriptionAdapter.toJson(writer, value.ideaDescription)
    writer.name("styleDescription")
    ideaDescriptionAdapter.toJson(writer, value.styleDescription)
    writer.name("curatedStyle")
    stringAdapter.toJson(writer, value.curatedStyle)
    writer.name("memoryId")
    stringAdapter.toJson(writer, value.memoryId)
    writer.name("audioReactivity")
    intAdapter.toJson(writer, value.audioReactivity)
    writer.name("userProvidedVideoFileS3Key")
    stringAdapter.toJson(writer, value.userProvidedVideoFileS3Key)
    writer.name("usedIdeaSuggestion")
    stringAdapter.toJson(writer, value.usedIdeaSuggestion)
    writer.name("usedFeaturedArtistId")
    stringAdapter.toJson(writer, value.usedFeaturedArtistId)
    writer.name("isMotion")
    booleanAdapter.toJson(writer, value.isMotion)
    writer.name("isFlipBook")
    booleanAdapter.toJson(writer, value.isFlipBook)
    writer.name("isTransform")
    booleanAdapter.toJson(writer, value.isTransform)
    writer.name("motionMagnitude")
    intAdapter.toJson(writer, value.motionMagnitude)
    writer.name("motionVersion")
    intAdapter.toJson(writer, value.motionVersion)
    writer.name("transformVersion")
    intAdapter.toJson(writer, value.transformVersion)
    writer.name("stableDiffusionCheckpoint")
    stringAdapter.toJson(writer, value.stableDiffusionCheckpoint)
    writer.endObject()
  }

  /**
   * A capacity of 41 matches the built string: "GeneratedJsonAdapter(" is 21 characters,
   * "StoredVideoSettings" is 19, and ")" is 1.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("StoredVideoSettings").append(')')
  }
}
