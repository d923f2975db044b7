/*
 * Applies one of six fixed qualifier patterns to a SignatureEnhancementScope, chosen by caseIndex
 * and using the two stored names. Each case first declares its parameters and then its return;
 * values 0 to 3 pass secondaryName to a parameter, while 4 and any other value use it for the
 * return. Qualifiers are read from the shared Qualifiers constants on each call.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class SignatureBuilder(
    @JvmField val caseIndex: Int,
    @JvmField val functionName: String,
    @JvmField val secondaryName: String,
) : Lambda<Unit>(1), Function1<SignatureEnhancementScope, Unit> {
    override fun invoke(w: SignatureEnhancementScope) {
        when (caseIndex) {
            0 -> {
                val notPlatform = Qualifiers.NOT_PLATFORM
                w.parameter(functionName, notPlatform)
                val nullable = Qualifiers.NULLABLE
                // Four qualifiers follow the name: NOT_PLATFORM twice, then NULLABLE twice.
                w.parameter(secondaryName, notPlatform, notPlatform, nullable, nullable)
                w.returns(functionName, nullable)
            }

            1 -> {
                val notPlatform = Qualifiers.NOT_PLATFORM
                w.parameter(functionName, notPlatform)
                w.parameter(secondaryName, notPlatform, notPlatform, notPlatform)
                w.returns(functionName, notPlatform)
            }

            2 -> {
                val notPlatform = Qualifiers.NOT_PLATFORM
                w.parameter(functionName, notPlatform)
                val nullable = Qualifiers.NULLABLE
                w.parameter(secondaryName, notPlatform, notPlatform, Qualifiers.NOT_NULL, nullable)
                w.returns(functionName, nullable)
            }

            3 -> {
                val notPlatform = Qualifiers.NOT_PLATFORM
                w.parameter(functionName, notPlatform)
                val notNull = Qualifiers.NOT_NULL
                // Only case 3 declares functionName twice, first with NOT_PLATFORM and then with
                // NOT_NULL.
                w.parameter(functionName, notNull)
                val nullable = Qualifiers.NULLABLE
                w.parameter(secondaryName, notPlatform, notNull, notNull, nullable)
                w.returns(functionName, nullable)
            }

            4 -> {
                val notNull = Qualifiers.NOT_NULL
                w.parameter(functionName, notNull)
                w.returns(secondaryName, Qualifiers.NOT_PLATFORM, notNull)
            }

            else -> {
                w.parameter(functionName, Qualifiers.NULLABLE)
                w.returns(secondaryName, Qualifiers.NOT_PLATFORM, Qualifiers.NOT_NULL)
            }
        }
    }
}
