/*
 * Converts StoredSong to and from a JSON object with the keys id, name, audioUrl and duration.
 * fromJson reads each known key through the shared string or int adapter and clears a mask bit for
 * each defaulted field it sees. When both defaulted fields were seen, it calls the constructor
 * directly. Otherwise it calls the cached default-arguments constructor, so the missing fields
 * take their defaults. toJson always writes all four keys in that order.
 */
package ai.brarazo.mobile.core.preferences.model

import unnamed.JsonAdapter
import com.squareup.moshi.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** Moshi JsonAdapter for [StoredSong]. id/name required, audioUrl/duration default. */
class StoredSongJsonAdapter(moshi: Moshi) : JsonAdapter<StoredSong>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name", "audioUrl", "duration")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "duration")

    // Moshi codegen convention: constructor is mutable but constructed
    // lazily once per adapter instance. Suppress the lateinit/var rule.
    @Suppress("AvoidVar")
    @Volatile
    private var constructorRef: Constructor<StoredSong>? = null

    @Suppress("CyclomaticComplexMethod", "NestedBlockDepth")
    override fun fromJson(reader: JsonReader): StoredSong {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var audioUrl: String? = null
        var duration = 0
        // All bits start set, and a bit that is still set makes the default-arguments constructor
        // use that parameter's default; only bits 2 and 3 are ever cleared.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // A JSON null fails here with unexpectedNull, while an absent id is only
                    // caught after the loop, as missingProperty.
                    if (id == null) throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) throw Util.unexpectedNull("name", "name", reader)
                }
                2 -> {
                    audioUrl = stringAdapter.fromJson(reader)
                    if (audioUrl == null) {
                        throw Util.unexpectedNull("audioUrl", "audioUrl", reader)
                    }
                    mask = mask and 0xFFFFFFFB.toInt() // clear bit 2
                }
                3 -> {
                    duration = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("duration", "duration", reader)
                    mask = mask and 0xFFFFFFF7.toInt() // clear bit 3
                }
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields never
                    // fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: a song with only id, name and audioUrl leaves mask at 0xFFFFFFFB, which differs
        // from 0xFFFFFFF3, so the reflective path runs with bit 3 set and the duration of 0 held
        // here is replaced by the default.
        if (mask == 0xFFFFFFF3.toInt()) {
            // Both defaulted fields present — fast path.
            if (id == null) throw Util.missingProperty("id", "id", reader)
            if (name == null) throw Util.missingProperty("name", "name", reader)
            return StoredSong(
                id = id,
                name = name,
                audioUrl = audioUrl as String,
                duration = duration,
            )
        }
        // The constructor is looked up only while constructorRef is null; its parameters are the
        // four field types, then the int mask, then the marker.
        val ctorRef = constructorRef ?: StoredSong::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        if (id == null) throw Util.missingProperty("id", "id", reader)
        if (name == null) throw Util.missingProperty("name", "name", reader)
        // audioUrl may still be null here when its key was absent; bit 2 of mask makes the
        // constructor use the default instead.
        return ctorRef.newInstance(id, name, audioUrl, duration, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: StoredSong?) {
        val v = value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.",
        )
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, v.id)
        writer.name("name")
        stringAdapter.toJson(writer, v.name)
        writer.name("audioUrl")
        stringAdapter.toJson(writer, v.audioUrl)
        writer.name("duration")
        intAdapter.toJson(writer, v.duration)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StoredSong)"
}
