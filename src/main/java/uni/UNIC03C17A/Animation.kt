/*
 * Records named attribute transitions for an element and runs their timing with one timeout.
 * Builder calls push attributes through add and return the engine for chaining. play resets
 * everything, fires the start callback, and schedules a step that jumps each attribute to its end
 * and then fires complete. The options object is shared with the caller, and add writes to it.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uts.UTSArray
import io.dcloud.uts.clearTimeout
import io.dcloud.uts.setTimeout

/**
 * Nothing draws here, so an animation only keeps its timing: play() calls start at once and
 * complete after duration × loop ms (default 500 × 1; loop -1 repeats forever and never completes),
 * leaving each attribute at its end value.
 */
open class AnimationEngine(open var element: UniElement?, open var options: AnimationOptions) {
    val attributes = UTSArray<AnimationAttribute>()
    private var timer: Number = 0
    private fun add(name: String, from: String, to: String, duration: Number?): AnimationEngine {
        // A given duration overwrites options.duration, which play uses for the whole engine, so
        // the last duration passed wins; scale never changes it.
        if (duration != null) options.duration = duration
        attributes.push(AnimationAttribute(from, to, "", from, 0, name))
        return this
    }
    open fun scale(from: String, to: String): AnimationEngine {
        return add("scale", from, to, null)
    }
    open fun slideInDown(duration: Number? = null): AnimationEngine {
        return add("translateY", "-100%", "0%", duration)
    }
    open fun slideOutUp(duration: Number? = null): AnimationEngine {
        return add("translateY", "0%", "-100%", duration)
    }
    open fun shake(duration: Number? = null): AnimationEngine {
        return add("translateX", "0", "0", duration)
    }
    open fun play(): AnimationEngine {
        // Clearing the pending timeout first means a second play restarts the countdown instead of
        // completing twice.
        reset()
        options.start?.invoke()
        // A loop of 0 still waits one duration, because the delay is multiplied by max(loop, 1);
        // e.g. duration 300 with loop 2 gives 600 ms.
        val loop = (options.loop ?: 1).toInt()
        if (loop >= 0) {
            timer = setTimeout(fun() {
                timer = 0
                attributes.forEach(fun(it) {
                    it.currentValue = it.toValue
                    it.progress = 1
                })
                options.complete?.invoke()
            }, (options.duration ?: 500).toDouble() * maxOf(loop, 1))
        }
        return this
    }
    // Stops and goes back to the start values.
    open fun reset(): AnimationEngine {
        clearTimeout(timer)
        timer = 0
        attributes.forEach(fun(it) {
            it.currentValue = it.fromValue
            it.progress = 0
        })
        return this
    }
}
fun createAnimation(element: UniElement?, options: AnimationOptions? = null): AnimationEngine {
    return AnimationEngine(element, options ?: AnimationOptions())
}
/**
 * Both createAnimation functions would share one JVM signature, so this one gets its own name.
 */
@JvmName("createElementAnimation")
fun UniElement.createAnimation(options: AnimationOptions? = null): AnimationEngine {
    return createAnimation(this, options)
}
