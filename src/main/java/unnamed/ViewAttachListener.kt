/*
 * A single View.OnAttachStateChangeListener whose attach and detach reactions are chosen by kind,
 * with target cast to whatever object that kind works on. Kinds 0 and 2 add accessibility
 * listeners on attach and remove them on detach. Kinds 1 and 4 and the detach fallback unregister
 * themselves when the view detaches, and kind 3 does so on attach. After that one reaction, they
 * receive no further callbacks.
 */
package unnamed

import android.view.View
import android.view.ViewParent
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityManager

class ViewAttachListener(val kind: Int, val target: Any) : View.OnAttachStateChangeListener {
    private fun ignoreView(v: View) {}

    private fun skipView(v: View) {}

    private fun passView(v: View) {}

    private fun leaveView(v: View) {}

    private fun dropView(v: View) {}

    override fun onViewAttachedToWindow(v: View) {
        when (kind) {
            0 -> {
                val delegate = target as lf
                // The kind 0 detach branch removes exactly these registrations and also cancels
                // delegate.K on delegate.l.
                val manager: AccessibilityManager = delegate.g
                manager.addAccessibilityStateChangeListener(delegate.i)
                manager.addTouchExplorationStateChangeListener(delegate.j)
                return
            }

            1 -> {}

            2 -> {
                val owner = target as f72
                if (owner.I != null) {
                    val manager = owner.H
                    if (manager != null) {
                        dg8.a
                        if (owner.isAttachedToWindow) {
                            manager.addTouchExplorationStateChangeListener(l4(owner.I))
                        }
                    }
                }
            }

            3 -> {
                val view = target as View
                // Unregisters before calling uf8.c, so this branch runs on the first attach only.
                view.removeOnAttachStateChangeListener(this)
                dg8.a
                uf8.c(view)
                return
            }

            else -> return
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        when (kind) {
            0 -> {
                val delegate = target as lf
                delegate.l.removeCallbacks(delegate.K)
                val manager: AccessibilityManager = delegate.g
                manager.removeAccessibilityStateChangeListener(delegate.i)
                manager.removeTouchExplorationStateChangeListener(delegate.j)
                return
            }

            1 -> {
                val owner = target as bl0
                val observer: ViewTreeObserver? = owner.L
                if (observer != null) {
                    // A ViewTreeObserver throws once it is no longer alive. The stale observer is
                    // therefore swapped for the view's current one before owner.w is removed.
                    if (!observer.isAlive) {
                        owner.L = v.viewTreeObserver
                    }
                    owner.L.removeGlobalOnLayoutListener(owner.w)
                }
                v.removeOnAttachStateChangeListener(this)
                return
            }

            2 -> {
                val owner = target as f72
                val listener = owner.I
                if (listener != null) {
                    val manager = owner.H
                    if (manager != null) {
                        // Removes a fresh l4 built around the same listener that attach wrapped.
                        manager.removeTouchExplorationStateChangeListener(l4(listener))
                    }
                }
                return
            }

            3 -> {}

            4 -> {
                val owner = target as ma7
                val observer: ViewTreeObserver? = owner.C
                if (observer != null) {
                    // Same observer refresh as kind 1, using owner.C.
                    if (!observer.isAlive) {
                        owner.C = v.viewTreeObserver
                    }
                    owner.C.removeGlobalOnLayoutListener(owner.w)
                }
                v.removeOnAttachStateChangeListener(this)
            }

            5 -> {
                // Skips the call when any ancestor view carries a true boolean tag.
                val host = target as k0
                // Parents that are not Views are skipped, and a missing or non-Boolean tag counts
                // as false. The walk stops at the first true tag.
                val iterator = bw6.f(host.parent, qg8.d).iterator()
                var tagged = false
                while (iterator.hasNext()) {
                    val parent = iterator.next() as ViewParent
                    if (parent !is View) {
                        continue
                    }
                    val flag = parent.getTag(2131362060) as? Boolean ?: false
                    if (flag) {
                        tagged = true
                        break
                    }
                }
                if (!tagged) {
                    host.e()
                }
                return
            }

            else -> {
                // Every kind not matched above unregisters this listener, then passes null to
                // da7.d.
                v.removeOnAttachStateChangeListener(this)
                (target as da7).d(null)
                return
            }
        }
    }
}
