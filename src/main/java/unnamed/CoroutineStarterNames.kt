package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/** launch in its compiled call form, as MainActivity calls it through CoroutineStarter. */
fun CoroutineStarter.Companion.launch(scope: CoroutineScope, context: CoroutineContext?, start: Any?, block: Any, mask: Int = 0): Job =
    CoroutineBuilders.launch(scope, context, start, block, mask)
