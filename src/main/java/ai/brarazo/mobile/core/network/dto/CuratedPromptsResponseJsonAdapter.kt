/*
 * Reads and writes CuratedPromptsResponse as JSON with Moshi's streaming API. The constructor asks
 * the given Moshi for one list adapter per field. fromJson walks the object's keys in any order,
 * hands each known value to its list adapter and skips the rest, then builds the response only
 * once all three lists have been seen. toJson writes the three keys in a fixed order through the
 * same adapters.
 */
package ai.brarazo.mobile.core.network.dto

import com.squareup.moshi.JsonReader
import unnamed.JsonAdapter
import unnamed.JsonUtil
import unnamed.JsonWriter
import unnamed.Moshi
import unnamed.Types

class CuratedPromptsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CuratedPromptsResponse>() {
    /**
     * The index order here must match the when below: selectName returns 0 for featuredStyles, 1
     * for featuredSubjects, 2 for generalStyles and -1 for any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("featuredStyles", "featuredSubjects", "generalStyles")

    /**
     * The element type is wrapped as a parameterized List type so Moshi resolves an adapter for
     * the element class; the last argument is the field name Moshi uses when it reports errors.
     */
    private val featuredStylesAdapter: JsonAdapter<List<FeaturedStyleResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FeaturedStyleResponse::class.java), emptySet(), "featuredStyles")

    private val featuredSubjectsAdapter: JsonAdapter<List<FeaturedSubjectResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FeaturedSubjectResponse::class.java), emptySet(), "featuredSubjects")

    private val generalStylesAdapter: JsonAdapter<List<GeneralStyleResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, GeneralStyleResponse::class.java), emptySet(), "generalStyles")

    override fun fromJson(reader: JsonReader): CuratedPromptsResponse {
        var featuredStyles = null as List<FeaturedStyleResponse>?
        var featuredSubjects = null as List<FeaturedSubjectResponse>?
        var generalStyles = null as List<GeneralStyleResponse>?
        reader.beginObject()
        // Keys may arrive in any order, and a key seen twice keeps the last value read; for
        // example, {"extra":1,"generalStyles":[],...} skips extra by name and value and still
        // parses.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null list throws here at once; an absent key is only caught after
                // endObject.
                0 -> featuredStyles = featuredStylesAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("featuredStyles", "featuredStyles", reader)
                1 -> featuredSubjects = featuredSubjectsAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("featuredSubjects", "featuredSubjects", reader)
                2 -> generalStyles = generalStylesAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("generalStyles", "generalStyles", reader)
            }
        }
        reader.endObject()
        // Each list is checked separately, so an object without generalStyles throws
        // missingProperty for it even if the other two lists parsed.
        return CuratedPromptsResponse(
            featuredStyles = featuredStyles ?: throw JsonUtil.missingProperty("featuredStyles", "featuredStyles", reader),
            featuredSubjects = featuredSubjects ?: throw JsonUtil.missingProperty("featuredSubjects", "featuredSubjects", reader),
            generalStyles = generalStyles ?: throw JsonUtil.missingProperty("generalStyles", "generalStyles", reader),
        )
    }

    /**
     * Only non-null values are written; a nullable value needs the nullSafe wrapper named in the
     * message.
     */
    override fun toJson(writer: JsonWriter, value: CuratedPromptsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("featuredStyles")
        featuredStylesAdapter.toJson(writer, value.featuredStyles)
        writer.name("featuredSubjects")
        featuredSubjectsAdapter.toJson(writer, value.featuredSubjects)
        writer.name("generalStyles")
        generalStylesAdapter.toJson(writer, value.generalStyles)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CuratedPromptsResponse)"
}
