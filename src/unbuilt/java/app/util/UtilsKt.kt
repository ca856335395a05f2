/*
 * Standalone helpers: a composable that keeps a remembered item in step with the composition's
 * parent container, a cleanup runner, a guarded addSuppressed, a next-run-time calculation and
 * small list and array helpers.
 */
package app.util

import android.content.Context
import app.tasks.AppContainer
import java.util.Collections
import pt.miguel.dailymessages.DailyMessagesApp

/**
 * Remembers the item for [key], keeps its parent container in step with the one provided
 * by the composition and provides the item to [content].
 */
fun LazyLayoutPinnableItem(
	key: Any?,
	index: Int,
	itemList: v.C_2,
	content: S.a_2,
	composer: K.n_2,
	changed: Int,
) {
    val composerImpl = composer as K.r_2
    composerImpl.T(-2079116560)
    // Each parameter owns a two-bit slot in dirty (masks 6, 0x30, 0x180, 0xC00); a slot the caller
    // left zero is filled by asking the composer, the higher bit meaning changed.
    var dirty = if ((changed and 6) == 0) (if (composerImpl.h(key)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.d(index)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.h(itemList)) 256 else 128)
    }
    if ((changed and 0xC00) == 0) {
        dirty = dirty or (if (composerImpl.h(content)) 2048 else 1024)
    }
    // 1170 is 2 + 16 + 128 + 1024, every slot marked unchanged with bit 0 clear; only then, and if
    // x() agrees, the body is skipped through L().
    if ((dirty and 0x493) == 1170 && composerImpl.x()) {
        composerImpl.L()
    } else {
        val invalid = composerImpl.f(key) or composerImpl.f(itemList)
        var remembered = composerImpl.G()
        val empty = K.m_2.a
        // The item is rebuilt only when key or itemList changed or nothing was stored yet, while
        // index is set on every pass.
        if (invalid || remembered === empty) {
            remembered = v.B_2(key, itemList)
            composerImpl.b0(remembered)
        }
        val item = remembered as v.B_2
        item.c.i(index)
        val localContainer = t0.N_2.a
        val parentContainer = composerImpl.k(localContainer) as v.B_2?
        val snapshot = U.u_2.d()
        val readObserver = snapshot?.f()
        val previous = U.u_2.e(snapshot)
        try {
            // A new parent is always recorded in f; only when d.e() is above zero does the old
            // container in e get b(), the new one get a(), and e move over.
            if (parentContainer !== item.f.value) {
                item.f.value = parentContainer
                if (item.d.e() > 0) {
                    (item.e.value as v.B_2?)?.b()
                    parentContainer?.a()
                    item.e.value = parentContainer
                }
            }
        } finally {
            U.u_2.g(snapshot, previous, readObserver)
        }
        val itemChanged = composerImpl.f(item)
        var onDispose = composerImpl.G()
        if (itemChanged || onDispose === empty) {
            onDispose = l.w_2(15, item)
            composerImpl.b0(onDispose)
        }
        K.e_2.c(item, onDispose as C3.c_2, composerImpl)
        // Only content's bits pass on: with 2048 set in dirty, (2048 shr 6) and 0x70 is 32, and or
        // 8 gives 40.
        K.e_2.a(localContainer.a(item), content, composerImpl, ((dirty shr 6) and 0x70) or 8)
    }
    val updateScope = composerImpl.r()
    if (updateScope != null) {
        updateScope.d = H.X4(key, index, itemList, content, changed)
    }
}

/**
 * Hands an empty list to [api] to be filled with cleanup actions, then runs all of them.
 * The first failure is thrown once every action has run; later failures are suppressed into it.
 */
suspend fun invokeAllSuspending(list: List<Any?>, api: t1.k_2) {
    val cleanUps = ArrayList<suspend () -> Any?>()
    api.a(t1.g(list, cleanUps, null))
    var cleanUpFailure: Throwable? = null
    // Actions run in the order api added them, and a throwing one does not stop the rest.
    for (cleanUp in cleanUps) {
        try {
            cleanUp()
        } catch (exception: Throwable) {
            val failure = cleanUpFailure
            if (failure == null) {
                cleanUpFailure = exception
            } else {
                failure.addSuppressedSafely(exception)
            }
        }
    }
    cleanUpFailure?.let { throw it }
}

fun Throwable.addSuppressedSafely(exception: Throwable) {
    // Adding an exception to itself is skipped, since Throwable.addSuppressed rejects
    // self-suppression.
    if (this !== exception) {
        val version = y3.a_2.a
        if (version != null && version < 19) {
            // Below version 19 addSuppressed is reached through reflection.
            x3.a_2.a?.invoke(this, exception)
        } else {
            addSuppressed(exception)
        }
    }
}

fun r3.b_2.markDone(): r3.b_2 {
    n()
    h = true
    // Returns the shared r3.b_2.i instead of the receiver when g is zero or less.
    return if (g <= 0) r3.b_2.i else this
}

/** Returns the time of the next run, or Long.MAX_VALUE when there is none. */
fun nextBackoffDelay(
	isBackedOff: Boolean,
	attemptCount: Int,
	backoffPolicy: Int,
	backoffDelay: Long,
	lastEnqueueTime: Long,
	periodCount: Int,
	isPeriodic: Boolean,
	initialDelay: Long,
	flexDuration: Long,
	intervalDuration: Long,
	scheduleOverride: Long,
): Long {
    C.j_2.u("backoffPolicy", backoffPolicy)
    var result = Long.MAX_VALUE
    if (scheduleOverride != Long.MAX_VALUE && isPeriodic) {
        // A periodic run with an override returns it directly on the first period and passes it
        // through q with lastEnqueueTime plus 900000 afterwards.
        return if (periodCount == 0) scheduleOverride else n4.d_2.q(scheduleOverride, 900000L + lastEnqueueTime)
    }
    if (isBackedOff) {
        // Policy 2 grows linearly, others double per attempt: backoffDelay 10000 at attemptCount 3
        // gives 30000 versus 40000.
        val delay = if (backoffPolicy == 2) {
            attemptCount * backoffDelay
        } else {
            Math.scalb(backoffDelay.toFloat(), attemptCount - 1).toLong()
        }
        // Capped at 18000000 before adding lastEnqueueTime; backoff wins over the periodic branch.
        result = (if (delay > 18000000L) 18000000L else delay) + lastEnqueueTime
    } else if (isPeriodic) {
        val base = if (periodCount == 0) lastEnqueueTime + initialDelay else lastEnqueueTime + intervalDuration
        // On the first period a flex shorter than the interval delays the run: base 0, interval
        // 900000, flex 300000 gives 600000.
        result = if (flexDuration != intervalDuration && periodCount == 0) intervalDuration - flexDuration + base else base
    } else if (lastEnqueueTime != -1L) {
        result = lastEnqueueTime + initialDelay
    }
    return result
}

suspend fun t1.h_2.runInSession(block: suspend (Any?) -> Unit): Any? =
    a(x1.g(block, null))

fun singletonListOf(element: Any?): List<Any?> =
    Collections.singletonList(element)

/** Clears the slot at [index] when it lies inside [array]. */
fun nullTerminate(index: Int, array: Array<Any?>) {
    if (index < array.size) {
        array[index] = null
    }
}
