/*
 * Hold-to-talk voice input: pressing starts the recorder, a one-second interval counts recorded
 * seconds, and sliding the finger more than 80 upward marks the take as cancelled. On release the
 * recorder stops and its onStop handler makes the decision. It drops a cancelled or too-short
 * take; otherwise it uploads the WAV file to the speech recognizer and puts the returned text in
 * word. The refs recordPrepare and word are shared by the touch handlers, the recorder callbacks
 * and the render function, and together they choose between the idle prompt, the recording and
 * recognising overlay, and the editable result with cancel and send buttons. A microphone
 * permission status kept in storage is refreshed on show and after each start, and an empty status
 * shows an explanation toast instead of the recording view.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.extapi.getAppAuthorizeSetting
import io.dcloud.uniapp.extapi.getRecorderManager
import io.dcloud.uniapp.extapi.getWindowInfo
import io.dcloud.uniapp.extapi.openAppAuthorizeSetting
import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.extapi.uploadFile
import io.dcloud.uniapp.framework.onShow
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
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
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
import io.dcloud.uts.console
import io.dcloud.uts.minus
import io.dcloud.uts.plus
import io.dcloud.uts.setInterval
import io.dcloud.uts.slice

import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.UniShowModalFail
import uts.sdk.modules.DCloudUniModal.UniShowModalResult
import uts.sdk.modules.DCloudUniNetwork.UploadFileFail
import uts.sdk.modules.DCloudUniNetwork.UploadFileOptions
import uts.sdk.modules.DCloudUniNetwork.UploadFileSuccess
import uts.sdk.modules.DCloudUniOpenAppAuthorizeSetting.OpenAppAuthorizeSettingOptions
import uts.sdk.modules.DCloudUniOpenAppAuthorizeSetting.OpenAppAuthorizeSettingSuccess
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniRecorder.RecorderManagerOnStopResult
import uts.sdk.modules.DCloudUniRecorder.RecorderManagerStartOptions

/**
 * Component with three optional props: duration, minDuration and lackTips. All behaviour is built
 * in the companion setup closure, which keeps its state in refs local to each mounted instance.
 */
open class GenPagesChatComponentsVoiceInput : VueComponent {

    constructor(__ins: ComponentInternalInstance) : super(__ins)

