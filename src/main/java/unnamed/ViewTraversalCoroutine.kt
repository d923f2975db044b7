/*
 * Attaches the view to the processor; for a ViewGroup it then processes a sequence built over that
 * group.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

internal suspend fun traverseViews(view: View, processor: ViewProcessor) {
    processor.attach(view)

    if (view is ViewGroup) {
        processor.process(IteratorSequence(ViewIteratorProvider(8, view)))
    }
}
