package ai.brarazo.mobile.core.network.dto.explore

import unnamed.bm3
import unnamed.im3
import unnamed.l32
import unnamed.mm3
import unnamed.qu8
import unnamed.qx4
import unnamed.xb8

class SongResponseJsonAdapter(
  moshi: qx4,
) : bm3() {
  val options: qu8 = qu8.p("id", "name", "audioUrl", "duration")

  val stringAdapter: bm3 = moshi.b(String::class.java, l32.d, "id")

  val nullableStringAdapter: bm3 = moshi.b(String::class.java, l32.d, "name")

  val intAdapter: bm3 = moshi.b(Int::class.javaPrimitiveType!!, l32.d, "duration")

  override fun a(reader: im3): Any {
    reader.d()
    var id: String? = null
    var name: String? = null
    var audioUrl: String? = null
    var duration: Int? = null
    while (reader.z()) {
      // Indexes 0 to 3 follow the names in options, in order.
      when (reader.n0(options)) {
        -1 -> {
          reader.p0()
          reader.q0()
        }
        0 -> id = stringAdapter.a(reader) as String? ?: throw xb8.l("id", "id", reader)
        // No null check here, so a null or missing name stays null.
        1 -> name = nullableStringAdapter.a(reader) as String?
        2 -> audioUrl = stringAdapter.a(reader) as String? ?: throw xb8.l("audioUrl", "audioUrl", reader)
        // A null duration fails at once, since the Int field has no default.
        3 -> duration = intAdapter.a(reader) as Int? ?: throw xb8.l("duration", "duration", reader)
      }
    }
    reader.m()
    // Any required field still unset here was absent from the object, so it throws now.
    return SongResponse(
        id = id ?: throw xb8.f("id", "id", reader),
        name = name,
        audioUrl = audioUrl ?: throw xb8.f("audioUrl", "audioUrl", reader),
        duration = duration ?: throw xb8.f("duration", "duration", reader),
    )
  }

  override fun f(writer: mm3, value: Any?) {
    val value_ = value as SongResponse?
        ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.d()
    writer.w("id")
    stringAdapter.f(writer, value_.id)
    writer.w("name")
    nullableStringAdapter.f(writer, value_.name)
    writer.w("audioUrl")
    stringAdapter.f(writer, value_.audioUrl)
    writer.w("duration")
    intAdapter.f(writer, value_.duration)
    writer.e()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SongResponse)"
}
