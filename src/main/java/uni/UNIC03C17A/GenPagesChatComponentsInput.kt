/*
 * Chat input bar with a text area or voice input, an image picker panel, a send button and an
 * optional quote strip. setup keeps all input state in refs and returns a render function that
 * rebuilds the view tree from them whenever those refs change. Confirming text or using voice
 * input stages a message: each picked image is measured and compressed, then a stage event carries
 * the text, the quote fields and the image infos to the parent, and the send button also emits
 * send. While staged messages wait unsent, a 5-second timer starts a scale animation on the send
 * button, and focusing or typing cancels it. The keyboard height reported by the textarea sizes a
 * spacer view below the bar.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.extapi.compressImage as uni_compressImage
import io.dcloud.uniapp.extapi.getImageInfo as uni_getImageInfo
import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.runtime.UniInputKeyboardHeightChangeEvent
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.console
import uts.sdk.modules.DCloudUniMedia.CompressImageOptions
import uts.sdk.modules.DCloudUniMedia.CompressImageSuccess
import uts.sdk.modules.DCloudUniMedia.GetImageInfoOptions
import uts.sdk.modules.DCloudUniMedia.GetImageInfoSuccess
import uts.sdk.modules.DCloudUniMedia.IMediaError

/**
 * Vue component whose props and data are delegated to $props and $data, while its behaviour is
 * defined in setup inside the companion object.
 */
