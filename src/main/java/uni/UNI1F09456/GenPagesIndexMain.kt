/*
 * Shows a start-up page with a live date and clock and a mail card whose progress bar fills from 0
 * to 100, then sends the user on according to login and profile state. Everything lives in the
 * companion setup function, which keeps its state in refs that its handlers and render closure
 * share. On mount an interval refreshes the clock, and once the page is ready the card scales in
 * and a per-frame loop fills progress. At 100 the device vibrates and the card shakes until a page
 * tap stores a flag, which leads into handleClick. From there the user either relaunches to a
 * profile or chat page, or goes through the email view, the popup and the services sheet to the
 * login page.
 */
package uni.UNI1F09456

import io.dcloud.uniapp.extapi.getWindowInfo as uni_getWindowInfo
import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.framework.onReady
import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.runtime.cancelAnimationFrame
import io.dcloud.uniapp.runtime.requestAnimationFrame
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.nextTick
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.onUnmounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Date
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.clearInterval
import io.dcloud.uts.compareTo
import io.dcloud.uts.div
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.setInterval
import io.dcloud.uts.toString
import uts.sdk.modules.coolVibrate.vibrate

/**
 * Page component whose only instance data field is t; all behaviour and the render tree come from
 * the companion setup function, which gets the instance from getCurrentInstance rather than from
 * its parameter.
 */
