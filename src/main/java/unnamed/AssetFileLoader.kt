/*
 * Holds two sets of state in untyped fields, and which set is filled depends on the constructor
 * that runs. One constructor sets up asset loading with an executor, a callback and a buffer
 * chosen by SDK version. The other stores int keys and values, mutable states derived from their
 * minimums, and a sample window. openInputStream and assetHandler cast the fields back to the
 * types that the asset constructor stores.
 */
package unnamed

import android.content.res.AssetManager
import android.os.Build
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable
import java.util.concurrent.Executor

internal class AssetFileLoader {

    var initialized: Boolean = false
    val executor: Any?
    var callback: Any?
    var assetName: Any? = null
    val assetFile: Any?
    val sdkBuffer: Any?
    var sizes: Any? = null
    var sampler: Any? = null

    internal constructor(manager: AssetManager, executor: Executor, callback: LoaderCallback, assetName: String, assetFile: File) {
        this.initialized = false
        this.executor = executor
        this.callback = callback
        this.assetName = assetName
        this.assetFile = assetFile
        val sdkVersion = Build.VERSION.SDK_INT
        val buffer: ByteArray?
        if (sdkVersion <= 34) {
            // SDK 28–30 and SDK 31–34 each get their own MediaFactory buffer; SDK 27 and below,
            // and SDK 35 and above, leave sdkBuffer null.
            buffer = when (sdkVersion) {
                28, 29, 30 -> MediaFactory.versionForSdk28To30
                31, 32, 33, 34 -> MediaFactory.versionForSdk31To34
                else -> null
            }
        } else {
            buffer = null
        }
        this.sdkBuffer = buffer
    }

    /**
     * sdkBuffer holds the smallest key here, and assetFile holds the smallest value paired with
     * that key: keys [3,1,1] and values [5,7,2] give 1 and 2.
     */
    internal constructor(keys: IntArray, values: IntArray, owner: OwnerState) {
        this.executor = owner
        this.callback = keys
        this.sdkBuffer = RuntimeHelpers.mutableIntState(minOrZero(keys))
        this.sizes = values
        this.assetFile = RuntimeHelpers.mutableIntState(minMappedValue(keys, values))
        // The window starts at keys.minOrNull, which keeps a non-positive key: keys [-1,3] start
        // it at -1, while minOrZero gives 0 for the same keys.
        this.sampler = SampleWindow(keys.minOrNull() ?: 0, 90, 200)
    }

    /** Opens the asset, or returns null when it is missing; a compressed asset is reported to the callback. */
    @Throws(IOException::class)
    fun openInputStream(manager: AssetManager, name: String): FileInputStream? {
        var stream: FileInputStream?
        try {
            stream = manager.openFd(name).createInputStream()
        } catch (e: FileNotFoundException) {
            val message = e.message
            // Only the message text identifies a compressed asset; any other FileNotFoundException
            // returns null without a callback, and other IOExceptions propagate.
            if (message != null && message.contains("compressed")) {
                (this.callback as LoaderCallback).onCompressedAsset()
            }
            stream = null
        }
        return stream
    }

    /**
     * The CallbackRunnable is handed to the executor, so it runs when and where that executor runs
     * it, not inside this call.
     */
    fun assetHandler(code: Int, data: Serializable?) {
        (this.executor as Executor).execute(CallbackRunnable(code, 2, this, data))
    }

    companion object {
        /** Smallest of [values], or 0 when it is empty or holds a value that is not positive. */
        @JvmStatic
        fun minOrZero(values: IntArray): Int {
            // Int.MAX_VALUE marks that no value was seen: [4,2,9] gives 2, [4,0] returns 0 as soon
            // as it reaches the 0, and an empty array leaves the marker in place, so the result is
            // 0.
            var min = Int.MAX_VALUE
            for (value in values) {
                if (value <= 0) {
                    return 0
                }
                if (min > value) {
                    min = value
                }
            }
            return if (min != Int.MAX_VALUE) min else 0
        }

        /** Smallest of [values] at the indices where [keys] holds [minOrZero] of [keys], or 0 if none. */
        @JvmStatic
        fun minMappedValue(
            keys: IntArray,
            values: IntArray,
        ): Int {
            val minKey = minOrZero(keys)
            var min = Int.MAX_VALUE
            // The loop runs over the indices of values, so keys must be at least as long as
            // values. With empty keys, minKey is 0 and only zero keys match.
            for (i in values.indices) {
                if (keys[i] == minKey) {
                    min = Math.min(min, values[i])
                }
            }
            return if (min != Int.MAX_VALUE) min else 0
        }
    }
}
