/*
 * Renders a chat input bar with a text/voice toggle, a send button, an optional quoted-message
 * strip and a spacer sized to the keyboard. Text flows from the textarea into inputText.
 * Confirming it or tapping send goes through handleSend, which emits "stage" with a ChatTextType
 * built from the text and the quoteText prop. It then either emits "send" or keeps a count of
 * staged messages. That count, sendStatus and sendTimer are shared by handleAwaitSend, handleInput
 * and the focus handler: a staged but unsent message arms a 5-second timer that starts a pulsing
 * send button, and focusing or typing cancels it.
 */
package uni.UNI1F09456

import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.runtime.UniInputKeyboardHeightChangeEvent
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map

open class GenPagesChatComponentsInput : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    /**
     * Exposes t to the template instance, alongside the unref(t) call used for the placeholder.
     */
    override fun data(): Map<String, Any?> {
        return _uM("t" to uni.UNI1F09456.t)
    }
    companion object {
        var setup: (__props: GenPagesChatComponentsInput) -> Any? = fun(__props: GenPagesChatComponentsInput): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesChatComponentsInput
            val _cache = __ins.renderCache
            fun emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            // The textarea's v-model value; it is cleared after every handleSend.
            val inputText = ref("")
            // Either "input" or "voice"; it chooses between the textarea and send button, or the
            // voice input and the safe-bottom block.
            val inputMode = ref("input")
            // Set from the isSend argument of the last handleSend call; while true,
            // handleAwaitSend never arms the timer.
            val sendStatus = ref(false)
            val sendBtnAnimation = ref<AnimationEngine?>(null)
            // The number of messages staged since the last real send; it is reset to 0 only when
            // isSend is true.
            val awaitSendMsgNumber = ref<Number>(0)
            val sendBtnRef = ref<UniElement?>(null)
            // The handle of the pending pulse timer, where 0 means none is pending; every cancel
            // path checks for 0 before clearing the timer.
            val sendTimer = ref<Number>(0)
            // This is true while the pulse animation runs, and it keeps the send button in its
            // primary colours even when the text is empty.
            val startAnimation = ref(false)
            val keyboardHeight = ref<Number>(0)
            val isFocus = ref(false)
            // Stores the reported keyboard height, which sizes the bottom spacer. For example, a
            // height of 300 gives a 300px spacer.
            val onKeyboardHeightChange = fun(e: UniInputKeyboardHeightChangeEvent) {
                keyboardHeight.value = e.detail.height
            }
            // Recomputed whenever isFocus or keyboardHeight changes. For example, focused with a
            // height of 280 gives bottom "280px", and unfocused gives "0px".
            val chatInputElement = computed<UTSJSONObject>(fun(): UTSJSONObject {
                return ChatInputBottomStyle(isFocus, keyboardHeight)
            }
            )
            // This is the focus handler. It marks the input focused, stops any pending or running
            // pulse by resetting the animation and clearing the timer, then emits "focus".
            fun handleClearTime(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    isFocus.value = true
                    if (!numberEquals(sendTimer.value, 0)) {
                        sendBtnAnimation.value?.reset()
                        clearTimeout(sendTimer.value)
                        sendTimer.value = 0
                    }
                    emit("focus")
                })
            }
            // Arms the pulse timer only when the last handleSend was not a real send and at least
            // one message is staged. For example, after one confirm the count is 1 and sendStatus
            // is false, so the timer is set.
            val handleAwaitSend = fun() {
                if (!sendStatus.value && awaitSendMsgNumber.value > 0) {
                    // Start the pulsing send-button animation after 5 seconds of waiting
                    sendTimer.value = setTimeout(fun() {
                        // The animation runs 800 ms per cycle and repeats endlessly back and
                        // forth, scaling the button between 0.3 and 1.02. Its start and end
                        // callbacks keep startAnimation in step so the template can recolour the
                        // button.
                        sendBtnAnimation.value = createAnimation(sendBtnRef.value, AnimationOptions(duration = 800, iterationCount = -1, alternate = true, onAnimationEnd = fun() {
                            startAnimation.value = false
                        }
                        , onAnimationStart = fun() {
                            startAnimation.value = true
                        }
                        )).scale("0.3", "1.02").play()
                    }
                    , 5000)
                }
            }
            // Clears focus and zeroes keyboardHeight, which collapses the bottom spacer.
            fun handleBlur() {
                isFocus.value = false
                keyboardHeight.value = 0
            }
            // If the field becomes empty, the pulse may be re-armed for any staged messages. If
            // any text is present, a pending pulse is reset and its timer cancelled.
            val handleInput = fun(e: UniInputEvent) {
                if (e.detail.value.length == 0) {
                    handleAwaitSend()
                } else if (!numberEquals(sendTimer.value, 0)) {
                    sendBtnAnimation.value?.reset()
                    clearTimeout(sendTimer.value)
                    sendTimer.value = 0
                }
            }
            fun handleDelete() {
                emit("delete")
            }
            // Shared by the textarea confirm (isSend false), the send button (isSend true) and the
            // voice input's send event. The word argument, when non-empty, overrides inputText.
            val handleSend = fun(isSend: Boolean, word: String): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    // sendStatus is set before handleAwaitSend runs below, so the sendStatus check
                    // there uses this call's isSend.
                    sendBtnAnimation.value?.reset();
                    sendStatus.value = isSend
                    handleClearTime()
                    // For example, handleSend(false, "") with inputText "hi" stages "hi", while
                    // handleSend(true, "ok") stages "ok" regardless of the textarea.
                    var outText = if (word.length > 0) {
                        word
                    } else {
                        inputText.value
                    }
                    // Empty text stages nothing. A send-button tap on an empty field still emits
                    // "send" and resets the count.
                    if (outText.length > 0) {
                        // The quote fields are copied from the quoteText prop. isQuote is true
                        // only when the quoted content is non-empty.
                        awaitSendMsgNumber.value++
                        emit("stage", ChatTextType(outText, "success", quoteMsgId = __props.quoteText.id, quoteMsgContent = __props.quoteText.content, quoteMsgNickName = __props.quoteText.quoteMsgNickName, isQuote = __props.quoteText.content.length > 0));
                    }
                    // A real send emits "send", drops focus and forgets the staged count. A
                    // confirm instead leaves the staged message waiting and may arm the 5-second
                    // pulse.
                    if (isSend) {
                        emit("send")
                        isFocus.value = false;
                        awaitSendMsgNumber.value = 0;
                    } else {
                        handleAwaitSend()
                    }
                    inputText.value = ""
                    // Emits "delete" after each send, the same event the quote strip's delete icon
                    // emits.
                    handleDelete()
                })
            }
            val handleTypeChange = fun() {
                inputMode.value = if (inputMode.value == "input") {
                    "voice"
                } else {
                    "input"
                };
            }
            // Returns the render function. Child components are resolved on each render, and the
            // tree is a stable fragment (flag 64) holding the bar and the keyboard spacer.
            return fun(): Any? {
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass)
                val _component_cl_textarea = resolveEasyComponent("cl-textarea", GenUniModulesCoolUiComponentsClTextareaClTextareaClass)
                val _component_chat_voice_input = resolveEasyComponent("chat-voice-input", GenPagesChatComponentsVoiceInputClass)
                val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass)
                val _component_m_safe_bottom = resolveEasyComponent("m-safe-bottom", GenComponentsSafeBottomIndexClass)
                return _cE(Fragment, null, _uA(
                    _cE("view", _uM("class" to "chat-input z--bracket-start-100-bracket-end-"), _uA(
                        _cE("view", _uM("class" to "flex-row items-center justify-between w-full"), _uA(
                            _cE("view", _uM("class" to "box"), _uA(
                                _cE("view", _uM("onClick" to handleTypeChange, "class" to "icon mr-2"), _uA(
                                    _cV(_component_cl_icon, _uM("name" to if (inputMode.value == "input") {
                                        "icon-huatong-copy"
                                    } else {
                                        "icon-jianpanshuru"
                                    }
                                    , "color" to "#000"), null, 8, _uA(
                                        "name"
                                    ))
                                )),
                                if (inputMode.value == "input") {
                                    // This branch has key 0 so that Vue swaps it cleanly with the
                                    // voice input (key 1). Patch flag 8 with the listed names
                                    // marks which props can change.
                                    _cV(_component_cl_textarea, _uM("key" to 0, "modelValue" to inputText.value, "onUpdate:modelValue" to fun(`$event`: String){
                                        inputText.value = `$event`
                                    }
                                , "placeholder" to unref(uni.UNI1F09456.t)("畅所欲言吧～"), "auto-height" to "", "fixed" to "", "autofocus" to isFocus.value, "cursorColor" to "#20d2d9", "confirmHold" to true, "border" to false, "adjust-position" to false, "show-word-limit" to false, "maxlength" to 20000, "onInput" to handleInput, "onKeyboardheightchange" to onKeyboardHeightChange, "onBlur" to ::handleBlur, "onFocus" to ::handleClearTime, "onConfirm" to fun(){
                                        handleSend(false, "")
                                    }
                                , "confirm-type" to "send", "pt" to ChatInputPt()), null, 8, _uA(
                                        "modelValue",
                                        "onUpdate:modelValue",
                                        "placeholder",
                                        "autofocus",
                                        "onConfirm",
                                        "pt"
                                    ))
                                } else {
                                    // The voice input's send event calls handleSend directly, so
                                    // its arguments become isSend and word.
                                    _cV(_component_chat_voice_input, _uM("key" to 1, "onSend" to handleSend))
                                }
                            ))
                            , if (inputMode.value == "input") {
                                // The class is bg-white only when the text is empty and no pulse
                                // is running; otherwise it is bg-primary. Flag 10 marks both the
                                // class and the onClick prop as dynamic.
                                _cE("view", _uM("key" to 0, "class" to _nC(_uA(
                                    "icon z--bracket-start-100-bracket-end- ml-2",
                                    if (inputText.value.length <= 0 && !startAnimation.value) "bg-white" else "bg-primary"
                                )), "onClick" to fun(){
                                    handleSend(true, "")
                                }
                                , "ref_key" to "sendBtnRef", "ref" to sendBtnRef), _uA(
                                    _cV(_component_cl_icon, _uM("name" to "icon-a-17Afasong", "color" to if (inputText.value.length <= 0 && !startAnimation.value) {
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
                                // This is the comment placeholder Vue renders for a false v-if
                                // branch, keeping sibling positions stable.
                                _cC("v-if", true)
                            }
                        ))
                        , if (_ctx.quoteText.content.length > 0) {
                            _cE("view", _uM("key" to 0, "class" to "chat-block", "style" to _nS(_uM("background-color" to "#e9e9e9"))), _uA(
                                _cV(_component_cl_text, _uM("color" to "#837e7e", "size" to "24rpx", "pt" to ChatQuotePt()), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    // The slot text is the nickname, a colon and the quoted
                                    // content, each passed through _tD for display.
                                    return _uA(
                                        _tD(_ctx.quoteText?.quoteMsgNickName) + ": " + _tD(_ctx.quoteText?.content)
                                    )
                                }
                                ), "_" to 1)),
                                _cE("view", _uM("class" to "min-w--bracket-start-50rpx-bracket-end- w--bracket-start-50rpx-bracket-end- h--bracket-start-50rpx-bracket-end- flex-row items-center justify-center", "onClick" to ::handleDelete), _uA(
                                    _cV(_component_cl_icon, _uM("name" to "icon-del2", "color" to "#000", "size" to "23rpx"))
                                ))
                            ), 4)
                        } else {
                            _cC("v-if", true)
                        }
                        , if (inputMode.value != "input") {
                            // The safe-bottom block is shown only in voice mode.
                            _cV(_component_m_safe_bottom, _uM("key" to 1))
                        } else {
                            _cC("v-if", true)
                        }
                    )),
                    _cE("view", _uM("style" to _nS(_uM("height" to keyboardHeight.value + "px"))), null, 4)
                ), 64)
            }
        }
        /**
         * Built once on first access by normalizing styles0.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }
        /**
         * Maps each class to an ancestor selector and then to declarations. Every rule except
         * chat-input itself is scoped under .chat-input.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("chat-input" to _pS(_uM("borderTopLeftRadius" to "23rpx", "borderTopRightRadius" to "23rpx", "borderBottomRightRadius" to 0, "borderBottomLeftRadius" to 0, "paddingTop" to "25rpx", "paddingRight" to "25rpx", "paddingBottom" to "25rpx", "paddingLeft" to "25rpx", "justifyContent" to "center", "width" to "100%", "backgroundColor" to "rgba(243,247,246,1)")), "icon" to _uM(".chat-input " to _uM("display" to "flex", "minHeight" to "71rpx", "minWidth" to "71rpx", "maxWidth" to "71rpx", "alignItems" to "center", "justifyContent" to "center", "borderTopLeftRadius" to 9999, "borderTopRightRadius" to 9999, "borderBottomRightRadius" to 9999, "borderBottomLeftRadius" to 9999, "backgroundColor" to "rgba(243,247,246,1)")), "box" to _uM(".chat-input " to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "flexDirection" to "row", "alignItems" to "center", "borderTopLeftRadius" to "23rpx", "borderTopRightRadius" to "23rpx", "borderBottomRightRadius" to "23rpx", "borderBottomLeftRadius" to "23rpx", "borderTopWidth" to 1, "borderLeftWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "rgba(245,245,245,1)", "borderRightColor" to "rgba(245,245,245,1)", "borderBottomColor" to "rgba(245,245,245,1)", "borderLeftColor" to "rgba(245,245,245,1)", "backgroundColor" to "rgba(255,255,255,1)", "paddingTop" to "14rpx", "paddingRight" to "7rpx", "paddingBottom" to "14rpx", "paddingLeft" to "14rpx")), "chat-block" to _uM(".chat-input " to _uM("backgroundImage" to "none", "backgroundColor" to "rgba(234,234,234,0.5)", "marginTop" to "14rpx", "width" to "615rpx", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between", "borderTopLeftRadius" to "8rpx", "borderTopRightRadius" to "8rpx", "borderBottomRightRadius" to "8rpx", "borderBottomLeftRadius" to "8rpx", "paddingLeft" to "14rpx", "paddingRight" to "14rpx", "paddingTop" to "7rpx", "paddingBottom" to "7rpx")), "h71rpx" to _uM(".chat-input " to _uM("minHeight" to "71rpx")), "bg-primary" to _uM(".chat-input " to _uM("backgroundImage" to "none", "backgroundColor" to "#20d2d9")), "bg-white" to _uM(".chat-input " to _uM("backgroundImage" to "none", "backgroundColor" to "#ffffff")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * Lists the declared events; "focus" is emitted by handleClearTime but is not in this
         * list.
         */
        var emits: Map<String, Any?> = _uM("delete" to null, "send" to null, "stage" to null)
        /**
         * quoteText defaults to an empty object. That makes quoteText.content empty, so by default
         * the quote strip is hidden and staged messages are not quotes.
         */
        var props: Map<String, Map<String, Any?>> = _nP(_uM("quoteText" to _uM("type" to "Object", "default" to fun(): UTSJSONObject {
            return UTSJSONObject()
        }
        )))
        /**
         * quoteText is cast to ChatTextType when read through the quoteText property below.
         */
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "quoteText"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
    open var quoteText: ChatTextType by `$props`
    open var t: Any? by `$data`
}
