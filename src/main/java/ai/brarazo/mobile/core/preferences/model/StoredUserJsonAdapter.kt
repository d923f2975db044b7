/*
 * Converts StoredUser to and from a JSON object using the snake and camel case keys in options.
 * fromJson reads each known key through a per-type adapter. distinct_id, email and credits must be
 * present and non-null, and absent nullable strings stay null. mask bits 4 and 8 are cleared when
 * has_password or links appear. With both present, it builds the object directly; otherwise it
 * calls the cached default-arguments constructor with mask, so the missing fields take their
 * declared defaults. toJson writes every key in options order.
 */
package ai.brarazo.mobile.core.preferences.model

import unnamed.JsonAdapter
import com.squareup.moshi.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** Moshi JsonAdapter for [StoredUser]. Same convention as [StoredSongJsonAdapter]. */
@Suppress("LongParameterList", "CyclomaticComplexMethod")
class StoredUserJsonAdapter(moshi: Moshi) : JsonAdapter<StoredUser>() {
    /**
     * selectName returns positions in this list, and those positions are both the when branch
     * numbers and the mask bit numbers of the two defaulted fields: has_password is 4 and links is
     * 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "distinct_id", "email", "name", "credits", "has_password",
        "username", "firstName", "lastName", "links", "profilePicture", "bio",
    )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "distinctId")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "credits")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "hasPassword")
    private val linksAdapter: JsonAdapter<LinksResponse?> =
        moshi.adapter(LinksResponse::class.java, emptySet(), "links")

    // Moshi codegen convention: lazily-constructed nullable constructor ref.
    @Suppress("AvoidVar")
    @Volatile
    private var constructorRef: Constructor<StoredUser>? = null

    @Suppress("CyclomaticComplexMethod", "NestedBlockDepth")
    override fun fromJson(reader: JsonReader): StoredUser {
        reader.beginObject()
        var distinctId: String? = null
        var email: String? = null
        var name: String? = null
        // credits is boxed so that an absent key stays null and is reported as missing after the
        // loop; hasPassword instead starts at false because mask decides whether that value is
        // used.
        var credits: Int? = null
        var hasPassword = false
        var username: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var links: LinksResponse? = null
        var profilePicture: String? = null
        var bio: String? = null
        // All bits start set, and only bits 4 and 8 are ever cleared; each bit left set asks the
        // default-arguments constructor for that parameter's default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    distinctId = stringAdapter.fromJson(reader)
                    if (distinctId == null) {
                        throw Util.unexpectedNull("distinctId", "distinct_id", reader)
                    }
                }
                1 -> {
                    email = stringAdapter.fromJson(reader)
                    if (email == null) throw Util.unexpectedNull("email", "email", reader)
                }
                // An absent name and a null name both leave null, since nullable fields are
                // neither checked nor tracked in mask.
                2 -> name = nullableStringAdapter.fromJson(reader)
                3 -> {
                    credits = intAdapter.fromJson(reader)
                    if (credits == null) throw Util.unexpectedNull("credits", "credits", reader)
                }
                4 -> {
                    hasPassword = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hasPassword", "has_password", reader)
                    mask = mask and 0xFFFFFFEF.toInt() // clear bit 4
                }
                5 -> username = nullableStringAdapter.fromJson(reader)
                6 -> firstName = nullableStringAdapter.fromJson(reader)
                7 -> lastName = nullableStringAdapter.fromJson(reader)
                8 -> {
                    // A JSON null for links is kept as null, because the bit is cleared whatever
                    // value was read.
                    links = linksAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFEFF.toInt() // clear bit 8
                }
                9 -> profilePicture = nullableStringAdapter.fromJson(reader)
                10 -> bio = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: JSON with has_password but no links gives mask 0xFFFFFFEF, which does not match
        // here, so the reflective path runs and links becomes the declared LinksResponse()
        // default.
        if (mask == 0xFFFFFEEF.toInt()) {
            // Required fields are checked here rather than in the loop, so an absent key throws
            // missingProperty, while an explicit null was already rejected as unexpectedNull.
            return StoredUser(
                distinctId = distinctId ?: throw Util.missingProperty("distinctId", "distinct_id", reader),
                email = email ?: throw Util.missingProperty("email", "email", reader),
                name = name,
                credits = credits ?: throw Util.missingProperty("credits", "credits", reader),
                hasPassword = hasPassword,
                username = username,
                firstName = firstName,
                lastName = lastName,
                links = links,
                profilePicture = profilePicture,
                bio = bio,
            )
        }
        // Parameter types follow the StoredUser declaration order, then the int mask and the
        // marker; the lookup runs only while constructorRef is null, and later calls reuse the
        // result.
        val ctorRef = constructorRef ?: StoredUser::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            String::class.java,
            LinksResponse::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        // The trailing null fills the marker parameter; when bit 4 is set, the false passed for
        // hasPassword is replaced by the declared default.
        return ctorRef.newInstance(
            distinctId ?: throw Util.missingProperty("distinctId", "distinct_id", reader),
            email ?: throw Util.missingProperty("email", "email", reader),
            name,
            credits ?: throw Util.missingProperty("credits", "credits", reader),
            hasPassword,
            username,
            firstName,
            lastName,
            links,
            profilePicture,
            bio,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: StoredUser?) {
        // A null value is rejected rather than written as JSON null, so callers that need nulls
        // must wrap the adapter with nullSafe.
        val v = value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.",
        )
        writer.beginObject()
        writer.name("distinct_id")
        stringAdapter.toJson(writer, v.distinctId)
        writer.name("email")
        stringAdapter.toJson(writer, v.email)
        writer.name("name")
        nullableStringAdapter.toJson(writer, v.name)
        writer.name("credits")
        intAdapter.toJson(writer, v.credits)
        writer.name("has_password")
        booleanAdapter.toJson(writer, v.hasPassword)
        writer.name("username")
        nullableStringAdapter.toJson(writer, v.username)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, v.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, v.lastName)
        writer.name("links")
        linksAdapter.toJson(writer, v.links)
        writer.name("profilePicture")
        nullableStringAdapter.toJson(writer, v.profilePicture)
        writer.name("bio")
        nullableStringAdapter.toJson(writer, v.bio)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StoredUser)"
}
