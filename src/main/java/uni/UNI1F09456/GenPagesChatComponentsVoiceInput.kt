/*
 * Provides a hold-to-talk voice input component that records while the bottom touch area is held,
 * then turns the recording into editable text. Touch start starts the recorder. Touch move sets
 * isCancel when the finger slides far enough up. Touch end stops the recorder, and the onStop
 * handler then discards the recording, rejects it as too short, or uploads it for recognition and
 * writes the answer into word. The handlers share reactive state (word, recordPrepare, isCancel,
 * elapsed, startY) and one plain interval id, timer. onStart creates the interval and onStop and
 * onUnmounted clear it. The render function picks a layout from recordPrepare and word: an idle
 * prompt, a recording overlay, or the result with cancel and send buttons, where send emits
 * "send".
 */
package uni.UNI1F09456

import io.dcloud.uniapp.extapi.getRecorderManager as uni_getRecorderManager
import io.dcloud.uniapp.extapi.getWindowInfo as uni_getWindowInfo
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.extapi.uploadFile as uni_uploadFile
import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onUnmounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uts.Date
import io.dcloud.uts.JSON
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.clearInterval
import io.dcloud.uts.compareTo
import io.dcloud.uts.minus
import io.dcloud.uts.plus
import io.dcloud.uts.setInterval
import io.dcloud.uts.slice

import uts.sdk.modules.DCloudUniNetwork.UploadFileFail
import uts.sdk.modules.DCloudUniNetwork.UploadFileOptions
import uts.sdk.modules.DCloudUniNetwork.UploadFileSuccess
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniRecorder.RecorderManagerOnStopResult
import uts.sdk.modules.DCloudUniRecorder.RecorderManagerStartOptions

