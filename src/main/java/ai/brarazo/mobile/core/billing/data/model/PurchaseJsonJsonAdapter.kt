package ai.brarazo.mobile.core.billing.data.model

import java.lang.reflect.Constructor
import unnamed.TaggedHolder
import unnamed.gy4
import unnamed.i88
import unnamed.jn3
import unnamed.sl3
import unnamed.tn3

class PurchaseJsonJsonAdapter(
  moshi: gy4,
) : sl3<PurchaseJson>() {
  /**
   * The index of each name here is the case number in the when below, so the two must be reordered
   * together.
   */
  private val options: TaggedHolder = TaggedHolder.fromStrings("orderId", "packageName",
      "productId", "purchaseTime", "purchaseState", "purchaseToken", "quantity", "autoRenewing",
      "acknowledged")

  private val stringAdapter: sl3<String> = moshi.b<String>(String::class.java,
      emptySet(), "orderId")

  private val longAdapter: sl3<Long> = moshi.b<Long>(Long::class.javaPrimitiveType,
      emptySet(), "purchaseTime")

  private val intAdapter: sl3<Int> = moshi.b<Int>(Int::class.javaPrimitiveType,
      emptySet(), "purchaseState")

  private val nullableBooleanAdapter: sl3<Boolean?> =
      moshi.b<Boolean?>(Boolean::class.javaObjectType, emptySet(), "autoRenewing")

  private val booleanAdapter: sl3<Boolean> =
      moshi.b<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "acknowledged")

  @Volatile
  private var constructorRef: Constructor<PurchaseJson>? = null

  /**
   * The capacity is the exact output length: 21 + 12 + 1 = 34 characters.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("PurchaseJson").append(')') }

  override fun a(reader: jn3): PurchaseJson {
    var orderId: String? = null
    var packageName: String? = null
    var productId: String? = null
    var purchaseTime: Long? = null
    var purchaseState: Int? = null
    var purchaseToken: String? = null
    var quantity: Int? = null
    var autoRenewing: Boolean? = null
    var acknowledged: Boolean? = null

    // One bit per constructor parameter, all starting set. Clearing bit 7 (0x80) records that
    // autoRenewing was read: -1 and 0xFFFFFF7F gives 0xFFFFFF7F.
    var mask = -1
    reader.d()
    while (reader.o()) {
      when (reader.E(options)) {
        // A present key with a null value throws here. A key that never appears throws after the
        // loop instead.
        0 -> orderId = stringAdapter.a(reader) ?: throw i88.l("orderId", "orderId",
            reader)
        1 -> packageName = stringAdapter.a(reader) ?:
            throw i88.l("packageName", "packageName", reader)
        2 -> productId = stringAdapter.a(reader) ?:
            throw i88.l("productId", "productId", reader)
        3 -> purchaseTime = longAdapter.a(reader) ?:
            throw i88.l("purchaseTime", "purchaseTime", reader)
        4 -> purchaseState = intAdapter.a(reader) ?:
            throw i88.l("purchaseState", "purchaseState", reader)
        5 -> purchaseToken = stringAdapter.a(reader) ?:
            throw i88.l("purchaseToken", "purchaseToken", reader)
        6 -> quantity = intAdapter.a(reader) ?: throw i88.l("quantity", "quantity",
            reader)
        7 -> {
          autoRenewing = nullableBooleanAdapter.a(reader)
          // The bit is cleared even for an explicit JSON null, so that null is kept rather than
          // replaced by the default.
          mask = mask and 0xFFFFFF7F.toInt()
        }
        8 -> acknowledged = booleanAdapter.a(reader) ?:
            throw i88.l("acknowledged", "acknowledged", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.L()
          reader.O()
        }
      }
    }
    reader.i()

    @Suppress("UNCHECKED_CAST")
    if (mask == 0xFFFFFF7F.toInt()) {
      return PurchaseJson(
        orderId = orderId ?: throw i88.f("orderId", "orderId", reader),
        packageName = packageName ?: throw i88.f("packageName", "packageName", reader),
        productId = productId ?: throw i88.f("productId", "productId", reader),
        purchaseTime = purchaseTime ?: throw i88.f("purchaseTime", "purchaseTime",
            reader),
        purchaseState = purchaseState ?: throw i88.f("purchaseState", "purchaseState",
            reader),
        purchaseToken = purchaseToken ?: throw i88.f("purchaseToken", "purchaseToken",
            reader),
        quantity = quantity ?: throw i88.f("quantity", "quantity", reader),
        autoRenewing = autoRenewing,
        acknowledged = acknowledged ?: throw i88.f("acknowledged", "acknowledged",
            reader)
      )
    } else {
      // The looked-up constructor is cached in a volatile field. Concurrent first calls may each
      // look it up, and the result is the same either way.
      @Suppress("LocalVariableName")
      val localConstructor: Constructor<PurchaseJson> =
          this.constructorRef ?: PurchaseJson::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Long::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Boolean::class.javaObjectType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          i88.c).also { this.constructorRef = it }
      // The argument order must match the parameter types above, with the mask and the null marker
      // last.
      return localConstructor.newInstance(
        orderId ?: throw i88.f("orderId", "orderId", reader),
        packageName ?: throw i88.f("packageName", "packageName", reader),
        productId ?: throw i88.f("productId", "productId", reader),
        purchaseTime ?: throw i88.f("purchaseTime", "purchaseTime", reader),
        purchaseState ?: throw i88.f("purchaseState", "purchaseState", reader),
        purchaseToken ?: throw i88.f("purchaseToken", "purchaseToken", reader),
        quantity ?: throw i88.f("quantity", "quantity", reader),
        autoRenewing,
        acknowledged ?: throw i88.f("acknowledged", "acknowledged", reader),
        mask,
        /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun e(writer: tn3, value_: PurchaseJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.d()
    writer.n("orderId")
    stringAdapter.e(writer, value_.orderId)
    writer.n("packageName")
    stringAdapter.e(writer, value_.packageName)
    writer.n("productId")
    stringAdapter.e(writer, value_.productId)
    writer.n("purchaseTime")
    longAdapter.e(writer, value_.purchaseTime)
    writer.n("purchaseState")
    intAdapter.e(writer, value_.purchaseState)
    writer.n("purchaseToken")
    stringAdapter.e(writer, value_.purchaseToken)
    writer.n("quantity")
    intAdapter.e(writer, value_.quantity)
    // autoRenewing is always passed to the nullable adapter, so a null value reaches the writer
    // instead of being skipped here.
    writer.n("autoRenewing")
    nullableBooleanAdapter.e(writer, value_.autoRenewing)
    writer.n("acknowledged")
    booleanAdapter.e(writer, value_.acknowledged)
    writer.g()
  }
}
