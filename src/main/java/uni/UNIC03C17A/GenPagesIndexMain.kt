/*
 * Drives the app's opening page, which shows a clock, a one-time privacy and age consent sheet,
 * and a mail card whose progress bar fills frame by frame before the user is routed on. The
 * top-level gen_*_fn functions hold the handler bodies and work on Ref state that setup creates
 * and passes in. The render function that setup returns reads the same refs. Control starts in
 * onReady: without stored consent the consent sheet opens, and agreeing (or consent already
 * stored) calls startPage, which reveals the card and starts animateProgress. At 100 the card
 * vibrates and shakes until a tap records "shake". handleClick then either slides into the login
 * prompt or relaunches to a setting, chat start or chat main page, depending on which user fields
 * are set.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.UniError
import io.dcloud.uniapp.extapi.getPushClientId as uni_getPushClientId
import io.dcloud.uniapp.extapi.getWindowInfo as uni_getWindowInfo
import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.*
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.runtime.*
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSAndroid
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniPush.GetPushClientIdOptions
import uts.sdk.modules.DCloudUniPush.GetPushClientIdSuccess
import uts.sdk.modules.coolVibrate.vibrate

// The page's handlers; its setup builds each of them through its wrapper (HandleClick.kt, StartPage.kt …).
// Does nothing until the progress bar has reached exactly 100. Clamping in
// animateProgress guarantees that exact value.
fun gen_handleClick_fn(progress: Ref<Number>, user: User, pageRef: Ref<UniElement>, showLoginToast: Ref<Boolean>, serviceShown: Ref<Boolean>, emailSendRef: Ref<UniElement>, emailSendBoxRef: Ref<UniElement>, pageHidden: Ref<Boolean>) {
    default__27();
    if (numberEquals(progress.value, 100)) {
        // With no user id the main page slides up for 300 ms. When the slide completes, pageHidden
        // becomes true, which swaps the flex classes so the mail-sending view fills the screen.
        if (isNull(user.info.value?.id)) {
            createAnimation(pageRef.value, AnimationOptions(complete = fun(){
                pageHidden.value = true;
            }
            )).slideOutUp(300).play();
            // The sending animation and timed popup run only while neither the login popup nor the
            // consent sheet has opened. showServiceInfo sets serviceShown and nothing here sets it
            // back to false. So once the sheet has appeared in this page instance, the popup comes
            // only from tapping the mail box through showEmailBox.
            if (!showLoginToast.value && !serviceShown.value) {
                createAnimation(emailSendRef.value).slideInDown(550).play();
                // The box scales from 0 to 1 over 700 ms, and the five-second wait starts only
                // when that scale completes.
                createAnimation(emailSendBoxRef.value, AnimationOptions(duration = 700, complete = fun(){
                    sleep(5000).then(fun(){
                        // The state is checked again after the wait, so a popup already opened by
                        // a tap, or the sheet appearing meanwhile, is not opened a second time or
                        // stacked over the sheet.
                        if (!showLoginToast.value && !serviceShown.value) {
                            showLoginToast.value = true;
                        }
                    }
                    );
                }
                )).scale("0", "1").play();
            }
        } else if (isNull(user.info.value?.nickName)) {
            // Logged-in users go to the first step they have not finished, checked in order:
            // nickname, then resoName, then the main chat page. For example, an id with a null
            // nickName leads to the profile setting page with back=0&user=1. Each push uses the
            // "reLaunch" mode string.
            router.push(PushOptions("/pages/profile/setting?back=0&user=1", "reLaunch"));
        } else if (isNull(user.info.value?.resoName)) {
            router.push(PushOptions("/pages/chat/start", "reLaunch"));
        } else {
            router.push(PushOptions("/pages/chat/main", "reLaunch"));
        }
    }
}
/**
 * Builds a webview route whose url query is withAgreement followed by the fixed agreement path,
 * titled 用户协议. withAgreement is expected without a trailing slash, since the path here begins with
 * one.
 */
fun gen_handleClickAgreement_fn(withAgreement: String) {
    uni_navigateTo(NavigateToOptions(url = "/pages/webview/index?url=" + withAgreement + "/index/reso_usr.html&title=用户协议"));
}
/**
 * Same pattern as the agreement link, with the privacy path and the title 隐私政策.
 */
fun gen_handleClickPrivacy_fn(withPrivacy: String) {
    uni_navigateTo(NavigateToOptions(url = "/pages/webview/index?url=" + withPrivacy + "/index/reso_index.html&title=隐私政策"));
}
/**
 * A tap on the mail-sending box opens the login popup only while the consent sheet is not showing,
 * so this tap never puts the popup over the sheet.
 */