open class GenPagesChatComponentsVoiceInput : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    /**
     * Passed unchanged as the recorder's duration option on every touch start; the props default
     * is 180000.
     */
    open var duration: Number by `$props`
    /**
     * Compared on stop with elapsed, which counts whole seconds from onStart. With the default 1,
     * releasing after 0.8 s leaves elapsed at 0 and 0 < 1, so the recording is discarded without
     * upload.
     */
    open var minDuration: Number by `$props`
    /**
     * Only decides whether the too-short toast appears; the recording is dropped either way.
     */
    open var lackTips: Boolean by `$props`
    open var t: Any? by `$data`
    override fun data(): Map<String, Any?> {
        return _uM("t" to uni.UNI1F09456.t)
    }
    companion object {
        /**
         * Runs once per component instance. It wires the recorder callbacks and touch handlers
         * over shared refs, then returns the render function, which re-reads those refs on each
         * render.
         */
        var setup: (__props: GenPagesChatComponentsVoiceInput) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val __ctx = __ins.proxy as GenPagesChatComponentsVoiceInput
            val __cache = __ins.renderCache
            fun emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            // Read once at setup and never refreshed. It becomes the --height CSS variable that
            // the .is-speaking style uses as the overlay height.
            val windowHeight = uni_getWindowInfo().windowHeight
            useUi()
            // Holds the hint text while recognition runs and afterwards the recognized or edited
            // text. Whether it is empty, together with recordPrepare, selects the layout and the
            // is-speaking class.
            val word = ref("")
            // True while the dark recording or recognizing overlay is shown. Cleared by onStop,
            // upload success or failure, and handleCancel.
            val recordPrepare = ref(false)
            val startY = ref<Number>(0)
            val elapsed = ref<Number>(0)
            // A plain variable rather than a ref, because it only stores the interval id and no
            // render reads it. 0 means no interval is active. onStart, onStop and onUnmounted all
            // read or reset it.
            var timer: Number = 0
            val isCancel = ref(false)
            val recorderManager = uni_getRecorderManager()
            recorderManager.onStop(fun(res: RecorderManagerOnStopResult) {
                // The seconds counter stops with the recording.
                clearInterval(timer)
                timer = 0
                // Checked before the length test, so a cancelled recording never uploads and never
                // shows the too-short toast, however long it ran.
                if (isCancel.value) {
                    word.value = ""
                    recordPrepare.value = false
                    return
                }
                // Both rejection paths reset word and recordPrepare together. With both at their
                // empty values, the render shows the idle prompt again.
                if (elapsed.value < __props.minDuration) {
                    word.value = ""
                    recordPrepare.value = false
                    if (__props.lackTips) {
                        uni_showToast(ShowToastOptions(title = "录音时间太短", icon = "none"))
                    }
                    return
                }
                // Non-empty while recordPrepare is still true. The render therefore shows this
                // text in the overlay, split so its last three characters are faded, and shrinks
                // the loader to half scale.
                word.value = "识别中，请稍等..."
                // The audio file is uploaded for speech recognition. The timestamp goes in the
                // form data and the stored token goes in the accessToken header. recordPrepare is
                // reset when the upload answers or fails, so the overlay stays up until then.
                uni_uploadFile(UploadFileOptions(url = config__1.host + "/api/private/message/speechRecognizer", filePath = res.tempFilePath, name = "file", formData = object : UTSJSONObject() {
                    var t = Date.now()
                }, header = object : UTSJSONObject() {
                    var accessToken = storage.get("token")
                }, success = fun(res: UploadFileSuccess) {
                    // JSON.parse may give null for a body it cannot read. The fallback object with
                    // an empty data field keeps the next steps working, and the word then ends up
                    // empty.
                    val result = (JSON.parse(res.data) ?: object : UTSJSONObject() {
                        var data = ""
                    }) as UTSJSONObject
                    // The untyped object is serialized and parsed again so it can be read as Res,
                    // whose data field is required to be non-null; an answer without it (an
                    // error) leaves the word empty.
                    val json = result.toJSONObject().toJSONString()
                    word.value = JSON.parse<Res>(json)?.data ?: ""
                    // recordPrepare false with a non-empty word selects the editable textarea with
                    // cancel and send. With an empty word the idle prompt returns instead.
                    recordPrepare.value = false
                }, fail = fun(_: UploadFileFail) {
                    word.value = ""
                    recordPrepare.value = false
                }))
            })
            // The stored permissionVoice flag is what lets later touch starts show the overlay at
            // once. elapsed restarts at 0 for every recording.
            recorderManager.onStart { _ ->
                storage.set("permissionVoice", true, 0)
                elapsed.value = 0
                // Clears an interval left over from an earlier recording, so two intervals never
                // add to elapsed at the same time.
                if (timer > 0) {
                    clearInterval(timer)
                    timer = 0
                }
                // counts recorded seconds, compared against minDuration on stop
                timer = setInterval(fun() {
                    elapsed.value = elapsed.value + 1
                }, 1000)
            }
            // A recording still running when the component goes takes its counter with it.
            onUnmounted(fun() {
                clearInterval(timer)
            })
            fun gen_onTouchStart_fn(evt: UniTouchEvent) {
                // The first touch point's vertical position is the reference that every touch move
                // measures against.
                startY.value = evt.touches[0].clientY
                isCancel.value = false
                // The overlay is raised only when permissionVoice was stored by an earlier
                // onStart. Otherwise recordPrepare stays false here, and the recorder still
                // starts.
                if (!isNull(storage.get("permissionVoice"))) {
                    recordPrepare.value = true
                }
                // Records 16000 Hz mono wav with the given encodeBitRate and frameSize. The
                // maximum length comes from the duration prop.
                recorderManager.start(RecorderManagerStartOptions(duration = __props.duration, sampleRate = 16000, numberOfChannels = 1, encodeBitRate = 48000, format = "wav", frameSize = 2))
            }
            val onTouchStart = ::gen_onTouchStart_fn
            fun gen_onTouchMove_fn(evt: UniTouchEvent) {
                // The check is redone on every move, so it can switch back. Starting at clientY
                // 500, moving to 410 gives 90 > 80 and cancels, while returning to 450 gives 50
                // and clears it.
                val moveY = evt.touches[0].clientY
                // sliding up more than 80px marks the recording as cancelled
                isCancel.value = (startY.value - moveY > 80)
            }
            val onTouchMove = ::gen_onTouchMove_fn
            fun gen_onTouchEnd_fn() {
                // Stopping only triggers the onStop callback. The outcome depends on isCancel and
                // elapsed at the moment that callback runs.
                recorderManager.stop()
            }
            val onTouchEnd = ::gen_onTouchEnd_fn
            fun gen_handleSend_fn() {
                // The payload is the literal true followed by the current text, which may have
                // been edited in the textarea. Clearing word afterwards brings back the idle
                // prompt, since recordPrepare is already false in this layout.
                emit("send", true, word.value)
                word.value = ""
            }
            val handleSend = ::gen_handleSend_fn
            fun gen_handleCancel_fn() {
                // Drops the recognized text without emitting anything; both refs return to the
                // idle state.
                word.value = ""
                recordPrepare.value = false
            }
            val handleCancel = ::gen_handleCancel_fn
            // Rebuilt on each reactive change. It returns a fragment with the fixed touch area
            // (class mark) and the voice-input view.
            return fun(): Any? {
                val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass)
                val _component_chat_loader = resolveEasyComponent("chat-loader", GenPagesChatComponentsLoaderClass)
                val _component_cl_textarea = resolveEasyComponent("cl-textarea", GenUniModulesCoolUiComponentsClTextareaClTextareaClass)
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass)
                val _component_cl_button = resolveEasyComponent("cl-button", GenUniModulesCoolUiComponentsClButtonClButtonClass)
                // is-speaking is applied when recordPrepare is true or word has a non-zero length;
                // a length of 0 is falsy. That switches the view to the fixed full-window dark
                // overlay whose height is windowHeight in px.
                return _cE(Fragment, null, _uA(
                    _cE("view", _uM("class" to "mark", "onTouchstart" to onTouchStart, "onTouchend" to onTouchEnd, "onTouchmove" to onTouchMove), null, 32 /* NEED_HYDRATION */),
                    _cE("view", _uM("class" to _nC(_uA(_uM(), "voice-input", _uM("is-speaking" to (if (recordPrepare.value) recordPrepare.value else word.value.length)))), "style" to _nS(_uM("--height" to (unref(windowHeight) + "px")))), _uA(
                        if (isTrue(!recordPrepare.value && word.value.length == 0)) {
                            // The idle layout is shown only when nothing is recording and word is
                            // empty. It starts recording on touch start, just as the mark area
                            // does.
                            _cE("view", _uM("key" to 0, "onTouchstart" to onTouchStart, "class" to "w-full h-full flex-row items-center justify-center"), _uA(
                                _cV(_component_cl_text, _uM("size" to "28rpx", "color" to "#333", "pt" to object : UTSJSONObject() {
                                    var className = "ml--bracket-start--60rpx-bracket-end-"
                                }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(
                                        " 按住说话 "
                                    )
                                }
                                ), "_" to 1))
                            ), 32 /* NEED_HYDRATION */)
                        } else {
                            // The empty click handler with the stop modifier keeps taps inside the
                            // overlay from propagating to parent click handlers.
                            _cE("view", _uM("key" to 1, "class" to "flex-1 justify-end", "onClick" to withModifiers(fun() {}, _uA(
                                "stop"
                            ))), _uA(
                                _cE("view", _uM("class" to "flex-row flex-1 items-center justify-center"), _uA(
                                    _cE("view", _uM("class" to "items-center justify-center"), _uA(
                                        _cE("view", _uM("class" to _nC(_uA(
                                            "rounded--bracket-start-30rpx-bracket-end- bg--bracket-start--hash-20D2D9-bracket-end- p-4 mx-4",
                                            _uM("pb-2" to (recordPrepare.value && word.value.length > 0))
                                        ))), _uA(
                                            if (isTrue(recordPrepare.value)) {
                                                // Shown while recordPrepare is true. It holds the
                                                // current text, if any, above the loader.
                                                _cE("view", _uM("key" to 0), _uA(
                                                    if (word.value.length > 0) {
                                                        _cE("view", _uM("key" to 0, "class" to "flex-row"), _uA(
                                                            _cV(_component_cl_text, _uM("size" to "44rpx", "color" to "#333"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                                // slice(0, -3) drops the last three characters. For
                                                                // "hello" this part shows "he", and the faded part
                                                                // below shows "llo... ".
                                                                return _uA(
                                                                    _tD(word.value.slice(0, -3))
                                                                )
                                                            }
                                                            ), "_" to 1)),
                                                            _cV(_component_cl_text, _uM("size" to "44rpx", "color" to "rgba(51, 51, 51, 0.40)"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                                return _uA(
                                                                    _tD(word.value.slice(-3)) + "... "
                                                                )
                                                            }
                                                            ), "_" to 1))
                                                        ))
                                                    } else {
                                                        _cC("v-if", true)
                                                    },
                                                    if (isTrue(recordPrepare.value)) {
                                                        _cE("view", _uM("key" to 1, "class" to _nC(_uA(
                                                            "flex-row",
                                                            _uM("justify-end" to (word.value.length > 0))
                                                        ))), _uA(
                                                            _cV(_component_chat_loader, _uM("ref" to "voiceInputIconRef", "scale" to (if (word.value.length > 0) 0.5 else 1)), null, 8 /* PROPS */, _uA(
                                                                "scale"
                                                            ))
                                                        ), 2 /* CLASS */)
                                                    } else {
                                                        _cC("v-if", true)
                                                    }
                                                ))
                                            } else {
                                                // Two-way bound to word, so edits made here are
                                                // exactly what handleSend emits. maxlength is set
                                                // high enough that recognized text is not cut short.
                                                _cV(_component_cl_textarea, _uM("key" to 1, "auto-height" to "", "modelValue" to word.value, "onUpdate:modelValue" to fun(`$event`: String) {
                                                    word.value = `$event`
                                                }
                                                , "maxlength" to 100000, "show-word-limit" to false, "border" to false, "pt" to object : UTSJSONObject() {
                                                    var className = "-important-bg-transparent -important-p-0"
                                                    var inner = object : UTSJSONObject() {
                                                        var className = "-important-text--bracket-start-44rpx-bracket-end- justify-center pt-1 leading--bracket-start-50rpx-bracket-end-"
                                                    }
                                                }), null, 8 /* PROPS */, _uA(
                                                    "modelValue",
                                                    "onUpdate:modelValue"
                                                ))
                                            }
                                        ), 2 /* CLASS */),
                                        _cV(_component_cl_icon, _uM("name" to "arrow-down-s-fill", "size" to "44rpx", "color" to "#20D2D9", "pt" to object : UTSJSONObject() {
                                            var className = "mt--bracket-start--18rpx-bracket-end-"
                                        })),
                                        if (isTrue(!recordPrepare.value)) {
                                            _cV(_component_cl_text, _uM("key" to 0, "size" to "26rpx", "color" to "rgba(255,255,255,0.6)", "pt" to object : UTSJSONObject() {
                                                var className = "mt--bracket-start-18rpx-bracket-end-"
                                            }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                return _uA(
                                                    " 轻触文字区域可编辑 "
                                                )
                                            }
                                            ), "_" to 1))
                                        } else {
                                            _cC("v-if", true)
                                        }
                                    ))
                                )),
                                if (isTrue(recordPrepare.value)) {
                                    _cE("view", _uM("key" to 0, "class" to "pb--bracket-start-20rpx-bracket-end- items-center justify-center"), _uA(
                                        if (isTrue(isCancel.value)) {
                                            _cV(_component_cl_icon, _uM("key" to 0, "name" to "icon-delete-fill", "color" to "red", "pt" to object : UTSJSONObject() {
                                                var className = "mb-2"
                                            }))
                                        } else {
                                            _cC("v-if", true)
                                        },
                                        _cV(_component_cl_text, _uM("size" to "28rpx", "color" to "rgba(255,255,255,0.6)"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(
                                                " 松开转文字，上滑取消 "
                                            )
                                        }
                                        ), "_" to 1))
                                    ))
                                } else {
                                    _cC("v-if", true)
                                },
                                if (isTrue(recordPrepare.value)) {
                                    // During recording the footer shows only the background image
                                    // and the microphone icon. Otherwise it holds the cancel
                                    // control, wired to handleCancel, and the send button, wired
                                    // to handleSend.
                                    _cE("view", _uM("key" to 1, "class" to "footer"), _uA(
                                        _cE("image", _uM("src" to "/static/profile/voice-input-bg.png", "class" to "absolute top-0 left-0 -important-w--bracket-start-750rpx-bracket-end- -important-h--bracket-start-272rpx-bracket-end-")),
                                        _cV(_component_cl_icon, _uM("name" to "icon-huatong-copy", "size" to "44rpx", "color" to "#7A7A7A"))
                                    ))
                                } else {
                                    _cE("view", _uM("key" to 2, "class" to "footer flex-row items-center -important-justify-between px-3"), _uA(
                                        _cE("view", _uM("class" to "items-center", "onClick" to handleCancel), _uA(
                                            _cE("view", _uM("class" to "flex-row items-center justify-center bg--bracket-start--hash-41413F-bracket-end- rounded-full w--bracket-start-136rpx-bracket-end- h--bracket-start-136rpx-bracket-end- mb-2"), _uA(
                                                _cV(_component_cl_icon, _uM("name" to "icon-delete", "size" to "44rpx", "color" to "#fff"))
                                            )),
                                            _cV(_component_cl_text, _uM("size" to "27rpx", "color" to "rgba(255,255,255,0.6)"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                return _uA(
                                                    " 取消 "
                                                )
                                            }
                                            ), "_" to 1))
                                        )),
                                        _cV(_component_cl_button, _uM("type" to "info", "rounded" to "", "pt" to object : UTSJSONObject() {
                                            var className = "w--bracket-start-392rpx-bracket-end- h--bracket-start-136rpx-bracket-end- -important-bg--bracket-start--hash-D9D9D9-bracket-end-"
                                        }, "onClick" to handleSend), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(
                                                _cV(_component_cl_text, _uM("size" to "33rpx", "color" to "#333"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                    return _uA(
                                                        " 发送 "
                                                    )
                                                }
                                                ), "_" to 1))
                                            )
                                        }
                                        ), "_" to 1))
                                    ))
                                }
                            ), 8 /* PROPS */, _uA(
                                "onClick"
                            ))
                        }
                    ), 6 /* CLASS, STYLE */)
                ), 64 /* STABLE_FRAGMENT */)
            }
        }
        var name = "voice-input"
        /**
         * Normalized from styles0 on first access and reused after that. styles0 is a getter that
         * builds a fresh map on each read.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // mark is a fixed strip 220rpx high at the bottom, starting 150rpx from the left,
                // and it catches the touch events. .is-speaking reads var(--height) from the
                // render's inline style. footer rules apply only inside .voice-input.
                return _uM("mark" to _pS(_uM("position" to "fixed", "left" to "150rpx", "bottom" to 0, "right" to 0, "height" to "220rpx")), "voice-input" to _uM("" to _uM("display" to "flex", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "alignItems" to "center", "justifyContent" to "center", "borderTopLeftRadius" to "44rpx", "borderTopRightRadius" to "44rpx", "borderBottomRightRadius" to "44rpx", "borderBottomLeftRadius" to "44rpx", "backgroundColor" to "rgba(255,255,255,1)"), ".is-speaking" to _uM("position" to "fixed", "left" to 0, "top" to 0, "bottom" to 0, "right" to 0, "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "borderTopLeftRadius" to 0, "borderTopRightRadius" to 0, "borderBottomRightRadius" to 0, "borderBottomLeftRadius" to 0, "backgroundColor" to "rgba(0,0,0,0.5)", "height" to "var(--height)")), "footer" to _uM(".voice-input " to _uM("position" to "relative", "height" to "272rpx", "width" to "750rpx", "alignItems" to "center", "justifyContent" to "center")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * The only declared event. handleSend emits it with true and the text.
         */
        var emits: Map<String, Any?> = _uM("send" to null)
        /**
         * Declares the three props and their defaults: duration 180000, minDuration 1 and lackTips
         * false. duration and minDuration are Numbers and lackTips is a Boolean.
         */
        var props = _nP(_uM("duration" to _uM("type" to "Number", "required" to false, "default" to 180000), "minDuration" to _uM("type" to "Number", "required" to false, "default" to 1), "lackTips" to _uM("type" to "Boolean", "required" to false, "default" to false)))
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "duration",
            "minDuration",
            "lackTips"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
    open class Res(
        @JsonNotNull
        open var data: String
    ) : UTSObject()
}
