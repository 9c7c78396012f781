/*
 * Builds a profile settings page where the user enters a nickname next to an avatar and confirms
 * it. The constructor hooks page lifecycle events: scroll offsets go to scroller, and the title is
 * refreshed when the page shows and whenever the locale changes. On load, setup reads the "back"
 * and "user" query options into refs, keeps nickName bound both ways to the avatar component, and
 * returns the render function. On confirm, the page checks the nickname and avatar, updates and
 * re-fetches the stored user when "user" is "1", then either goes back or relaunches to the chat
 * start page, depending on "back".
 */
package uni.UNI1F09456

import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.trySetRefValue
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts._uM
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.wrapUTSPromise

open class GenPagesProfileSetting : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onPageScroll(fun(event: OnPageScrollOptions){
            // Each scroll passes its scrollTop offset to scroller's emit, so code listening there
            // can follow the page position.
            scroller.emit(event.scrollTop);
        }
        , __ins);
        onPageShow(fun(){
            updateTitle();
        }
        , __ins);
        // Refresh the page title whenever the locale changes
        onLoad(fun(options: OnLoadOptions){
            // The watcher is registered inside onLoad, so it starts only after the page has
            // loaded; the onPageShow hook covers the title before that.
            watch(locale, fun(){
                updateTitle();
            }
            );
        }
        , __ins);
    }
    /**
     * Delegated to `$data` and seeded by data() with the top-level t, so the template can call
     * unref(t) as a function to translate the button label.
     */
    open var t: Any? by `$data`;
    override fun data(): Map<String, Any?> {
        return _uM("t" to uni.UNI1F09456.t);
    }
    companion object {
        var setup: (__props: GenPagesProfileSetting) -> Any? = fun(__props: GenPagesProfileSetting): Any? {
            val __ins = getCurrentInstance()!!;
            val _publicInstance = __ins.proxy as GenPagesProfileSetting;
            val _cache = __ins.renderCache;
            val showBack = ref(false);
            val ui = useUi();
            val nickName = ref("");
            val isUser = ref(false);
            val user = useStore().user;
            // Follows user.info.value, so it becomes null whenever no user info is held; avatar
            // checks and the avatar image then see no avatars.
            val info = computed(fun(): UserInfo? {
                return user.info.value;
            }
            );
            // Validates the form, saves the nickname for an existing user, then leaves the page
            fun gen_handleClickConfirm_fn(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    // Only the length is checked, so an empty nickname stops with a toast but
                    // whitespace-only text passes.
                    if (nickName.value.length == 0) {
                        ui.showToast(ClToastOptions(message = "昵称是必填项哦"));
                        return@w;
                    }
                    // The safe call passes null both when info is missing and when it has no
                    // avatars field.
                    if (isNull(info.value?.avatars)) {
                        ui.showToast(ClToastOptions(message = "请上传头像"));
                        return@w;
                    }
                    if (isUser.value) {
                        // assign copies the current info into a new object and then overrides
                        // nickName, so the other fields are sent unchanged; with null info, an
                        // empty object is used and only nickName is sent.
                        await(user.update(UTSJSONObject.assign<UTSJSONObject>(UTSJSONObject(), user.info.value ?: UTSJSONObject(), object : UTSJSONObject() {
                            var nickName = nickName.value
                        })));
                        // Re-fetching after the update makes info reflect the saved data before
                        // the page is left.
                        await(user.get());
                    }
                    // With "back=1", the page pops back to the caller; otherwise the navigation
                    // stack is replaced by the chat start page.
                    if (showBack.value) {
                        router.back();
                    } else {
                        router.push(PushOptions("/pages/chat/start", "reLaunch"));
                    }
                }
                );
            }
            val handleClickConfirm = ::gen_handleClickConfirm_fn;
            onLoad(fun(options: OnLoadOptions){
                // Both flags compare against the string "1", so an absent or different value gives
                // false; for example, back=1&user=0 sets showBack true and isUser false.
                showBack.value = options["back"] == "1";
                isUser.value = options["user"] == "1";
            }
            );
            // The returned function rebuilds the view tree and reads the refs through unref, so
            // changes to showBack, nickName or info are reflected on the next render.
            return fun(): Any? {
                val _component_profile_nav = resolveEasyComponent("profile-nav", GenPagesProfileComponentsNavClass);
                val _component_profile_avatar = resolveEasyComponent("profile-avatar", GenPagesProfileComponentsAvatarClass);
                val _component_cl_button = resolveEasyComponent("cl-button", GenUniModulesCoolUiComponentsClButtonClButtonClass);
                return _cV(resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass), null, _uM(
                    "default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cE("view", _uM("class" to "p-3"), _uA(
                                _cV(_component_profile_nav, _uM("title" to "个人设置", "show-back" to unref(showBack)), null, 8, _uA(
                                    "show-back"
                                )),
                                _cE("view", _uM("class" to "mt--bracket-start-150rpx-bracket-end-"), _uA(
                                    _cV(_component_profile_avatar, _uM("edit" to false, "modelValue" to unref(nickName), "onUpdate:modelValue" to fun(value: String){
                                        // Writes the avatar component's updates back into
                                        // nickName, and the confirm handler reads them from there.
                                        trySetRefValue(nickName, value);
                                    }
                                    , "is-user" to "", "img" to unref(info)?.avatars), null, 8, _uA(
                                        "modelValue",
                                        "img"
                                    ))
                                )),
                                _cV(_component_cl_button, _uM("size" to "large", "type" to "primary", "rounded" to "", "pt" to object : UTSJSONObject() {
                                    // Pins the confirm button to the bottom of the screen, inset
                                    // from both sides.
                                    var className = "h--bracket-start-114rpx-bracket-end- -important-fixed bottom-10 left-3 right-3 font-bold"
                                }, "onClick" to handleClickConfirm), _uM(
                                    "default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _tD(unref(t)("确认"))
                                        );
                                    }
                                    ),
                                    "_" to 1
                                ))
                            ))
                        );
                    }
                    ),
                    "_" to 1
                ));
            }
            ;
        }
        ;
        /**
         * Built lazily and only from GenApp.styles, so the page adds no styles of its own.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(), _uA(
                GenApp.styles
            ))
        }
        var inheritAttrs = true;
        var inject: Map<String, Map<String, Any?>> = _uM();
        var emits: Map<String, Any?> = _uM();
        var props = _nP(_uM());
        var propsNeedCastKeys: UTSArray<String> = _uA();
        var components: Map<String, CreateVueComponent> = _uM();
    }
}
