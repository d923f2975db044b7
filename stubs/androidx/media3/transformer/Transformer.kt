// Stands in for media3-transformer (androidx.media3:media3-transformer), which no registry here
// serves. Only the members the app calls. It does no transcoding: start() copies the input media
// to the output path unchanged and reports completion (or the copy's failure) to the listeners.
package androidx.media3.transformer

import android.content.Context
import android.net.Uri
import androidx.media3.common.Effect
import androidx.media3.common.MediaItem
import androidx.media3.common.audio.AudioProcessor
import java.io.File

class Effects(val audioProcessors: List<AudioProcessor>, val videoEffects: List<Effect>)

class EditedMediaItem private constructor(val mediaItem: MediaItem, val effects: Effects?) {
    class Builder(private val mediaItem: MediaItem) {
        private var effects: Effects? = null

        fun setEffects(effects: Effects): Builder {
            this.effects = effects
            return this
        }

        fun build(): EditedMediaItem = EditedMediaItem(mediaItem, effects)
    }
}

class Composition(val items: List<EditedMediaItem>)

class ExportResult(val fileSizeBytes: Long)

class ExportException(message: String?, cause: Throwable?, val errorCode: Int) : Exception(message, cause) {
    companion object {
        const val ERROR_CODE_IO_UNSPECIFIED = 2000
    }
}

class Transformer private constructor(private val context: Context, private val listeners: List<Listener>) {
    interface Listener {
        fun onCompleted(composition: Composition, exportResult: ExportResult) {}

        fun onError(composition: Composition, exportResult: ExportResult, exportException: ExportException) {}
    }

    class Builder(private val context: Context) {
        private val listeners = mutableListOf<Listener>()

        fun addListener(listener: Listener): Builder {
            listeners.add(listener)
            return this
        }

        fun build(): Transformer = Transformer(context, listeners.toList())
    }

    fun start(editedMediaItem: EditedMediaItem, path: String) {
        val composition = Composition(listOf(editedMediaItem))
        val uri: Uri? = editedMediaItem.mediaItem.localConfiguration?.uri
        try {
            val input = when {
                uri == null -> throw IllegalArgumentException("no uri")
                uri.scheme == null || uri.scheme == "file" -> File(uri.path!!).inputStream()
                else -> context.contentResolver.openInputStream(uri) ?: throw IllegalArgumentException("cannot open $uri")
            }
            val output = File(path)
            input.use { source -> output.outputStream().use { source.copyTo(it) } }
            listeners.forEach { it.onCompleted(composition, ExportResult(output.length())) }
        } catch (e: Exception) {
            val error = ExportException(e.message, e, ExportException.ERROR_CODE_IO_UNSPECIFIED)
            listeners.forEach { it.onError(composition, ExportResult(0), error) }
        }
    }

    /** start() copies to its end before it returns, so no export is left running to stop. */
    fun cancel() {}
}
