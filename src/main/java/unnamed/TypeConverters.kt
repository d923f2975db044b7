/*
 * Maps classes to converter objects stored as Any: primitives, their arrays, several unnamed
 * types, Unit, Void and Duration. It also title-cases the first letter of names. The map is
 * mutable, so entries can be added or replaced at runtime.
 */
package unnamed

import java.util.Locale
import kotlin.reflect.KClass
import kotlin.time.Duration

object TypeConverters {
    val TYPE_CONVERTERS: MutableMap<KClass<*>, Any> = mutableMapOf(
        String::class to hf7,
        Char::class to qn0,
        CharArray::class to jn0,
        Double::class to dz1,
        DoubleArray::class to wy1,
        Float::class to gm2,
        FloatArray::class to em2,
        Long::class to qf4,
        LongArray::class to df4,
        x28::class to b38,
        y28::class to a38,
        Int::class to lg3,
        IntArray::class to uf3,
        s28::class to w28,
        t28::class to v28,
        Short::class to m17,
        ShortArray::class to k17,
        d38::class to h38,
        e38::class to g38,
        Byte::class to te0,
        ByteArray::class to re0,
        m28::class to q28,
        n28::class to p28,
        Boolean::class to x90,
        BooleanArray::class to v90,
        Unit::class to z38,
        Void::class to g95,
        Duration::class to e32,
    )

    // Title-cases the first character and leaves the rest of the string unchanged.
    fun capitalize(name: String): String {
        // Returns an empty string unchanged.
        if (!name.isNotEmpty()) {
            return name
        }
        return buildString {
            val first = name[0]
            // Only a lower-case first character changes: "Abc" stays "Abc".
            val firstTitle = if (first.isLowerCase()) {
                val sw = first.uppercase()
                when {
                    // U+0149 keeps its full upper-case expansion.
                    sw.length > 1 -> if (first != 0x0149.toChar()) {
                        // A multi-character upper case such as 'ß' → "SS" keeps its first letter
                        // and lowers the rest, giving "Ss".
                        sw[0] + sw.substring(1).lowercase(Locale.ROOT)
                    } else {
                        sw
                    }

                    else -> first.titlecaseChar().toString()
                }
            } else {
                first.toString()
            }

            append(firstTitle)
            // The tail stays as it is: "fooBar" becomes "FooBar".
            append(name.substring(1))
        }
    }
}
