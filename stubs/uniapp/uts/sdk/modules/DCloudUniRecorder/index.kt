// Stand-in for the uni-app x runtime, written from the app's call sites.
// uni.getRecorderManager's types: a recording ends with the file named by host.Device.record (the microphone's stand-in).
package uts.sdk.modules.DCloudUniRecorder

import io.dcloud.uniapp.host.Device
import io.dcloud.uniapp.host.Loop
import io.dcloud.uts.UTSObject
import java.io.File

open class RecorderManagerStartOptions(var duration: Number? = null, var sampleRate: Number? = null, var numberOfChannels: Number? = null, var encodeBitRate: Number? = null, var format: String? = null, var frameSize: Number? = null) : UTSObject()
open class RecorderManagerOnStopResult(var tempFilePath: String, var duration: Number? = null, var fileSize: Number? = null) : UTSObject()

open class RecorderManager {
    private val starts = mutableListOf<(Any?) -> Unit>()
    private val stops = mutableListOf<(RecorderManagerOnStopResult) -> Unit>()
    private var state = 0
    private var began = 0L
    fun onStart(listener: (Any?) -> Unit) { starts += listener }
    fun onStop(listener: (RecorderManagerOnStopResult) -> Unit) { stops += listener }
    /**
     * The listener is dropped, though uni-app x calls onError listeners on failure.
     */
    fun onError(listener: (Any) -> Unit) {}
    fun start(options: RecorderManagerStartOptions? = null) {
        if (state == 1) return
        state = 1; began = Loop.now; Device.recorder = this; Device.shown += "recording: record FILE"
        Loop.post { starts.toList().forEach { it(null) } }
    }
    fun stop() { if (state == 1) { state = 2; finish() } }
    internal fun finish() {
        // onStop waits for Device.recordFile to be set, while uni-app x ends a recording on stop
        // alone.
        val f = Device.recordFile ?: return
        if (state != 2) return
        state = 0; Device.recordFile = null; Device.recorder = null
        val r = RecorderManagerOnStopResult(f, Loop.now - began, File(f).length())
        Loop.post { stops.toList().forEach { it(r) } }
    }
}
