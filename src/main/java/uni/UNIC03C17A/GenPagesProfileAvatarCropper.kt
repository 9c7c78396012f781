/*
 * Lets the user crop a new avatar image, upload it and save it to the user's profile, after
 * checking camera and album permission. The constructor hooks the page lifecycle: scroll offsets
 * go to a shared scroller, and the title is refreshed on each show and on every locale change
 * after load. Setup builds reactive state, a crop handler that uploads, saves and reloads the
 * user, and a permission check that runs once on ready. Its returned render function lays out a
 * cropper sized to the window and a toast bound to that state.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.extapi.getAppAuthorizeSetting
import io.dcloud.uniapp.extapi.getWindowInfo
import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.openAppAuthorizeSetting
import io.dcloud.uniapp.extapi.showLoading
import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.framework.onReady
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.GenericComponentInstance
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.await
import io.dcloud.uts.console
import io.dcloud.uts.plus
import io.dcloud.uts.times
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniOpenAppAuthorizeSetting.OpenAppAuthorizeSettingOptions
import uts.sdk.modules.DCloudUniPrompt.ShowLoadingOptions

/**
 * Page class whose instance members come from the lifecycle hooks and data(), while its view and
 * behaviour come from the companion's setup.
 */
open class GenPagesProfileAvatarCropper : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String) : super(__ins, __renderer){
        // Forwards each scroll offset to scroller, so listeners outside this page can follow it.
        val forwardScroll: ((options: OnPageScrollOptions) -> Unit) = fun (options){
            scroller.emit(options.scrollTop);
        }
        onPageScroll(forwardScroll, __ins);
        onPageShow(
            fun(){
                updateTitle();
            }
            , __ins);
        onLoad(
            fun(_: OnLoadOptions){
                // The watcher is registered only after load, so updateTitle runs on locale changes
                // from then on, as well as on every page show.
                watch(
                    locale,
                    fun(){
                        updateTitle();
                    }
                );
            }
            , __ins);
    }
    /**
     * Backed by $data, which data() fills with the global t function so the template can call it.
     */
    open var t: Any? by `$data`
    override fun data(): Map<String, Any?> {
        return _uM("t" to uni.UNIC03C17A.t)
    }
    companion object {
        var setup: (__props: GenPagesProfileAvatarCropper) -> Any? = fun(__props: GenPagesProfileAvatarCropper): Any? {
            val __ins = getCurrentInstance()!!;
            var __ctx = __ins.proxy as GenPagesProfileAvatarCropper;
            val _cache = __ins.renderCache;
            return run {
                val windowInfo = getWindowInfo();
                val screenH = windowInfo.screenHeight;
                val screenW = windowInfo.screenWidth;
                // Stays null until the cl-cropper mounts and the render binds it here, which is
                // why the chooseImage calls below must wait for onReady.
                var cropperRef = ref<GenUniModulesCoolUiComponentsClCropperClCropper?>(null);
                val user = useStore().user;
                val ui = useUi();
                // These three refs feed the visible, title and sub props of the global toast.
                var showToast = ref(false);
                var title = ref("");
                var sub = ref("");
                // The loading overlay is masked, so the page can't be touched during the upload,
                // the profile save and the reload. If any of these steps throws, nothing further
                // runs and a toast shows the error message, or a fallback text when the message is
                // null.
                val onCrop: (url: String) -> UTSPromise<Unit> = fun (url): UTSPromise<Unit> {
                    return wrapUTSPromise {
                        showLoading(ShowLoadingOptions(title = t("上传中"), mask = true));
                        try {
                            val result = await(upload(url));
                            // The copy merges onto a fresh object, so user.info is not changed in
                            // place. Later sources win, so avatars replaces any earlier value, and
                            // a null info yields an object holding only avatars.
                            await(user.update(UTSJSONObject.assign(UTSJSONObject(), user.info.value ?: UTSJSONObject(), object : UTSJSONObject() {
                                var avatars = result
                            })));
                            await(user.get());
                            // Goes back only after the refreshed user has been fetched, so the
                            // previous page sees the new avatar.
                            router.back();
                        }
                        catch (e: Throwable) {
                            // The avatar was not saved: the user is told why.
                            ui.showToast(ClToastOptions(message = e.message ?: t("上传失败")));
                        }
                        ;
                        // Sits outside the try, so the overlay is hidden after both success and
                        // failure.
                        hideLoading();
                    };
                }
                // Bound to the cropper's close event; it leaves the page without saving.
                val handleClose = fun(){
                    router.back();
                }
                ;
                val showPermissionMsg: () -> Unit = fun(){
                    val albumStatus = storage.get("albumAuthorizedStatus") as String;
                    val cameraStatus = storage.get("cameraAuthorizedStatus") as String;
                    // If either recorded status equals the empty string, the explanation toast is
                    // shown and the picker opens without querying the system setting.
                    if (cameraStatus == "" || albumStatus == "") {
                        showToast.value = true;
                        title.value = "相机/相册权限使用说明";
                        sub.value = "用于拍摄或选择相册使用头像等";
                        cropperRef.value!!.chooseImage();
                    } else {
                        val authSetting = getAppAuthorizeSetting();
                        // If either permission is denied, the modal decides the path. Confirm
                        // opens the app settings and returns once they open, and cancel returns at
                        // once, so neither choice opens the picker. When neither permission is
                        // denied, the picker opens directly.
                        if (authSetting.albumAuthorized == "denied" || authSetting.cameraAuthorized == "denied") {
                            showModal(ShowModalOptions(title = "用户权限状态提醒", content = "相机/相册权限已被禁用,去应用权限管理中打开?", showCancel = true, confirmText = "去设置", cancelText = "取消", success = fun(result){
                                if (result.confirm) {
                                    openAppAuthorizeSetting(OpenAppAuthorizeSettingOptions(success = fun(res){
                                        router.back();
                                    }));
                                } else if (result.cancel) {
                                    router.back();
                                }
                            }
                            , fail = fun(res){
                                console.error("showModal 调用失败", res);
                            }
                            ));
                        } else {
                            cropperRef.value!!.chooseImage();
                        }
                    }
                    // Whatever branch ran, the current system settings are read again and both
                    // stored, so the next visit branches on these recorded values.
                    val authSetting = getAppAuthorizeSetting();
                    storage.set("albumAuthorizedStatus", authSetting.albumAuthorized, 0);
                    storage.set("cameraAuthorizedStatus", authSetting.cameraAuthorized, 0);
                }
                ;
                // Runs the check once the page is ready, when cropperRef is already bound.
                onReady(fun(){
                    showPermissionMsg();
                }
                );
                // Render function; the setup state above is captured by closure and read on each
                // render.
                return@run fun(): Any? {
                    val _component_cl_cropper = resolveEasyComponent("cl-cropper", GenUniModulesCoolUiComponentsClCropperClCropperClass);
                    val _component_m_global_toast = resolveEasyComponent("m-global-toast", GenComponentsGlobalToastIndexClass);
                    val _component_cl_page = resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass);
                    return _cE(Fragment, null, _uA(
                        " <",
                        _cV(_component_cl_page, null, _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                            // Cropper area is 80% of the screen height and the full width, for
                            // example 800 by 400 yields 640px by 400px. The window size is read
                            // once in setup, so these numbers stay fixed for the life of the page.
                            return _uA(
                                _cE("view", _uM("class" to "relative flex-1", "style" to _nS(_uM("height" to unref(screenH) * 0.8 + "px", "width" to unref(screenW) + "px"))), _uA(
                                    _cV(_component_cl_cropper, _uM("ref_key" to "cropperRef", "ref" to cropperRef, "onCrop" to onCrop, "onClose" to handleClose), null, 512)
                                ), 4 /* STYLE */),
                                _cV(_component_m_global_toast, _uM("visible" to showToast.value, "title" to title.value, "sub" to sub.value), null, 8 /* PROPS */, _uA(
                                    "visible",
                                    "title",
                                    "sub"
                                ))
                            );
                        }), "_" to 1))
                    ), 64 /* STABLE_FRAGMENT */);
                };
            }
            ;
        };
        /**
         * Built lazily from the app's shared styles alone; this page adds no styles of its own.
         */
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(UTSArray(), _uA(
                GenApp.styles
            ))
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * No props, emits or injections are declared, so this page takes its input only from the
         * stores and the global state it reads.
         */
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
