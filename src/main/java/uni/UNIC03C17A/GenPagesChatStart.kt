/*
 * Runs a scripted onboarding chat: after mount, timed steps append bubbles to a reactive list that
 * the talk component renders, then reveal a name-setting component. When that component emits ok
 * with a nickname, a second timed sequence echoes the choice, adds replies and marks the chat
 * finished. Once finished, a tap on the main view leaves for the chat main route. The page class
 * itself only forwards scroll offsets to scroller and refreshes the title on show and on locale
 * changes.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.await
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.coolVibrate.vibrate

open class GenPagesChatStart : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer){
        onPageScroll(fun(options: OnPageScrollOptions){
            // Every scroll event pushes the current scrollTop into scroller through emit.
            scroller.emit(options.scrollTop)
        }
        , __ins)
        onPageShow(fun(){
            updateTitle()
        }
        , __ins)
        onLoad(fun(_: OnLoadOptions){
            // The locale watch is registered only once onLoad fires, so title refreshes on
            // language change start after loading; onPageShow handles the title on each display.
            watch(locale, fun(){
                updateTitle()
            }
            )
        }
        , __ins)
    }
    open var t: Any? by `$data`
    override fun data(): Map<String, Any?> {
        // Puts the module-level t into page data under the key t, so render code can reach it
        // through the instance.
        return _uM("t" to uni.UNIC03C17A.t)
    }
    companion object {
        var setup: (__props: GenPagesChatStart) -> Any? = fun(__props: GenPagesChatStart): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesChatStart
            val _cache = __ins.renderCache
            // The nickname is read once during setup and concatenated into the greeting, so a null
            // info or nickName becomes the text null rather than failing.
            val user = useStore().user
            val list = ref<UTSArray<ChatItem>>(UTSArray())
            val showSetNameBtn = ref(false)
            // Stays false until the naming sequence finishes, so taps before then do nothing.
            val isOver = ref(false)
            val arr: UTSArray<ChatItem> = _uA(
                ChatItem(null, _uA(
                    ChatTextType("嗨，" + user.info.value?.nickName + "！")
                ), "left"),
                ChatItem(null, _uA(
                    ChatTextType("你是......？")
                ), "right"),
                ChatItem(null, _uA(
                    ChatTextType("我的名字吗......")
                ), "left")
            )
            fun gen_handleClick_fn() {
                if (isOver.value) {
                    // Passes reLaunch as the navigation mode for the chat main route.
                    router.push(PushOptions("/pages/chat/main", "reLaunch"))
                }
            }
            val handleClick = ::gen_handleClick_fn
            // Plays the opening messages one by one, then shows the name button
            fun gen_handleInit_fn(): UTSPromise<Unit> {
                // Each sleep is awaited, so the steps run strictly in order: four 1500 ms waits
                // and one 1000 ms wait put the button on screen about 7 seconds after mount.
                return wrapUTSPromise(suspend {
                    await(sleep(1500))
                    list.value.push(arr[0])
                    vibrate(1)
                    await(sleep(1500))
                    list.value.push(arr[1])
                    vibrate(1)
                    await(sleep(1500))
                    list.value.push(arr[2])
                    vibrate(1)
                    await(sleep(1500))
                    // Appends to the last bubble instead of pushing a new item, so this line joins
                    // the third message; the push just before guarantees the list is not empty.
                    list.value[list.value.length - 1].text.push(ChatTextType("或许...你可以给我起一个? 👀"))
                    vibrate(1)
                    await(sleep(1000))
                    showSetNameBtn.value = true
                })
            }
            val handleInit = ::gen_handleInit_fn
            fun gen_handleSetName_fn(nickName: String): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    // Hiding the button first switches the render to the v-if placeholder, so the
                    // name component is gone while the sequence runs.
                    showSetNameBtn.value = false
                    list.value.push(ChatItem(null, _uA(
                        ChatTextType("那就叫你 <span style='font-weight: bold;'>" + nickName + "</span> 吧~", null, null, null, null, null, null, null, null, null, null, true, 150)
                    ), "right"))
                    val texts = _uA(
                        ChatTextType("哇，<span style='font-weight: bold;color:#20D2D9;font-size:32rpx'>" + nickName + "</span>！", null, null, null, null, null, null, null, null, null, null, true, 100),
                        ChatTextType("好!"),
                        ChatTextType("下次我在冰岛看极光/东京追热点/里约听海浪时就给你发信~")
                    )
                    // The reply starts with no texts and gets its first one before it is pushed,
                    // so it never renders empty; the later pushes target it as the last item.
                    val item = ChatItem(null, UTSArray(), "left")
                    await(sleep(1500))
                    item.text.push(texts[0])
                    list.value.push(item)
                    await(sleep(1500))
                    list.value[list.value.length - 1].text.push(texts[1])
                    await(sleep(1500))
                    list.value[list.value.length - 1].text.push(texts[2])
                    // Only place isOver turns true, which enables handleClick.
                    isOver.value = true
                })
            }
            val handleSetName = ::gen_handleSetName_fn
            onMounted(fun(){
                // The returned promise is not awaited; the sequence runs on its own after mount.
                handleInit()
            }
            )
            return fun(): Any? {
                val _component_profile_nav = resolveEasyComponent("profile-nav", GenPagesProfileComponentsNavClass)
                val _component_chat_talk = resolveEasyComponent("chat-talk", GenPagesChatComponentsTalkClass)
                val _component_chat_set_name = resolveEasyComponent("chat-set-name", GenPagesChatComponentsSetNameClass)
                val _component_cl_page = resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass)
                return _cV(_component_cl_page, null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cE("view", _uM("class" to "flex-1", "onClick" to handleClick), _uA(
                            _cV(_component_profile_nav),
                            _cE("view", _uM("class" to "mt--bracket-start-60rpx-bracket-end-"), _uA(
                                _cV(_component_chat_talk, _uM("list" to list.value, "disabled-popover" to true), null, 8, _uA(
                                    "list"
                                ))
                            ))
                        )),
                        if (isTrue(showSetNameBtn.value)) {
                            // onOk hands the emitted nickname string to handleSetName.
                            _cV(_component_chat_set_name, _uM("key" to 0, "onOk" to handleSetName))
                        } else {
                            // Leaves a v-if comment node in place of the name component while it
                            // is hidden.
                            _cC("v-if", true)
                        }
                    )
                }
                ), "_" to 1))
            }
        }
        ;
        /**
         * Built lazily on first access, merging only the app-wide GenApp styles, since the page
         * adds no styles of its own.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy { _nCS(UTSArray(), _uA(
            GenApp.styles
        )) }
        /**
         * The page declares no injections, emits, props or local components, so these maps stay
         * empty.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
