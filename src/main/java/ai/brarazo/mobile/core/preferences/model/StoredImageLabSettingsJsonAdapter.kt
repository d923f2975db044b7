/*
 * Converts StoredImageLabSettings to and from a JSON object with 22 named properties, passing each
 * value to a per-type adapter obtained from Moshi in the constructor. fromJson matches each
 * incoming name against the options table by index, reads the value, and clears that index's bit
 * in a 32-bit mask, so the mask ends up recording which properties were absent. If the low 22 bits
 * are all clear, it calls the primary constructor directly. Otherwise it calls the Kotlin
 * default-arguments constructor through reflection and passes the mask, so absent parameters take
 * their declared defaults. toJson writes all 22 properties back under the same names and in the
 * same order.
 */
package ai.brarazo.mobile.core.preferences.model

import android.net.Uri
import java.lang.reflect.Constructor
import unnamed.AspectRatio
import unnamed.JsonAdapter
import com.squareup.moshi.JsonReader
import unnamed.JsonUtil
import unnamed.JsonWriter
import unnamed.Moshi

class StoredImageLabSettingsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StoredImageLabSettings>() {
  /**
   * The index order here fixes the case numbers in fromJson and the bit each property clears: the
   * name at index n clears bit n. Reordering, inserting or removing a name means updating the when
   * branches, the bit constants and the all-read mask 0xffc00000 together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "modelType",
      "mediaUri",
      "controlnetReferenceImageUri",
      "controlnetReferenceAssetKey",
      "styleReferenceImageUri",
      "styleAssetKey",
      "compositionReferenceImageUri",
      "compositionAssetKey",
      "controlnetAssetKey",
      "pinterestBoardThumbnailUri",
      "pinterestBoardId",
      "selectableAspectRatio",
      "retainInitialImage",
      "batchSize",
      "evolve",
      "subject",
      "styleDescription",
      "curatedStyle",
      "isPreview",
      "stableDiffusionCheckpoint",
      "seed",
      "selectedFlow",
  )

  /**
   * This nullable String adapter is shared by every optional string property, not just modelType.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
      "modelType")

  /**
   * One Uri adapter serves all five Uri properties.
   */
  private val uriAdapter: JsonAdapter<Uri?> = moshi.adapter<Uri?>(Uri::class.java, emptySet(),
      "mediaUri")

  private val aspectRatioAdapter: JsonAdapter<AspectRatio?> =
      moshi.adapter<AspectRatio?>(AspectRatio::class.java, emptySet(), "selectableAspectRatio")

