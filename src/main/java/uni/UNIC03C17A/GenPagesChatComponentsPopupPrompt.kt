/*
 * Shows a centered, step-by-step guide popup whose steps each have a title, a description and an
 * image, drawn from a fixed list. setup keeps two reactive values, show and currentStep. It also
 * exposes open and close, and it returns the render function. After mount, the popup opens if
 * nothing is stored under "prompt". The button moves the banner forward until the last step, where
 * it closes the popup and stores the flag. The banner's change event writes currentStep, which
 * picks the title, the description, the active dot and the button label.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*

open class GenPagesChatComponentsPopupPrompt : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {
    }

    // The render function calls unref(t) as a function on each title, description and button label
    // before displaying it.
    open var t: Any? by `$data`
    // open and close read and write the functions kept in $exposed, so they only resolve to
    // something after setup has called expose.
    open var open: () -> Unit
        get() {
            return unref(this.`$exposed`["open"]) as () -> Unit;
        }
        set(value) {
            setRefValue(this.`$exposed`, "open", value);
        }
    open var close: () -> Unit
        get() {
            return unref(this.`$exposed`["close"]) as () -> Unit;
        }
        set(value) {
            setRefValue(this.`$exposed`, "close", value);
        }
    open override fun data(): Map<String, Any?> {
        // Seeds the t data field from the package-level t of the same name.
        return _uM("t" to uni.UNIC03C17A.t);
    }
    companion object {
        var setup: (props: GenPagesChatComponentsPopupPrompt, ctx: SetupContext) -> Any? = fun(props: GenPagesChatComponentsPopupPrompt, ctx: SetupContext): Any? {
            val expose = ctx.expose;
            val __ins = getCurrentInstance()!!;
            val __ctx = __ins.proxy as GenPagesChatComponentsPopupPrompt;
            val _cache = __ins.renderCache;
            // 是否显示
            val show = ref<Boolean>(false);
            // 当前步骤
            val currentStep = ref<Number>(0);
            // The instance is captured while setup runs so that the click handler can look up its
            // template refs later.
            val instance = getCurrentInstance();
            // 横幅 ref
            val bannerRef = ref<VueComponent?>(null);
            // 提示数据列表
            val promptList = ref<UTSArray<PromptItem>>(
                _uA(
                    PromptItem("发送按钮", "支持多次输入，想到什么说什么", default__34),
                    PromptItem("发送按钮", "说完点一下，马上回复你", default__35),
                    PromptItem("语音输入", "打字累了？试试语音输入", default__36),
                    PromptItem("引用消息", "长按消息，获取更多操作", default__37),
                    PromptItem("引用消息", "支持引用，让话题不跑偏", default__38),
                    PromptItem("个人空间", "点这里，看看你的空间", default__39),
                    PromptItem("修改昵称", "点击头像，换个新名字", default__40)
                )
            );
            // 横幅图片列表
            val list = computed<UTSArray<String>>(fun(): UTSArray<String> {
                // The image paths keep the list order, so the banner's slide index lines up with
                // the promptList index that currentStep uses.
                return promptList.value.map(fun(item: PromptItem): String {
                    return item.image
                }
                );
            }
            );
            // 打开弹窗
            val open = (fun() {
                show.value = true;
            }
            );
            // 关闭弹窗
            val close = (fun() {
                show.value = false;
            }
            );
            // 监听切换
            val onChange = (fun(e: Number) {
                currentStep.value = e;
            }
            );
            // 跳过按钮
            val handleSkip = (fun() {
                // On the last index (length 7 minus 1 = 6), the handler closes the popup and
                // stores true under "prompt". On any other step, for example 3, it asks the banner
                // to go to the next slide, and the banner's change event then moves currentStep to
                // 4.
                if (numberEquals(currentStep.value, promptList.value.length - 1)) {
                    // 关闭弹窗
                    close();
                    // 存储状态
                    storage.set("prompt", true, 0);
                } else {
                    // The banner ref is looked up again from the instance's refs on every click,
                    // and then handleNext is called on it by name through $callMethod.
                    bannerRef.value = instance?.refs?.get("bannerRef") as VueComponent;
                    bannerRef.value?.`$callMethod`("handleNext");
                }
            }
            );
            // 组件挂载后，未展示过时打开
            onMounted(fun() {
                // Opens only when nothing is stored under "prompt". Once the final step is
                // confirmed, later mounts keep the popup hidden.
                if (isNull(storage.get("prompt"))) {
                    open();
                }
            });
            // Publishing open and close here is what lets the open and close properties above read
            // them back from $exposed.
            expose(_uM(
                "open" to open,
                "close" to close
            ));
            return (fun(): Any? {
                val text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass);
                val banner = resolveEasyComponent("cl-banner", GenUniModulesCoolUiComponentsClBannerClBannerClass);
                val button = resolveEasyComponent("cl-button", GenUniModulesCoolUiComponentsClButtonClButtonClass);
                // The popup is bound both ways to show. With the header, the close icon and mask
                // taps all disabled, the button's final step or a call to close is what hides it.
                return _cV(resolveEasyComponent("cl-popup", GenUniModulesCoolUiComponentsClPopupClPopupClass), _uM(
                    "modelValue" to show.value,
                    "onUpdate:modelValue" to fun(value: Boolean){
                        show.value = value;
                    },
                    "direction" to "center",
                    "show-header" to false,
                    "show-close" to false,
                    "mask-closable" to false
                ), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                    return _uA(
                        _cE("view", _uM("class" to "popup-prompt flex-col items-center justify-center py-3"), _uA(
                            _cV(text, _uM("size" to "32rpx", "color" to "#333", "style" to _nS(_uM("font-weight" to "bold", "margin-bottom" to "20rpx"))), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                                return _uA(
                                    _tD(unref(t)(promptList.value[currentStep.value].title))
                                );
                            }
                            ), "_" to 1), 8, _uA(
                                "style"
                            )),
                            _cV(text, _uM("size" to "28rpx", "color" to "#666"), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                                return _uA(
                                    _tD(unref(t)(promptList.value[currentStep.value].desc))
                                );
                            }
                            ), "_" to 1)),
                            _cE("view", _uM("class" to "w--bracket-start-490rpx-bracket-end- my-3"), _uA(
                                _cV(banner, _uM("ref_key" to "bannerRef", "ref" to bannerRef, "list" to list.value, "height" to "126rpx", "show-dots" to false, "autoplay" to false, "image-mode" to "widthFix", "pt" to object : UTSJSONObject() {
                                    // Passes the class string from
                                    // GenPagesChatComponentsPopupPromptBannerImage to the banner's
                                    // image through the pt option.
                                    var image = GenPagesChatComponentsPopupPromptBannerImage()
                                }, "onChange" to onChange), null, 8, _uA(
                                    "list"
                                )),
                                _cE("view", _uM("class" to "flex-row items-center justify-center my-3"), _uA(
                                    _cE(Fragment, null, RenderHelpers.renderList(promptList.value, fun(item, index, __index, _cached): Any {
                                        // Renders one dot per prompt, keyed by index. The dot
                                        // whose index equals currentStep gets the active class,
                                        // which the styles make wider and teal.
                                        return _cE("view", _uM("key" to index, "class" to _nC(_uA(
                                            _uM<String, Any?>(),
                                            "dot",
                                            _uM("active" to numberEquals(index, currentStep.value))
                                        ))), null, 2);
                                    }
                                    ), 128)
                                ))
                            )),
                            _cV(button, _uM("type" to "primary", "pt" to object : UTSJSONObject() {
                                var className = "w--bracket-start-434rpx-bracket-end- h--bracket-start-93rpx-bracket-end-"
                            }, "rounded" to "", "onClick" to handleSkip), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                                return _uA(
                                    _tD(if (numberEquals(currentStep.value, promptList.value.length - 1)) {
                                        unref(t)("确认");
                                    } else {
                                        unref(t)("下一页");
                                    })
                                );
                            }
                            ), "_" to 1))
                        ))
                    );
                }
                ), "_" to 1), 8, _uA(
                    "modelValue",
                    "onUpdate:modelValue"
                ));
            }
            );
        }
        ;
        /**
         * Normalized once, on first access, from styles0.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * Builds a new map on every read. The dot rules apply only under .popup-prompt, and the
         * rule with .active overrides the dot's width and color.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM(
                    "popup-prompt" to _pS(_uM("width" to "621rpx", "borderTopLeftRadius" to "21rpx", "borderTopRightRadius" to "21rpx", "borderBottomRightRadius" to "21rpx", "borderBottomLeftRadius" to "21rpx", "backgroundColor" to "rgba(255,255,255,1)")),
                    "dot" to _uM(
                        ".popup-prompt " to _uM("marginLeft" to "7rpx", "height" to "8rpx", "width" to "8rpx", "borderTopLeftRadius" to 9999, "borderTopRightRadius" to 9999, "borderBottomRightRadius" to 9999, "borderBottomLeftRadius" to 9999, "backgroundColor" to "rgba(211,221,221,1)"),
                        ".popup-prompt .active" to _uM("width" to "36rpx", "backgroundColor" to "rgba(32,210,217,1)")
                    )
                );
            }
        var inheritAttrs = true;
        var inject: Map<String, Map<String, Any?>> = _uM();
        var emits: Map<String, Any?> = _uM();
        var props = _nP(_uM());
        var propsNeedCastKeys: UTSArray<String> = UTSArray();
        var components: Map<String, CreateVueComponent> = _uM();
    }
}
