package unnamed

import java.util.Collections

open class qy6() {
  constructor(@Suppress("UNUSED_PARAMETER") variant: Int) : this()

  companion object {
    /** Finishes the builder's backing map and hands back the shared empty builder when nothing was added. */
    @JvmStatic
    fun a(builder: iy6): iy6 {
      val backing = builder.d
      backing.b()
      // b() runs before the check; when backing.w is zero or less, shared iy6.e is returned
      // instead of builder.
      return if (backing.w <= 0) iy6.e else builder
    }

    @JvmStatic
    fun b(element: Any?): Set<Any?> = Collections.singleton(element)
  }
}