fun gen_handleClickShowEmail_fn(showServices: Ref<Boolean>, showLoginToast: Ref<Boolean>) {
    if (!showServices.value) {
        showLoginToast.value = true;
    }
}
/**
 * Opens the consent sheet. It closes the login popup first and marks serviceShown, which keeps
 * handleClick's timed popup off for the rest of this page instance.
 */
fun gen_showServiceInfo_fn(showLoginToast: Ref<Boolean>, serviceShown: Ref<Boolean>, showServices: Ref<Boolean>, serviceStartPage: Ref<UniElement>) {
    showLoginToast.value = false;
    serviceShown.value = true;
    showServices.value = true;
    // The sheet is rendered by showServices, so it is animated once it has rendered.
    nextTick(fun(){
        createAnimation(serviceStartPage.value).slideInDown(800).play();
    });
}
/**
 * Both popup buttons lead here. The popup is closed before the relaunch to the login page.
 */
fun gen_handleClickConfirm_fn(showLoginToast: Ref<Boolean>) {
    showLoginToast.value = false;
    router.push(PushOptions("/pages/login/index", "reLaunch"));
}
// Keeps shaking until the hint has been seen, then continues like a click
fun gen_handleShake_fn(view: Ref<UniElement>, handleClick: kotlin.reflect.KFunction<Unit>) {
    // Each pass is a 120 ms shake. On completion it checks the stored "shake" flag and either
    // recurses into another pass or runs handleClick once. Because the check happens only at
    // completion, a tap in mid-shake takes effect at the end of the current pass.
    createAnimation(view.value, AnimationOptions(complete = fun(){
        if (isNull(storage.get("shake"))) {
            gen_handleShake_fn(view, handleClick);
        } else {
            (handleClick as () -> Unit)();
        }
    }
    )).shake(120).play();
}
/**
 * Refusing stores "denied" and moves the app's task to the background instead of finishing the
 * activity. On the next onReady the state is not "granted", so the consent sheet is shown again.
 */
fun gen_exitAppClick_fn() {
    storage.set("privacyState", "denied", 0);
    UTSAndroid.getUniActivity()?.moveTaskToBack(true);
}
/**
 * Bound to the age row's onClick; the checkbox style, the check mark and the button's disabled
 * state all follow this ref.
 */
fun gen_toggleAgeConfirm_fn(age18Check: Ref<Boolean>) {
    age18Check.value = !age18Check.value;
}
/**
 * Runs on consent. allow is true from the sheet's button, where an unchecked age box only shows a
 * toast and returns. allow is false when consent was already stored, which skips the age check. It
 * then hides the sheet, shows the mail card, gives animateProgress to funRef so the frame loop can
 * reschedule itself, and stores "granted".
 */
fun gen_startPage_fn(age18Check: Ref<Boolean>, showServices: Ref<Boolean>, showEmail: Ref<Boolean>, funRef: kotlin.jvm.internal.Ref.ObjectRef<Function0<Unit>>, animateProgress: () -> Unit, view: Ref<UniElement>, emailBoxRef: Ref<UniElement>, frameId: Ref<Number>, allow: Boolean) {
    if (!age18Check.value && allow) {
        // The toast asks the user to confirm being at least 18 first; nothing else changes and
        // consent is not stored.
        uni_showToast(ShowToastOptions(title = "请先确认您已年满18岁", icon = "none"));
        return;
    }
    showServices.value = false;
    showEmail.value = true;
    funRef.element = animateProgress;
    // The progress loop starts only once the card's 800 ms scale-in completes. frameId holds the
    // latest frame handle so onUnmounted can cancel it.
    createAnimation(view.value, AnimationOptions(duration = 800, complete = fun(){
        frameId.value = requestAnimationFrame(animateProgress);
    }
    )).scale("0", "1").play();
    // The mail box slides down over 550 ms, at the same time as the card scales in.
    createAnimation(emailBoxRef.value, AnimationOptions(duration = 550)).slideInDown().play();
    storage.set("privacyState", "granted", 0);
    // Four seconds later, if the stored cid is an empty string, the push client id is fetched. A
    // failure is only logged, and nothing here retries it.
    setTimeout(fun(){
        if ((storage.get("cid") as String) == "") {
            uni_getPushClientId(GetPushClientIdOptions(success = fun(res: GetPushClientIdSuccess){
                val cid = res.cid;
                console.log("客户端推送标识cid:", cid);
                // Removing the entry before setting it replaces the empty value with the fetched
                // cid.
                storage.remove("cid");
                storage.set("cid", cid, 0);
            }
            , fail = fun(err: UniError){
                console.log(err);
            }
            ));
        }
    }
    , 4000);
}
/**
 * Page component. The constructor registers page lifecycle hooks, data() exposes t to the
 * template, and the companion holds setup, the style tables and the default component options.
 */
