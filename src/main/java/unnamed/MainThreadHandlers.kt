/*
 * Tries once, when the object initializes, to wrap an asynchronous main-looper handler, and
 * tolerates failure; createAsyncHandler obtains that handler reflectively.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainThreadHandlers {
    @JvmField
    val initialMode: Int = 0

    @Volatile
    @JvmStatic
    private var choreographer: Choreographer? = null

    init {
        // Null when the async main-thread handler cannot be created
        val mainHandlerContext = runCatching {
            MainHandlerContext(createAsyncHandler(Looper.getMainLooper()))
        }.getOrNull()
    }
}

fun createAsyncHandler(looper: Looper): Handler {
    // createAsync is static, so invoke gets a null receiver; a missing method throws, and the init
    // block's runCatching turns that into null.
    return Handler::class.java
        .getDeclaredMethod("createAsync", Looper::class.java)
        .invoke(null, looper) as Handler
}
