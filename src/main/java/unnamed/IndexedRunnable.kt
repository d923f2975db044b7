/*
 * Runs one of sixteen actions chosen by id, casting target and argument to the types that action
 * needs. Most cases forward argument to a single call on target. Others notify listeners under a
 * lock, post a delayed task to the main looper, or release a latch after submitting a request. The
 * remaining cases swap in a new Surface for a SurfaceTexture, run a task with a follow-up or error
 * handler, or advance a staged controller and rebuild its timing groups.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.os.Looper
import android.view.Surface
import androidx.media3.ui.PlayerView
import java.util.Random
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch

class IndexedRunnable(@JvmField val target: Any?, @JvmField val id: Int, @JvmField val argument: Any?) : Runnable {

    override fun run() {
        when (id) {
            0 -> {
                PlayerView.a(target as PlayerView, argument as Bitmap)
                return
            }
            1 -> {
                val owner = target as xw5
                val value = argument as un8
                // Listeners in owner.j are called while owner.k's monitor is held, each receiving
                // value with false.
                synchronized(owner.k) {
                    for (listener in owner.j as ArrayList<va2>) {
                        listener.d(value, false)
                    }
                }
                return
            }
            2 -> {
                val handler = ox5.a(Looper.getMainLooper())
                // max(1000, 1) is 1000, so nextInt gives 0 to 999 and the delay is 5000 to 5999
                // ms; for example 250 gives 5250 ms.
                val nextInt = Random().nextInt(Math.max(1000, 1))
                val context = argument as Context
                handler.postDelayed(no(context, 1), (nextInt + 5000).toLong())
                return
            }
            3 -> {
                (target as ty5).B(argument as mq6)
                return
            }
            4 -> {
                val owner = target as ze6
                // Only Exception is caught, so a failing request is dropped and the latch below
                // still counts down, releasing any thread waiting on it.
                try {
                    val source = owner.h
                    val priority = kw5.HIGHEST
                    val request = (source.e as x20).b(priority)
                    fy7.a().d.a(request, 1)
                } catch (ignored: Exception) {
                }
                (argument as CountDownLatch).countDown()
                return
            }
            5 -> {
                (target as px5).u(argument as Typeface)
                return
            }
            6 -> {
                ((target as oo0).i as u27).d.b(argument as bc8)
                return
            }
            7 -> {
                val owner = target as u87
                val oldTexture = owner.u
                val oldSurface = owner.v
                val texture = argument as SurfaceTexture
                // The new pair is stored on owner before listeners are told, and the old texture
                // and surface are released only after every listener has received the new surface.
                val surface = Surface(texture)
                owner.u = texture
                owner.v = surface
                // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed
                // meanwhile do not disturb the loop.
                for (listener in owner.d as CopyOnWriteArrayList<ic2>) {
                    listener.d.Q1(surface)
                }
                if (oldTexture != null) {
                    oldTexture.release()
                }
                if (oldSurface != null) {
                    oldSurface.release()
                }
                return
            }
            8 -> {
                (target as xs7).b.S(argument as mb7, 3)
                return
            }
            9 -> {
                val command = target as Runnable
                val executor = argument as qo
                try {
                    command.run()
                } finally {
                    executor.a()
                }
                return
            }
            10 -> {
                val session = target as ow7
                val items = (argument as tb3).l()
                val config = session.d
                val firstText = config.i as String?
                val secondText = config.r as String?
                val controller = session.e.d as kw7
                // The items go to controller.o.a, and the two texts replace settings.g and
                // settings.n only when non-null, so a null keeps the old value.
                controller.o.a.e(items)
                val settings = controller.o
                if (firstText != null) {
                    settings.g = firstText
                }
                if (secondText != null) {
                    settings.n = secondText
                }
                controller.p = null
                // t acts as a stage: 1 moves to 2 and rebuilds timings, 2 clears q and moves to 3,
                // 3 moves to 4, 5 moves to 6, 6 sets settings.p to 1 before kw7.a, and any other
                // stage just calls kw7.a.
                val stage = controller.t
                if (stage != 1) {
                    if (stage == 2) {
                        controller.q = null
                        controller.t = 3
                        val timeBase = k25.x
                        throw NullPointerException()
                    }
                    if (stage == 3) {
                        controller.t = 4
                        throw NullPointerException()
                    }
                    if (stage != 5) {
                        if (stage == 6) {
                            settings.p = 1
                            kw7.a(controller)
                        } else {
                            kw7.a(controller)
                        }
                        return
                    }
                    controller.t = 6
                    val sources = controller.r
                    ik5.n(sources)
                    val entry = (sources.a.get(0) as y42).a.get(0) as x42
                    ik5.n(null)
                    val timing = entry.a.e
                    throw NullPointerException()
                }
                controller.t = 2
                val sources = controller.r
                val builder = sources.b()
                val groups = ArrayList<Any?>()
                var groupIndex = 0
                // Each group in sources.a is copied entry by entry; every entry gets b set to
                // true, but only the first entry in a group has its timing rebuilt, so a group of
                // three yields three flagged entries with one new timing.
                while (true) {
                    val groupList = sources.a
                    if (groupIndex >= groupList.size) {
                        break
                    }
                    val entries = (groupList.get(groupIndex) as y42).a
                    val updated = ArrayList<Any?>()
                    for (entryIndex in 0 until entries.size) {
                        val entry = entries.get(entryIndex) as x42
                        val entryBuilder = entry.a()
                        if (entryIndex == 0) {
                            val item = entry.a
                            val timingBuilder = item.e.a()
                            val timing = item.e
                            // The offset adds timing.a to k88.T(0L) and is converted with k88.I
                            // before going into the timing builder.
                            val offset = k88.T(0L) + timing.a
                            timingBuilder.c(k88.I(offset))
                            val newTiming = timingBuilder.a()
                            val itemBuilder = item.a()
                            itemBuilder.b(newTiming)
                            entryBuilder.b(itemBuilder.a())
                        }
                        entryBuilder.b = true
                        updated.add(entryBuilder.a())
                    }
                    groups.add(bj4(updated).z())
                    groupIndex++
                }
                builder.d(groups)
                builder.a()
                val pending = controller.q
                // ik5.q is given whether pending.r is 1 before r is moved to 2.
                ik5.q(pending.r == 1)
                pending.r = 2
                throw NullPointerException()
            }
            11 -> {
                val owner = target as ey7
                val value = argument as sl5
                owner.d(value.a, value.b)
                return
            }
            12 -> {
                val owner = target as ci2
                (owner.e as wu4).i(owner.d as String, argument as List<Nothing>)
                return
            }
            13 -> {
                val task = argument as wl0
                val owner = target as gc8
                try {
                    task.run()
                } catch (exception: Exception) {
                    owner.b(exception)
                }
                return
            }
            14 -> {
                val owner = target as au5
                val sdkInt = k88.a
                val player = (owner.i as ic2).d
                val videoSize = argument as jf8
                // The size is stored on player.t0 before event 25 carrying it is dispatched
                // through player.z.f.
                player.t0 = videoSize
                val event = uk1(videoSize)
                player.z.f(25, event)
                return
            }
            else -> {
                val owner = target as au5
                val counters = argument as ek1
                synchronized(counters) {}
                val listener = owner.i as ic2
                val sdkInt = k88.a
                val collector = listener.d.F
                // The event time from collector.I is passed to M and also placed in the s6 payload
                // with counters and 10.
                val eventTime = collector.I(collector.r.s as no4)
                collector.M(eventTime, 1020, s6(eventTime, counters, 10))
                return
            }
        }
    }
}
