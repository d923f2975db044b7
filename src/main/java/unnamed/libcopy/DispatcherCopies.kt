// Library pieces moved unchanged out of the app's dispatchers; no built code creates these kinds:
// ReferenceDispatcher kinds 0, 1, 21, 22 (Compose UI's AndroidComposeView focus search),
// DispatchFunctionRef kinds 6 (material pull-refresh onPull) and 13 (Compose foundation text field key
// input), MultiLambda kind 0 (material3 radio button drawing), CollectorAdapter variant 3 (DataStore state),
// ApiCallCoroutine kinds 0 and 8 and runApiRequest requests 0 and 2 (material3, animation and lock internals).
// This file stays out of the build (build/stays-out.txt).
package unnamed

import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.flow.FlowCollector

/** ReferenceDispatcher's focus kinds. */
class ReferenceDispatcherCopies(private val receiver: Any?, private val kind: Int) {
    /**
     * Each kind returns its branch's value, whether a Boolean, a FocusResult or Unit; any kind
     * other than 0, 1, 21 or 22 does nothing and returns Unit.
     */
    fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // The request is queued only when the queue does not already contain it, so enqueuing
            // the same lambda twice before it runs leaves a single entry.
            val request = p1 as () -> Unit
            with((receiver as FocusHostView).requestQueue) {
                if (!contains(request)) {
                    this@with.enqueue(request)
                }
            }
        }

        1 -> {
            val direction = (p1 as FocusDirectionKey).value
            val host = receiver as FocusHostView
            // Direction values 7 and 8 answer false straight away, with no focus search.
            if (FocusDirectionKey.isOneOf(direction, 7) || FocusDirectionKey.isOneOf(direction, 8)) {
                false
            } else {
                // A direction that toFocusDirection cannot map ends the call with an
                // IllegalStateException instead of a result.
                val focusDirection = direction.toFocusDirection() ?: throw IllegalStateException("Invalid focus direction")
                val focusDirectionInt = focusDirection.toInt()
                val focusRect = host.getFocusedRect()?.toRect()
                // When the host reports no focused rectangle, the search starts from the view that
                // currently holds focus; otherwise it starts from that rectangle.
                val nextView = if (focusRect == null) {
                    FocusFinder.getInstance().findNextFocus(host, host.findFocus(), focusDirectionInt)
                } else {
                    FocusFinder.getInstance().findNextFocusFromRect(host, focusRect, focusDirectionInt)
                }
                // The answer is true only when a next view exists and accepts focus from this
                // direction and rectangle; finding no view gives false.
                nextView?.isFocusCandidate(focusDirectionInt, focusRect) ?: false
            }
        }

        21 -> {
            val direction = (p1 as FocusDirectionKey).value
            val node = receiver as FocusableHostNode
            val viewToFocusOrigin = node.getView()
            // If the node's view or one of its descendants already holds focus, nothing needs to
            // move and the default result is returned.
            if (viewToFocusOrigin.isFocused || viewToFocusOrigin.hasFocus()) {
                FocusResult.Default
            } else {
                val focusOwner = (node.host() as FocusHostView).focusOwner
                val hostView = node.host() as View
                val rootRect = focusOwner.getRootRect(hostView, viewToFocusOrigin)
                // Otherwise the view is tested as a candidate from the root rectangle; Default
                // lets focus go ahead and Cancel stops it.
                if (viewToFocusOrigin.isFocusCandidate(direction.toFocusDirection(), rootRect)) {
                    FocusResult.Default
                } else {
                    FocusResult.Cancel
                }
            }
        }

        22 -> {
            val direction = (p1 as FocusDirectionKey).value
            val node = receiver as FocusableHostNode
            val view = node.getView()
            // The node only acts while its view holds focus; in every other case the default
            // result comes back unchanged.
            if (view.hasFocus()) {
                val owner = (node.host() as FocusHostView).focusOwner
                val hostView = node.host() as View
                if (view is ViewGroup) {
                    val rootRect = owner.getRootRect(hostView, view)
                    // A direction with no mapping falls back to View.FOCUS_DOWN here, unlike kind
                    // 1, which throws in that case.
                    val focusDirection = direction.toFocusDirection() ?: View.FOCUS_DOWN
                    val previousFocus = node.needInitialFocus
                    // A remembered needInitialFocus view, when set, is the search origin; without
                    // one the search starts from the root rectangle.
                    val nextView = if (previousFocus != null) {
                        FocusFinder.getInstance().findNextFocus(hostView as ViewGroup, previousFocus, focusDirection)
                    } else {
                        FocusFinder.getInstance().findNextFocusFromRect(hostView as ViewGroup, rootRect, focusDirection)
                    }
                    // Focus moves to the found view only if it lies inside this node's view;
                    // otherwise the host view takes focus, and a host that refuses raises an
                    // IllegalStateException.
                    if (nextView != null && view.isAncestorOf(nextView)) {
                        nextView.requestFocus(focusDirection, rootRect)
                        FocusResult.Cancel
                    } else if (hostView.requestFocus()) {
                        FocusResult.Default
                    } else {
                        throw IllegalStateException("host view did not take focus")
                    }
                } else if (hostView.requestFocus()) {
                    FocusResult.Default
                } else {
                    throw IllegalStateException("host view did not take focus")
                }
            } else {
                FocusResult.Default
            }
        }

        else -> Unit
    }
}

