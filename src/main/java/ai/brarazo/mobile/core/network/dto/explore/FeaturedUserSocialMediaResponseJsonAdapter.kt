package ai.brarazo.mobile.core.network.dto.explore

import unnamed.bm3
import unnamed.im3
import unnamed.l32
import unnamed.mm3
import unnamed.qu8
import unnamed.qx4
import unnamed.xb8

class FeaturedUserSocialMediaResponseJsonAdapter(
  moshi: qx4,
) : bm3() {
  val options: qu8 = qu8.p("type", "url")

  val stringAdapter: bm3 = moshi.b(String::class.java, l32.d, "type")

  override fun a(reader: im3): Any {
    reader.d()
    var type: String? = null
    var url: String? = null
    while (reader.z()) {
      // Branch numbers follow the order of names in options, so reordering that list means
      // reordering these branches.
      when (reader.n0(options)) {
        -1 -> {
          reader.p0()
          reader.q0()
        }
        // An explicit null throws here. An absent key throws only after the object ends. A
        // repeated key keeps its last value.
        0 -> type = stringAdapter.a(reader) as String? ?: throw xb8.l("type", "type", reader)
        1 -> url = stringAdapter.a(reader) as String? ?: throw xb8.l("url", "url", reader)
      }
    }
    reader.m()
    return FeaturedUserSocialMediaResponse(
        type ?: throw xb8.f("type", "type", reader),
        url ?: throw xb8.f("url", "url", reader),
    )
  }

  override fun f(writer: mm3, value: Any?) {
    val value_ = value as FeaturedUserSocialMediaResponse?
        ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.d()
    writer.w("type")
    stringAdapter.f(writer, value_.type)
    writer.w("url")
    stringAdapter.f(writer, value_.url)
    writer.e()
  }

  override fun toString(): String = "GeneratedJsonAdapter(FeaturedUserSocialMediaResponse)"
}
