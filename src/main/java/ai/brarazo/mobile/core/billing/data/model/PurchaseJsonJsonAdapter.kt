/*
 * Converts PurchaseJson to and from JSON objects by hand, using one adapter per field type
 * obtained from the moshi parameter at construction. fromJson streams the object's names, matches
 * each against the options table, keeps values in nullable locals, then checks that every required
 * field was seen; toJson writes all nine fields in fixed order. A bit mask records whether
 * autoRenewing, the only defaulted field, appeared, which picks either the plain constructor or a
 * reflectively found defaults-aware one cached after first use.
 */
package ai.brarazo.mobile.core.billing.data.model

import java.lang.reflect.Constructor
import unnamed.eo8
import unnamed.gy4
import unnamed.i88
import unnamed.jn3
import unnamed.sl3
import unnamed.tn3

class PurchaseJsonJsonAdapter(
  moshi: gy4,
) : sl3<PurchaseJson>() {
  /**
   * selectName returns a name's index in this list, so the order here must match the when branches
   * 0 to 8; names not listed give -1.
   */
  private val options: eo8 = eo8.of("orderId", "packageName",
      "productId", "purchaseTime", "purchaseState", "purchaseToken", "quantity", "autoRenewing",
      "acknowledged")

  private val stringAdapter: sl3<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "orderId")

  private val longAdapter: sl3<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "purchaseTime")

  private val intAdapter: sl3<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "purchaseState")

  private val nullableBooleanAdapter: sl3<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "autoRenewing")

  private val booleanAdapter: sl3<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "acknowledged")

  @Volatile
  private var constructorRef: Constructor<PurchaseJson>? = null

  /**
   * 34 is the exact length of GeneratedJsonAdapter(PurchaseJson): 21 + 12 + 1 characters.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("PurchaseJson").append(')') }

  override fun fromJson(reader: jn3): PurchaseJson {
    var orderId: String? = null
    var packageName: String? = null
    var productId: String? = null
    var purchaseTime: Long? = null
    var purchaseState: Int? = null
    var purchaseToken: String? = null
    var quantity: Int? = null
    var autoRenewing: Boolean? = null
    var acknowledged: Boolean? = null

    // -1 sets every bit, so each constructor parameter starts as use-the-default; reading
    // autoRenewing clears bit 7 (0x80), its position as the eighth parameter, giving 0xFFFFFF7F,
    // which is -129.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A required field whose JSON value is null throws right away; if a name repeats, the later
      // value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> orderId = stringAdapter.fromJson(reader) ?: throw i88.unexpectedNull("orderId", "orderId",
            reader)
        1 -> packageName = stringAdapter.fromJson(reader) ?:
            throw i88.unexpectedNull("packageName", "packageName", reader)
        2 -> productId = stringAdapter.fromJson(reader) ?:
            throw i88.unexpectedNull("productId", "productId", reader)
        3 -> purchaseTime = longAdapter.fromJson(reader) ?:
            throw i88.unexpectedNull("purchaseTime", "purchaseTime", reader)
        4 -> purchaseState = intAdapter.fromJson(reader) ?:
            throw i88.unexpectedNull("purchaseState", "purchaseState", reader)
        5 -> purchaseToken = stringAdapter.fromJson(reader) ?:
            throw i88.unexpectedNull("purchaseToken", "purchaseToken", reader)
        6 -> quantity = intAdapter.fromJson(reader) ?: throw i88.unexpectedNull("quantity", "quantity",
            reader)
        7 -> {
          // A null here is kept, since autoRenewing is nullable; the bit is cleared either way
          // because the key was present.
          autoRenewing = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0xFFFFFF7F.toInt()
        }
        8 -> acknowledged = booleanAdapter.fromJson(reader) ?:
            throw i88.unexpectedNull("acknowledged", "acknowledged", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Mask -129 means autoRenewing was in the input, so the primary constructor takes the value
    // read, null included; required fields still unset throw missingProperty here, after the whole
    // object was consumed.
    @Suppress("UNCHECKED_CAST")
    if (mask == 0xFFFFFF7F.toInt()) {
      return PurchaseJson(
        orderId = orderId ?: throw i88.missingProperty("orderId", "orderId", reader),
        packageName = packageName ?: throw i88.missingProperty("packageName", "packageName", reader),
        productId = productId ?: throw i88.missingProperty("productId", "productId", reader),
        purchaseTime = purchaseTime ?: throw i88.missingProperty("purchaseTime", "purchaseTime",
            reader),
        purchaseState = purchaseState ?: throw i88.missingProperty("purchaseState", "purchaseState",
            reader),
        purchaseToken = purchaseToken ?: throw i88.missingProperty("purchaseToken", "purchaseToken",
            reader),
        quantity = quantity ?: throw i88.missingProperty("quantity", "quantity", reader),
        autoRenewing = autoRenewing,
        acknowledged = acknowledged ?: throw i88.missingProperty("acknowledged", "acknowledged",
            reader)
      )
    } else {
      // autoRenewing was absent and mask stays -1: the synthetic constructor takes the nine values
      // plus the mask and a marker, and bit 7 set tells it to use the default null instead of the
      // passed value.
      @Suppress("LocalVariableName")
      val localConstructor: Constructor<PurchaseJson> =
          this.constructorRef ?: PurchaseJson::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Long::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Boolean::class.javaObjectType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          i88.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
        orderId ?: throw i88.missingProperty("orderId", "orderId", reader),
        packageName ?: throw i88.missingProperty("packageName", "packageName", reader),
        productId ?: throw i88.missingProperty("productId", "productId", reader),
        purchaseTime ?: throw i88.missingProperty("purchaseTime", "purchaseTime", reader),
        purchaseState ?: throw i88.missingProperty("purchaseState", "purchaseState", reader),
        purchaseToken ?: throw i88.missingProperty("purchaseToken", "purchaseToken", reader),
        quantity ?: throw i88.missingProperty("quantity", "quantity", reader),
        autoRenewing,
        acknowledged ?: throw i88.missingProperty("acknowledged", "acknowledged", reader),
        mask,
        /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Writes every field, including autoRenewing through the nullable adapter, so a null there is
   * handed to the writer as a null value rather than skipped here.
   */
  override fun toJson(writer: tn3, value_: PurchaseJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderId")
    stringAdapter.toJson(writer, value_.orderId)
    writer.name("packageName")
    stringAdapter.toJson(writer, value_.packageName)
    writer.name("productId")
    stringAdapter.toJson(writer, value_.productId)
    writer.name("purchaseTime")
    longAdapter.toJson(writer, value_.purchaseTime)
    writer.name("purchaseState")
    intAdapter.toJson(writer, value_.purchaseState)
    writer.name("purchaseToken")
    stringAdapter.toJson(writer, value_.purchaseToken)
    writer.name("quantity")
    intAdapter.toJson(writer, value_.quantity)
    writer.name("autoRenewing")
    nullableBooleanAdapter.toJson(writer, value_.autoRenewing)
    writer.name("acknowledged")
    booleanAdapter.toJson(writer, value_.acknowledged)
    writer.endObject()
  }
}