/** DispatchFunctionRef's pull-refresh and key-input kinds. */
class DispatchFunctionRefCopies(private val receiver: Any?, private val caseIndex: Int) {
    fun invoke(p0: Any?): Any? {
        when (caseIndex) {
            6 -> {
                val dy = (p0 as Number).toFloat()
                val holder = receiver as FloatViewModelHolder

                // While a refresh is running the pull consumes nothing, so the whole delta is left
                // for other handlers.
                if (holder.isRefreshing()) {
                    return 0f
                }
                val distancePulled = holder.distancePulled
                val currentScroll = distancePulled.getFloat()
                // The pulled distance never drops below zero, and only the change actually applied
                // is reported, e.g. current 10 with dy -25 gives new 0 and consumed -10.
                val newScroll = (currentScroll + dy).coerceAtLeast(0f)
                val dxConsumed = newScroll - currentScroll
                distancePulled.setFloat(newScroll)

                val threshold = holder.threshold
                val over = holder.adjustedDistance()
                // Past the threshold the offset grows ever more slowly
                val output = if (over <= threshold.getFloat()) {
                    holder.adjustedDistance()
                } else {
                    // Worked example with threshold 100: adjusted 150 gives progress 0.5 and
                    // output 100 + 100 × (0.5 − 0.0625) = 143.75; from adjusted 300 on, progress
                    // clamps at 2 and output stays at 200.
                    val progress = Math.abs(holder.adjustedDistance() / threshold.getFloat()) - 1f
                    val clamped = progress.coerceIn(0f, 2f)
                    threshold.getFloat() + threshold.getFloat() * (clamped - Math.pow(
                        clamped.toDouble(), 2.0
                    ).toFloat() / 4f)
                }
                // The shaped offset goes to position, while the return value is the raw consumed
                // delta.
                holder.position.setFloat(output)
                return dxConsumed
            }

            13 -> {
                p0 as KeyEventWrapper
                val keyEvent = p0.nativeKeyEvent
                val handler = receiver as TextKeyInputHandler

                var pendingTextCommit: CommitTextCommand? = null
                // Only key-down events that carry a non-control character produce text; every
                // other event falls through to the key mapping below.
                if (keyEvent.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(keyEvent.unicodeChar)) {
                    val combiner = handler.deadKeyCombiner
                    val unicodeChar = keyEvent.unicodeChar
                    val codePoint: Int?
                    if ((unicodeChar and KeyCharacterMap.COMBINING_ACCENT) != 0) {
                        // Dead key: keep the accent to combine with the next character
                        combiner.deadKey = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                        codePoint = null
                    } else {
                        // A stored accent is used by the next character and then cleared; when
                        // getDeadChar finds no combination it returns 0, and the plain character
                        // is committed without the accent.
                        val deadKey = combiner.deadKey
                        if (deadKey != null) {
                            combiner.deadKey = null
                            val deadChar = KeyCharacterMap.getDeadChar(deadKey, unicodeChar)
                            codePoint = if (deadChar == 0) unicodeChar else deadChar
                        } else {
                            codePoint = unicodeChar
                        }
                    }
                    if (codePoint != null) {
                        pendingTextCommit = CommitTextCommand(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                    }
                }

                val editState = handler.selectionState
                val editable = handler.editable
                var consumed = false
                val commitTextCommand = pendingTextCommit
                // When there is text to commit but the field is not editable, the event stays
                // unconsumed and the key mapping is never tried.
                if (commitTextCommand != null) {
                    if (editable) {
                        handler.sendCommands(ListHelpers.singletonList(commitTextCommand))
                        editState.preferredOffset = null
                        consumed = true
                    }
                } else if (NavCallbackIndexedRoute.sameType(
                        AppHelpers.keyEventType(keyEvent), 2
                    )
                ) {
                    // A mapped code of 0 means the key has no command, and the event is left
                    // unconsumed.
                    val keyCode = handler.keyMapping.map(keyEvent)
                    if (keyCode != 0) {
                        // Commands that change the text only run when the field is editable
                        val shouldAction = when (keyCode) {
                            in 1..17, in 26..43 -> false

                            in 18..25, in 44..48 -> true

                            else -> throw NullPointerException()
                        }

                        if (!shouldAction || editable) {
                            // The consumed flag starts as true and is handed to the action, which
                            // may clear it; whatever value it ends with is returned.
                            val mutableConsumed = UnitAction(0)
                            mutableConsumed.value = true

                            val actionKeyEvent = ActionHandler3(keyCode, handler, mutableConsumed)
                            val editorConfig = handler.layoutProvider.currentLayout()
                            val current = handler.textValue
                            val state = ActionHandler4(current, handler.offsetMapping, editorConfig, editState)
                            actionKeyEvent.invoke(state)
                            // onValueChange is called only when the action changed the selection
                            // or the text, so an action that leaves both as they were sends no
                            // update.
                            val result =
                                TextRanges.areEqual(state.selection, current.selection) && (state.text == current.text)
                            if (!result) {
                                val newField = state.selection
                                val newValue = TextFieldState.copyWith(
                                    current,
                                    state.text, newField, 4
                                )
                                handler.onValueChange.invoke(newValue)
                            }
                            // The input host is marked for refresh after every action that runs,
                            // whether or not the value changed.
                            handler.inputHost?.needsRefresh = true
                            val result3 = mutableConsumed.value
                            return result3
                        }
                    }
                }

                return consumed
            }
        }
        return Unit
    }
}

/** MultiLambda's radio button drawing. */
class MultiLambdaCopies(private val kind: Int, private val source: Any?, private val callback: Any?, private val selected: Boolean) {
    fun invoke(p: Any?) {
        when (kind) {
            0 -> {
                val scope = p as w12
                val strokeWidth = scope.y(nx3.e)
                val colors = source as lx3
                val color = if (selected) colors.a else colors.b
                val half = 2f
                val radius = scope.y(nx3.a_3 / half)
                // Both draws take half the stroke width off their radius, and the second draw runs
                // only when the value read through the callback is above zero.
                val halfStroke = strokeWidth / half
                w12.D(scope, color, radius - halfStroke, 0L, zf7(strokeWidth, 0.0f, 0, 0, null, 30), 108)
                val dot = callback as ec7
                if (java.lang.Float.compare((dot.value as b02).d, 0f) > 0) {
                    w12.D(scope, if (selected) colors.a else colors.b, scope.y((dot.value as b02).d) - halfStroke, 0L, qi2.a, 108)
                }
            }
        }
    }
}

/** CollectorAdapter's DataStore state variant. */
class CollectorAdapterCopies(private val downstream: FlowCollector<Any?>, private val variant: Int) {
    suspend fun emit(value: Any?) {
        when (variant) {
            3 -> {
                // Only a ug1 state passes its b value downstream; a p66 rethrows the throwable it
                // carries, yi2 and m38 raise an IllegalStateException, and any other state, null
                // included, throws f85.
                val state = value as fc7?
                if (state is p66) {
                    throw state.b
                }
                if (state !is ug1) {
                    if (state is yi2 || state is m38) {
                        throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                    throw f85(0)
                }
                downstream.emit(state.b)
            }
        }
    }
}

/**
 * ApiCallCoroutine's library kinds: 0 (compose-material3 internals: a state handed its value, then
 * a wait on its condition) and 8 (compose-animation SeekableTransitionState's animateTo).
 */
class ApiCallCoroutineCopies(private val receiver: Any?, private val first: Any?, private val second: Any?, private val type: Int) {
    /**
     * Resume point of the hand-written state machine: 0 before the first run, 1 after suspending;
     * the t branches throw for any other value.
     */
    var label: Int = 0

