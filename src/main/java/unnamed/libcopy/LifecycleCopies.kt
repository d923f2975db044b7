// Library pieces (Lifecycle) moved unchanged out of the app files that held them; nothing calls them.
// This file stays out of the build (build/stays-out.txt).
package unnamed

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.work.impl.WorkDatabase
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import java.lang.reflect.Method
import java.util.BitSet
import java.util.Objects
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import kotlin.coroutines.CoroutineContext

/** From UiHelpers.kt. */
object UiHelpersLifecyclePieces {
    @JvmStatic
    fun findStoreOwner(view: View): ModelStoreOwner? {
        // Starts at view itself and then follows ViewTreeLambdas.parentOf upward. The nearest
        // non-null ownerTag result wins, and null is returned when there is none.
        return SequenceOps.firstOrNull(
            SequenceOps.mapNotNull(SequenceBuilders.generate(view, ViewTreeLambdas.parentOf), ViewTreeLambdas.ownerTag)
        ) as ModelStoreOwner?
    }
}