@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
open class GenPagesIndexMain : Page {
    /**
     * Scroll offsets are forwarded to scroller.emit. The title is refreshed on every page show
     * and, from onLoad onward, whenever locale changes.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?): super(__ins, __renderer) {
        onPageScroll(fun(options: OnPageScrollOptions){
            scroller.emit(options.scrollTop)
        }
        , __ins)
        onPageShow(fun(){
            updateTitle()
        }
        , __ins);
        onLoad(fun(options: OnLoadOptions){
            // The locale watcher is registered inside onLoad, so it exists only after the page has
            // loaded.
            watch(locale, fun(){
                updateTitle()
            }
            );
        }
        , __ins);
    }
    /**
     * The package-level t is exposed as page data, and the open var t delegates to $data under
     * that same key.
     */
    override fun data(): Map<String, Any?> {
        return _uM("t" to uni.UNIC03C17A.t)
    }
    open var t: Any? by `$data`
    companion object {
        /**
         * setup creates all page state as refs, builds the handlers over those refs, and registers
         * the mount, ready and unmount hooks. It returns the render function, which reads the same
         * refs, so any ref change re-renders the parts that depend on it.
         */
        @Suppress("UNUSED_PARAMETER")
        var setup: (props: GenPagesIndexMain) -> Any? = fun(props: GenPagesIndexMain): Any? {
            val __ins = getCurrentInstance()!!;
            val _ctx = __ins.proxy as GenPagesIndexMain;
            val _cache = __ins.renderCache;
            val store = useStore();
            val user = store.user;
            val today = dayUts(Date());
            // The array starts with Sunday, so WEEK[today.day] needs day to run 0..6 starting from
            // Sunday. For example, a day value of 3 shows 周三.
            val WEEK = _uA(
                "周日",
                "周一",
                "周二",
                "周三",
                "周四",
                "周五",
                "周六"
            );
            val week = ref(WEEK[today.day]);
            // For example, 7 March at 09:05 gives date "03月07日" and time "09:05".
            val date = ref(today.format("MM月DD日"));
            val time = ref(today.format("HH:mm"));
            val timer = ref<Number>(0);
            val showEmail = ref(false);
            // Each call reads a fresh Date rather than advancing today, so a late or paused tick
            // is corrected on the next run.
            fun updateTime() {
                val today = dayUts(Date());
                week.value = WEEK[today.day];
                date.value = today.format("MM月DD日");
                time.value = today.format("HH:mm");
            }
            onMounted(fun(){
                // A one-second tick keeps the minute display at most a second behind. The handle
                // is kept in timer so it can be cleared on unmount.
                timer.value = setInterval(fun(){
                    updateTime();
                }
                , 1000);
            }
            );
            onUnmounted(fun(){
                // 0 marks "no timer". Resetting to 0 after clearing stops a second unmount hook
                // run from clearing the same handle again.
                if (!numberEquals(timer.value, 0)) {
                    clearInterval(timer.value);
                    timer.value = 0;
                }
            }
            );
            // progress runs from 0 to 100 and drives the bar width, the card texts, handleClick
            // and progressMove.
            val progress = ref<Number>(0);
            val showLoginToast = ref(false);
            // pageHidden becomes true when the main page has slid away, and it keeps that page
            // collapsed while the mail-sending view takes its place.
            val pageHidden = ref(false);
            // Element refs start as null and are bound by the "ref" attributes in the render
            // function. The handlers read them later, from events and animation callbacks.
            val view = ref<UniElement?>(null);
            val pageRef = ref<UniElement?>(null);
            val emailSendRef = ref<UniElement?>(null);
            val emailSendBoxRef = ref<UniElement?>(null);
            val emailBoxRef = ref<UniElement?>(null);
            // Callback re-scheduled on every animation frame while the progress bar fills
            val funRef = kotlin.jvm.internal.Ref.ObjectRef<() -> Unit>().apply { element = fun(){} };
            val serviceStartPage = ref<UniElement?>(null);
            // showServices renders the consent sheet, serviceShown records that the sheet was
            // opened, and age18Check is the age box state.
            val showServices = ref(false);
            val serviceShown = ref(false);
            val age18Check = ref(false);
            // Holds the latest requestAnimationFrame handle; it is 0 until the loop first
            // schedules a frame.
            val frameId = ref<Number>(0);
            // Read once during setup. The dot count in the progress track uses this value and does
            // not follow later size changes.
            val screenWidth = uni_getWindowInfo().screenWidth;
            // The nullable element refs are cast to Ref<UniElement> to fit the handler signatures.
            // The handlers run from taps and animation callbacks, by which time the template has
            // bound the elements.
            val handleClick = uni.UNIC03C17A.handleClick(progress, user, pageRef as Ref<UniElement>, showLoginToast, serviceShown, emailSendRef as Ref<UniElement>, emailSendBoxRef as Ref<UniElement>, pageHidden);
            val withAgreement = "https://assets.example";
            val showAgreement = handleClickAgreement(withAgreement);
            val withPrivacy = "https://assets.example";
            val showPrivacy = handleClickPrivacy(withPrivacy);
            val showEmailBox = handleClickShowEmail(showServices, showLoginToast);
            val showServiceInfo = uni.UNIC03C17A.showServiceInfo(showLoginToast, serviceShown, showServices, serviceStartPage as Ref<UniElement>);
            val clickConfirm = handleClickConfirm(showLoginToast);
            // handleClick::invoke hands the built click handler over as a KFunction, and
            // handleShake calls it once the shake flag exists.
            val shakeAnimation = handleShake(view as Ref<UniElement>, handleClick::invoke);
            // Remembers that the shake hint has been seen once the progress bar is full
            val progressMove = fun(){
                val shake = storage.get("shake");
                // This is the main page's onClick, so a tap on a full bar stores the flag, and the
                // running shake pass then calls handleClick when it completes. Because the flag is
                // persisted, on later visits the first shake pass already finds it and continues
                // without a tap.
                if (numberEquals(progress.value, 100) && isNull(shake)) {
                    storage.set("shake", true, 0);
                }
            }
            val animateProgress = fun(){
                // Adds 0.7 per frame. Starting from 0, 142 frames reach about 99.4, and the 143rd
                // gives min(100.1, 100) = 100. This cap is what lets the exact equality checks
                // elsewhere hold despite floating-point sums.
                progress.value = Math.min(progress.value + 0.7, 100);
                if (progress.value < 100) {
                    // Reschedules through funRef.element, which startPage set to this same
                    // function.
                    frameId.value = requestAnimationFrame(funRef.element);
                } else {
                    // Once 100 is reached the loop stops scheduling frames, and a 200 ms vibration
                    // and the first shake pass run instead.
                    vibrate(200);
                    shakeAnimation();
                }
            }
            val toggleAge = toggleAgeConfirm(age18Check);
            // startPage returns the allow function used by onReady and by the consent button.
            // Every ref it changes is shared with the render function.
            val allow = startPage(age18Check, showServices, showEmail, funRef, animateProgress, view as Ref<UniElement>, emailBoxRef as Ref<UniElement>, frameId);
            onReady(fun(){
                // Until consent is stored ("granted"), the services sheet is shown, so an empty or
                // "denied" state asks again. Consent goes straight to allow(false).
                val privacyState = storage.get("privacyState") as String;
                if (privacyState != "granted") {
                    showServiceInfo();
                } else {
                    allow(false);
                }
            }
            );
            onUnmounted(fun(){
                // A nonzero frameId means a frame was requested. Cancelling it stops the loop if
                // the page is unmounted while the bar is still filling.
                if (!numberEquals(frameId.value, 0)) {
                    cancelAnimationFrame(frameId.value);
                }
            }
            );
            return fun(): Any? {
                // The three components are resolved again on each render and are used in the card
                // page, the popup and its buttons.
                val _component_cl_page = resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass);
                val _component_cl_button = resolveEasyComponent("cl-button", GenUniModulesCoolUiComponentsClButtonClButtonClass);
                val _component_cl_popup = resolveEasyComponent("cl-popup", GenUniModulesCoolUiComponentsClPopupClPopupClass);
                // Renders three siblings: the clock and mail card page, the mail-sending page with
                // the login popup, and the consent sheet. pageHidden flips the flex classes of the
                // first two, so one fills the screen while the other collapses.
                return _cE(Fragment, null, _uA(
                    _cE("view", _uM("class" to _nC(_uA(
                        _uM<String, Any?>(),
                        if (pageHidden.value) {
                            "flex-0 hidden"
                        } else {
                            "flex-1"
                        }
                    )), "ref_key" to "pageRef", "ref" to pageRef, "onClick" to progressMove), _uA(
                        _cV(_component_cl_page, _uM("bg" to unref(default__18)), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            // The clock shows date and weekday on one line and the time below.
                            // Both come from the refs that updateTime refreshes every second.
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
                                if (isTrue(showEmail.value)) {
                                    // The mail card appears once startPage sets showEmail. Its two
                                    // texts switch when progress reaches 100 and pass through t.
                                    // emailBoxRef and view are bound here for the slide, scale and
                                    // shake animations.
                                    _cE("view", _uM("key" to 0, "class" to "flex-1 justify-end", "ref_key" to "emailBoxRef", "ref" to emailBoxRef), _uA(
                                        _cE("view", _uM("ref_key" to "viewRef", "ref" to view, "class" to "rounded-xl m-3 bg-white p-3 mb--bracket-start-350rpx-bracket-end-"), _uA(
                                            _cE("text", _uM("class" to _nC(_uA(
                                                "text--bracket-start-32rpx-bracket-end- text--bracket-start--hash-333-bracket-end- font-bold",
                                                _uM("dark-colon-text-surface-50" to unref(isDark))
                                            ))), _tD(unref(t)(if (numberEquals(progress.value, 100)) {
                                                "嗨嗨"
                                            } else {
                                                "邮件正在送达"
                                            })) + "...... ", 3),
                                            _cE("text", _uM("class" to _nC(_uA(
                                                "text--bracket-start-24rpx-bracket-end- text--bracket-start--hash-999-bracket-end- mt-1 mb--bracket-start-20rpx-bracket-end-",
                                                _uM("dark-colon-text-surface-50" to unref(isDark))
                                            ))), _tD(unref(t)(if (numberEquals(progress.value, 100)) {
                                                "您有一封新邮件"
                                            } else {
                                                "马上就来"
                                            })) + "! ", 3),
                                            _cE("view", _uM("class" to "flex-row items-center justify-between h--bracket-start-167rpx-bracket-end-"), _uA(
                                                _cE("image", _uM("src" to unref(default__20), "class" to "w--bracket-start-44rpx-bracket-end- h--bracket-start-44rpx-bracket-end- rounded-full"), null, 8, _uA(
                                                    "src"
                                                )),
                                                _cE("view", _uM("class" to "relative flex-1 flex-row justify-center items-center h-full"), _uA(
                                                    _cE("view", _uM("class" to "flex-row items-center"), _uA(
                                                        _cE(Fragment, null, RenderHelpers.renderList(Math.ceil(unref(screenWidth) / 8), fun(item, index, __index, _cached): Any {
                                                            // Draws one dot for every 8 units of screen width,
                                                            // rounded up, as the track behind the bar. For
                                                            // example, screenWidth 390 gives ceil(48.75) = 49
                                                            // dots.
                                                            return _cE("view", _uM("class" to "w--bracket-start-8rpx-bracket-end- h--bracket-start-8rpx-bracket-end- bg--bracket-start--hash-C1E8EB-bracket-end- rounded-full mr--bracket-start-8rpx-bracket-end-", "key" to item));
                                                        }
                                                        ), 128)
                                                    )),
                                                    _cE("view", _uM("class" to "absolute left--bracket-start-1rpx-bracket-end- right--bracket-start-1rpx-bracket-end- h-full flex-row items-center z-10"), _uA(
                                                        _cE("view", _uM("class" to "relative h-full flex-row items-center", "style" to _nS(_uM("width" to (progress.value.toString(10) + "%")))), _uA(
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
                                } else {
                                    // When showEmail is false, a v-if comment node stands in for
                                    // the card so the sibling positions stay stable.
                                    _cC("v-if", true)
                                }
                            );
                        }
                        ), "_" to 1), 8, _uA(
                            "bg"
                        ))
                    ), 2),
                    _cE("view", _uM("ref_key" to "emailSendRef", "ref" to emailSendRef, "class" to _nC(_uA(
                        _uM<String, Any?>(),
                        if (pageHidden.value) {
                            "flex-1"
                        } else {
                            "flex-0"
                        }
                    ))), _uA(
                        _cE("view", _uM("ref_key" to "emailSendBoxRef", "ref" to emailSendBoxRef, "class" to "flex-1", "onClick" to showEmailBox), _uA(
                            _cV(_component_cl_page, _uM("bg" to unref(default__22)), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                return _uA(
                                    _cV(_component_cl_popup, _uM("modelValue" to showLoginToast.value, "onUpdate:modelValue" to fun(value: Boolean){
                                        showLoginToast.value = value;
                                    }
                                    , "ref" to "popupRef", "direction" to "center", "size" to 600, "show-close" to false, "show-header" to false, "mask-closable" to false, "pt" to object : UTSJSONObject(){
                                        var inner = object : UTSJSONObject(){};
                                    }
                                    ), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        // Shows an image stack and two buttons, 确认 and 发送. Both
                                        // are bound to clickConfirm, so either one closes the
                                        // popup and relaunches to the login page.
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
                                                    _cV(_component_cl_button, _uM("type" to "primary", "text" to "", "border" to "", "size" to "large", "pt" to object : UTSJSONObject(){
                                                        var className = "w--bracket-start-198rpx-bracket-end- mr--bracket-start-57rpx-bracket-end-";
                                                    }
                                                    , "onClick" to clickConfirm), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                        return _uA(
                                                            _tD(unref(t)("确认"))
                                                        );
                                                    }
                                                    ), "_" to 1)),
                                                    _cV(_component_cl_button, _uM("type" to "primary", "size" to "large", "pt" to object : UTSJSONObject(){
                                                        var className = "w--bracket-start-198rpx-bracket-end-";
                                                    }
                                                    , "onClick" to clickConfirm), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                        return _uA(
                                                            _tD(unref(t)("发送"))
                                                        );
                                                    }
                                                    ), "_" to 1))
                                                ))
                                            ))
                                        );
                                    }
                                    ), "_" to 1), 8, _uA(
                                        "modelValue",
                                        "onUpdate:modelValue"
                                    ))
                                );
                            }
                            ), "_" to 1), 8, _uA(
                                "bg"
                            ))
                        ), 512)
                    ), 2),
                    if (isTrue(showServices.value)) {
                        // A fixed bottom sheet up to 85% of the screen height that scrolls when
                        // its text is longer. serviceStartPage binds it for the slide-in in
                        // showServiceInfo.
                        _cE("view", _uM("key" to 0, "ref_key" to "servicesInfo", "ref" to serviceStartPage, "class" to "fixed bg-white z-20", "style" to _nS(_uM("bottom" to "0", "left" to "0", "right" to "0", "max-height" to "85%", "overflow-y" to "auto", "border-radius" to "80rpx 80rpx 0 0"))), _uA(
                            _cE("view", _uM("class" to "p-6 leading--bracket-start-1.8-bracket-end- h-full"), _uA(
                                _cE("text", _uM("class" to _nC(_uA(
                                    "text--bracket-start-40rpx-bracket-end- w-full font-bold text-center",
                                    _uM("dark-colon-text-surface-50" to unref(isDark))
                                ))), "知啁 Reso | 隐私与服务说明", 2),
                                _cE("text", _uM("style" to _nS(_uM("font-size" to "16rpx")), "class" to _nC(_uM("dark-colon-text-surface-50" to unref(isDark)))), " \u00a0", 6),
                                _cE("text", _uM("class" to _nC(_uA(
                                    "text--bracket-start-29rpx-bracket-end- text-bold w-full",
                                    _uM("dark-colon-text-surface-50" to unref(isDark))
                                )), "style" to _nS(_uM("font-weight" to "500"))), "尊敬的用户，使用知啁Reso前，请了解以下信息：", 6),
                                _cE("view", null, _uA(
                                    _cE("text", _uM("style" to _nS(_uM("font-size" to "16rpx")), "class" to _nC(_uM("dark-colon-text-surface-50" to unref(isDark)))), " \u00a0", 6),
                                    _cE("text", _uM("class" to _nC(_uA(
                                        "content-text font-bold",
                                        _uM("dark-colon-text-surface-50" to unref(isDark))
                                    ))), "服务说明", 2),
                                    _cE("text", _uM("class" to _nC(_uA(
                                        "content-text",
                                        _uM("dark-colon-text-surface-50" to unref(isDark))
                                    ))), _uA(
                                        "知啁 Reso 为 AI 辅助类应用，",
                                        _cE("text", _uM("class" to _nC(_uA(
                                            "content-text",
                                            _uM("dark-colon-text-surface-50" to unref(isDark))
                                        )), "style" to _nS(_uM("font-weight" to "500"))), "不提供医疗、法律、金融等专业建议，相关内容仅作参考，", 6),
                                        _cE("text", _uM("class" to _nC(_uA(
                                            "content-text",
                                            _uM("dark-colon-text-surface-50" to unref(isDark))
                                        ))), "请勿替代专业服务使用。", 2)
                                    ), 2),
                                    _cE("text", _uM("style" to _nS(_uM("font-size" to "16rpx")), "class" to _nC(_uM("dark-colon-text-surface-50" to unref(isDark)))), " \u00a0", 6),
                                    _cE("text", _uM("class" to _nC(_uA(
                                        "content-text font-bold mt-2",
                                        _uM("dark-colon-text-surface-50" to unref(isDark))
                                    ))), "必要权限与信息收集", 2),
                                    _cE("text", _uM("class" to _nC(_uA(
                                        "content-text",
                                        _uM("dark-colon-text-surface-50" to unref(isDark))
                                    ))), _uA(
                                        "1. 为帮助您注册账号、交流沟通、完成设置，我们可能会收集",
                                        _cE("text", _uM("class" to _nC(_uA(
                                            "content-text",
                                            _uM("dark-colon-text-surface-50" to unref(isDark))
                                        )), "style" to _nS(_uM("font-weight" to "500"))), "联络方式、设备信息、MAC地址、软件安装列表，ANDROID ID、相机/相册/麦克风（仅在操作时临时获取）", 6),
                                        _cE("text", _uM("class" to _nC(_uA(
                                            "content-text",
                                            _uM("dark-colon-text-surface-50" to unref(isDark))
                                        ))), "等敏感信息，你有权拒绝或撤回授权。", 2)
                                    ), 2),
                                    _cE("text", _uM("class" to _nC(_uA(
                                        "content-text",
                                        _uM("dark-colon-text-surface-50" to unref(isDark))
                                    )), "style" to _nS(_uM("font-weight" to "500"))), "2. 未经你同意，我们不会从第三方获取、共享或对外提供你的信息。", 6),
                                    _cE("text", _uM("class" to _nC(_uA(
                                        "content-text",
                                        _uM("dark-colon-text-surface-50" to unref(isDark))
                                    ))), _uA(
                                        "3. ",
                                        _cE("text", _uM("class" to _nC(_uA(
                                            "content-text",
                                            _uM("dark-colon-text-surface-50" to unref(isDark))
                                        )), "style" to _nS(_uM("font-weight" to "500"))), "你可在「我的-账号」功能中访问、更正、删除你的个人信息，", 6),
                                        _cE("text", _uM("class" to _nC(_uA(
                                            "content-text",
                                            _uM("dark-colon-text-surface-50" to unref(isDark))
                                        ))), "我们也将提供注销账号、问题反馈的渠道。", 2)
                                    ), 2),
                                    _cE("text", _uM("style" to _nS(_uM("font-size" to "16rpx")), "class" to _nC(_uM("dark-colon-text-surface-50" to unref(isDark)))), " \u00a0", 6),
                                    _cE("text", _uM("class" to _nC(_uA(
                                        "content-text font-bold mt-2",
                                        _uM("dark-colon-text-surface-50" to unref(isDark))
                                    ))), "年龄限制", 2),
                                    _cE("text", _uM("class" to _nC(_uA(
                                        "content-text",
                                        _uM("dark-colon-text-surface-50" to unref(isDark))
                                    )), "style" to _nS(_uM("font-weight" to "500"))), "本应用仅限年满 18 周岁成年人使用，严禁未成年人使用。如发现未成年人冒用注册，我们将立即封禁账号并删除相关信息。", 6),
                                    _cE("text", _uM("style" to _nS(_uM("font-size" to "16rpx")), "class" to _nC(_uM("dark-colon-text-surface-50" to unref(isDark)))), " \u00a0", 6)
                                )),
                                _cE("text", _uM("class" to _nC(_uA(
                                    "mt-2 text--bracket-start-29rpx-bracket-end-",
                                    _uM("dark-colon-text-surface-50" to unref(isDark))
                                )), "style" to _nS(_uM("font-weight" to "500")), "onClick" to fun(){}), _uA(
                                    "请您完整阅读",
                                    _cE("text", _uM("decode" to "", "class" to _nC(_uA(
                                        "row text--bracket-start--hash-528cd4-bracket-end-",
                                        _uM("dark-colon-text-surface-50" to unref(isDark))
                                    )), "style" to _nS(_uM("font-weight" to "600")), "onClick" to withModifiers(showAgreement, _uA(
                                        "stop"
                                    ))), "《用户协议》", 6),
                                    _cE("text", _uM("class" to _nC(_uM("dark-colon-text-surface-50" to unref(isDark)))), "及", 2),
                                    _cE("text", _uM("decode" to "", "class" to _nC(_uA(
                                        "row text--bracket-start--hash-528cd4-bracket-end-",
                                        _uM("dark-colon-text-surface-50" to unref(isDark))
                                    )), "style" to _nS(_uM("font-weight" to "600")), "onClick" to withModifiers(showPrivacy, _uA(
                                        "stop"
                                    ))), "《隐私政策》", 6),
                                    _cE("text", _uM("class" to _nC(_uA(
                                        "text--bracket-start-29rpx-bracket-end-",
                                        _uM("dark-colon-text-surface-50" to unref(isDark))
                                    )), "style" to _nS(_uM("font-weight" to "500"))), "，以便全面了解规则（进入本APP后，可在「我的」页面访问阅读）。", 6)
                                ), 14, _uA(
                                    "onClick"
                                )),
                                _cE("text", _uM("style" to _nS(_uM("font-size" to "20rpx")), "class" to _nC(_uM("dark-colon-text-surface-50" to unref(isDark)))), " \u00a0", 6),
                                _cE("view", _uM("class" to "flex flex-col"), _uA(
                                    _cE("view", _uM("class" to "flex flex-row items-center justify-center mb--bracket-start-16rpx-bracket-end-", "onClick" to toggleAge), _uA(
                                        _cE("view", _uM("style" to _nS(_uA(
                                            if (age18Check.value) {
                                                "background-color:#00cec2;border-color:#00cec2;"
                                            } else {
                                                "border-color:#999;"
                                            },
                                            _uM("width" to "36rpx", "height" to "36rpx", "border-width" to "2rpx", "border-style" to "solid", "border-radius" to "8rpx", "margin-right" to "16rpx", "display" to "flex", "align-items" to "center", "justify-content" to "center")
                                        ))), _uA(
                                            if (isTrue(age18Check.value)) {
                                                // The check mark is drawn only while age18Check is
                                                // true, and the box colour switches with the same
                                                // ref.
                                                _cE("text", _uM("key" to 0, "class" to _nC(_uA(
                                                    "text-white",
                                                    _uM("dark-colon-text-surface-50" to unref(isDark))
                                                )), "style" to _nS(_uM("font-size" to "24rpx"))), "√", 6)
                                            } else {
                                                // Placeholder comment node while the age box is
                                                // unchecked.
                                                _cC("v-if", true)
                                            }
                                        ), 4),
                                        _cE("text", _uM("class" to _nC(_uA(
                                            "text--bracket-start-28rpx-bracket-end- text--bracket-start--hash-333-bracket-end-",
                                            _uM("dark-colon-text-surface-50" to unref(isDark))
                                        ))), "本人承诺已年满18岁", 2)
                                    )),
                                    _cE("button", _uM("disabled" to !age18Check.value, "style" to _nS(_uM("background-color" to "#00cec2", "color" to "white", "border-radius" to "30rpx", "border" to "0", "opacity" to "1")), "onClick" to fun(){
                                        // The button is disabled while the age box is unchecked,
                                        // and allow(true) repeats that check with a toast. So this
                                        // path stores consent only after the box is ticked.
                                        allow(true);
                                    }
                                    ), " 同意并继续 ", 12, _uA(
                                        "disabled",
                                        "onClick"
                                    )),
                                    _cE("text", _uM("class" to _nC(_uM("dark-colon-text-surface-50" to unref(isDark)))), " \u00a0", 2),
                                    _cE("text", _uM("class" to _nC(_uA(
                                        "w-full text-center",
                                        _uM("dark-colon-text-surface-50" to unref(isDark))
                                    )), "style" to _nS(_uM("color" to "#ccc")), "onClick" to exitAppClick), " 不同意 ", 6)
                                ))
                            ))
                        ), 4)
                    } else {
                        // When showServices is false, the sheet is replaced by a comment node.
                        _cC("v-if", true)
                    }
                ), 64);
            }
            ;
        }
        ;
        /**
         * Merged once, on first use, from this page's styles0 and the app-wide GenApp.styles.
         */
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(_uA(styles0), _uA(GenApp.styles))
        }
        @Suppress("USELESS_CAST")
        val styles0: Map<String, Map<String, Map<String, Any?>>>
            get() {
                // Maps class names to parsed style objects. The @FONT-FACE entry registers the
                // bundled font under the name that the AaHouDiHei class uses.
                return _uM("progress" to _pS(_uM("backgroundImage" to "linear-gradient(to right, #52eef1, #2ec3da)")), "AaHouDiHei" to _pS(_uM("fontFamily" to "AaHouDiHei")), "services-info" to _pS(_uM("overflowY" to "auto")), "content-text" to _pS(_uM("fontSize" to "26rpx", "fontWeight" to "400")), "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "AaHouDiHei", "src" to "url(\"/static/font/AaHouDiHei.ttf\")")));
            }
        /**
         * Component options are left at their defaults: attributes are inherited, and there are no
         * injections, emits, props or local components.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
