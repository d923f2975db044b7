/*
 * Converts StoredUserSubscription to and from a JSON object, matching keys against a fixed name
 * table in which provided_by_google, active, trial and tier stand for providedByGoogle, isActive,
 * isTrial and tierWithPeriod. fromJson reads keys in any order into local variables and uses a bit
 * mask to record which defaulted boolean properties were seen. It then builds the object either
 * through the primary constructor or through a defaults constructor found by reflection and cached
 * in constructorRef. toJson writes all eleven keys back in a fixed order. One boolean adapter and
 * one string adapter serve every property of their type.
 */
package ai.brarazo.mobile.core.preferences.model

import java.lang.reflect.Constructor
import unnamed.JsonAdapter
import com.squareup.moshi.JsonReader
import unnamed.JsonUtil
import unnamed.JsonWriter
import unnamed.Moshi

class StoredUserSubscriptionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StoredUserSubscription>() {
    /**
     * The position of each name is the index selectName returns in fromJson, so reordering this
     * list means renumbering every branch there.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "provided_by_google",
            "active",
            "trial",
            "pastDue",
            "type",
            "tier",
            "purchaseToken",
            "expirationDate",
            "freeTrialClaimed",
            "hadSubscriptionInThePast",
            "productPlanIdentifier",
        )

    /**
     * Shared by all six boolean properties; the name given here is only the first of them. Each
     * caller turns a null result into an unexpectedNull error.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "providedByGoogle")

    /**
     * Shared by all five string properties, which accept JSON null and stay null when their key is
     * absent.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * Filled on the first use of the defaults path. If two threads race, each looks the
     * constructor up and either result is kept; Volatile makes the stored reference visible to
     * other threads.
     */
    @Volatile
    private var constructorRef: Constructor<StoredUserSubscription>? = null

    override fun fromJson(reader: JsonReader): StoredUserSubscription {
        // Only these two are required: if absent they stay null and end in missingProperty once
        // the object is closed.
        var providedByGoogle: Boolean? = null
        var isActive: Boolean? = null
        // These four start at false only as placeholders; when their key is absent, their mask bit
        // stays set and the constructor's own default is used instead.
        var isTrial = false
        var pastDue = false
        var type: String? = null
        var tierWithPeriod: String? = null
        var purchaseToken: String? = null
        var expirationDate: String? = null
        var freeTrialClaimed = false
        var hadSubscriptionInThePast = false
        var productPlanIdentifier: String? = null
        // All bits set means every default still applies. Bits 2, 3, 8 and 9 match the constructor
        // positions of isTrial, pastDue, freeTrialClaimed and hadSubscriptionInThePast, and
        // clearing all four gives 0xfffffcf3, the value checked after the loop.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    providedByGoogle =
                        booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("providedByGoogle", "provided_by_google", reader)
                }

                1 -> {
                    isActive =
                        booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("isActive", "active", reader)
                }

                2 -> {
                    isTrial =
                        booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("isTrial", "trial", reader)
                    // Clears bit 2, the isTrial position; the other boolean branches clear their
                    // own position the same way.
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    pastDue =
                        booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("pastDue", "pastDue", reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                // String keys clear no bit, so a missing one simply leaves null.
                4 -> type = stringAdapter.fromJson(reader)
                5 -> tierWithPeriod = stringAdapter.fromJson(reader)
                6 -> purchaseToken = stringAdapter.fromJson(reader)
                7 -> expirationDate = stringAdapter.fromJson(reader)
                8 -> {
                    freeTrialClaimed =
                        booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("freeTrialClaimed", "freeTrialClaimed", reader)
                    mask = mask and 0xfffffeff.toInt()
                }

                9 -> {
                    hadSubscriptionInThePast =
                        booleanAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("hadSubscriptionInThePast", "hadSubscriptionInThePast", reader)
                    mask = mask and 0xfffffdff.toInt()
                }

                10 -> productPlanIdentifier = stringAdapter.fromJson(reader)
                -1 -> {
                    // Reached for -1, a key not in options; both the name and its value are
                    // skipped, so unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Duplicate keys are not rejected: the last value read wins, and the mask bit stays
        // cleared.
        reader.endObject()
        // All defaulted properties were present: call the primary constructor directly
        return if (mask == 0xfffffcf3.toInt()) {
            StoredUserSubscription(
                providedByGoogle = providedByGoogle ?: throw JsonUtil.missingProperty("providedByGoogle", "provided_by_google", reader),
                isActive = isActive ?: throw JsonUtil.missingProperty("isActive", "active", reader),
                isTrial = isTrial,
                pastDue = pastDue,
                type = type,
                tierWithPeriod = tierWithPeriod,
                purchaseToken = purchaseToken,
                expirationDate = expirationDate,
                freeTrialClaimed = freeTrialClaimed,
                hadSubscriptionInThePast = hadSubscriptionInThePast,
                productPlanIdentifier = productPlanIdentifier,
            )
        } else {
            // Some default is still needed. Example: a body with only provided_by_google, active
            // and trial leaves mask 0xfffffffb, so pastDue, freeTrialClaimed and
            // hadSubscriptionInThePast take their declared defaults through this constructor,
            // whose trailing Int and marker parameters receive the mask and a null.
            @Suppress("UNCHECKED_CAST")
            val localConstructor =
                this.constructorRef
                    ?: StoredUserSubscription::class.java
                        .getDeclaredConstructor(
                            Boolean::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Boolean::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            JsonUtil.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { this.constructorRef = it }
            // Arguments follow the declared parameter order, and the required-field checks run
            // here just as on the direct path.
            localConstructor.newInstance(
                providedByGoogle ?: throw JsonUtil.missingProperty("providedByGoogle", "provided_by_google", reader),
                isActive ?: throw JsonUtil.missingProperty("isActive", "active", reader),
                isTrial,
                pastDue,
                type,
                tierWithPeriod,
                purchaseToken,
                expirationDate,
                freeTrialClaimed,
                hadSubscriptionInThePast,
                productPlanIdentifier,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: StoredUserSubscription?,
    ) {
        // A null subscription is refused rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Every boolean is written as a non-null value, so reading this output back through
        // fromJson clears all four mask bits and takes the direct constructor path.
        writer.name("provided_by_google")
        booleanAdapter.toJson(writer, value.providedByGoogle)
        writer.name("active")
        booleanAdapter.toJson(writer, value.isActive)
        writer.name("trial")
        booleanAdapter.toJson(writer, value.isTrial)
        writer.name("pastDue")
        booleanAdapter.toJson(writer, value.pastDue)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("tier")
        stringAdapter.toJson(writer, value.tierWithPeriod)
        writer.name("purchaseToken")
        stringAdapter.toJson(writer, value.purchaseToken)
        writer.name("expirationDate")
        stringAdapter.toJson(writer, value.expirationDate)
        writer.name("freeTrialClaimed")
        booleanAdapter.toJson(writer, value.freeTrialClaimed)
        writer.name("hadSubscriptionInThePast")
        booleanAdapter.toJson(writer, value.hadSubscriptionInThePast)
        writer.name("productPlanIdentifier")
        stringAdapter.toJson(writer, value.productPlanIdentifier)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(44) {
            append("GeneratedJsonAdapter(").append("StoredUserSubscription").append(')')
        }
}