    fun t(o: Any?): Any? {
        when (type) {
            0 -> {
                val suspended = ga1.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    kh6.b(o)
                } else {
                    kh6.b(o)
                    val state = receiver as mo8
                    state.s(first)
                    val condition = cd(state, 1)
                    val block = gd(second as vc, state, null)
                    // label is set to 1 before the suspending call, so a later resume takes the
                    // other branch and just returns Unit.
                    label = 1
                    if (androidx.compose.material3.internal.a.a(condition, block, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            8 -> {
                val suspended = ga1.COROUTINE_SUSPENDED
                val animation = second as jx7
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    kh6.b(o)
                } else {
                    kh6.b(o)
                    val state = receiver as yq6
                    state.r1()
                    state.z = Long.MIN_VALUE
                    state.u1(0.0f)
                    // The outcome is -4 when first equals the current value, -5 when it equals the
                    // target value and -3 otherwise; only -3 goes on to suspend in p1.
                    val isCurrent = first == state.i.value
                    val targetState = state.e
                    val outcome: Float = if (isCurrent) {
                        -4.0f
                    } else if (first == targetState.value) {
                        -5.0f
                    } else {
                        -3.0f
                    }
                    animation.q(first)
                    animation.o(0L)
                    targetState.value = first
                    state.u1(0.0f)
                    state.a1(first)
                    animation.j(outcome)
                    if (outcome == -3.0f) {
                        label = 1
                        if (yq6.p1(state, this) === suspended) {
                            return suspended
                        }
                    }
                }
                // animation.i() runs both on the path that finishes at once and after a resume
                // from suspension.
                animation.i()
                return Unit
            }
        }
        return null
    }
}

/**
 * runApiRequest's library requests (ApiRequestContinuation.kt): 0 (compose-material3 internals over the
 * room design use case's state) and 2 (a locked result fetch whose failure becomes a FailedResult).
 */
suspend fun runApiRequestCopies(widx: Int, u: Any?, v: Any?): Any? = when (widx) {
    // Request 0 ignores the outcome of the call and always returns Unit; a widx other than 0 or 2
    // returns null.
    0 -> {
        val settings = u as RoomDesignUseCase
        val params = v as RoomDesignParams
        androidx.compose.material3.internal.a.a(StateLambda(settings, 0), StateCollectorLambda(params, settings, null))
        Unit
    }
    2 -> {
        val settings = v as MutexLock
        // Any Throwable from fetchResult is caught and turned into a FailedResult holding the
        // lock's length, so the pair always carries true whether the fetch worked or failed.
        val result = try {
            settings.fetchResult(true)
        } catch (err: Throwable) {
            FailedResult(err, settings.lock().length())
        }
        Pair(result, true)
    }
    else -> null
}