open class GenPagesIndexMain : io.dcloud.uniapp.framework.Page {
    /**
     * Registers three page hooks on the instance: scroll offsets are passed on, the title is
     * refreshed each time the page is shown, and a locale watcher is added on load.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onPageScroll(fun(options: OnPageScrollOptions) {
            // Only the scrollTop value of each scroll event is passed to scroller; nothing else on
            // this page reads scroll position.
            scroller.emit(options.scrollTop)
        }, __ins)
        onPageShow(fun() {
            updateTitle()
        }, __ins)
        // The locale watcher is created inside onLoad, so title updates on language change begin
        // only once the page has loaded; onPageShow covers the first show and every later return
        // to this page.
        onLoad(fun(options: OnLoadOptions) {
            watch(locale, fun() {
                updateTitle()
            })
        }, __ins)
    }
    /**
     * Read and written through the component's $data map under the key "t", so it holds whatever
     * data() seeded.
     */
    open var t: Any? by `$data`
    override fun data(): Map<String, Any?> {
        // Seeds "t" from the package-level t of the same name; the render closure calls that
        // package-level t directly through unref, not this field.
        return _uM("t" to uni.UNI1F09456.t)
    }
    companion object {
        /**
         * Runs once per page instance: it sets up refs, timers, lifecycle hooks and handlers, then
         * returns the closure that rebuilds the view tree on each render.
         */
        var setup: (GenPagesIndexMain) -> Any? = fun(__props: GenPagesIndexMain): Any? {
            // The non-null assertion means setup must only run while a component instance is
            // current; called elsewhere it throws.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesIndexMain
            val _cache = __ins.renderCache
            // The user store is read through user.info.value each time a handler runs, so login
            // state is checked at click time, not captured at setup.
            val user = useStore().user
            val now = dayUts(Date())
            // Seven entries looked up by the day value of a date, so that value must fall in 0..6
            // or the lookup fails.
            val weeks = _uA(
                "\u5468\u65e5",
                "\u5468\u4e00",
                "\u5468\u4e8c",
                "\u5468\u4e09",
                "\u5468\u56db",
                "\u5468\u4e94",
                "\u5468\u516d"
            )
            // week, date and time are filled from the setup-time date so the first render already
            // shows them, before the interval's first tick one second later.
            val week = ref<String>(weeks[now.day])
            val date = ref<String>(now.format("MM\u6708DD\u65e5"))
            val time = ref<String>(now.format("HH:mm"))
            // 0 means "no interval running"; onUnmounted relies on that to decide whether there is
            // anything to clear.
            val timer = ref<Number>(0)
            onMounted(fun() {
                // Every 1000 ms a fresh date is taken and all three clock refs are rewritten with
                // the same lookups and patterns as their initial values, so the display changes at
                // most once a minute but lags a minute change by under a second.
                timer.value = setInterval(fun() {
                    val current = dayUts(Date())
                    week.value = weeks[current.day]
                    date.value = current.format("MM\u6708DD\u65e5")
                    time.value = current.format("HH:mm")
                }, 1000)
            }
            )
            onUnmounted(fun() {
                // The interval is cleared only if one was started, then the id goes back to 0 so a
                // second run of this hook does nothing.
                if (!numberEquals(timer.value, 0)) {
                    clearInterval(timer.value)
                    timer.value = 0
                }
            }
            )
            // Runs from 0 to exactly 100; every check for a finished load compares with 100
            // through numberEquals, so the cap in animateProgress is what makes those checks ever
            // pass.
            val progress = ref<Number>(0)
            // popupVisible is two-way bound to the cl-popup further down; hidePage swaps the flex
            // classes so the start view collapses and the email view takes the space.
            val popupVisible = ref<Boolean>(false)
            val hidePage = ref<Boolean>(false)
            // These refs stay null until the render binds them to their elements, which is why
            // animations that use them run in onReady, in completion callbacks or after nextTick.
            val viewRef = ref<UniElement?>(null)
            val pageRef = ref<UniElement?>(null)
            val emailSendRef = ref<UniElement?>(null)
            val emailSendBoxRef = ref<UniElement?>(null)
            val emailBoxRef = ref<UniElement?>(null)
            // Placeholder that animateProgress schedules for every frame after its first; onReady
            // swaps in animateProgress itself before the loop starts, otherwise the second frame
            // would run this no-op and progress would stall after one step.
            var updateProgress: () -> Unit = fun() {}
            val servicesInfoRef = ref<UniElement?>(null)
            // showServices decides whether the services sheet is rendered; serviceOpened stays
            // true once the sheet has been opened and blocks both the email entry and the delayed
            // popup.
            val showServices = ref<Boolean>(false)
            val serviceOpened = ref<Boolean>(false)
            // Handle of the latest requested frame, kept so onUnmounted can cancel a frame that is
            // still pending.
            val frameId = ref<Number>(0)
            // Read once at setup, so the dot row below keeps its count even if the window size
            // later changes.
            val screenWidth = uni_getWindowInfo().screenWidth
            // Does nothing until progress has reached 100; after that it splits on whether the
            // stored user has an id.
            fun gen_handleClick_fn() {
                if (numberEquals(progress.value, 100)) {
                    // A missing user id, or a missing info object since the safe call yields null,
                    // is handled as not logged in.
                    if (isNull(user.info.value?.id)) {
                        // The start view slides up, and only when that animation completes does
                        // hidePage flip, so the layout swap follows the slide instead of cutting
                        // it short.
                        createAnimation(pageRef.value, AnimationOptions(complete = fun() {
                            hidePage.value = true
                        })).slideOutUp(300).play()
                        // The email view is shown only if neither the popup nor the services sheet
                        // has come up yet, so a repeated call cannot replay its entry animation
                        // over them.
                        if (!popupVisible.value && !serviceOpened.value) {
                            createAnimation(emailSendRef.value).slideInDown(550).play()
                            createAnimation(emailSendBoxRef.value, AnimationOptions(700, complete = fun() {
                                // Open the popup automatically if nothing else was shown within 5 seconds
                                sleep(5000).then(fun() {
                                    if (!popupVisible.value && !serviceOpened.value) {
                                        popupVisible.value = true
                                    }
                                })
                            })).scale("0", "1").play()
                            // Returns straight after starting the animations; the popup is opened
                            // later, by the delayed callback or by a tap on the email box.
                            return
                        }
                    } else {
                        // Logged-in users are routed by the first missing field: no nickName goes
                        // to the profile setting page, otherwise no resoName goes to the chat
                        // start page, otherwise to the chat main page.
                        if (isNull(user.info.value?.nickName)) {
                            router.push(PushOptions("/pages/profile/setting?back=0&user=1", "reLaunch"))
                            return
                        }
                        if (isNull(user.info.value?.resoName)) {
                            router.push(PushOptions("/pages/chat/start", "reLaunch"))
                            return
                        }
                        router.push(PushOptions("/pages/chat/main", "reLaunch"))
                    }
                }
            }
            // Function references hand the local functions to the render tree as plain values;
            // handleShake calls gen_handleShake_fn by name inside itself, so the loop does not go
            // through this value.
            val handleClick = ::gen_handleClick_fn
            val baseUrl = "https://static.example"
            // Opens the in-app webview page with a document address joined onto baseUrl and a
            // title passed as query text; the privacy handler below does the same with another
            // path and title.
            fun gen_handleClickAgreement_fn() {
                uni_navigateTo(NavigateToOptions(url = "/pages/webview/index?url=" + baseUrl + "/index/reso_usr.html&title=\u7528\u6237\u534f\u8bae"))
            }
            val handleClickAgreement = ::gen_handleClickAgreement_fn
            fun gen_handleClickPrivacy_fn() {
                uni_navigateTo(NavigateToOptions(url = "/pages/webview/index?url=" + baseUrl + "/index/reso_index.html&title=\u9690\u79c1\u653f\u7b56"))
            }
            val handleClickPrivacy = ::gen_handleClickPrivacy_fn
            // Tapping the email box opens the popup only while the services sheet is hidden, so
            // the popup cannot reopen on top of the sheet.
            fun gen_handleClickShowEmail_fn() {
                if (!showServices.value) {
                    popupVisible.value = true
                }
            }
            val handleClickShowEmail = ::gen_handleClickShowEmail_fn
            fun gen_showServiceInfo_fn() {
                // Closing the popup first and setting serviceOpened keeps the delayed auto-open in
                // handleClick from bringing the popup back over the sheet.
                popupVisible.value = false
                serviceOpened.value = true
                // showServices drives the v-if that renders the sheet holding servicesInfoRef, so
                // the sheet is animated once it has rendered.
                showServices.value = true
                // Deferred to nextTick because servicesInfoRef is only bound after the re-render
                // caused by showServices; read any earlier it would still be null.
                nextTick(fun() {
                    createAnimation(servicesInfoRef.value).slideInDown(800).play()
                })
            }
            val showServiceInfo = ::gen_showServiceInfo_fn
            fun gen_handleClickConfirm_fn() {
                // The popup is closed before the relaunch to the login page.
                popupVisible.value = false
                router.push(PushOptions("/pages/login/index", "reLaunch"))
            }
            val handleClickConfirm = ::gen_handleClickConfirm_fn
            // Keeps shaking the mail card until the "shake" flag is stored, then continues like a click
            fun gen_handleShake_fn() {
                createAnimation(viewRef.value, AnimationOptions(complete = fun() {
                    // The flag is read only when each shake ends, so a tap in the middle of a
                    // shake takes effect at its end; if the flag was already stored, handleClick
                    // runs after a single shake.
                    if (isNull(storage.get("shake"))) {
                        gen_handleShake_fn()
                    } else {
                        handleClick()
                    }
                })).shake(120).play()
            }
            val handleShake = ::gen_handleShake_fn
            fun gen_exitAppClick_fn() {
                // moveTaskToBack(true) sends the whole Android task to the background without
                // finishing it; when no activity is available the safe call makes the tap do
                // nothing.
                UTSAndroid.getUniActivity()?.moveTaskToBack(true)
            }
            val exitAppClick = ::gen_exitAppClick_fn
            // Bound to the outer page view, so any tap there stores the "shake" flag that ends the
            // shake loop, but only once loading has finished and only if the flag is not already
            // stored.
            val handlePageClick = fun() {
                val shake = storage.get("shake")
                if (numberEquals(progress.value, 100) && isNull(shake)) {
                    storage.set("shake", true, 0)
                }
            }
            // Advances the progress bar each animation frame until it reaches 100
            val animateProgress = fun() {
                // Adds 0.7 per frame and caps at 100: starting from 0 the sum passes 100 on the
                // 143rd frame (142 × 0.7 = 99.4), and Math.min turns that into exactly 100, which
                // repeated 0.7 steps would not hit on their own.
                progress.value = Math.min(progress.value + 0.7, 100)
                if (progress.value < 100) {
                    // Each frame stores the new handle so a pending frame can always be cancelled
                    // on unmount.
                    frameId.value = requestAnimationFrame(updateProgress)
                } else {
                    // Runs once, on the frame that reaches 100: a vibration, then the shake loop,
                    // which in turn waits for the page tap before handleClick runs.
                    vibrate(200)
                    handleShake()
                }
            }
            // Runs once the refs are bound; the assignment to updateProgress must come before the
            // first frame is requested, because animateProgress schedules updateProgress for every
            // later frame.
            onReady(fun() {
                updateProgress = animateProgress
                // The progress loop starts only after the card's scale-in finishes, while the card
                // box slides in at the same time.
                createAnimation(viewRef.value, AnimationOptions(800, complete = fun() {
                    frameId.value = requestAnimationFrame(animateProgress)
                })).scale("0", "1").play()
                createAnimation(emailBoxRef.value, AnimationOptions(550)).slideInDown().play()
            }
            )
            onUnmounted(fun() {
                // Cancels the last stored frame id; once progress has finished no new id is
                // stored, so this then cancels a frame that has already run.
                if (!numberEquals(frameId.value, 0)) {
                    cancelAnimationFrame(frameId.value)
                }
            }
            )
            // Render closure: it reads the refs on every call, so any change to progress, the
            // clock, hidePage, popupVisible or showServices rebuilds the tree from here.
            return fun(): Any? {
                // The three component classes are resolved by tag on each render and used for the
                // page wrappers, the popup and its buttons.
                val _component_cl_page = resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass)
                val _component_cl_button = resolveEasyComponent("cl-button", GenUniModulesCoolUiComponentsClButtonClButtonClass)
                val _component_cl_popup = resolveEasyComponent("cl-popup", GenUniModulesCoolUiComponentsClPopupClPopupClass)
                // Three root children: the start view with clock and mail card, the email view
                // with the popup, and the services sheet, which is rendered only while
                // showServices is true.
                return _cE(Fragment, null, _uA(
                    _cE("view", _uM("class" to _nC(_uA(
                        _uM(),
                        if (hidePage.value) {
                            "flex-0 hidden"
                        } else {
                            "flex-1"
                        }
                    )), "ref_key" to "pageRef", "ref" to pageRef, "onClick" to handlePageClick), _uA(
                        _cV(_component_cl_page, _uM("bg" to unref(default__18)), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            // The clock text is joined from date.value and week.value, and the
                            // card's two texts switch to another pair of translation keys once
                            // progress equals 100.
                            return _uA(
                                _cE("view", _uM("class" to "flex flex-col items-center justify-center"), _uA(
                                    _cE("text", _uM("class" to _nC(_uA(
                                        "text--bracket-start-44rpx-bracket-end- text-white text-opacity-60 mt--bracket-start-180rpx-bracket-end- AaHouDiHei opacity-60",
                                        _uM("dark-colon-text-surface-50" to unref(isDark))
                                    ))), _tD(date.value) + " " + _tD(week.value), 3),
                                    _cE("text", _uM("class" to _nC(_uA(
                                        "text--bracket-start-148rpx-bracket-end- font-normal text-white mt--bracket-start-20rpx-bracket-end- AaHouDiHei tracking--bracket-start-20px-bracket-end- mt--bracket-start-25rpx-bracket-end-",
                                        _uM("dark-colon-text-surface-50" to unref(isDark))
                                    ))), _tD(time.value), 3)
                                )),
                                _cE("view", _uM("class" to "flex-1 justify-end", "ref_key" to "emailBoxRef", "ref" to emailBoxRef), _uA(
                                    _cE("view", _uM("ref_key" to "viewRef", "ref" to viewRef, "class" to "rounded-xl m-3 bg-white p-3 mb--bracket-start-350rpx-bracket-end-"), _uA(
                                        _cE("text", _uM("class" to _nC(_uA(
                                            "text--bracket-start-32rpx-bracket-end- text--bracket-start--hash-333-bracket-end- font-bold",
                                            _uM("dark-colon-text-surface-50" to unref(isDark))
                                        ))), _tD(unref(t)(if (numberEquals(progress.value, 100)) {
                                            "\u55e8\u55e8"
                                        } else {
                                            "\u90ae\u4ef6\u6b63\u5728\u9001\u8fbe"
                                        })) + "...... ", 3),
                                        _cE("text", _uM("class" to _nC(_uA(
                                            "text--bracket-start-24rpx-bracket-end- text--bracket-start--hash-999-bracket-end- mt-1 mb--bracket-start-20rpx-bracket-end-",
                                            _uM("dark-colon-text-surface-50" to unref(isDark))
                                        ))), _tD(unref(t)(if (numberEquals(progress.value, 100)) {
                                            "\u60a8\u6709\u4e00\u5c01\u65b0\u90ae\u4ef6"
                                        } else {
                                            "\u9a6c\u4e0a\u5c31\u6765"
                                        })) + "! ", 3),
                                        _cE("view", _uM("class" to "flex-row items-center justify-between h--bracket-start-167rpx-bracket-end-"), _uA(
                                            _cE("image", _uM("src" to unref(default__20), "class" to "w--bracket-start-44rpx-bracket-end- h--bracket-start-44rpx-bracket-end- rounded-full"), null, 8, _uA(
                                                "src"
                                            )),
                                            _cE("view", _uM("class" to "relative flex-1 flex-row justify-center items-center h-full"), _uA(
                                                _cE("view", _uM("class" to "flex-row items-center"), _uA(
                                                    _cE(Fragment, null, RenderHelpers.renderList(Math.ceil(unref(screenWidth) / 8), { item, _, _, _ ->
                                                        _cE("view", _uM("class" to "w--bracket-start-8rpx-bracket-end- h--bracket-start-8rpx-bracket-end- bg--bracket-start--hash-C1E8EB-bracket-end- rounded-full mr--bracket-start-8rpx-bracket-end-", "key" to item))
                                                    }
                                                    ), 128)
                                                )),
                                                _cE("view", _uM("class" to "absolute left--bracket-start-1rpx-bracket-end- right--bracket-start-1rpx-bracket-end- h-full flex-row items-center z-10"), _uA(
                                                    _cE("view", _uM("class" to "relative h-full flex-row items-center", "style" to _nS(_uM(
                                                        "width" to progress.value.toString(10) + "%"
                                                    ))), _uA(
                                                        _cE("view", _uM("class" to "w-full h--bracket-start-8rpx-bracket-end- rounded--bracket-start-63rpx-bracket-end- progress")),
                                                        _cE("image", _uM("src" to unref(default__21), "class" to "z--bracket-start-1-bracket-end- w--bracket-start-150rpx-bracket-end- h--bracket-start-150rpx-bracket-end- absolute right--bracket-start--10rpx-bracket-end- top--bracket-start--2rpx-bracket-end- transition-transform duration-300 ease-out"), null, 8, _uA(
                                                            "src"
                                                        )),
                                                        _cE("view", _uM("class" to "w--bracket-start-54rpx-bracket-end- h--bracket-start-54rpx-bracket-end- bg-white absolute right--bracket-start--10rpx-bracket-end- m-auto"))
                                                    ), 4)
                                                )),
                                                _cE("image", _uM("src" to unref(default__19), "class" to "w--bracket-start-44rpx-bracket-end- h--bracket-start-44rpx-bracket-end- absolute right--bracket-start-0rpx-bracket-end-"), null, 8, _uA(
                                                    "src"
                                                ))
                                            ))
                                        ))
                                    ), 512)
                                ), 512)
                            )
                        }
                        ), "_" to 1),
                        8,
                        _uA(
                            "bg"
                        )
                    )), 2),
                    _cE("view", _uM("ref_key" to "emailSendRef", "ref" to emailSendRef, "class" to _nC(_uA(
                        _uM(),
                        if (hidePage.value) {
                            "flex-1"
                        } else {
                            "flex-0"
                        }
                    ))), _uA(
                        _cE("view", _uM("ref_key" to "emailSendBoxRef", "ref" to emailSendBoxRef, "class" to "flex-1", "onClick" to handleClickShowEmail), _uA(
                            _cV(_component_cl_page, _uM("bg" to unref(default__22)), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                // Content of the email view's page wrapper: the popup whose
                                // content holds two images, a badge and the two buttons.
                                return _uA(
                                    _cV(_component_cl_popup, _uM("modelValue" to popupVisible.value, "onUpdate:modelValue" to fun(value: Boolean) {
                                        popupVisible.value = value
                                    }, "ref" to "popupRef", "direction" to "center", "size" to 600, "show-close" to false, "show-header" to false, "mask-closable" to false, "pt" to object : UTSJSONObject() {
                                        var inner = object : UTSJSONObject() {}
                                    }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _cE("view", _uM("class" to "items-center"), _uA(
                                                _cE("image", _uM("src" to unref(default__23), "class" to "w--bracket-start-222rpx-bracket-end- h--bracket-start-222rpx-bracket-end-"), null, 8, _uA(
                                                    "src"
                                                )),
                                                _cE("image", _uM("src" to unref(default__24), "class" to "w-full mt--bracket-start--70rpx-bracket-end-", "mode" to "widthFix"), null, 8, _uA(
                                                    "src"
                                                )),
                                                _cE("view", _uM("class" to "mt--bracket-start--280rpx-bracket-end-"), _uA(
                                                    _cE("image", _uM("src" to unref(default__25), "class" to "w--bracket-start-291rpx-bracket-end- h--bracket-start-72rpx-bracket-end-"), null, 8, _uA(
                                                        "src"
                                                    ))
                                                )),
                                                _cE("view", _uM("class" to "flex-row justify-between m-10"), _uA(
                                                    _cV(_component_cl_button, _uM("type" to "primary", "text" to "", "border" to "", "size" to "large", "pt" to object : UTSJSONObject() {
                                                        // Both buttons in the popup call showServiceInfo, so
                                                        // either of them leads to the services sheet; only
                                                        // their text and width classes differ.
                                                        var className = "w--bracket-start-198rpx-bracket-end- mr--bracket-start-57rpx-bracket-end-"
                                                    }, "onClick" to showServiceInfo), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                        return _uA(
                                                            _tD(unref(t)("\u786e\u8ba4"))
                                                        )
                                                    }
                                                    ), "_" to 1)),
                                                    _cV(_component_cl_button, _uM("type" to "primary", "size" to "large", "pt" to object : UTSJSONObject() {
                                                        var className = "w--bracket-start-198rpx-bracket-end-"
                                                    }, "onClick" to showServiceInfo), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                        return _uA(
                                                            _tD(unref(t)("\u53d1\u9001"))
                                                        )
                                                    }
                                                    ), "_" to 1))
                                                ))
                                            ))
                                        )
                                    }
                                    ), "_" to 1), 8, _uA(
                                        "modelValue",
                                        "onUpdate:modelValue"
                                    ))
                                )
                            }
                            ), "_" to 1), 8, _uA(
                                "bg"
                            ))
                        ), 512)
                    ), 2),
                    if (isTrue(showServices.value)) {
                        // Fixed to the bottom of the screen with a 950rpx height and vertical
                        // scrolling; the ref binding here is what nextTick in showServiceInfo
                        // waits for.
                        _cE("view", _uM("key" to 0, "ref_key" to "servicesInfo", "ref" to servicesInfoRef, "class" to "fixed bottom-0 left-0 right-0 bg-white z-20", "style" to _nS(_uM(
                            "height" to "950rpx",
                            "max-height" to "950rpx",
                            "overflow-y" to "auto",
                            "border-radius" to "80rpx 80rpx 0 0"
                        ))), _uA(
                            _cE("view", _uM("class" to "p-6 leading--bracket-start-1.8-bracket-end- h-full"), _uA(
                                _cE("text", _uM("class" to _nC(_uA(
                                    "text--bracket-start-40rpx-bracket-end- w-full font-bold text-center",
                                    _uM("dark-colon-text-surface-50" to unref(isDark))
                                ))), "\u77e5\u5541 Reso | \u9690\u79c1\u4e0e\u670d\u52a1\u8bf4\u660e", 2),
                                _cE("text", _uM("style" to _nS(_uM(
                                    "font-size" to "16rpx"
                                )), "class" to _nC(_uM("dark-colon-text-surface-50" to unref(isDark)))), " \u00a0", 6),
                                _cE("text", _uM("class" to _nC(_uA(
                                    "text--bracket-start-29rpx-bracket-end- text-bold w-full",
                                    _uM("dark-colon-text-surface-50" to unref(isDark))
                                )), "style" to _nS(_uM(
                                    "font-weight" to "500"
                                ))), "\u5c0a\u656c\u7684\u7528\u6237\uff0c\u4f7f\u7528\u77e5\u5541Reso\u524d\uff0c\u8bf7\u4e86\u89e3\u4ee5\u4e0b\u4fe1\u606f\uff1a", 6),
                                _cE("view", null, _uA(
                                    _cE("text", _uM("style" to _nS(_uM(
                                        "font-size" to "16rpx"
                                    )), "class" to _nC(_uM("dark-colon-text-surface-50" to unref(isDark)))), " \u00a0", 6),
                                    _cE("text", _uM("class" to _nC(_uA(
                                        "content-text font-bold",
                                        _uM("dark-colon-text-surface-50" to unref(isDark))
                                    ))), "\u670d\u52a1\u8bf4\u660e", 2),
                                    _cE(
                                        "text",
                                        _uM(
                                            "class" to _nC(_uA(
                                                "content-text",
                                                _uM(
                                                    "dark-colon-text-surface-50" to unref(isDark)
                                                )
                                            ))
                                        ),
                                        _uA(
                                            "\u77e5\u5541 Reso \u4e3a AI \u8f85\u52a9\u7c7b\u5e94\u7528\uff0c",
                                            _cE("text", _uM("class" to _nC(_uA(
                                                "content-text",
                                                _uM("dark-colon-text-surface-50" to unref(isDark))
                                            )), "style" to _nS(_uM(
                                                "font-weight" to "500"
                                            ))), "\u4e0d\u63d0\u4f9b\u533b\u7597\u3001\u6cd5\u5f8b\u3001\u91d1\u878d\u7b49\u4e13\u4e1a\u5efa\u8bae\uff0c\u76f8\u5173\u5185\u5bb9\u4ec5\u4f5c\u53c2\u8003\uff0c", 6),
                                            _cE("text", _uM("class" to _nC(_uA(
                                                "content-text",
                                                _uM("dark-colon-text-surface-50" to unref(isDark))
                                            ))), "\u8bf7\u52ff\u66ff\u4ee3\u4e13\u4e1a\u670d\u52a1\u4f7f\u7528\u3002", 2)
                                        ),
                                        2
                                    ),
                                    _cE("text", _uM("style" to _nS(_uM(
                                        "font-size" to "16rpx"
                                    )), "class" to _nC(_uM("dark-colon-text-surface-50" to unref(isDark)))), " \u00a0", 6),
                                    _cE("text", _uM("class" to _nC(_uA(
                                        "content-text font-bold mt-2",
                                        _uM("dark-colon-text-surface-50" to unref(isDark))
                                    ))), "\u5fc5\u8981\u6743\u9650\u4e0e\u4fe1\u606f\u6536\u96c6", 2),
                                    _cE(
                                        "text",
                                        _uM(
                                            "class" to _nC(_uA(
                                                "content-text",
                                                _uM(
                                                    "dark-colon-text-surface-50" to unref(isDark)
                                                )
                                            ))
                                        ),
                                        _uA(
                                            "1. \u4e3a\u5e2e\u52a9\u60a8\u6ce8\u518c\u8d26\u53f7\u3001\u4ea4\u6d41\u6c9f\u901a\u3001\u5b8c\u6210\u8bbe\u7f6e\uff0c\u6211\u4eec\u53ef\u80fd\u4f1a\u6536\u96c6",
                                            _cE("text", _uM("class" to _nC(_uA(
                                                "content-text",
                                                _uM("dark-colon-text-surface-50" to unref(isDark))
                                            )), "style" to _nS(_uM(
                                                "font-weight" to "500"
                                            ))), "\u8054\u7edc\u65b9\u5f0f\u3001\u8bbe\u5907\u4fe1\u606f\u3001\u76f8\u673a/\u76f8\u518c/\u9ea6\u514b\u98ce\uff08\u4ec5\u5728\u64cd\u4f5c\u65f6\u4e34\u65f6\u83b7\u53d6\uff09", 6),
                                            _cE("text", _uM("class" to _nC(_uA(
                                                "content-text",
                                                _uM("dark-colon-text-surface-50" to unref(isDark))
                                            ))), "\u7b49\u654f\u611f\u4fe1\u606f\uff0c\u4f60\u6709\u6743\u62d2\u7edd\u6216\u64a4\u56de\u6388\u6743\u3002", 2)
                                        ),
                                        2
                                    ),
                                    _cE(
                                        "text",
                                        _uM(
                                            "class" to _nC(_uA(
                                                "content-text",
                                                _uM(
                                                    "dark-colon-text-surface-50" to unref(isDark)
                                                )
                                            )),
                                            "style" to _nS(_uM(
                                                "font-weight" to "500"
                                            ))
                                        ),
                                        "2. \u672a\u7ecf\u4f60\u540c\u610f\uff0c\u6211\u4eec\u4e0d\u4f1a\u4ece\u7b2c\u4e09\u65b9\u83b7\u53d6\u3001\u5171\u4eab\u6216\u5bf9\u5916\u63d0\u4f9b\u4f60\u7684\u4fe1\u606f\u3002",
                                        6
                                    ),
                                    _cE("text", _uM("class" to _nC(_uA(
                                        "content-text",
                                        _uM("dark-colon-text-surface-50" to unref(isDark))
                                    ))), _uA(
                                        "3. ",
                                        _cE("text", _uM("class" to _nC(_uA(
                                            "content-text",
                                            _uM("dark-colon-text-surface-50" to unref(isDark))
                                        )), "style" to _nS(_uM(
                                            "font-weight" to "500"
                                        ))), "\u4f60\u53ef\u5728\u300c\u6211\u7684-\u8d26\u53f7\u300d\u529f\u80fd\u4e2d\u8bbf\u95ee\u3001\u66f4\u6b63\u3001\u5220\u9664\u4f60\u7684\u4e2a\u4eba\u4fe1\u606f\uff0c", 6),
                                        _cE("text", _uM("class" to _nC(_uA(
                                            "content-text",
                                            _uM("dark-colon-text-surface-50" to unref(isDark))
                                        ))), "\u6211\u4eec\u4e5f\u5c06\u63d0\u4f9b\u6ce8\u9500\u8d26\u53f7\u3001\u95ee\u9898\u53cd\u9988\u7684\u6e20\u9053\u3002", 2)
                                    ), 2),
                                    _cE("text", _uM("style" to _nS(_uM(
                                        "font-size" to "16rpx"
                                    )), "class" to _nC(_uM("dark-colon-text-surface-50" to unref(isDark)))), " \u00a0", 6)
                                )),
                                _cE("text", _uM("class" to _nC(_uA(
                                    "mt-2 text--bracket-start-29rpx-bracket-end-",
                                    _uM("dark-colon-text-surface-50" to unref(isDark))
                                )), "style" to _nS(_uM(
                                    "font-weight" to "500"
                                )), "onClick" to fun() {}), _uA(
                                    "\u8bf7\u60a8\u5b8c\u6574\u9605\u8bfb",
                                    _cE("text", _uM("decode" to "", "class" to _nC(_uA(
                                        "row text--bracket-start--hash-528cd4-bracket-end-",
                                        _uM("dark-colon-text-surface-50" to unref(isDark))
                                    )), "style" to _nS(_uM(
                                        "font-weight" to "600"
                                    )), "onClick" to withModifiers(handleClickAgreement, _uA(
                                        "stop"
                                    ))), "\u300a\u7528\u6237\u534f\u8bae\u300b", 6),
                                    _cE("text", _uM("class" to _nC(_uM("dark-colon-text-surface-50" to unref(isDark)))), "\u53ca", 2),
                                    _cE("text", _uM("decode" to "", "class" to _nC(_uA(
                                        "row text--bracket-start--hash-528cd4-bracket-end-",
                                        _uM("dark-colon-text-surface-50" to unref(isDark))
                                    )), "style" to _nS(_uM(
                                        "font-weight" to "600"
                                    )), "onClick" to withModifiers(handleClickPrivacy, _uA(
                                        "stop"
                                    ))), "\u300a\u9690\u79c1\u653f\u7b56\u300b", 6),
                                    _cE("text", _uM("class" to _nC(_uA(
                                        "text--bracket-start-29rpx-bracket-end-",
                                        _uM("dark-colon-text-surface-50" to unref(isDark))
                                    )), "style" to _nS(_uM(
                                        "font-weight" to "500"
                                    ))), "\uff0c\u4ee5\u4fbf\u5168\u9762\u4e86\u89e3\u89c4\u5219\uff08\u8fdb\u5165\u672cAPP\u540e\uff0c\u53ef\u5728\u300c\u6211\u7684\u300d\u9875\u9762\u8bbf\u95ee\u9605\u8bfb\uff09\u3002", 6)
                                ), 14, _uA(
                                    "onClick"
                                )),
                                _cE("text", _uM("style" to _nS(_uM(
                                    "font-size" to "20rpx"
                                )), "class" to _nC(_uM("dark-colon-text-surface-50" to unref(isDark)))), " \u00a0", 6),
                                _cE("view", _uM("class" to "flex flex-col"), _uA(
                                    _cE("button", _uM("class" to "mx-auto w-full rounded-t-0.5xl", "style" to _nS(_uM(
                                        "background-color" to "#00cec2",
                                        "color" to "white",
                                        "border-radius" to "30rpx",
                                        "border" to "0"
                                    )), "onClick" to handleClickConfirm), " \u540c\u610f\u5e76\u7ee7\u7eed ", 4),
                                    _cE("text", _uM("class" to _nC(_uM("dark-colon-text-surface-50" to unref(isDark)))), " \u00a0", 2),
                                    _cE("text", _uM("class" to _nC(_uA(
                                        "w-full text-center",
                                        _uM("dark-colon-text-surface-50" to unref(isDark))
                                    )), "style" to _nS(_uM(
                                        "color" to "#ccc"
                                    )), "onClick" to exitAppClick), " \u4e0d\u540c\u610f ", 6)
                                ))
                            ))
                        ), 4)
                    } else {
                        // When showServices is false a placeholder stands in the sheet's slot, so
                        // it holds the same position among the root children whichever branch
                        // renders.
                        _cC("v-if", true)
                    }
                ), 64)
            }
        }

        /**
         * Built once on first access by lazy from this page's own table and GenApp.styles.
         */
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(
                _uA(
                    styles0
                ),
                _uA(
                    GenApp.styles
                )
            )
        }
        /**
         * A getter with no backing field, so each read builds a new map; the "progress" class
         * gives the bar its gradient and the font entry maps the AaHouDiHei family used by the
         * clock texts to a font file.
         */
        val styles0: Map<String, Map<String, Map<String, Any?>>>
            get() {
                return _uM("progress" to _pS(_uM("backgroundImage" to "linear-gradient(to right, #52eef1, #2ec3da)")), "AaHouDiHei" to _pS(_uM("fontFamily" to "AaHouDiHei")), "services-info" to _pS(_uM("overflowY" to "auto")), "content-text" to _pS(_uM("fontSize" to "26rpx", "fontWeight" to "400")), "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "AaHouDiHei", "src" to "url(\"/static/font/AaHouDiHei.ttf\")")))
            }
        /**
         * Component options left at their defaults: no props, emits, injections or registered
         * components, and attributes pass through to the root.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
