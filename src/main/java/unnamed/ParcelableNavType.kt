/*
 * Navigation argument type for a class that must implement Parcelable or Serializable, which is
 * checked once at construction. Values are written to a Bundle under a key, as Parcelable when
 * they are one and otherwise as Serializable. Reading goes through a shared bundle helper. String
 * default values are refused, and two instances are equal only when they wrap the same class.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

class ParcelableNavType(val type: Class<*>) : o55(true) {

    /**
     * A class implementing neither interface fails here, so no instance can exist for it.
     */
    init {
        if (!Parcelable::class.java.isAssignableFrom(this.type) &&
            !Serializable::class.java.isAssignableFrom(this.type)
        ) {
            throw IllegalArgumentException("$type does not implement Parcelable or Serializable.")
        }
    }

    override fun a(key: String, bundle: Bundle): Any? {
        return JsonStrings.bundleValue(bundle, "bundle", key, "key", key)
    }

    override fun b(): String = type.name

    override fun d(value: String): Any? {
        throw UnsupportedOperationException("Parcelables don't support default values.")
    }

    override fun e(bundle: Bundle, key: String, value: Any?) {
        // When a non-null value is not of the wrapped type, the cast throws ClassCastException
        // before anything is written.
        type.cast(value)
        // A null value takes the Parcelable branch and is stored with putParcelable.
        if (value is Parcelable || value == null) {
            bundle.putParcelable(key, value as Parcelable?)
        } else if (value is Serializable) {
            bundle.putSerializable(key, value)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        var otherType: Class<*>? = null
        if (other != null) {
            otherType = other.javaClass
        }
        // Only an exact ParcelableNavType matches; null and every other class give false.
        return if (ParcelableNavType::class.java == otherType) {
            type == (other as ParcelableNavType).type
        } else false
    }

    override fun hashCode(): Int = type.hashCode()
}
