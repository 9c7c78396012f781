/*
 * Provides a chat settings page where the user can rename their nickname, clear chat history and
 * export it. The constructor registers page hooks that forward the scroll offset to `scroller` and
 * refresh the title when the page shows or the locale changes. `setup` keeps the state: `username`
 * is seeded from the store's user info, and the `edit` flag switches between display mode and an
 * input. `setup` also defines the handlers and returns the render function that lays out the
 * avatar, the name row and three list items. A rename runs in this order: tap the name, edit in
 * the input, then on blur the name is moderated, saved, the user is reloaded and display mode
 * returns.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.downloadFile as uni_downloadFile
import io.dcloud.uniapp.extapi.openDocument as uni_openDocument
import io.dcloud.uniapp.extapi.showLoading as uni_showLoading
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.console
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.await
import io.dcloud.uts.numberEquals
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniNetwork.DownloadFileFail
import uts.sdk.modules.DCloudUniNetwork.DownloadFileOptions
import uts.sdk.modules.DCloudUniNetwork.DownloadFileSuccess
import uts.sdk.modules.DCloudUniOpenDocument.IOpenDocumentError
import uts.sdk.modules.DCloudUniOpenDocument.OpenDocumentOptions
import uts.sdk.modules.DCloudUniOpenDocument.OpenDocumentSuccess
import uts.sdk.modules.DCloudUniPrompt.ShowLoadingOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * The page component; all of its behaviour is wired in the constructor hooks and the companion
 * `setup`.
 */
