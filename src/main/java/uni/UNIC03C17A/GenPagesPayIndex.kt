/*
 * Renders a membership subscription page with a static grid of feature tiles, a row of plan cards
 * loaded from the server, an agreement checkbox and a payment button. The setup function keeps all
 * page state in refs inside its closure, and the returned render function reads those refs, so
 * changing a ref re-renders the affected parts. On load, the page measures the screen height and
 * fetches the plan list, then picks a default plan. Tapping a card changes the selection, and the
 * pay button first checks that the user has agreed, then creates an order and hands it to the
 * embedded payment component. That component's callbacks report the outcome, and on success they
 * record the membership and relaunch into the chat page.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.extapi.getSystemInfo as uni_getSystemInfo
import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.extapi.showModal as uni_showModal
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.console
import io.dcloud.uts.Map
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.await
import io.dcloud.uts.rem
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString
import io.dcloud.uts.toString_number_nullable
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniGetSystemInfo.GetSystemInfoOptions
import uts.sdk.modules.DCloudUniGetSystemInfo.GetSystemInfoResult
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * Page class whose instance acts as the render proxy; all behaviour lives in the companion setup
 * function and the lifecycle hooks registered in the constructor.
 */
open class GenPagesPayIndex : io.dcloud.uniapp.framework.Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String) : super(__ins, __renderer) {
        // Passes each scroll offset to scroller.emit, so any listener on that shared emitter sees
        // this page's scrollTop.
        onPageScroll(fun(options: OnPageScrollOptions) {
            scroller.emit(options.scrollTop);
        }
        , __ins);
        // Refreshes the title every time the page becomes visible, including on return from the
        // payment or agreement pages.
        onPageShow(fun(){
            updateTitle();
        }
        , __ins);
        onLoad(fun(_options: OnLoadOptions){
            // The locale watch is registered inside onLoad, so it is created once per page load
            // and refreshes the title whenever the locale value changes afterwards.
            watch(locale, fun(){
                updateTitle();
            }
            );
        }
        , __ins);
    }
    /**
     * Exposes the package-level t value under the key "t" in the page's data map; the property
     * below reads and writes it through the `$data` delegate.
     */
    override fun data(): Map<String, Any?> {
        return _uM("t" to uni.UNIC03C17A.t);
    }
    open var t: Any? by `$data`
    companion object {
        /**
         * Builds the page state, event handlers and load-time requests once per instance, then
         * returns the render function that closes over them.
         */
        var setup: (GenPagesPayIndex) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!;
            val _ctx = __ins.proxy as GenPagesPayIndex;
            val _cache = __ins.renderCache;
            val user = useStore().user;
            // Static feature tiles; each icon number is turned into an image path at render time,
            // so icon 4 loads "/static/profile/icon-4.png".
            val list: UTSArray<UTSJSONObject> = _uA(
                object : UTSJSONObject() {
                    var label = "含语音聊天"
                    var desc = "默认模型中文语音免费"
                    var icon = 1
                },
                object : UTSJSONObject() {
                    var label = "高级模型"
                    var desc = "可使用最新、更优质的AI功能"
                    var icon = 2
                },
                object : UTSJSONObject() {
                    var label = "古代智者"
                    var desc = "可与孔子、孟子、老子、庄子、黄石公等24位古代圣贤交流"
                    var icon = 3
                },
                object : UTSJSONObject() {
                    var label = "无限次对话"
                    var desc = "对话次数无上限，收徒传授修行经验"
                    var icon = 4
                },
                object : UTSJSONObject() {
                    var label = "专属头像，昵称"
                    var desc = "个性化设置，打造独一无二的你"
                    var icon = 5
                },
                object : UTSJSONObject() {
                    var label = "更多功能敬请期待"
                    var desc = ""
                    var icon = 6
                }
            );
            // The ref is created here but not read anywhere else in this function.
            val selectPayLevel = ref<Any?>(null);
            val isAgreement = ref(false);
            // Index into payLevelList of the highlighted card; the render loop compares each
            // card's index with this value to apply the "active" border.
            val currentIndex = ref<Number>(0);
            // The plan whose id is sent when creating an order and again when recording membership
            // after payment; null means the pay button does nothing beyond setting the progress
            // text.
            val currentChecked = ref<VipLevelEntity?>(null);
            // Filled only by the getList request in onLoad; until that resolves, the plan row
            // renders no cards.
            val payLevelList = ref<UTSArray<VipLevelEntity>>(UTSArray());
            val payDesc = ref("");
            val payDescInfo = ref("");
            val nextLabel = ref<String>("加入知\u5541伙伴");
            val btnLabel = ref<String>("立即订阅");
            // Read once at setup, not tracked: if user.vip changes while the page is open, the
            // expiry text and the isHide flag keep their initial values.
            val phLevel = user.vip.value?.expirationTimeFormat ?: "";
            // True when the user has no vip id, which picks the image branch instead of the
            // expiry-date text in the header overlay.
            val isHide = user.vip.value?.id == null;
            // Bound to the uni-pay component through "ref"/"ref_key" in the render function; it
            // stays null until that component is mounted.
            val payRef = ref<GenUniModulesUniPayXComponentsUniPayUniPay?>(null);
            // Selection only happens when disabled is explicitly false: with disabled = null or
            // true the click is ignored, and with false the card becomes current and its info text
            // replaces the description line.
            val handleClickItem = fun(index: Number, item: VipLevelEntity) {
                if (item.disabled != null && !item.disabled!!) {
                    currentChecked.value = item;
                    currentIndex.value = index;
                    payDescInfo.value = item.info ?: "";
                }
            }
            ;
            val baseUrl = "https://oss.example";
            // Both link handlers are built from the same baseUrl; the companion functions below
            // show the navigation shape for these two documents.
            val handleClickAgreement = ClickAgreementAction(baseUrl);
            val handleClickPrivacy = ClickPrivacyAction(baseUrl);
            val custom = ref<UTSJSONObject>(object : UTSJSONObject() {});
            // Returns a promise so the button's onClick can call it directly; every early exit
            // resolves the promise without an error.
            val handlePayment = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    // The agreement check runs before the try block, so a refused tap shows a
                    // toast and leaves the progress text untouched.
                    if (!isAgreement.value) {
                        uni_showToast(ShowToastOptions(title = "请点击同意，以表明您已阅读并同意会员服务协议与隐私政策", icon = "none"));
                        return@w;
                    }
                    try {
                        // Set before the null check on purpose of the try/finally pairing: any
                        // exit from the try, including the early returns, runs the finally block
                        // that clears this text again.
                        payDesc.value = "正在前往支付";
                        if (currentChecked.value == null) return@w;
                        // POSTs the selected level id; the result is cast straight to
                        // UTSJSONObject, so a response of another type throws and ends up in the
                        // catch block below.
                        val res = await(request(RequestOptions__1(url = "/api/userOrder", method = "POST", data = _uM("vipLevelId" to currentChecked.value?.id)))) as UTSJSONObject;
                        // isTrue treats a missing "success" field the same as false, so the order
                        // flow stops quietly with no message.
                        if (!isTrue(res.getBoolean("success"))) {
                            return@w;
                        }
                        console.log("res: ", res);
                        // The order object from "data" and its "id" are both passed to pay; a
                        // missing data object or id makes userOrderId null and stops before
                        // payment.
                        val orderRes = res.getJSON("data");
                        val userOrderId = orderRes?.getString("id");
                        if (userOrderId == null) return@w;
                        // Safe-call on the ref: if the payment component is not mounted yet, no
                        // payment starts and no error is raised.
                        payRef.value?.pay(orderRes, userOrderId);
                    }
                    catch (e: Throwable) {
                        // Only logs; the user sees no message when the order request fails.
                        console.error("catch: ", e);
                    } finally{
                        // Runs on success, failure and every early return inside the try, so the
                        // progress text never stays set after this function finishes.
                        payDesc.value = "";
                    }
                });
            }
            ;
            // Handler for the payment component's create event; it only logs the event object.
            val onCreate = fun(e: UTSJSONObject) {
                console.log("create: ", e);
            }
            ;
            // Handles the payment component's success event; the order result is read from the
            // user_order_success flag on the event object.
            val onSuccess = fun(e: UTSJSONObject) {
                console.log("success: ", e);
                val isSuccess = e.getBoolean("user_order_success");
                // Only a literal true counts as success; false or a missing flag goes to the else
                // branch, which still tells the user the payment went through.
                if (isSuccess == true) {
                    uni_showModal(ShowModalOptions(title = "提示", content = "支付成功", showCancel = false, confirmText = "好的"));
                    // Records membership for the level that was selected when payment finished, by
                    // reading currentChecked at the moment of this callback.
                    request(RequestOptions__1(url = "/api/userVipInfo", method = "POST", data = object : UTSJSONObject() {
                        var vipLevelId = currentChecked.value?.id
                    })).then(fun(){
                        // Navigation waits for the membership request to resolve; there is no
                        // rejection handler, so if that request fails the page stays where it is.
                        router.push(PushOptions("/pages/chat/main", "reLaunch"));
                    }
                    );
                } else {
                    // Here the page navigates right away, without waiting for the modal to be
                    // dismissed and without recording membership.
                    uni_showModal(ShowModalOptions(title = "提示", content = "支付成功，回调失败", showCancel = false, confirmText = "好的"));
                    router.push(PushOptions("/pages/chat/main", "reLaunch"));
                }
            }
            ;
            // Payment failure is reported with a toast only; the selection and agreement state are
            // left as they were, so the user can retry.
            val onFail = fun(e: UTSJSONObject) {
                console.log("fail: ", e);
                uni_showToast(ShowToastOptions(title = "支付失败", icon = "none"));
            }
            ;
            val onCancel = fun(e: UTSJSONObject) {
                console.log("cancel: ", e);
                uni_showToast(ShowToastOptions(title = "用户取消了支付", icon = "none"));
            }
            ;
            // Wired to the checkbox's change event, writing the same value as its
            // update:modelValue handler, so both paths agree.
            val handleToggleReadAgreement = fun(value: Boolean) {
                isAgreement.value = value;
            }
            ;
            // Starts at 0, so the scroll-view renders with "height: 0px;" until the system-info
            // callback supplies the real screen height.
            val screenHeight = ref<Number>(0);
            val processHeight = ProcessHeightAction(screenHeight);
            // Both load-time tasks run in parallel: the height measurement is asynchronous and the
            // plan request does not wait for it.
            onLoad(fun(_options: OnLoadOptions){
                processHeight();
                request(RequestOptions__1(url = "/api/vipLevel/getList", method = "POST", data = object : UTSJSONObject() {})).then(fun(data: Any?){
                    console.log(data);
                    // Any non-array or null response leaves payLevelList empty and keeps the
                    // default labels and selection.
                    if (data != null && UTSArray.isArray(data)) {
                        val dataRes = data as UTSArray<UTSJSONObject>;
                        payLevelList.value = dataRes.map(fun(finalItem: UTSJSONObject): VipLevelEntity {
                            // Every field is cast with `as` and no null check, so a plan missing a
                            // field or holding another type makes the cast throw inside this
                            // callback and payLevelList is not assigned.
                            return VipLevelEntity(id = finalItem.get("id") as String, vipId = finalItem.get("vipId") as String, levelName = finalItem.get("levelName") as String, pricing = finalItem.get("pricing") as String, description = finalItem.get("description") as String, pricingDetail = finalItem.get("pricingDetail") as String, sorted = finalItem.get("sorted") as Number, dailyPrice = finalItem.get("dailyPrice") as String, info = finalItem.get("info") as String, disabled = finalItem.get("disabled") as Boolean);
                        }
                        );
                        // first entry of the list becomes the default selection
                        val levelItem = payLevelList.value.find(fun(finalItem: VipLevelEntity?): Boolean {
                            return finalItem != null;
                        }
                        );
                        // Looks for a plan flagged disabled == true; if one exists, the button,
                        // next label and description switch to the alternative wording below.
                        val setLevelItem = payLevelList.value.find(fun(finalItem: VipLevelEntity): Boolean {
                            return finalItem.disabled == true;
                        }
                        );
                        if (levelItem != null) {
                            // The highlight index is derived from the server's sorted value rather
                            // than the array position: sorted = 1 gives index 0, and a missing
                            // sorted gives -1, which matches no card.
                            currentIndex.value = (levelItem.sorted ?: 0) - 1;
                            currentChecked.value = levelItem;
                            payDescInfo.value = levelItem.info ?: "";
                        }
                        // Runs after the default-selection block, so when both apply this branch's
                        // description text overwrites the one copied from the first plan.
                        if (setLevelItem != null) {
                            nextLabel.value = "延长陪伴";
                            payDescInfo.value = "延长陪伴时光";
                            btnLabel.value = "继续订阅";
                        }
                    }
                }
                );
            }
            );
            // Render function; it reads screenHeight, payLevelList, currentIndex, payDescInfo,
            // btnLabel and isAgreement, so a change to any of them re-renders the page.
            return fun(): Any? {
                val _component_profile_nav = resolveEasyComponent("profile-nav", GenPagesProfileComponentsNavClass);
                val _component_cl_image = resolveEasyComponent("cl-image", GenUniModulesCoolUiComponentsClImageClImageClass);
                val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass);
                val _component_cl_checkbox = resolveEasyComponent("cl-checkbox", GenUniModulesCoolUiComponentsClCheckboxClCheckboxClass);
                val _component_uni_pay = resolveEasyComponent("uni-pay", GenUniModulesUniPayXComponentsUniPayUniPayClass);
                // The scroll-view height comes from the measured screen height; for example,
                // screenHeight = 812 produces the inline style "height: 812px;".
                return _cE("scroll-view", _uM("style" to _nS("height: " + screenHeight.value.toString(10) + "px;"), "class" to "bg--bracket-start--hash-fefbe7-bracket-end- w-screen", "direction" to "vertical", "bounces" to false, "scroll-y" to true), _uA(
                    _cV(_component_profile_nav, _uM("title" to "知\u5541", "show-back" to "")),
                    _cE("view", _uM("class" to "relative mb-3 mt--bracket-start--15rpx-bracket-end-"), _uA(
                        _cV(_component_cl_image, _uM("key" to 0, "src" to "/static/profile/icon-v6.png", "mode" to "widthFix", "width" to "732rpx", "height" to "385rpx", "pt" to object : UTSJSONObject() {
                            var className = "mx--bracket-start-24rpx-bracket-end-"
                        })),
                        _cE("view", _uM("class" to "absolute top--bracket-start-275rpx-bracket-end- left--bracket-start-75rpx-bracket-end-"), _uA(
                            if (isTrue(isHide)) {
                                _cV(_component_cl_image, _uM("key" to 0, "src" to "/static/profile/icon-v7.png", "mode" to "widthFix", "width" to "324rpx", "height" to "28rpx"));
                            } else {
                                _cV(_component_cl_text, _uM("key" to 1, "size" to 23, "color" to "#d7bf95"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(" 有效期至 " + _tD(unref(phLevel)));
                                }), "_" to 1));
                            }
                        ))
                    )),
                    _cE("view", _uM("class" to "flex flex-row items-center flex-wrap justify-between my-2 px--bracket-start-20rpx-bracket-end-"), _uA(
                        _cE(Fragment, null, RenderHelpers.renderList(list, fun(item, index, __index, _cached): Any {
                            // Tiles sit two per row: even indexes get no extra class and odd ones
                            // get a left margin, so index 0 stays flush and index 1 is offset.
                            return _cE("view", _uM("class" to _nC(_uA("flex flex-row items-center bg-white px-2 py-4 rounded-2xl w--bracket-start-338rpx-bracket-end- mb--bracket-start-18rpx-bracket-end-", if (numberEquals(index % 2, 0)) "" else "ml--bracket-start-24rpx-bracket-end-")), "key" to index), _uA(
                                _cV(_component_cl_image, _uM("key" to 0, "src" to ("/static/profile/icon-" + item["icon"].toString_number_nullable(10) + ".png"), "mode" to "widthFix", "width" to "72rpx", "height" to "72rpx"), null, 8, _uA("src")),
                                _cE("view", _uM("class" to "ml-1 flex-1"), _uA(
                                    _cV(_component_cl_text, _uM("size" to 26, "color" to "#333333", "pt" to object : UTSJSONObject() {}), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(_tD(item["label"]));
                                    }), "_" to 2), 1024),
                                    _cV(_component_cl_text, _uM("size" to 20, "color" to "#c6c6c6"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(_tD(item["desc"]));
                                    }), "_" to 2), 1024)
                                ))
                            ), 2);
                        }), 64)
                    )),
                    _cE("view", _uM("class" to "bg-white pt--bracket-start-20rpx-bracket-end-"), _uA(
                        _cE("view", _uM("class" to "flex-row items-center justify-between px--bracket-start-24rpx-bracket-end- relative"), _uA(
                            _cE(Fragment, null, RenderHelpers.renderList(payLevelList.value, fun(item, index, __index, _cached): Any {
                                // Odd-index cards get a horizontal margin, and the card whose
                                // index equals currentIndex gets the "active" class defined in
                                // styles0 (a 4rpx border).
                                return _cE("view", _uM("class" to _nC(_uA("flex items-center bg--bracket-start--hash-f9f9f9-bracket-end- px-4 py-5 rounded-2xl flex-1", _uM("mx--bracket-start-24rpx-bracket-end-" to !numberEquals(index % 2, 0), "active" to numberEquals(index, currentIndex.value)))), "key" to index, "onClick" to fun(){
                                    // Passes the render index, not the plan's sorted value, so a
                                    // click sets currentIndex to the array position.
                                    handleClickItem(index, item);
                                }), _uA(
                                    _cE("image", _uM("src" to "/static/profile/icon-p2.png", "class" to "w--bracket-start-130rpx-bracket-end- h--bracket-start-45rpx-bracket-end- absolute top--bracket-start--2rpx-bracket-end- left-0"), null, 8, _uA("src")),
                                    _cE("view", _uM("class" to "absolute top--bracket-start-50rpx-bracket-end- left--bracket-start-45rpx-bracket-end-"), _uA(
                                        _cV(_component_cl_text, _uM("size" to 36, "color" to "#333333", "pt" to object : UTSJSONObject() {
                                            var className = "font-bold  mt--bracket-start-8rpx-bracket-end- mb--bracket-start-5rpx-bracket-end-"
                                        }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(_tD(item.description));
                                        }), "_" to 2), 1024),
                                        _cV(_component_cl_text, _uM("size" to 24, "color" to "#999999", "pt" to object : UTSJSONObject() {
                                            var className = "mt--bracket-start-15rpx-bracket-end- mb--bracket-start-5rpx-bracket-end-"
                                        }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(_tD(item.info));
                                        }), "_" to 2), 1024)
                                    )),
                                    _cE("view", _uM("class" to "flex-row items-baseline mr--bracket-start-16rpx-bracket-end-", "style" to _nS(_uM("margin-left" to "auto"))), _uA(
                                        _cV(_component_cl_text, _uM("size" to 28, "color" to "#333333", "pt" to object : UTSJSONObject() {
                                            var className = "font-bold mt--bracket-start-20rpx-bracket-end-"
                                        }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(" ¥ ");
                                        }), "_" to 1)),
                                        _cV(_component_cl_text, _uM("size" to 68, "color" to "#d26a0f", "pt" to object : UTSJSONObject() {
                                            var className = "font-bold"
                                        }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(_tD(item.pricing));
                                        }), "_" to 2), 1024),
                                        _cV(_component_cl_text, _uM("size" to 28, "color" to "#333333", "pt" to object : UTSJSONObject() {
                                            var className = "font-bold mt--bracket-start-20rpx-bracket-end-"
                                        }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(" /" + _tD(item.levelName));
                                        }), "_" to 2), 1024)
                                    ), 4),
                                    _cE("view", _uM("class" to "flex-row items-baseline mt--bracket-start--10rpx-bracket-end- mr--bracket-start-16rpx-bracket-end-", "style" to _nS(_uM("margin-left" to "auto"))), _uA(
                                        _cV(_component_cl_text, _uM("size" to 26, "color" to "#98948F", "pt" to object : UTSJSONObject() {
                                            var className = "line-through mt--bracket-start-10rpx-bracket-end-"
                                        }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(" ¥" + _tD(item.pricingDetail));
                                        }), "_" to 2), 1024)
                                    ), 4),
                                    _cE("view", _uM("class" to "flex-row mt--bracket-start-35rpx-bracket-end-", "style" to _nS(_uM("width" to "95%", "border-top" to "1px solid #eeeeed", "padding-top" to "15rpx"))), _uA(
                                        _cV(_component_cl_text, _uM("size" to 28, "color" to "#BD9968", "pt" to object : UTSJSONObject() {
                                            var className = "mt--bracket-start-20rpx-bracket-end-"
                                        }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(_tD(item.dailyPrice));
                                        }), "_" to 2), 1024)
                                    ), 4)
                                ), 10, _uA("onClick"));
                            }), 128)
                        )),
                        _cV(_component_cl_text, _uM("size" to 24, "color" to "#98948F", "pt" to object : UTSJSONObject() {
                            var className = "text-center mt--bracket-start-24rpx-bracket-end-"
                        }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            // Shows the selected plan's info text, or the alternative description
                            // when a disabled plan exists.
                            return _uA(_tD(payDescInfo.value));
                        }), "_" to 1)),
                        _cE("view", _uM("class" to "flex-1 justify-center"), _uA(
                            _cE("view", _uM("class" to "mx-auto rounded-t-0.5xl mb--bracket-start-10rpx-bracket-end- mt--bracket-start-10rpx-bracket-end-", "style" to _nS(_uM("width" to "90%", "background-color" to "#edba6f", "border-radius" to "80rpx", "display" to "flex", "flex-direction" to "column", "align-items" to "center", "justify-content" to "center", "padding" to "20rpx 0", "margin-top" to "35rpx", "margin-bottom" to "20rpx", "user-select" to "none")), "onClick" to handlePayment), _uA(
                                _cV(_component_cl_text, _uM("size" to 32, "color" to "#90520C", "pt" to object : UTSJSONObject() {
                                    var className = "font-bold"
                                }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(_tD(btnLabel.value));
                                }), "_" to 1)),
                                _cV(_component_cl_text, _uM("size" to 22, "color" to "#A57C4E"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA("*可随时取消");
                                }), "_" to 1))
                            ), 4),
                            _cE("view", _uM("class" to "flex-row items-center mx--bracket-start-24rpx-bracket-end- mb--bracket-start-35rpx-bracket-end-"), _uA(
                                _cV(_component_cl_checkbox, _uM("modelValue" to isAgreement.value, "onUpdate:modelValue" to fun(value: Boolean){
                                    isAgreement.value = value;
                                }, "value" to 1, "activeIcon" to "icon-right1", "inactiveIcon" to "icon-circle", "onChange" to handleToggleReadAgreement, "pt" to object : UTSJSONObject() {
                                    var icon = object : UTSJSONObject() {}
                                }), null, 8, _uA("modelValue", "onUpdate:modelValue")),
                                _cE("text", _uM("class" to _nC(_uA("text--bracket-start--hash-b2b2b2-bracket-end- text--bracket-start-23rpx-bracket-end- row", _uM("dark-colon-text-surface-50" to unref(isDark)))), "decode" to ""), _uA(
                                    _tD(unref(t)("已阅读并同意")) + " ",
                                    _cE("text", _uM("decode" to "", "class" to _nC(_uA("text--bracket-start--hash-999999-bracket-end- text--bracket-start-23rpx-bracket-end- font-bold", _uM("dark-colon-text-surface-50" to unref(isDark)))), "onClick" to withModifiers(handleClickAgreement, _uA("stop"))), " 《" + _tD(unref(t)("会员服务协议")) + "》 ", 3),
                                    _cE("text", _uM("class" to _nC(_uA("text--bracket-start--hash-999-bracket-end- text--bracket-start-23rpx-bracket-end-", _uM("dark-colon-text-surface-50" to unref(isDark))))), _tD(unref(t)("和")), 3),
                                    _cE("text", _uM("decode" to "", "class" to _nC(_uA("text--bracket-start--hash-999999-bracket-end- text--bracket-start-23rpx-bracket-end- font-bold", _uM("dark-colon-text-surface-50" to unref(isDark)))), "onClick" to withModifiers(handleClickPrivacy, _uA("stop"))), " 《" + _tD(unref(t)("隐私政策")) + "》 ", 3)
                                ), 2)
                            ))
                        ))
                    )),
                    _cV(_component_uni_pay, _uM("ref_key" to "payRef", "ref" to payRef, "height" to "350px", "return-url" to "/pages/order-detail/order-detail", "logo" to "/doc/logo.png", "onSuccess" to onSuccess, "onCreate" to onCreate, "onFail" to onFail, "onCancel" to onCancel), null, 512)
                ), 4);
            }
            ;
        }
        /**
         * Opens the webview page with the document address and title passed as query parameters;
         * the address is baseUrl followed by a fixed path.
         */
        fun gen_handleClickAgreement_fn(baseUrl: String) {
            uni_navigateTo(NavigateToOptions(url = "/pages/webview/index?url=" + baseUrl + "/index/reso_usr.html&title=用户协议"));
        }
        /**
         * Same navigation shape as the agreement link, pointing at a different path under baseUrl
         * and using a different title parameter.
         */
        fun gen_handleClickPrivacy_fn(baseUrl: String) {
            uni_navigateTo(NavigateToOptions(url = "/pages/webview/index?url=" + baseUrl + "/index/reso_index.html&title=隐私政策"));
        }
        /**
         * getSystemInfo answers asynchronously, so screenHeight updates only when the success
         * callback runs, which triggers a re-render with the real height.
         */
        fun gen_processHeight_fn(screenHeight: Ref<Number>) {
            uni_getSystemInfo(GetSystemInfoOptions(success = fun(res: GetSystemInfoResult) {
                console.log("系统信息", res);
                // screenHeight is the full device screen height, not the window height, so the
                // scroll-view is sized to the whole screen.
                screenHeight.value = res.screenHeight;
            }
            ));
        }
        /**
         * Merged once on first access and then cached: this page's own rules are combined with the
         * app-wide styles.
         */
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(_uA(
                styles0
            ), _uA(
                GenApp.styles
            ))
        }
        /**
         * A getter, so each read builds a new map; the lazy styles above is the path that reads it
         * only once.
         */
        val styles0: Map<String, Map<String, Map<String, Any?>>>
            get() {
                // Defines the 4rpx gold border used by the "active" plan card, a gradient for a
                // "btn" class and reduced opacity for "disabled-view".
                return _uM("active" to _pS(_uM("borderTopWidth" to "4rpx", "borderRightWidth" to "4rpx", "borderBottomWidth" to "4rpx", "borderLeftWidth" to "4rpx", "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#e8b470", "borderRightColor" to "#e8b470", "borderBottomColor" to "#e8b470", "borderLeftColor" to "#e8b470")), "btn" to _pS(_uM("backgroundImage" to "linear-gradient(90deg, #ffce6d 0%, #e8b470 100%)", "backgroundColor" to "rgba(0,0,0,0)")), "disabled-view" to _pS(_uM("opacity" to 0.6)));
            }
        /**
         * The maps below are all empty because the page declares no props, emits or injections,
         * and its child components are resolved by name inside the render function instead of
         * being registered here.
         */
        var inheritAttrs = true;
        var inject: Map<String, Map<String, Any?>> = _uM();
        var emits: Map<String, Any?> = _uM();
        var props: Map<String, Map<String, Any?>> = _nP(_uM());
        var propsNeedCastKeys: UTSArray<String> = UTSArray();
        var components: Map<String, CreateVueComponent> = _uM();
    }
}
