// Stand-in for the uni-app x runtime, written from the app's call sites.
// The single event loop: macrotasks, microtasks, virtual-time timers and aside (network) work.
package io.dcloud.uniapp.host

import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger

object Loop {
    var now: Long = 0
    /**
     * Gives the wall clock plus the virtual time that advance has added, so it jumps forward with
     * advance.
     */
    fun epochMillis(): Long = System.currentTimeMillis() + now

    private class Timer(val id: Int, var due: Long, val every: Long, val repeat: Boolean, val cb: () -> Unit, var seq: Long)

    private val macro = ConcurrentLinkedQueue<() -> Unit>()
    private val micro = ConcurrentLinkedQueue<() -> Unit>()
    private val timers = LinkedHashMap<Int, Timer>()
    private val pending = AtomicInteger()
    private val lock = Object()
    private var nextId = 1
    private var seq = 0L
    @Volatile private var owner: Thread? = null
    val afterTask: MutableList<() -> Unit> = ArrayList()

    fun microtask(task: () -> Unit) {
        val o = owner
        if (o != null && o !== Thread.currentThread()) post(task) else micro.add(task)
    }

    fun post(task: () -> Unit) {
        macro.add(task)
        synchronized(lock) { lock.notifyAll() }
    }

    fun <T> aside(work: () -> T, done: (Result<T>) -> Unit) {
        beginPending()
        val t = Thread {
            val r = runCatching(work)
            post { try { done(r) } finally { endPending() } }
        }
        t.isDaemon = true
        t.start()
    }

    fun beginPending() { pending.incrementAndGet() }
    fun endPending() {
        pending.decrementAndGet()
        synchronized(lock) { lock.notifyAll() }
    }

    /**
     * Unlike real timers, due times are virtual milliseconds counted on now, and only advance
     * moves now forward. runUntilIdle fires only timers that are already due, so a 1000 ms timeout
     * waits for advance(1000), however much real time passes.
     */
    fun setTimer(ms: Number, repeat: Boolean, cb: () -> Unit): Int {
        val d = ms.toDouble().let { if (it.isNaN() || it < 0) 0L else it.toLong() }
        val id = nextId++
        timers[id] = Timer(id, now + (if (repeat) maxOf(d, 1) else d), maxOf(d, 1), repeat, cb, seq++)
        return id
    }

    fun clearTimer(id: Number?) { if (id != null) timers.remove(id.toInt()) }

    private fun report(e: Throwable) {
        System.err.println("[console.error] Uncaught " + e)
        e.printStackTrace()
    }

    private fun drain(): Boolean {
        var ran = false
        while (true) {
            val t = micro.poll() ?: return ran
            ran = true
            try { t() } catch (e: Throwable) { report(e) }
        }
    }

    private fun after() {
        for (h in afterTask.toList()) {
            try { h() } catch (e: Throwable) { report(e) }
            drain()
        }
    }

    private fun run(task: () -> Unit) {
        try { task() } catch (e: Throwable) { report(e) }
        drain()
        after()
    }

    private fun nextTimer(): Timer? = timers.values.minWithOrNull(compareBy<Timer>({ it.due }, { it.seq }))

    private fun fire(t: Timer) {
        if (t.repeat) { t.due += t.every; t.seq = seq++ } else timers.remove(t.id)
        run(t.cb)
    }

    fun runUntilIdle(maxWaitMs: Long = 30_000) {
        owner = Thread.currentThread()
        val deadline = System.currentTimeMillis() + maxWaitMs
        if (drain()) after()
        while (true) {
            val m = macro.poll()
            if (m != null) { run(m); continue }
            if (micro.isNotEmpty()) { run {}; continue }
            val t = nextTimer()
            if (t != null && t.due <= now) { fire(t); continue }
            if (pending.get() <= 0) return
            val left = deadline - System.currentTimeMillis()
            if (left <= 0) return
            synchronized(lock) { if (macro.isEmpty() && pending.get() > 0) lock.wait(minOf(left, 50)) }
        }
    }

    fun advance(ms: Long) {
        val end = now + ms
        runUntilIdle()
        while (true) {
            val t = nextTimer() ?: break
            if (t.due > end) break
            if (t.due > now) now = t.due
            fire(t)
            runUntilIdle()
        }
        now = end
        runUntilIdle()
    }

    fun reset() {
        macro.clear(); micro.clear(); timers.clear()
        pending.set(0)
        now = 0
    }
}
