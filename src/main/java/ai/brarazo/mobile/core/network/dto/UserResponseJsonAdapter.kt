/*
 * Converts UserResponse to and from JSON by matching keys by index against a fixed name table and
 * writing every property back in declaration order. fromJson gathers each value into a local and
 * rejects a JSON null for a non-null property as soon as it is read. Once the object closes, it
 * rejects any required property that never appeared. If freeTrialClaimed was read, it calls the
 * primary constructor; otherwise it looks up, caches and calls the Kotlin defaults constructor so
 * that parameter's default applies. The delegate adapters come from the Moshi instance passed in,
 * and both directions share them.
 */
package ai.brarazo.mobile.core.network.dto

import ai.brarazo.mobile.core.preferences.model.LinksResponse
import java.lang.reflect.Constructor
import unnamed.JsonAdapter
import com.squareup.moshi.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import unnamed.Util

class UserResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserResponse>() {

    /**
     * Index order is the contract for the when branches in fromJson: selectName returns 0 for
     * distinctId through 19 for bio, and -1 for any other key. Inserting or reordering a name
     * therefore means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "distinctId",
        "uuid",
        "credits",
        "name",
        "email",
        "subscriptionStatus",
        "paymentGateway",
        "subscriptionType",
        "expiryDate",
        "subscriptionTier",
        "purchaseToken",
        "freeTrialClaimed",
        "hasPassword",
        "onboardingCompletedAt",
        "username",
        "firstName",
        "lastName",
        "links",
        "profilePicture",
        "bio"
    )

    /**
     * Shared by the non-null String properties distinctId, uuid and email; the Elvis check after
     * each read turns a null result into unexpectedNull.
     */
    private val distinctIdAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "distinctId"
    )

    /**
     * Requested as the primitive int type to match the non-null credits property.
     */
    private val creditsAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "credits"
    )

    /**
     * Serves every nullable String property; the "name" argument does not tie it to that key.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    /**
     * Shared by freeTrialClaimed and hasPassword, both non-null, so each read is null-checked.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "freeTrialClaimed"
    )

    /**
     * Typed as nullable, so an explicit JSON null leaves links null instead of failing.
     */
    private val linksAdapter: JsonAdapter<LinksResponse?> = moshi.adapter(
        LinksResponse::class.java,
        emptySet(),
        "links"
    )

    @Volatile
    private var constructorCache: Constructor<UserResponse>? = null

    /**
     * The builder's capacity of 34 equals the length of the appended text.
     */
    override fun toString(): String = StringBuilder(34).append("GeneratedJsonAdapter(UserResponse)").toString()

    /**
     * Reads one JSON object. A repeated key overwrites the earlier value, so the last occurrence
     * wins.
     */
    override fun fromJson(reader: JsonReader): UserResponse {
        // Bit i set means parameter i takes its Kotlin default. Only freeTrialClaimed (index 11,
        // bit value 2048) has one, so -1 means use the default and -2049 (all bits but 11) means
        // it was supplied.
        var bitMask = -1

        var distinctId: String? = null
        var uuid: String? = null
        var credits: Int? = null
        var name: String? = null
        var email: String? = null
        var subscriptionStatus: String? = null
        var paymentGateway: String? = null
        var subscriptionType: String? = null
        var expiryDate: String? = null
        var subscriptionTier: String? = null
        var purchaseToken: String? = null
        // Starts at false like the property default. On the defaults path this value is ignored,
        // because its mask bit is still set.
        var freeTrialClaimed: Boolean? = false
        var hasPassword: Boolean? = null
        var onboardingCompletedAt: String? = null
        var username: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var links: LinksResponse? = null
        var profilePicture: String? = null
        var bio: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null here fails at once with unexpectedNull; an absent key is
                // reported later by missingProperty.
                0 -> distinctId = distinctIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("distinctId", "distinctId", reader)
                1 -> uuid = distinctIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("uuid", "uuid", reader)
                2 -> credits = creditsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("credits", "credits", reader)
                // A nullable property, so an explicit null simply stays null.
                3 -> name = nullableStringAdapter.fromJson(reader)
                4 -> email = distinctIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("email", "email", reader)
                5 -> subscriptionStatus = nullableStringAdapter.fromJson(reader)
                6 -> paymentGateway = nullableStringAdapter.fromJson(reader)
                7 -> subscriptionType = nullableStringAdapter.fromJson(reader)
                8 -> expiryDate = nullableStringAdapter.fromJson(reader)
                9 -> subscriptionTier = nullableStringAdapter.fromJson(reader)
                10 -> purchaseToken = nullableStringAdapter.fromJson(reader)
                11 -> {
                    // A JSON null is rejected even though the property has a default; only an
                    // absent key uses the default.
                    freeTrialClaimed = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("freeTrialClaimed", "freeTrialClaimed", reader)
                    // Clears bit 11: the defaulted freeTrialClaimed parameter was supplied
                    bitMask = -2049
                }
                12 -> hasPassword = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hasPassword", "hasPassword", reader)
                13 -> onboardingCompletedAt = nullableStringAdapter.fromJson(reader)
                14 -> username = nullableStringAdapter.fromJson(reader)
                15 -> firstName = nullableStringAdapter.fromJson(reader)
                16 -> lastName = nullableStringAdapter.fromJson(reader)
                17 -> links = linksAdapter.fromJson(reader)
                18 -> profilePicture = nullableStringAdapter.fromJson(reader)
                19 -> bio = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are consumed together with their values, so extra server fields
                    // do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Throws if the object is not properly closed, before any required-field check runs.
        reader.endObject()

        // Fast path: every parameter was provided, so the ordinary constructor can be used without
        // reflection.
        if (bitMask == -2049) {
            if (distinctId == null) throw Util.missingProperty("distinctId", "distinctId", reader)
            if (uuid == null) throw Util.missingProperty("uuid", "uuid", reader)
            if (credits == null) throw Util.missingProperty("credits", "credits", reader)
            if (email == null) throw Util.missingProperty("email", "email", reader)
            if (hasPassword == null) throw Util.missingProperty("hasPassword", "hasPassword", reader)
            return UserResponse(
                distinctId, uuid, credits, name, email, subscriptionStatus, paymentGateway,
                subscriptionType, expiryDate, subscriptionTier, purchaseToken, freeTrialClaimed as Boolean,
                hasPassword, onboardingCompletedAt, username, firstName, lastName, links,
                profilePicture, bio
            )
        }

        // Defaults still apply, so go through the synthetic defaults constructor
        var ctor = constructorCache
        if (ctor == null) {
            // The parameter list must mirror the Kotlin defaults constructor exactly: the 20
            // property types, an Int mask and the DefaultConstructorMarker. Any mismatch makes
            // getDeclaredConstructor throw NoSuchMethodException.
            ctor = UserResponse::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
                String::class.java, LinksResponse::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorCache = ctor
        }

        // Repeats the required checks of the fast path, so a missing key fails the same way on
        // either path.
        if (distinctId == null) throw Util.missingProperty("distinctId", "distinctId", reader)
        if (uuid == null) throw Util.missingProperty("uuid", "uuid", reader)
        if (credits == null) throw Util.missingProperty("credits", "credits", reader)
        if (email == null) throw Util.missingProperty("email", "email", reader)
        if (hasPassword == null) throw Util.missingProperty("hasPassword", "hasPassword", reader)

        // With bitMask -1, the constructor replaces the passed freeTrialClaimed with the default
        // false; the trailing null fills the marker slot.
        return ctor.newInstance(
            distinctId, uuid, credits, name, email, subscriptionStatus, paymentGateway, subscriptionType,
            expiryDate, subscriptionTier, purchaseToken, freeTrialClaimed,
            hasPassword, onboardingCompletedAt, username, firstName, lastName, links, profilePicture, bio,
            bitMask, null
        )
    }

    /**
     * Writes all 20 keys in declaration order, ignoring any key order from the original input.
     */
    override fun toJson(writer: JsonWriter, value: UserResponse?) {
        // Only a non-null UserResponse can be written. Callers that need null must wrap this
        // adapter with nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("distinctId")
        distinctIdAdapter.toJson(writer, value.distinctId)

        writer.name("uuid")
        distinctIdAdapter.toJson(writer, value.uuid)

        writer.name("credits")
        creditsAdapter.toJson(writer, value.credits)

        // For a null value, whether a JSON null is emitted or the key is dropped depends on the
        // writer's serializeNulls setting.
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)

        writer.name("email")
        distinctIdAdapter.toJson(writer, value.email)

        writer.name("subscriptionStatus")
        nullableStringAdapter.toJson(writer, value.subscriptionStatus)

        writer.name("paymentGateway")
        nullableStringAdapter.toJson(writer, value.paymentGateway)

        writer.name("subscriptionType")
        nullableStringAdapter.toJson(writer, value.subscriptionType)

        writer.name("expiryDate")
        nullableStringAdapter.toJson(writer, value.expiryDate)

        writer.name("subscriptionTier")
        nullableStringAdapter.toJson(writer, value.subscriptionTier)

        writer.name("purchaseToken")
        nullableStringAdapter.toJson(writer, value.purchaseToken)

        writer.name("freeTrialClaimed")
        // freeTrialClaimed is always written, even when false, so reading this output back takes
        // the fast path in fromJson.
        booleanAdapter.toJson(writer, value.freeTrialClaimed)

        writer.name("hasPassword")
        booleanAdapter.toJson(writer, value.hasPassword)

        writer.name("onboardingCompletedAt")
        nullableStringAdapter.toJson(writer, value.onboardingCompletedAt)

        writer.name("username")
        nullableStringAdapter.toJson(writer, value.username)

        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value.firstName)

        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value.lastName)

        writer.name("links")
        // A null links value goes through the same serializeNulls rule as the nullable Strings.
        linksAdapter.toJson(writer, value.links)

        writer.name("profilePicture")
        nullableStringAdapter.toJson(writer, value.profilePicture)

        writer.name("bio")
        nullableStringAdapter.toJson(writer, value.bio)

        // Closes the object opened by beginObject; each name above must be followed by exactly one
        // value for the writer to accept this.
        writer.endObject()
    }
}