  /**
   * Boolean::class.javaObjectType requests the boxed java.lang.Boolean type, so the adapter can
   * yield null for the nullable retainInitialImage.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
      emptySet(), "retainInitialImage")

  /**
   * This non-null String adapter is reused for batchSize, evolve, subject and styleDescription.
   * Each of those branches treats a null result as an error rather than storing it.
   */
  private val batchSizeAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "batchSize")

  /**
   * Filled on the first use of the defaults path in fromJson. Volatile makes a constructor stored
   * by one thread visible to others, and concurrent first calls at most repeat the reflective
   * lookup.
   */
  @Volatile
  private var cachedConstructor: Constructor<StoredImageLabSettings>? = null

  override fun toString(): String = "GeneratedJsonAdapter(StoredImageLabSettings)"

  override fun fromJson(reader: JsonReader): StoredImageLabSettings {
    var modelType: String? = null
    var mediaUri: Uri? = null
    var controlnetReferenceImageUri: Uri? = null
    var controlnetReferenceAssetKey: String? = null
    var styleReferenceImageUri: Uri? = null
    var styleAssetKey: String? = null
    var compositionReferenceImageUri: Uri? = null
    var compositionAssetKey: String? = null
    var controlnetAssetKey: String? = null
    var pinterestBoardThumbnailUri: Uri? = null
    var pinterestBoardId: String? = null
    var selectableAspectRatio: AspectRatio? = null
    var retainInitialImage: Boolean? = null
    var batchSize: String? = null
    var evolve: String? = null
    var subject: String? = null
    var styleDescription: String? = null
    var curatedStyle: String? = null
    var isPreview: String? = null
    var stableDiffusionCheckpoint: String? = null
    var seed: String? = null
    var selectedFlow: String? = null
    // Each property read clears its bit; a fully cleared set of bits means no defaults are needed.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matching options entry, or -1 for a name that is not
      // in the table.
      when (reader.selectName(this.options)) {
        -1 -> {
            // Unknown properties are dropped along with any nested value, so extra keys never fail
            // the read.
            reader.skipName()
            reader.skipValue()
        }
        0 -> {
            modelType = this.stringAdapter.fromJson(reader)
            // Example: 0xfffffffe has only bit 0 clear, so the AND marks index 0 (modelType) as
            // present. A JSON null still clears the bit, so an explicit null replaces any default
            // with null.
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            mediaUri = this.uriAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
            controlnetReferenceImageUri = this.uriAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
            controlnetReferenceAssetKey = this.stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
            styleReferenceImageUri = this.uriAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
            styleAssetKey = this.stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
            compositionReferenceImageUri = this.uriAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
            compositionAssetKey = this.stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
            controlnetAssetKey = this.stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
            pinterestBoardThumbnailUri = this.uriAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
            pinterestBoardId = this.stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
            selectableAspectRatio = this.aspectRatioAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
            retainInitialImage = this.booleanAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
            batchSize = this.batchSizeAdapter.fromJson(reader)
            // batchSize is non-null in the model, so an explicit JSON null aborts the whole read.
            // An absent key instead leaves bit 13 set, which sends the read to the defaults path.
            if (batchSize == null) {
                throw JsonUtil.unexpectedNull("batchSize", "batchSize", reader)
            }
            mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
            evolve = this.batchSizeAdapter.fromJson(reader)
            if (evolve == null) {
                throw JsonUtil.unexpectedNull("evolve", "evolve", reader)
            }
            mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
            subject = this.batchSizeAdapter.fromJson(reader)
            if (subject == null) {
                // The first argument is the model property and the second is the JSON key, which
                // is why ideaDescription appears here while the key is subject.
                throw JsonUtil.unexpectedNull("ideaDescription", "subject", reader)
            }
            mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
            styleDescription = this.batchSizeAdapter.fromJson(reader)
            if (styleDescription == null) {
                throw JsonUtil.unexpectedNull("styleDescription", "styleDescription", reader)
            }
            mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
            curatedStyle = this.stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
            isPreview = this.stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
            stableDiffusionCheckpoint = this.stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
            seed = this.stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
            selectedFlow = this.stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffdfffff.toInt()
        }

        else -> {
            }
      }
    }
    reader.endObject()
    // 0xffc00000 has the low 22 bits clear, one per options entry, so equality holds only when
    // every property appeared. In that case the required strings are known to be non-null and the
    // casts below cannot fail.
    return if (mask0 == 0xffc00000.toInt()) {
        StoredImageLabSettings(modelType = modelType, mediaUri = mediaUri,
            controlnetReferenceImageUri = controlnetReferenceImageUri,
            controlnetReferenceAssetKey = controlnetReferenceAssetKey,
            styleReferenceImageUri = styleReferenceImageUri, styleAssetKey = styleAssetKey,
            compositionReferenceImageUri = compositionReferenceImageUri,
            compositionAssetKey = compositionAssetKey, controlnetAssetKey = controlnetAssetKey,
            pinterestBoardThumbnailUri = pinterestBoardThumbnailUri,
            pinterestBoardId = pinterestBoardId, selectableAspectRatio = selectableAspectRatio,
            retainInitialImage = retainInitialImage, batchSize = batchSize as String,
            evolve = evolve as String, ideaDescription = subject as String,
            styleDescription = styleDescription as String, curatedStyle = curatedStyle,
            isPreview = isPreview, stableDiffusionCheckpoint = stableDiffusionCheckpoint,
            seed = seed, selectedFlow = selectedFlow)
    } else {
        // Looks up the synthetic constructor whose parameters are the 22 properties followed by an
        // Int bitmask and the marker type. It is cached so that later partial objects skip
        // reflection.
        val localConstructor = this.cachedConstructor ?: run {
            StoredImageLabSettings::class.java.getDeclaredConstructor(String::class.java,
                Uri::class.java, Uri::class.java, String::class.java, Uri::class.java,
                String::class.java, Uri::class.java, String::class.java, String::class.java,
                Uri::class.java, String::class.java, AspectRatio::class.java, Boolean::class.javaObjectType,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
        }
        // Bits still set in mask0 tell this constructor which arguments to replace with their
        // declared defaults, and the trailing null fills the marker parameter. Example: JSON that
        // lacks only seed leaves bit 20 set, so seed gets its default while every other argument
        // is used as read.
        localConstructor.newInstance(modelType, mediaUri, controlnetReferenceImageUri,
            controlnetReferenceAssetKey, styleReferenceImageUri, styleAssetKey,
            compositionReferenceImageUri, compositionAssetKey, controlnetAssetKey,
            pinterestBoardThumbnailUri, pinterestBoardId, selectableAspectRatio, retainInitialImage,
            batchSize, evolve, subject, styleDescription, curatedStyle, isPreview,
            stableDiffusionCheckpoint, seed, selectedFlow, mask0, null)
    }
  }

  /**
   * Names every property in options order and passes null values through to the adapters. A
   * top-level null is rejected instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: StoredImageLabSettings?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("modelType")
    this.stringAdapter.toJson(writer, value_.modelType)
    writer.name("mediaUri")
    this.uriAdapter.toJson(writer, value_.mediaUri)
    writer.name("controlnetReferenceImageUri")
    this.uriAdapter.toJson(writer, value_.controlnetReferenceImageUri)
    writer.name("controlnetReferenceAssetKey")
    this.stringAdapter.toJson(writer, value_.controlnetReferenceAssetKey)
    writer.name("styleReferenceImageUri")
    this.uriAdapter.toJson(writer, value_.styleReferenceImageUri)
    writer.name("styleAssetKey")
    this.stringAdapter.toJson(writer, value_.styleAssetKey)
    writer.name("compositionReferenceImageUri")
    this.uriAdapter.toJson(writer, value_.compositionReferenceImageUri)
    writer.name("compositionAssetKey")
    this.stringAdapter.toJson(writer, value_.compositionAssetKey)
    writer.name("controlnetAssetKey")
    this.stringAdapter.toJson(writer, value_.controlnetAssetKey)
    writer.name("pinterestBoardThumbnailUri")
    this.uriAdapter.toJson(writer, value_.pinterestBoardThumbnailUri)
    writer.name("pinterestBoardId")
    this.stringAdapter.toJson(writer, value_.pinterestBoardId)
    writer.name("selectableAspectRatio")
    this.aspectRatioAdapter.toJson(writer, value_.selectableAspectRatio)
    writer.name("retainInitialImage")
    this.booleanAdapter.toJson(writer, value_.retainInitialImage)
    writer.name("batchSize")
    this.batchSizeAdapter.toJson(writer, value_.batchSize)
    writer.name("evolve")
    this.batchSizeAdapter.toJson(writer, value_.evolve)
    // ideaDescription is stored under the key subject, matching index 15 on the read side.
    // Renaming either side alone breaks the round trip.
    writer.name("subject")
    this.batchSizeAdapter.toJson(writer, value_.ideaDescription)
    writer.name("styleDescription")
    this.batchSizeAdapter.toJson(writer, value_.styleDescription)
    writer.name("curatedStyle")
    this.stringAdapter.toJson(writer, value_.curatedStyle)
    writer.name("isPreview")
    this.stringAdapter.toJson(writer, value_.isPreview)
    writer.name("stableDiffusionCheckpoint")
    this.stringAdapter.toJson(writer, value_.stableDiffusionCheckpoint)
    writer.name("seed")
    this.stringAdapter.toJson(writer, value_.seed)
    writer.name("selectedFlow")
    this.stringAdapter.toJson(writer, value_.selectedFlow)
    writer.endObject()
  }
}