    /**
     * Passed unchanged as the recorder's duration option on every start. The props default is
     * 180000.
     */
    open var duration: Number by `$props`
    /**
     * Compared with limitTime, which counts whole seconds. With the default of 1, a release after
     * 0.8 s leaves limitTime at 0, and 0 < 1 drops the take.
     */
    open var minDuration: Number by `$props`
    /**
     * When true, a take dropped for being too short shows a short-recording toast. When false, it
     * is dropped silently.
     */
    open var lackTips: Boolean by `$props`
    open var t: Any? by `$data`
    override fun data(): Map<String, Any?> {
        return _uM(
            "t" to uni.UNIC03C17A.t
        )
    }

    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenPagesChatComponentsVoiceInput) -> Any? = fun(__props: GenPagesChatComponentsVoiceInput): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesChatComponentsVoiceInput
            val _cache = __ins.renderCache
            // Read once at setup. windowHeight feeds the --height style variable, which the
            // is-speaking rule uses so the overlay fills the window.
            val systemInfo = getWindowInfo()
            val windowHeight = systemInfo.windowHeight
            val windowWidth = systemInfo.windowWidth
            useUi()
            // Forwards to the instance emitter. Here it is used only for the "send" event declared
            // in emits.
            fun emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            // Holds the recognised or user-edited text, or the status text while recognition runs.
            // An empty string with recordPrepare false means the idle prompt is shown.
            val word = ref("")
            // True from touch start until the take is dropped, recognition answers, the upload
            // fails, or cancel is pressed. While true, the overlay with the loader and the
            // recording footer is rendered.
            val recordPrepare = ref(false)
            // clientY of the first touch when the press began. It is the baseline for measuring an
            // upward swipe to cancel.
            val startY = ref<Number>(0)
            // 录音计时（秒）
            val limitTime = ref<Number>(0)
            // Handle of the seconds interval, with 0 meaning none is running. onStart, onStop and
            // onUnmounted all clear it.
            var st: Number = 0
            // Set by touch move and reset at each touch start. onStop reads it to throw the take
            // away without uploading.
            val isCancel = ref(false)
            // One recorder per component instance. The onStart and onStop callbacks are registered
            // once, below, and serve every recording made here.
            val recorderManager = getRecorderManager()
            // These three refs feed the m-global-toast child's visible, title and sub props. Only
            // touch start sets them to show the permission explanation, and onStop hides it.
            val showToast = ref(false)
            val toastTitle = ref("")
            val toastSub = ref("")
            // Runs after every stop triggered by touch end. It hides the toast, stops the counter,
            // and then takes the first matching case: cancelled, too short, or upload for
            // recognition.
            recorderManager.onStop(fun(res: RecorderManagerOnStopResult) {
                showToast.value = false
                // The seconds counter stops with the recording.
                clearInterval(st)
                st = 0
                // An upward swipe past the threshold ends here. The view returns to idle with no
                // upload and no toast.
                if (isCancel.value) {
                    word.value = ""
                    recordPrepare.value = false
                    return
                }
                // limitTime holds the whole seconds counted by the interval. For example, with
                // minDuration 3, a 2.5 s hold gives limitTime 2, and 2 < 3 discards the take.
                if (limitTime.value < __props.minDuration) {
                    word.value = ""
                    recordPrepare.value = false
                    if (__props.lackTips) {
                        uni_showToast(
                            ShowToastOptions(
                                title = "录音时间太短",
                                icon = "none"
                            )
                        )
                    }
                    return
                }
                // recordPrepare stays true here, so this status text is shown with the loader
                // until the upload answers or fails.
                word.value = "识别中，请稍等..."
                // Sends the recorded temp file as the multipart field "file". The recognised text
                // comes back in the JSON body's data field.
                uploadFile(
                    UploadFileOptions(
                        url = config.host + "/api/private/message/speechRecognizer",
                        filePath = res.tempFilePath,
                        name = "file",
                        formData = object : UTSJSONObject() {
                            // Current time in milliseconds, sent as a form field with each upload.
                            var t: Number = Date.now()
                        },
                        header = object : UTSJSONObject() {
                            // Sends the value stored under "token" as the accessToken header.
                            var accessToken = storage.get("token")
                        },
                        success = fun(data: UploadFileSuccess) {
                            // A body that parses to null is replaced by an object whose data is
                            // empty, so the code below always has an object to convert.
                            val parsed = JSON.parse(data.data as String)
                            val reply = (parsed ?: object : UTSJSONObject() {
                                var data: String = ""
                            }) as UTSJSONObject
                            val res = reply.toJSONObject()
                            val replyText = res.toJSONString()
                            // The object is re-serialised so it can be parsed into RecognitionResult. An
                            // answer without data (an error) leaves the word empty.
                            val recognition = JSON.parse<RecognitionResult>(replyText)
                            // A reply whose data is missing or null yields an empty word. Clearing
                            // recordPrepare in the same step leaves the idle prompt instead of an
                            // empty editor.
                            word.value = recognition?.data ?: ""
                            recordPrepare.value = false
                        },
                        // An upload that fails goes back to the hold-to-talk state.
                        fail = fun(_: UploadFileFail) {
                            word.value = ""
                            recordPrepare.value = false
                        }
                    )
                )
            })
            // Starts the seconds counter when recording actually begins. Any interval still held
            // in st is cleared first, so two intervals never add to limitTime at once.
            recorderManager.onStart {
                limitTime.value = 0
                if (st > 0) {
                    clearInterval(st)
                    st = 0
                }
                st = setInterval(fun() {
                    // One tick per second. Three seconds into a take, limitTime is 3.
                    limitTime.value = limitTime.value + 1
                }, 1000)
            }
            // A recording still running when the component goes takes its counter with it.
            onUnmounted(fun() {
                clearInterval(st)
            })
            // Each time the page is shown, the stored permission status is overwritten if the
            // system setting changed. This catches a change the user made in the app's settings
            // while away.
            onShow(fun() {
                val currentStatus = getAppAuthorizeSetting().microphoneAuthorized
                // 获取上一次状态
                val lastStatus = storage.get("microphoneAuthorizedStatus") as String
                if (currentStatus != lastStatus) {
                    storage.set("microphoneAuthorizedStatus", currentStatus, 0)
                }
            })
            // Records the start position and clears the cancel flag. It then checks the stored
            // permission status and calls start on the recorder; the stop comes from touch end.
            fun gen_onTouchStart_fn(e: UniTouchEvent) {
                startY.value = e.touches[0].clientY
                isCancel.value = false
                val microphoneAuthorizedStatus = storage.get("microphoneAuthorizedStatus") as String
                // An empty stored status shows the explanation toast, and recordPrepare stays
                // false, so the recording overlay is not shown.
                if (microphoneAuthorizedStatus.length == 0) {
                    showToast.value = true
                    toastTitle.value = "麦克风权限使用说明"
                    toastSub.value = "用于语音转化文字输出等"
                } else {
                    recordPrepare.value = true
                    // For a denied microphone, the modal offers to open the app's permission
                    // settings. recordPrepare is reset right after showModal returns, without
                    // waiting for the user's answer.
                    if ("denied" == getAppAuthorizeSetting().microphoneAuthorized) {
                        showModal(
                            ShowModalOptions(
                                title = "用户权限状态提醒",
                                content = "麦克风权限已被禁用,去应用权限管理中打开?",
                                showCancel = true,
                                cancelText = "取消",
                                confirmText = "去设置",
                                success = fun(res: UniShowModalResult) {
                                    if (res.confirm) {
                                        openAppAuthorizeSetting(
                                            OpenAppAuthorizeSettingOptions(
                                                success = fun(res: OpenAppAuthorizeSettingSuccess) {}
                                            )
                                        )
                                    } else if (res.cancel) {
                                        return
                                    }
                                },
                                fail = fun(err: UniShowModalFail) {
                                    console.error("showModal 调用失败", err)
                                }
                            )
                        )
                        recordPrepare.value = false
                    }
                    console.log(microphoneAuthorizedStatus)
                }
                // Records 16 kHz mono WAV, ending at the duration prop if the finger is not lifted
                // first.
                recorderManager?.start(
                    RecorderManagerStartOptions(
                        duration = __props.duration,
                        sampleRate = 16000,
                        numberOfChannels = 1,
                        encodeBitRate = 48000,
                        format = "wav",
                        frameSize = 2
                    )
                )
                // Stores the current authorization after each start. The next touch start then
                // finds a non-empty status and skips the explanation toast.
                val authorize = getAppAuthorizeSetting()
                storage.set("microphoneAuthorizedStatus", authorize.microphoneAuthorized, 0)
            }
            val onTouchStart = ::gen_onTouchStart_fn
            fun gen_onTouchMove_fn(e: UniTouchEvent) {
                // clientY grows downward, so a positive offset means the finger moved up. From 600
                // to 500 the offset is 100, which is over 80, so the take is cancelled. Moving
                // back to 540 gives 60 and lifts the cancel again.
                val offsetY = startY.value - e.touches[0].clientY
                isCancel.value = offsetY > 80
            }
            val onTouchMove = ::gen_onTouchMove_fn
            fun gen_onTouchEnd_fn() {
                // Only stops the recorder. The cancel, too-short and upload decisions are all made
                // in the onStop callback.
                recorderManager.stop()
            }
            val onTouchEnd = ::gen_onTouchEnd_fn
            fun gen_handleSend_fn() {
                // Emits true and the current text, then clears word. recordPrepare is already
                // false in this view, so the idle prompt returns.
                emit("send", true, word.value)
                word.value = ""
            }
            val handleSend = ::gen_handleSend_fn
            // Throws away the recognised or edited text and returns to the idle prompt without
            // emitting anything.
            fun gen_handleCancel_fn() {
                word.value = ""
                recordPrepare.value = false
            }
            val handleCancel = ::gen_handleCancel_fn
            // Called on every reactive change. It builds a fragment from the current values of
            // recordPrepare, word, isCancel and the toast refs.
            return fun(): Any? {
                val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass)
                val _component_chat_loader = resolveEasyComponent("chat-loader", GenPagesChatComponentsLoaderClass)
                val _component_cl_textarea = resolveEasyComponent("cl-textarea", GenUniModulesCoolUiComponentsClTextareaClTextareaClass)
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass)
                val _component_cl_button = resolveEasyComponent("cl-button", GenUniModulesCoolUiComponentsClButtonClButtonClass)
                val _component_m_global_toast = resolveEasyComponent("m-global-toast", GenComponentsGlobalToastIndexClass)
                // The fragment has three children. First, a fixed mark strip that takes touch
                // start, move and end; second, the voice-input panel; third, the global toast.
                return _cE(Fragment, null, _uA(
                    _cE("view", _uM("class" to "mark", "onTouchstart" to onTouchStart, "onTouchend" to onTouchEnd, "onTouchmove" to onTouchMove), null, 32),
                    _cE("view", _uM("class" to _nC(_uA(
                        _uM<String, Any?>(),
                        "voice-input",
                        _uM("is-speaking" to run {
                            // Truthy while recording or while text is present. For example, word
                            // "hi" gives length 2 and applies is-speaking, while an empty word
                            // gives 0 and does not.
                            if (recordPrepare.value) {
                                return@run recordPrepare.value
                            } else {
                                return@run word.value.length
                            }
                        })
                    )), "style" to _nS(_uM("--height" to (unref(windowHeight) + "px")))), _uA(
                        if (isTrue(!recordPrepare.value && word.value.length == 0)) {
                            // The idle prompt, shown only with no recording and no text. Pressing
                            // it also calls onTouchStart.
                            _cE("view", _uM("key" to 0, "onTouchstart" to onTouchStart, "class" to "w-full h-full flex-row items-center justify-center"), _uA(
                                _cV(_component_cl_text, _uM("size" to "28rpx", "color" to "#333", "pt" to object : UTSJSONObject() {
                                    var className = "ml--bracket-start--60rpx-bracket-end-"
                                }), _uM(
                                    "default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            " 按住说话 "
                                        )
                                    }),
                                    "_" to 1
                                ))
                            ), 32)
                        } else {
                            // The click handler uses the stop modifier and does nothing, so taps
                            // inside the panel do not propagate to outer elements.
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
                                                _cE("view", _uM("key" to 0), _uA(
                                                    if (word.value.length > 0) {
                                                        // Shows the text with its last three characters
                                                        // greyed and followed by "... ". For "hello", "he"
                                                        // is dark and "llo" is grey. For a two-character
                                                        // word, slice(0, -3) is empty and all the text is
                                                        // grey.
                                                        _cE("view", _uM("key" to 0, "class" to "flex-row"), _uA(
                                                            _cV(_component_cl_text, _uM("size" to "44rpx", "color" to "#333"), _uM(
                                                                "default" to withSlotCtx(fun(): UTSArray<Any> {
                                                                    return _uA(
                                                                        _tD(word.value.slice(0, -3))
                                                                    )
                                                                }),
                                                                "_" to 1
                                                            )),
                                                            _cV(_component_cl_text, _uM("size" to "44rpx", "color" to "rgba(51, 51, 51, 0.40)"), _uM(
                                                                "default" to withSlotCtx(fun(): UTSArray<Any> {
                                                                    return _uA(
                                                                        _tD(word.value.slice(-3)) + "... "
                                                                    )
                                                                }),
                                                                "_" to 1
                                                            ))
                                                        ))
                                                    } else {
                                                        _cC("v-if", true)
                                                    },
                                                    if (isTrue(recordPrepare.value)) {
                                                        // The loader stays visible for the whole recording.
                                                        // Once text appears it is right-aligned and shrunk
                                                        // to scale 0.5, and without text it is centred at
                                                        // scale 1.
                                                        _cE("view", _uM("key" to 1, "class" to _nC(_uA(
                                                            "flex-row",
                                                            _uM("justify-end" to (word.value.length > 0))
                                                        ))), _uA(
                                                            _cV(_component_chat_loader, _uM("ref" to "voiceInputIconRef", "scale" to if (word.value.length > 0) {
                                                                0.5
                                                            } else {
                                                                1
                                                            }), null, 8, _uA(
                                                                "scale"
                                                            ))
                                                        ), 2)
                                                    } else {
                                                        _cC("v-if", true)
                                                    }
                                                ))
                                            } else {
                                                // After recognition the text becomes editable, with
                                                // two-way binding to word. Send emits whatever the
                                                // user left in the textarea.
                                                _cV(_component_cl_textarea, _uM("key" to 1, "auto-height" to "", "modelValue" to word.value, "onUpdate:modelValue" to fun(`$event`: String) {
                                                    word.value = `$event`
                                                }, "maxlength" to 100000, "show-word-limit" to false, "border" to false, "pt" to object : UTSJSONObject() {
                                                    var className = "-important-bg-transparent -important-p-0"
                                                    var inner = object : UTSJSONObject() {
                                                        var className = "-important-text--bracket-start-44rpx-bracket-end- justify-center pt-1 leading--bracket-start-50rpx-bracket-end-"
                                                    }
                                                }), null, 8, _uA(
                                                    "modelValue",
                                                    "onUpdate:modelValue"
                                                ))
                                            }
                                        ), 2),
                                        _cV(_component_cl_icon, _uM("name" to "arrow-down-s-fill", "size" to "44rpx", "color" to "#20D2D9", "pt" to object : UTSJSONObject() {
                                            var className = "mt--bracket-start--18rpx-bracket-end-"
                                        })),
                                        if (isTrue(!recordPrepare.value)) {
                                            // The edit hint is shown only outside recording, next
                                            // to the editable text.
                                            _cV(_component_cl_text, _uM("key" to 0, "size" to "26rpx", "color" to "rgba(255,255,255,0.6)", "pt" to object : UTSJSONObject() {
                                                var className = "mt--bracket-start-18rpx-bracket-end-"
                                            }), _uM(
                                                "default" to withSlotCtx(fun(): UTSArray<Any> {
                                                    return _uA(
                                                        " 轻触文字区域可编辑 "
                                                    )
                                                }),
                                                "_" to 1
                                            ))
                                        } else {
                                            _cC("v-if", true)
                                        }
                                    ))
                                )),
                                if (isTrue(recordPrepare.value)) {
                                    // Hint area while recording. A red delete icon appears above
                                    // the hint while isCancel is true, signalling that releasing
                                    // now will throw the take away.
                                    _cE("view", _uM("key" to 0, "class" to "pb--bracket-start-20rpx-bracket-end- items-center justify-center"), _uA(
                                        if (isTrue(isCancel.value)) {
                                            _cV(_component_cl_icon, _uM("key" to 0, "name" to "icon-delete-fill", "color" to "red", "pt" to object : UTSJSONObject() {
                                                var className = "mb-2"
                                            }))
                                        } else {
                                            _cC("v-if", true)
                                        },
                                        _cV(_component_cl_text, _uM("size" to "28rpx", "color" to "rgba(255,255,255,0.6)"), _uM(
                                            "default" to withSlotCtx(fun(): UTSArray<Any> {
                                                return _uA(
                                                    " 松开转文字，上滑取消 "
                                                )
                                            }),
                                            "_" to 1
                                        ))
                                    ))
                                } else {
                                    _cC("v-if", true)
                                },
                                if (isTrue(recordPrepare.value)) {
                                    // While recording, the footer shows only the background image
                                    // and the microphone icon. Otherwise it shows the cancel and
                                    // send actions.
                                    _cE("view", _uM("key" to 1, "class" to "footer"), _uA(
                                        _cE("image", _uM("src" to "/static/profile/voice-input-bg.png", "class" to "absolute top-0 left-0 -important-w--bracket-start-750rpx-bracket-end- -important-h--bracket-start-272rpx-bracket-end-")),
                                        _cV(_component_cl_icon, _uM("name" to "icon-huatong-copy", "size" to "44rpx", "color" to "#7A7A7A"))
                                    ))
                                } else {
                                    // Footer with the cancel and send actions. Cancel runs
                                    // handleCancel, and the send button runs handleSend.
                                    _cE("view", _uM("key" to 2, "class" to "footer flex-row items-center -important-justify-between px-3"), _uA(
                                        _cE("view", _uM("class" to "items-center", "onClick" to handleCancel), _uA(
                                            _cE("view", _uM("class" to "flex-row items-center justify-center bg--bracket-start--hash-41413F-bracket-end- rounded-full w--bracket-start-136rpx-bracket-end- h--bracket-start-136rpx-bracket-end- mb-2"), _uA(
                                                _cV(_component_cl_icon, _uM("name" to "icon-delete", "size" to "44rpx", "color" to "#fff"))
                                            )),
                                            _cV(_component_cl_text, _uM("size" to "27rpx", "color" to "rgba(255,255,255,0.6)"), _uM(
                                                "default" to withSlotCtx(fun(): UTSArray<Any> {
                                                    return _uA(
                                                        " 取消 "
                                                    )
                                                }),
                                                "_" to 1
                                            ))
                                        )),
                                        _cV(_component_cl_button, _uM("type" to "info", "rounded" to "", "pt" to object : UTSJSONObject() {
                                            var className = "w--bracket-start-392rpx-bracket-end- h--bracket-start-136rpx-bracket-end- -important-bg--bracket-start--hash-D9D9D9-bracket-end-"
                                        }, "onClick" to handleSend), _uM(
                                            "default" to withSlotCtx(fun(): UTSArray<Any> {
                                                return _uA(
                                                    _cV(_component_cl_text, _uM("size" to "33rpx", "color" to "#333"), _uM(
                                                        "default" to withSlotCtx(fun(): UTSArray<Any> {
                                                            return _uA(
                                                                " 发送 "
                                                            )
                                                        }),
                                                        "_" to 1
                                                    ))
                                                )
                                            }),
                                            "_" to 1
                                        ))
                                    ))
                                }
                            ), 8, _uA(
                                "onClick"
                            ))
                        }
                    ), 6),
                    _cV(_component_m_global_toast, _uM("visible" to showToast.value, "title" to toastTitle.value, "sub" to toastSub.value), null, 8, _uA(
                        "visible",
                        "title",
                        "sub"
                    ))
                ), 64)
            }
        }
        var name = "voice-input"
        /**
         * Built on first access from the single styles0 map. The result is then reused by every
         * instance.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(
                _uA(
                    styles0
                )
            )
        }
        /**
         * Rule keys are selectors. "voice-input" has a base rule under "" and an ".is-speaking"
         * variant that becomes a full-screen, half-dark overlay with height var(--height). The
         * footer rule applies only inside .voice-input.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // The mark strip is fixed at the bottom, 220rpx high, from 150rpx left to the
                // right edge. It is the area that carries all three touch handlers.
                return _uM(
                    "mark" to _pS(
                        _uM(
                            "position" to "fixed",
                            "left" to "150rpx",
                            "bottom" to 0,
                            "right" to 0,
                            "height" to "220rpx"
                        )
                    ),
                    "voice-input" to _uM(
                        "" to _uM(
                            "display" to "flex",
                            "flexGrow" to 1,
                            "flexShrink" to 1,
                            "flexBasis" to "0%",
                            "alignItems" to "center",
                            "justifyContent" to "center",
                            "borderTopLeftRadius" to "44rpx",
                            "borderTopRightRadius" to "44rpx",
                            "borderBottomRightRadius" to "44rpx",
                            "borderBottomLeftRadius" to "44rpx",
                            "backgroundColor" to "rgba(255,255,255,1)"
                        ),
                        ".is-speaking" to _uM(
                            "position" to "fixed",
                            "left" to 0,
                            "top" to 0,
                            "bottom" to 0,
                            "right" to 0,
                            "flexGrow" to 1,
                            "flexShrink" to 1,
                            "flexBasis" to "0%",
                            "borderTopLeftRadius" to 0,
                            "borderTopRightRadius" to 0,
                            "borderBottomRightRadius" to 0,
                            "borderBottomLeftRadius" to 0,
                            "backgroundColor" to "rgba(0,0,0,0.5)",
                            "height" to "var(--height)"
                        )
                    ),
                    "footer" to _uM(
                        ".voice-input " to _uM(
                            "position" to "relative",
                            "height" to "272rpx",
                            "width" to "750rpx",
                            "alignItems" to "center",
                            "justifyContent" to "center"
                        )
                    )
                )
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * The only declared event. handleSend emits it with true and the text.
         */
        var emits: Map<String, Any?> = _uM(
            "send" to null
        )
        /**
         * All three props are optional, with defaults 180000, 1 and false for duration,
         * minDuration and lackTips.
         */
        var props = _nP(
            _uM(
                "duration" to _uM(
                    "type" to "Number",
                    "required" to false,
                    "default" to 180000
                ),
                "minDuration" to _uM(
                    "type" to "Number",
                    "required" to false,
                    "default" to 1
                ),
                "lackTips" to _uM(
                    "type" to "Boolean",
                    "required" to false,
                    "default" to false
                )
            )
        )
        var propsNeedCastKeys = _uA(
            "duration",
            "minDuration",
            "lackTips"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
    /**
     * The shape the re-serialised recognition reply is parsed into. data is the recognised text
     * and is declared non-null for JSON parsing.
     */
    open class RecognitionResult : UTSObject {
        @JsonNotNull
        open var data: String
        constructor(data: String){
            this.data = data
        }
    }
}