open class GenPagesChatComponentsInput : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    /**
     * When its content is non-empty, the quote strip is shown and the quote's id, content and
     * nickname go into each staged message.
     */
    open var quoteText: ChatTextType by `$props`
    open var t: Any? by `$data`

    override fun data(): Map<String, Any?> {
        return _uM("t" to T)
    }

    companion object {
        /**
         * Runs once per instance; the local functions close over the refs declared here, and the
         * returned lambda is the render function.
         */
        var setup: (__props: GenPagesChatComponentsInput) -> Any? = fun(__props: GenPagesChatComponentsInput): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesChatComponentsInput
            val _cache = __ins.renderCache
            val instance = getCurrentInstance()
            fun emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            // Filled only in uploadChatImage from the instance refs, because the upload component
            // exists only while showUpload is true.
            var clUploadRef = ref<VueComponent?>(null)
            val ui = useUi()
            // 已选择的图片
            val images = ref<UTSArray<String>?>(null)
            val value = ref("")
            val type = ref("input")
            val sendStatus = ref(false)
            // 暂存未发送的消息数量
            val awaitSendMsgNumber = ref<Number>(0)
            // Holds the running send-button animation so that focus, typing and sending can reset
            // it.
            val sendBtnAnimation = ref<AnimationEngine?>(null)
            val sendBtnRef = ref<UniElement?>(null)
            // Timer id from setTimeout; zero means no pending timer, so every cancel path clears
            // it and writes zero back.
            val sendTimer = ref<Number>(0)
            // True while the prompt animation runs, which keeps the send button highlighted even
            // when the text box is empty.
            val isAnimating = ref(false)
            // Last keyboard height reported by the textarea; it sizes the spacer under the bar and
            // is zeroed on blur.
            val keyboardHeight = ref<Number>(0)
            val isFocus = ref(false)
            val inputHeight = ref<Number>(0)
            val showUpload = ref(false)
            val stageCount = ref<Number>(0)
            // The textarea has adjust-position set to false, so the bar is lifted by the spacer
            // that this height sizes.
            val keyboardheightchangeHandler = fun(event: UniInputKeyboardHeightChangeEvent) {
                keyboardHeight.value = event.detail.height
            }
            val getComputedStyle = computed(fun(): UTSJSONObject {
                return object : UTSJSONObject() {
                    var paddingBottom = if (isFocus.value) {
                        keyboardHeight.value.toString() + "px"
                    } else {
                        "0px"
                    }
                }
            })
            // 聚焦时取消等待发送的计时
            val handleClearTime = fun(): UTSPromise<Unit> {
                // Marks the input focused, cancels a pending prompt timer and its animation, and
                // emits focus; handleSend also calls it to cancel the timer before staging.
                return wrapUTSPromise(suspend {
                    isFocus.value = true
                    // Zero marks that no timer is set, so clearTimeout runs only when a timer is
                    // actually pending.
                    if (!numberEquals(sendTimer.value, 0)) {
                        sendBtnAnimation.value?.reset()
                        clearTimeout(sendTimer.value)
                        sendTimer.value = 0
                    }
                    emit("focus")
                })
            }
            val reservedFlag = ref(false)
            val reservedText = ref("")
            val reservedPath = ref("")
            val reservedCount = ref<Number>(0)
            // Toggles the picker panel, then waits for nextTick because the upload component
            // enters the tree only after showUpload turns true; its choose method is then called
            // with index -1.
            val uploadChatImage = fun() {
                if (showUpload.value) {
                    showUpload.value = false
                } else {
                    showUpload.value = true
                }
                val index: Number = -1
                nextTick(fun() {
                    val uploadRef = instance?.refs?.get("clUploadRef")
                    if (uploadRef != null) {
                        clUploadRef.value = uploadRef as VueComponent
                        clUploadRef.value?.`$callMethod`("choose", index)
                    }
                })
            }
            // 有暂存消息时，5 秒后提示发送
            val handleAwaitSend = fun() {
                // Prompts only when the last action staged rather than sent and at least one
                // message waits; for example, after two confirms without sending the count is 2,
                // and the button animates 5000 ms later.
                if (!sendStatus.value && awaitSendMsgNumber.value > 0) {
                    sendTimer.value = setTimeout(fun() {
                        // Scales the send button from 0.3 to 1.02; the two callbacks flip
                        // isAnimating, which switches the button to bg-primary while the animation
                        // plays.
                        sendBtnAnimation.value = createAnimation(sendBtnRef.value, AnimationOptions(800, -1, true, null, null, null, fun() {
                            isAnimating.value = false
                        }, fun() {
                            isAnimating.value = true
                        })).scale("0.3", "1.02").play()
                    }, 5000)
                }
            }
            /**
             * 失焦回调
             */
            val handleBlur = fun() {
                // Setting keyboardHeight to zero collapses the spacer view, so the bar returns to
                // the bottom.
                isFocus.value = false
                keyboardHeight.value = 0
            }
            val handleInput = fun(event: UniInputEvent) {
                // Clearing the text counts as idle again, so the prompt timer is rearmed if
                // messages are waiting.
                if (event.detail.value.length == 0) {
                    handleAwaitSend()
                    return
                }
                // Any non-empty input means the user is typing, so a pending prompt and its
                // animation are cancelled.
                if (!numberEquals(sendTimer.value, 0)) {
                    sendBtnAnimation.value?.reset()
                    clearTimeout(sendTimer.value)
                    sendTimer.value = 0
                }
            }
            /**
             * 删除当前引用
             */
            val handleDelete = fun() {
                // The parent owns quoteText, so this only asks the parent to drop the quote
                // through the delete event; handleSend calls it after each stage or send, so a
                // quote is used once.
                emit("delete")
            }
            /**
             * 获取图片信息，宽或高超过 1024 时按比例压缩
             */
            val getImageInfoAsync = fun(src: String): UTSPromise<ImageInfo> {
                // Every path calls resolve and none calls reject, so one unreadable image cannot
                // make UTSPromise.all in handleSend fail.
                return UTSPromise(fun(resolve, _) {
                    uni_getImageInfo(GetImageInfoOptions(src, fun(res: GetImageInfoSuccess) {
                        val width = res.width
                        val height = res.height
                        val maxSize: Number = 1024
                        var targetWidth: Number = width
                        var targetHeight: Number = height
                        // Divides by the larger side's ratio, which keeps the aspect ratio and
                        // brings the longer side to 1024. A 3000x2000 image gives a ratio of about
                        // 2.93, so the targets are 1024 and floor(682.67) = 682. An image at or
                        // under 1024 on both sides keeps its size.
                        if (width > maxSize || height > maxSize) {
                            val ratio = Math.max(width / maxSize, height / maxSize)
                            targetWidth = Math.floor(width / ratio)
                            targetHeight = Math.floor(height / ratio)
                        }
                        // Compresses with quality 80 to the computed target size and reports the
                        // temporary file together with the target dimensions.
                        uni_compressImage(CompressImageOptions(src, 80, null, null, null, targetHeight, targetWidth, fun(result: CompressImageSuccess) {
                            resolve(ImageInfo(result.tempFilePath, targetHeight, targetWidth))
                        }, fun(_: IMediaError) {
                            // If compression fails, the original path is kept with its original
                            // dimensions.
                            resolve(ImageInfo(src, height, width))
                        }))
                    }, fun(err: IMediaError) {
                        console.error("获取图片信息失败:", src, err)
                        // If the image cannot be read at all, the original path is passed on with
                        // zero width and height.
                        resolve(ImageInfo(src, 0, 0))
                    }))
                })
            }
            // 发送
            val handleSend = fun(isSend: Boolean, word: String): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    // Stops any prompt animation and records whether this call sends, which
                    // handleAwaitSend later reads to decide whether to rearm.
                    sendBtnAnimation.value?.reset()
                    sendStatus.value = isSend
                    handleClearTime()
                    val content = if (word.length > 0) {
                        word
                    } else {
                        value.value
                    }
                    // Picked images are staged with the text, or alone when there is none.
                    if (content.length > 0 || (images.value?.length ?: 0) > 0) {
                        // Counted before the image await, so the count already includes this
                        // message while its images are still being processed.
                        awaitSendMsgNumber.value++
                        val imageList = images.value ?: UTSArray<String>()
                        // All picked images are processed in parallel, and the stage event waits
                        // until every one has resolved.
                        val imageInfos = await(UTSPromise.all(imageList.map(fun(path: String): UTSPromise<ImageInfo> {
                            return getImageInfoAsync(path)
                        })))
                        // The quote flag is true only when quoteText has content; the quote id,
                        // content and nickname are passed along from the prop as they are.
                        emit("stage", ChatTextType(content, "success", null, null, null, null, null, null, __props.quoteText.content.length > 0, __props.quoteText.id, __props.quoteText.content, null, null, null, __props.quoteText.quoteMsgNickName, null, imageInfos))
                    } else if (!isSend) {
                        ui.showToast(ClToastOptions(message = "跟小唉说点什么吧~", duration = 2000))
                        return@w
                    }
                    // A send emits send even when nothing was staged in this call, ends focus and
                    // zeroes the count; staging alone rearms the 5-second prompt instead.
                    if (isSend) {
                        emit("send")
                        isFocus.value = false
                        awaitSendMsgNumber.value = 0
                    } else {
                        handleAwaitSend()
                    }
                    // Clears the picked images, the text, the picker panel and the quote for the
                    // next message.
                    images.value = UTSArray<String>()
                    value.value = ""
                    showUpload.value = false
                    handleDelete()
                })
            }
            /**
             * 语音输入与文字输入切换
             */
            val handleTypeChange = fun() {
                // Flips between text and voice mode; the render swaps the textarea for the voice
                // input and shows the safe-bottom view only in voice mode.
                type.value = if (type.value == "input") {
                    "voice"
                } else {
                    "input"
                }
            }
            // Reads refs directly, so it runs again whenever any of them change.
            return fun(): Any? {
                val _component_cl_upload = resolveEasyComponent("cl-upload", GenUniModulesCoolUiComponentsClUploadClUploadClass)
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass)
                val _component_cl_textarea = resolveEasyComponent("cl-textarea", GenUniModulesCoolUiComponentsClTextareaClTextareaClass)
                val _component_chat_voice_input = resolveEasyComponent("chat-voice-input", GenPagesChatComponentsVoiceInputClass)
                val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass)
                val _component_m_safe_bottom = resolveEasyComponent("m-safe-bottom", GenComponentsSafeBottomIndexClass)
                return _cE(Fragment, null, _uA(
                    _cE("view", _uM("class" to "chat-input z--bracket-start-100-bracket-end-", "style" to _nS(
                        if (showUpload.value) {
                            "box-shadow: 3px 2px 8px rgba(200, 200, 200, 0.5)"
                        } else {
                            ""
                        }
                    )), _uA(
                        if (isTrue(showUpload.value)) {
                            // Picker panel shown while showUpload is true; the upload component's
                            // modelValue is bound both ways to images.
                            _cE("view", _uM("key" to 0, "class" to "mb--bracket-start-10rpx-bracket-end-", "style" to _nS(_uM("height" to "130rpx"))), _uA(
                                _cV(_component_cl_upload, _uM("ref_key" to "clUploadRef", "ref" to clUploadRef, "modelValue" to images.value, "onUpdate:modelValue" to fun(`val`: UTSArray<String>) {
                                    images.value = `val`
                                }
                                , "text" to unref(T)(""), "icon" to "icon-jia", "multiple" to "", "limit" to 2, "height" to 120, "width" to 120, "max-size" to 10, "stage-count" to stageCount.value, "sizeType" to _uA(
                                    "compressed"
                                ), "pt" to object : UTSJSONObject() {}, "class" to _nC(_uM("dark-colon-text--bracket-start--hash-333-bracket-end-" to unref(isDark)))), null, 8, _uA(
                                    "modelValue",
                                    "onUpdate:modelValue",
                                    "text",
                                    "stage-count",
                                    "class"
                                ))
                            ), 4)
                        } else {
                            _cC("v-if", true)
                        }
                        ,
                        _cE("view", _uM("class" to "flex-row items-center justify-between w-full"), _uA(
                            _cE("view", _uM("class" to "box"), _uA(
                                _cE("view", _uM("onClick" to handleTypeChange, "class" to "icon mr-2"), _uA(
                                    _cV(_component_cl_icon, _uM("name" to if (type.value == "input") {
                                        "icon-huatong-copy"
                                    } else {
                                        "icon-jianpanshuru"
                                    }, "color" to "#000"), null, 8, _uA(
                                        "name"
                                    ))
                                )),
                                if (type.value == "input") {
                                    // Text box bound both ways to value; confirm stages without
                                    // sending, focus cancels the prompt, and keyboard height
                                    // changes feed the spacer.
                                    _cV(_component_cl_textarea, _uM("key" to 0, "modelValue" to value.value, "onUpdate:modelValue" to fun(`val`: String) {
                                        value.value = `val`
                                    }
                                    , "placeholder" to unref(T)("畅所欲言吧～"), "auto-height" to "", "fixed" to "", "autofocus" to isFocus.value, "cursorColor" to "#20d2d9", "confirmHold" to true, "border" to false, "adjust-position" to false, "show-word-limit" to false, "maxlength" to 20000, "onInput" to handleInput, "onKeyboardheightchange" to keyboardheightchangeHandler, "onBlur" to handleBlur, "onFocus" to handleClearTime, "onConfirm" to fun() {
                                        handleSend(false, "")
                                    }
                                    , "confirm-type" to "send", "pt" to object : UTSJSONObject() {}), null, 8, _uA(
                                        "modelValue",
                                        "onUpdate:modelValue",
                                        "placeholder",
                                        "autofocus",
                                        "onConfirm",
                                        "pt"
                                    ))
                                } else {
                                    // The voice input's send event calls handleSend directly, so
                                    // its arguments arrive as isSend and word.
                                    _cV(_component_chat_voice_input, _uM("key" to 1, "onSend" to handleSend))
                                }
                            )),
                            _cE("view", _uM("class" to "icon z--bracket-start-100-bracket-end- ml-2 bg-white", "onClick" to uploadChatImage), _uA(
                                _cV(_component_cl_icon, _uM("name" to "icon-add", "color" to "#000"))
                            )),
                            if (type.value == "input") {
                                // Send button, shown only in text mode; it is white while the box
                                // is empty and no prompt animation plays, and primary otherwise,
                                // and sendBtnRef gives the animation its element.
                                _cE("view", _uM("key" to 0, "class" to _nC(_uA(
                                    "icon z--bracket-start-100-bracket-end- ml-2",
                                    if (value.value.length <= 0 && !isAnimating.value) {
                                        "bg-white"
                                    } else {
                                        "bg-primary"
                                    }
                                )), "onClick" to fun() {
                                    handleSend(true, "")
                                }, "ref_key" to "sendBtnRef", "ref" to sendBtnRef), _uA(
                                    _cV(_component_cl_icon, _uM("name" to "icon-a-17Afasong", "color" to if (value.value.length <= 0 && !isAnimating.value) {
                                        "#000"
                                    } else {
                                        "#fff"
                                    }
                                    ), null, 8, _uA(
                                        "color"
                                    ))
                                ), 10, _uA(
                                    "onClick"
                                ))
                            } else {
                                _cC("v-if", true)
                            }
                        )),
                        if (_ctx.quoteText.content.length > 0) {
                            // Quote strip showing the nickname and the content; its delete icon
                            // emits delete through handleDelete.
                            _cE("view", _uM("key" to 1, "class" to "chat-block", "style" to _nS(_uM("background-color" to "#e9e9e9"))), _uA(
                                _cV(_component_cl_text, _uM("color" to "#837e7e", "size" to "24rpx", "pt" to object : UTSJSONObject() {}), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                                    return _uA(
                                        _tD(_ctx.quoteText?.quoteMsgNickName) + ": " + _tD(_ctx.quoteText?.content)
                                    )
                                }), "_" to 1)),
                                _cE("view", _uM("class" to "min-w--bracket-start-50rpx-bracket-end- w--bracket-start-50rpx-bracket-end- h--bracket-start-50rpx-bracket-end- flex-row items-center justify-center", "onClick" to handleDelete), _uA(
                                    _cV(_component_cl_icon, _uM("name" to "icon-del2", "color" to "#000", "size" to "23rpx"))
                                ))
                            ), 4)
                        } else {
                            _cC("v-if", true)
                        }
                        ,
                        if (type.value != "input") {
                            // In voice mode only, m-safe-bottom is added under the bar.
                            _cV(_component_m_safe_bottom, _uM("key" to 2))
                        } else {
                            _cC("v-if", true)
                        }
                    ), 4),
                    _cE("view", _uM("style" to _nS(_uM("height" to keyboardHeight.value + "px"))), null, 4)
                ), 64)
            }
        }
        /**
         * Resolved lazily from styles0 the first time it is read.
         */
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(_uA(styles0))
        }
        val styles0: Map<String, Map<String, Map<String, Any?>>>
            get() {
                // Apart from chat-input itself, each class rule is keyed under ".chat-input ", so
                // it applies only inside the bar.
                return _uM("chat-input" to _pS(_uM("borderTopLeftRadius" to "23rpx", "borderTopRightRadius" to "23rpx", "borderBottomRightRadius" to 0, "borderBottomLeftRadius" to 0, "paddingTop" to "25rpx", "paddingRight" to "25rpx", "paddingBottom" to "25rpx", "paddingLeft" to "25rpx", "justifyContent" to "center", "width" to "100%", "backgroundColor" to "rgba(243,247,246,1)")), "icon" to _uM(".chat-input " to _uM("display" to "flex", "minHeight" to "71rpx", "minWidth" to "71rpx", "maxWidth" to "71rpx", "alignItems" to "center", "justifyContent" to "center", "borderTopLeftRadius" to 9999, "borderTopRightRadius" to 9999, "borderBottomRightRadius" to 9999, "borderBottomLeftRadius" to 9999, "backgroundColor" to "rgba(243,247,246,1)")), "box" to _uM(".chat-input " to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "flexDirection" to "row", "alignItems" to "center", "borderTopLeftRadius" to "23rpx", "borderTopRightRadius" to "23rpx", "borderBottomRightRadius" to "23rpx", "borderBottomLeftRadius" to "23rpx", "borderTopWidth" to 1, "borderLeftWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "rgba(245,245,245,1)", "borderRightColor" to "rgba(245,245,245,1)", "borderBottomColor" to "rgba(245,245,245,1)", "borderLeftColor" to "rgba(245,245,245,1)", "backgroundColor" to "rgba(255,255,255,1)", "paddingTop" to "14rpx", "paddingRight" to "7rpx", "paddingBottom" to "14rpx", "paddingLeft" to "14rpx")), "chat-block" to _uM(".chat-input " to _uM("backgroundImage" to "none", "backgroundColor" to "rgba(234,234,234,0.5)", "marginTop" to "14rpx", "width" to "615rpx", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between", "borderTopLeftRadius" to "8rpx", "borderTopRightRadius" to "8rpx", "borderBottomRightRadius" to "8rpx", "borderBottomLeftRadius" to "8rpx", "paddingLeft" to "14rpx", "paddingRight" to "14rpx", "paddingTop" to "7rpx", "paddingBottom" to "7rpx")), "h71rpx" to _uM(".chat-input " to _uM("minHeight" to "71rpx")), "bg-primary" to _uM(".chat-input " to _uM("backgroundImage" to "none", "backgroundColor" to "#20d2d9")), "bg-white" to _uM(".chat-input " to _uM("backgroundImage" to "none", "backgroundColor" to "#ffffff")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * Events this component declares to its parent.
         */
        var emits: Map<String, Any?> = _uM("delete" to null, "send" to null, "stage" to null)
        /**
         * quoteText is an Object prop whose default is a new empty UTSJSONObject.
         */
        var props = _nP(_uM("quoteText" to _uM("type" to "Object", "default" to fun(): UTSJSONObject {
            return UTSJSONObject()
        })))
        var propsNeedCastKeys = _uA(
            "quoteText"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
