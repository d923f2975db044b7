package ai.brarazo.mobile.core.network.dto

import unnamed.eo8
import unnamed.gy4
import unnamed.i88
import unnamed.jn3
import unnamed.sl3
import unnamed.tn3

class SaveImageLabMediaResponseJsonAdapter(moshi: gy4) :
    sl3<SaveImageLabMediaResponse>() {

    private val options: eo8 = eo8.r("media")
    private val mediaAdapter: sl3<ImageLabMediaObject> = moshi.b(ImageLabMediaObject::class.java, emptySet(), "media")

    override fun a(reader: jn3): SaveImageLabMediaResponse {
        // This is nullable locally so that a missing "media" key can be detected after the loop.
        var media: ImageLabMediaObject? = null

        reader.d()
        while (reader.o()) {
            when (reader.E(options)) {
                // An explicit null for media throws at once, before the remaining names are read.
                0 -> media = mediaAdapter.a(reader)
                    ?: throw i88.l("media", "media", reader)
                -1 -> { reader.L(); reader.O() }
            }
        }
        reader.i()

        // media is still null here only if the key never appeared, and that case also throws.
        return SaveImageLabMediaResponse(
            media = media ?: throw i88.f("media", "media", reader)
        )
    }

    override fun e(writer: tn3, value: SaveImageLabMediaResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.d()
        writer.n("media"); mediaAdapter.e(writer, value.media)
        writer.g()
    }

    /**
     * The capacity 47 is the length of the appended text: 21 + 25 + 1.
     */
    override fun toString(): String = buildString(47) { append("GeneratedJsonAdapter(SaveImageLabMediaResponse)") }
}