open class GenPagesChatSet : io.dcloud.uniapp.framework.Page {
    /**
     * The hooks are registered against `__ins`, so they are bound to this page instance's
     * lifecycle.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        // Every scroll event passes the current top offset to `scroller.emit`, so whatever listens
        // on `scroller` can react to this page's scroll position.
        onPageScroll(fun(options: OnPageScrollOptions){
            scroller.emit(options.scrollTop);
        }, __ins);
        // The title is recomputed each time the page becomes visible, including when the user
        // returns to it from another page.
        onPageShow(fun(){
            updateTitle();
        }
        , __ins);
        // The locale watcher is created inside `onLoad`, so it exists only after the page loads;
        // each locale change then retitles the page while it is open.
        onLoad(fun(options: OnLoadOptions){
            watch(locale, fun(){
                updateTitle();
            }
            );
        }
        , __ins);
    }
    /**
     * `tData` aliases the reactive `$data` map, and the `t` property reads and writes its "t" key.
     */
    private val tData: Map<String, Any?> = `$data`;
    open var t: Any?
        get() {
            return tData.get("t");
        }
        set(value) {
            tData.set("t", value);
        }
    /**
     * Seeds the "t" key with the package-level `t`, which the render function calls through
     * `unref(t).invoke(...)` for every label.
     */
    override fun data(): Map<String, Any?> {
        return _uM("t" to uni.UNIC03C17A.t);
    }
    companion object {
        /**
         * Builds the page state and handlers once per instance and returns the render closure that
         * reads them.
         */
        var setup: (__props: GenPagesChatSet) -> Any? = fun(__props: GenPagesChatSet): Any? {
            // The `!!` throws if `setup` runs outside component setup, because no current instance
            // exists then.
            val __ins = getCurrentInstance()!!;
            val _ctx = __ins.proxy as GenPagesChatSet;
            val _cache = __ins.renderCache;
            val store = useStore();
            val user = store.user;
            val ui = useUi();
            // Tracks the store's user info reactively; `username` below reads it only once.
            val userData = computed<UserInfo?>(fun(): UserInfo? {
                return user.info.value;
            }
            );
            // Seeded once from `resoName`, falling back to an empty string when the info or the
            // name is null. Later changes to the store do not rewrite this ref, so it holds
            // whatever the user last typed.
            val username = ref<String>(userData.value?.resoName ?: "");
            // `true` shows the name as text, while `false` swaps in the input whose blur triggers
            // `handelBlur`.
            val edit = ref<Boolean>(true);
            fun handleToPath(url: String) {
                router.to(url);
            }
            // Runs on input blur. It rejects an empty name, checks the name with the moderation
            // endpoint, saves it with the naming endpoint, then reloads the user and returns to
            // display mode.
            fun handelBlur(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    // An empty name shows a required-field toast and stops there, leaving `edit`
                    // false so the input stays on screen.
                    if (username.value.length == 0) {
                        uni_showToast(ShowToastOptions(title = "昵称是必填项哦", icon = "none"));
                        return@w;
                    }
                    try {
                        // The nickname must pass moderation before it is saved
                        val res = await(request(RequestOptions__1(url = "/api/private/message/text/moderation", method = "GET", data = object : UTSJSONObject() {
                            var msg = username.value
                        })));
                        // A null moderation response ends the handler with no toast and no save.
                        if (res == null) {
                            return@w;
                        }
                        // The response is serialized and parsed again so it can be read as a typed
                        // Res.
                        val result = JSON.parse<Res>((res as UTSJSONObject).toJSONObject().toJSONString());
                        // Only a numeric code equal to 200 continues. For example, a code of 200
                        // proceeds to the naming request, while any other code, or a null parsed
                        // result, returns and keeps the input open.
                        if (!numberEquals(result?.code, 200)) {
                            return@w;
                        }
                        // No method is given here, so this call uses whatever default `request`
                        // applies.
                        await(request(RequestOptions__1(url = "/api/user/naming", data = object : UTSJSONObject() {
                            var name = username.value
                        })));
                        // The user is reloaded before `edit` flips back, so display mode returns
                        // only after the save and the reload both succeed.
                        await(user.get());
                        edit.value = true;
                    } catch (e: Throwable) {
                        uni_showToast(ShowToastOptions(title = t("昵称包含敏感词,请重新输入"), icon = "none"));
                    }
                });
            }
            // Opens a confirm dialog and acts only when the callback receives "confirm"; any other
            // result does nothing.
            fun handleClearChat(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    val title = t("清空聊天记录");
                    val content = t("确定要清空聊天记录吗？");
                    val confirmText = t("清空");
                    val cancelText = t("取消");
                    ui.showConfirm(ClConfirmOptions(title, content, fun(result: String) {
                        if (result == "confirm") {
                            // The delete request is not awaited, so the local history removal, the
                            // event and the toast follow at once without waiting for the server.
                            request(RequestOptions__1(url = "/api/private/message/cleanMemory", method = "DELETE"));
                            storage.remove("chat-ai-history");
                            // Broadcasts "clearChat" globally so other pages holding the chat in
                            // memory can reset.
                            uni__emit("clearChat", null);
                            ui.showToast(ClToastOptions(message = t("聊天记录已清空")));
                        }
                    }
                    , confirmText = confirmText, cancelText = cancelText));
                });
            }
            // Asks the server for an export file URL, downloads it and opens it as a text
            // document, using loading overlays between the stages.
            fun exportPrivateMessage(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    uni_showLoading(ShowLoadingOptions(title = "正在生成导出文件..."));
                    try {
                        val response = await(request(RequestOptions__1(url = "/api/private/message/export", method = "GET")));
                        // A null response closes the loading overlay and shows the export-failed
                        // toast.
                        if (response == null) {
                            ui.hideLoading();
                            ui.showToast(ClToastOptions(message = t("导出失败，请稍后重试"), icon = "none"));
                            return@w;
                        }
                        // The response is expected to be the file URL string; any other type makes
                        // the cast throw, and the catch below reports it as an export failure.
                        val fileUrl = response as String;
                        ui.hideLoading();
                        // The export overlay is replaced by a download overlay, so exactly one is
                        // visible at each stage.
                        uni_showLoading(ShowLoadingOptions(title = "正在下载..."));
                        // The callbacks run after the `try` block has already finished, so errors
                        // inside them are not caught there. For that reason each callback hides
                        // the loading overlay itself.
                        uni_downloadFile(DownloadFileOptions(url = fileUrl, success = fun(downloadResponse: DownloadFileSuccess) {
                            ui.hideLoading();
                            // Opening requires status 200 and a non-empty temp path. For example,
                            // a 404 response, or a 200 with an empty path, shows the
                            // download-failed toast instead.
                            if (numberEquals(downloadResponse.statusCode, 200) && downloadResponse.tempFilePath != null && downloadResponse.tempFilePath.length > 0) {
                                // The downloaded file is opened with `fileType` "txt"; if opening
                                // fails, the user is told to install a file viewer.
                                uni_openDocument(OpenDocumentOptions(filePath = downloadResponse.tempFilePath, fileType = "txt", success = fun(res: OpenDocumentSuccess) {
                                    console.log("打开文档成功");
                                }, fail = fun(err: IOpenDocumentError) {
                                    console.error("打开文档失败", err);
                                    ui.showToast(ClToastOptions(message = t("打开文件失败，请安装文件查看器"), icon = "none"));
                                }
                                ));
                            } else {
                                ui.showToast(ClToastOptions(message = t("下载失败，请稍后重试"), icon = "none"));
                            }
                        }
                        , fail = fun(err: DownloadFileFail) {
                            // A transport-level download failure hides the overlay and reports a
                            // network error.
                            ui.hideLoading();
                            console.error("下载文件失败", err);
                            ui.showToast(ClToastOptions(message = t("网络错误，下载失败"), icon = "none"));
                        }
                        ));
                    } catch (e: Throwable) {
                        // Covers the export request and the cast; the overlay is hidden here
                        // because the throw skipped the normal `hideLoading` calls.
                        ui.hideLoading();
                        console.error("导出聊天记录失败", e);
                        ui.showToast(ClToastOptions(message = t("导出失败，请稍后重试"), icon = "none"));
                    }
                });
            }
            // The render closure re-reads `edit` and `username` on each render, so changing either
            // one swaps the name row.
            return fun(): Any? {
                // Child components are resolved by tag name on every render before the tree is
                // built.
                val _component_profile_nav = resolveEasyComponent("profile-nav", GenPagesProfileComponentsNavClass);
                val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass);
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass);
                val _component_cl_input = resolveEasyComponent("cl-input", GenUniModulesCoolUiComponentsClInputClInputClass);
                val _component_profile_avatar = resolveEasyComponent("profile-avatar", GenPagesProfileComponentsAvatarClass);
                val _component_cl_list_item = resolveEasyComponent("cl-list-item", GenUniModulesCoolUiComponentsClListItemClListItemClass);
                val _component_m_box = resolveEasyComponent("m-box", GenComponentsBoxIndexClass);
                val _component_cl_page = resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass);
                return _cV(_component_cl_page, null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cE("view", _uM("class" to "p-3"), _uA(
                            _cV(_component_profile_nav),
                            _cE("view", _uM("class" to "mt--bracket-start-150rpx-bracket-end-"), _uA(
                                _cV(_component_profile_avatar, _uM("ref" to "avatarRef", "edit" to false, "show-camera" to false, "is-user" to false), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    // The avatar's default slot holds the name row, which is the
                                    // text branch when `edit` is true and the input branch
                                    // otherwise.
                                    return _uA(
                                        if (isTrue(unref(edit))) {
                                            // Keys 0 and 1 make the two branches distinct nodes,
                                            // so switching between them replaces the row instead
                                            // of patching it.
                                            _cE("view", _uM("key" to 0, "class" to "flex flex-row justify-center items-center mt-5 h--bracket-start-70rpx-bracket-end-", "onClick" to fun(){
                                                // A tap on the displayed name enters edit mode; the
                                                // input branch takes over on the next render.
                                                edit.value = false;
                                            }), _uA(
                                                _cE("view", _uM("class" to "flex-row align-center relative px-5 text-center justify-center"), _uA(
                                                    _cV(_component_cl_text, _uM("size" to 36, "pt" to object : UTSJSONObject() {
                                                        var className = "mr-1 font-bold"
                                                    }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                        return _uA(
                                                            _tD(unref(t).invoke(unref(username)))
                                                        );
                                                    }
                                                    ), "_" to 1)),
                                                    _cV(_component_cl_icon, _uM("name" to "icon-bianji", "color" to "#999", "size" to 24, "pt" to object : UTSJSONObject() {
                                                        var className = "absolute right-0 top-0 bottom-0 m-auto"
                                                    }))
                                                ))
                                            ), 8, _uA(
                                                "onClick"
                                            ))
                                        } else {
                                            // The input branch binds `username` two-way and calls
                                            // `handelBlur` when the input loses focus.
                                            _cE("view", _uM("key" to 1, "class" to "flex flex-row justify-center items-center mt-5 border-bottom h--bracket-start-70rpx-bracket-end-"), _uA(
                                                _cV(_component_cl_input, _uM("placeholderClass" to "text-center", "autofocus" to "", "pt" to object : UTSJSONObject() {
                                                    var className = "-important-w--bracket-start-207rpx-bracket-end- -mt-1 text-center -important-bg-transparent font-bold"
                                                    var inner = object : UTSJSONObject() {
                                                        var className = "text-center -important-text--bracket-start-36rpx-bracket-end- "
                                                    }
                                                }, "modelValue" to unref(username), "onUpdate:modelValue" to fun(`$event`: String){
                                                    // Writes each typed value straight into `username`,
                                                    // so `handelBlur` sees the latest text.
                                                    trySetRefValue(username, `$event`);
                                                }
                                                , "border" to false, "onBlur" to ::handelBlur), null, 8, _uA(
                                                    "modelValue"
                                                ))
                                            ))
                                        }
                                    );
                                }
                                ), "_" to 1), 512)
                            )),
                            _cV(_component_m_box, _uM("pt" to object : UTSJSONObject() {
                                var className = "w--bracket-start-538rpx-bracket-end- m-auto"
                                var style = object : UTSJSONObject() {
                                    var overflow = "hidden"
                                }
                            }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                return _uA(
                                    _cV(_component_cl_list_item, _uM("pt" to object : UTSJSONObject() {
                                        var label = object : UTSJSONObject() {
                                            var className = "pb--bracket-start-10rpx-bracket-end- ml--bracket-start--13-bracket-end-"
                                        }
                                    }, "label" to unref(t).invoke("查找聊天内容"), "arrow" to "", "border-bottom" to "", "style" to _nS(_uM("margin" to "0 0 0 20rpx", "width" to "94%")), "onClick" to fun(){
                                        // Navigates to the chat search page through the shared
                                        // `router`.
                                        handleToPath("/pages/chat/search");
                                    }
                                    ), null, 8, _uA(
                                        "label",
                                        "style",
                                        "onClick"
                                    )),
                                    _cV(_component_cl_list_item, _uM("arrow" to "", "border-bottom" to "", "pt" to object : UTSJSONObject() {
                                        var label = object : UTSJSONObject() {
                                            var className = "pt--bracket-start-13rpx-bracket-end- ml--bracket-start--13-bracket-end-"
                                        }
                                    }, "label" to unref(t).invoke("清空聊天记录"), "onClick" to ::handleClearChat, "style" to _nS(_uM("margin" to "0 0 0 20rpx", "width" to "94%"))), null, 8, _uA(
                                        "label",
                                        "style"
                                    )),
                                    _cV(_component_cl_list_item, _uM("arrow" to "", "pt" to object : UTSJSONObject() {
                                        var label = object : UTSJSONObject() {
                                            var className = "pt--bracket-start-13rpx-bracket-end- ml--bracket-start--13-bracket-end-"
                                        }
                                    }, "label" to unref(t).invoke("导出聊天记录"), "onClick" to ::exportPrivateMessage, "style" to _nS(_uM("margin" to "0 0 0 20rpx", "width" to "94%")), "border-bottom" to false), null, 8, _uA(
                                        "label",
                                        "style"
                                    ))
                                );
                            }
                            ), "_" to 1))
                        ))
                    );
                }
                ), "_" to 1));
            };
        };
        /**
         * The page declares no injections, emits, props or local components; the children are
         * resolved by name at render time.
         */
        var inheritAttrs = true;
        var inject: Map<String, Map<String, Any?>> = _uM();
        var emits: Map<String, Any?> = _uM();
        var props: Map<String, Map<String, Any?>> = _nP(_uM());
        var propsNeedCastKeys: UTSArray<String> = UTSArray();
        var components: Map<String, CreateVueComponent> = _uM();
        /**
         * Computed once on first access. It merges this page's `styles0` with the app-wide
         * `GenApp.styles`.
         */
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(_uA(
                styles0
            ), _uA(
                GenApp.styles
            ))
        }
        /**
         * A getter that builds a new map on each access. It defines the `border-bottom` class used
         * by the input row, plus a rule for `cl-icon` nested under `.cl-list-item__inner`.
         */
        val styles0: Map<String, Map<String, Map<String, Any?>>>
            get() {
                return _uM("border-bottom" to _pS(_uM("borderBottomWidth" to "1rpx", "borderBottomStyle" to "solid", "borderBottomColor" to "#cccccc", "borderTopLeftRadius" to 0, "borderTopRightRadius" to 0, "borderBottomRightRadius" to 0, "borderBottomLeftRadius" to 0)), "cl-icon" to _uM(".cl-list-item__inner " to _uM("marginRight" to "-30rpx")));
            }
    }
}
