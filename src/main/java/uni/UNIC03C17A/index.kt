/*
 * Registers every page and component class with the UI runtime, builds the page route table, sets
 * the app-wide config and then mounts the app. definePageRoutes gathers the route-config objects:
 * first the top-level pages, then each subpackage's pages with the subpackage root put in front of
 * their paths. It keeps only those whose full path has a page descriptor in its own map, and
 * pushes one route per match into __uniRoutes. defineAppConfig fills __uniConfig and sets ready
 * last. main runs route and config setup before the app is created and mounted, so both are in
 * place when mount runs.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.appframe.AppConfig
// Star imports: the app start (createSSRApp, VueApp) is found in either runtime package.
import io.dcloud.uniapp.framework.*
import io.dcloud.uniapp.vue.*
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO

// The app's entry: component descriptors, the route table, the app config and the mount.

val GenAppClass = CreateVueComponent(GenApp::class.java, "app")
/**
 * Each page class gets a descriptor of kind "page". These descriptors are the values of the path
 * map in definePageRoutes, so a page with a descriptor but no entry in that map gets no route.
 */
val GenPagesIndexMainClass = CreateVueComponent(GenPagesIndexMain::class.java, "page")
val GenPagesChatIndexClass = CreateVueComponent(GenPagesChatIndex::class.java, "page")
val GenPagesChatMainClass = CreateVueComponent(GenPagesChatMain::class.java, "page")
val GenPagesChatSetClass = CreateVueComponent(GenPagesChatSet::class.java, "page")
val GenPagesChatHistoryClass = CreateVueComponent(GenPagesChatHistory::class.java, "page")
val GenPagesChatStartClass = CreateVueComponent(GenPagesChatStart::class.java, "page")
val GenPagesChatSearchClass = CreateVueComponent(GenPagesChatSearch::class.java, "page")
val GenPagesChatAnnouncementClass = CreateVueComponent(GenPagesChatAnnouncement::class.java, "page")
val GenPagesLoginIndexClass = CreateVueComponent(GenPagesLoginIndex::class.java, "page")
val GenPagesLoginEmailClass = CreateVueComponent(GenPagesLoginEmail::class.java, "page")
val GenPagesPayIndexClass = CreateVueComponent(GenPagesPayIndex::class.java, "page")
val GenPagesProfileIndexClass = CreateVueComponent(GenPagesProfileIndex::class.java, "page")
val GenPagesProfileAccountClass = CreateVueComponent(GenPagesProfileAccount::class.java, "page")
val GenPagesProfileAvatarCropperClass = CreateVueComponent(GenPagesProfileAvatarCropper::class.java, "page")
val GenPagesProfileFeedbackClass = CreateVueComponent(GenPagesProfileFeedback::class.java, "page")
val GenPagesProfileMemoryClass = CreateVueComponent(GenPagesProfileMemory::class.java, "page")
val GenPagesProfileSettingClass = CreateVueComponent(GenPagesProfileSetting::class.java, "page")
val GenPagesProfileSystemSetClass = CreateVueComponent(GenPagesProfileSystemSet::class.java, "page")
val GenPagesProfileUpdateEmailClass = CreateVueComponent(GenPagesProfileUpdateEmail::class.java, "page")
val GenPagesProfileUpdatePhoneClass = CreateVueComponent(GenPagesProfileUpdatePhone::class.java, "page")
val GenPagesWebviewIndexClass = CreateVueComponent(GenPagesWebviewIndex::class.java, "page")
/**
 * These descriptors are of kind "component". None of them is a value in the route map, so none of
 * them ever becomes a route.
 */
val GenComponentsAgreementIndexClass = CreateVueComponent(GenComponentsAgreementIndex::class.java, "component")
val GenComponentsSafeBottomIndexClass = CreateVueComponent(GenComponentsSafeBottomIndex::class.java, "component")
val GenComponentsBoxIndexClass = CreateVueComponent(GenComponentsBoxIndex::class.java, "component")
val GenComponentsGlobalToastIndexClass = CreateVueComponent(GenComponentsGlobalToastIndex::class.java, "component")
val GenComponentsLocaleSetIndexClass = CreateVueComponent(GenComponentsLocaleSetIndex::class.java, "component")
val GenPagesChatComponentsBlockClass = CreateVueComponent(GenPagesChatComponentsBlock::class.java, "component")
val GenPagesChatComponentsBreatheClass = CreateVueComponent(GenPagesChatComponentsBreathe::class.java, "component")
val GenPagesChatComponentsInputClass = CreateVueComponent(GenPagesChatComponentsInput::class.java, "component")
val GenPagesChatComponentsItemClass = CreateVueComponent(GenPagesChatComponentsItem::class.java, "component")
val GenPagesChatComponentsListClass = CreateVueComponent(GenPagesChatComponentsList::class.java, "component")
val GenPagesChatComponentsLoaderClass = CreateVueComponent(GenPagesChatComponentsLoader::class.java, "component")
val GenPagesChatComponentsLoadingClass = CreateVueComponent(GenPagesChatComponentsLoading::class.java, "component")
val GenPagesChatComponentsPopoverClass = CreateVueComponent(GenPagesChatComponentsPopover::class.java, "component")
val GenPagesChatComponentsPopupPromptClass = CreateVueComponent(GenPagesChatComponentsPopupPrompt::class.java, "component")
val GenPagesChatComponentsRefreshBoxClass = CreateVueComponent(GenPagesChatComponentsRefreshBox::class.java, "component")
val GenPagesChatComponentsSearchClass = CreateVueComponent(GenPagesChatComponentsSearch::class.java, "component")
val GenPagesChatComponentsSetNameClass = CreateVueComponent(GenPagesChatComponentsSetName::class.java, "component")
val GenPagesChatComponentsTalkClass = CreateVueComponent(GenPagesChatComponentsTalk::class.java, "component")
val GenPagesChatComponentsTalkItemClass = CreateVueComponent(GenPagesChatComponentsTalkItem::class.java, "component")
val GenPagesChatComponentsToastClass = CreateVueComponent(GenPagesChatComponentsToast::class.java, "component")
val GenPagesChatComponentsVoiceInputClass = CreateVueComponent(GenPagesChatComponentsVoiceInput::class.java, "component")
val GenPagesProfileComponentsAvatarClass = CreateVueComponent(GenPagesProfileComponentsAvatar::class.java, "component")
val GenPagesProfileComponentsItemClass = CreateVueComponent(GenPagesProfileComponentsItem::class.java, "component")
val GenPagesProfileComponentsNavClass = CreateVueComponent(GenPagesProfileComponentsNav::class.java, "component")
val GenPagesProfileComponentsThemeClass = CreateVueComponent(GenPagesProfileComponentsTheme::class.java, "component")
val GenUniModulesCoolUiComponentsClPageClPageClass = CreateVueComponent(GenUniModulesCoolUiComponentsClPageClPage::class.java, "component")
val GenUniModulesCoolUiComponentsClTextClTextClass = CreateVueComponent(GenUniModulesCoolUiComponentsClTextClText::class.java, "component")
val GenUniModulesCoolUiComponentsClButtonClButtonClass = CreateVueComponent(GenUniModulesCoolUiComponentsClButtonClButton::class.java, "component")
val GenUniModulesCoolUiComponentsClIconClIconClass = CreateVueComponent(GenUniModulesCoolUiComponentsClIconClIcon::class.java, "component")
val GenUniModulesCoolUiComponentsClImageClImageClass = CreateVueComponent(GenUniModulesCoolUiComponentsClImageClImage::class.java, "component")
val GenUniModulesCoolUiComponentsClInputClInputClass = CreateVueComponent(GenUniModulesCoolUiComponentsClInputClInput::class.java, "component")
val GenUniModulesCoolUiComponentsClTextareaClTextareaClass = CreateVueComponent(GenUniModulesCoolUiComponentsClTextareaClTextarea::class.java, "component")
val GenUniModulesCoolUiComponentsClListItemClListItemClass = CreateVueComponent(GenUniModulesCoolUiComponentsClListItemClListItem::class.java, "component")
val GenUniModulesCoolUiComponentsClPopupClPopupClass = CreateVueComponent(GenUniModulesCoolUiComponentsClPopupClPopup::class.java, "component")
val GenUniModulesCoolUiComponentsClFormClFormClass = CreateVueComponent(GenUniModulesCoolUiComponentsClFormClForm::class.java, "component")
val GenUniModulesCoolUiComponentsClFormItemClFormItemClass = CreateVueComponent(GenUniModulesCoolUiComponentsClFormItemClFormItem::class.java, "component")
val GenUniModulesCoolUiComponentsClCheckboxClCheckboxClass = CreateVueComponent(GenUniModulesCoolUiComponentsClCheckboxClCheckbox::class.java, "component")
val GenUniModulesCoolUiComponentsClSwitchClSwitchClass = CreateVueComponent(GenUniModulesCoolUiComponentsClSwitchClSwitch::class.java, "component")
val GenUniModulesCoolUiComponentsClAvatarClAvatarClass = CreateVueComponent(GenUniModulesCoolUiComponentsClAvatarClAvatar::class.java, "component")
val GenUniModulesCoolUiComponentsClListViewClListViewClass = CreateVueComponent(GenUniModulesCoolUiComponentsClListViewClListView::class.java, "component")
val GenUniModulesCoolUiComponentsClLoadmoreClLoadmoreClass = CreateVueComponent(GenUniModulesCoolUiComponentsClLoadmoreClLoadmore::class.java, "component")
val GenUniModulesCoolUiComponentsClTopbarClTopbarClass = CreateVueComponent(GenUniModulesCoolUiComponentsClTopbarClTopbar::class.java, "component")
val GenUniModulesCoolUiComponentsClUploadClUploadClass = CreateVueComponent(GenUniModulesCoolUiComponentsClUploadClUpload::class.java, "component")
val GenUniModulesCoolUiComponentsClSelectClSelectClass = CreateVueComponent(GenUniModulesCoolUiComponentsClSelectClSelect::class.java, "component")
val GenUniModulesCoolUiComponentsClCalendarClCalendarClass = CreateVueComponent(GenUniModulesCoolUiComponentsClCalendarClCalendar::class.java, "component")
val GenUniModulesCoolUiComponentsClCalendarSelectClCalendarSelectClass = CreateVueComponent(GenUniModulesCoolUiComponentsClCalendarSelectClCalendarSelect::class.java, "component")
val GenUniModulesCoolUiComponentsClBannerClBannerClass = CreateVueComponent(GenUniModulesCoolUiComponentsClBannerClBanner::class.java, "component")
val GenUniModulesCoolUiComponentsClCropperClCropperClass = CreateVueComponent(GenUniModulesCoolUiComponentsClCropperClCropper::class.java, "component")
val GenUniModulesLimePopoverComponentsLPopoverLPopoverClass = CreateVueComponent(GenUniModulesLimePopoverComponentsLPopoverLPopover::class.java, "component")
val GenUniModulesUniPayXComponentsUniPayUniPayClass = CreateVueComponent(GenUniModulesUniPayXComponentsUniPayUniPay::class.java, "component")

/**
 * One route per page of the route-config objects (pages.json) whose page class exists; the
 * uni-pay-x pages and the upgrade popup have none, so they get no route.
 */
fun definePageRoutes() {
    // Keys must equal a page's full path after prefixing. For a subpackage page that is root + "/"
    // + its own path, with no leading slash. Any config page whose path is not a key is skipped
    // when routes are pushed.
    val classes = _uM(
        "pages/index/main" to GenPagesIndexMainClass,
        "pages/chat/index" to GenPagesChatIndexClass,
        "pages/chat/main" to GenPagesChatMainClass,
        "pages/chat/set" to GenPagesChatSetClass,
        "pages/chat/history" to GenPagesChatHistoryClass,
        "pages/chat/start" to GenPagesChatStartClass,
        "pages/chat/search" to GenPagesChatSearchClass,
        "pages/chat/announcement" to GenPagesChatAnnouncementClass,
        "pages/login/index" to GenPagesLoginIndexClass,
        "pages/login/email" to GenPagesLoginEmailClass,
        "pages/pay/index" to GenPagesPayIndexClass,
        "pages/profile/index" to GenPagesProfileIndexClass,
        "pages/profile/account" to GenPagesProfileAccountClass,
        "pages/profile/avatar-cropper" to GenPagesProfileAvatarCropperClass,
        "pages/profile/feedback" to GenPagesProfileFeedbackClass,
        "pages/profile/memory" to GenPagesProfileMemoryClass,
        "pages/profile/setting" to GenPagesProfileSettingClass,
        "pages/profile/system-set" to GenPagesProfileSystemSetClass,
        "pages/profile/update-email" to GenPagesProfileUpdateEmailClass,
        "pages/profile/update-phone" to GenPagesProfileUpdatePhoneClass,
        "pages/webview/index" to GenPagesWebviewIndexClass
    )
    // Top-level config pages are listed first and subpackage pages are appended after them. Routes
    // are pushed in this combined order, filtered by the path map.
    val pages = _uA<UTSJSONObject>(IndexPage(), ProfilePage(), PayPage(), WebviewPage(), PayDeskPage(), SuccessPage(), AdWebviewPage(), UpgradePopupPage())
    // Each subpackage object must hold a "pages" array and a String "root". A missing or
    // differently typed value makes the casts throw, and then no further routes are added.
    for (sub in _uA<UTSJSONObject>(ChatSubPackage(), LoginSubPackage(), ProfileSubPackage())) {
        // Subpackage paths are relative to its root.
        for (p in sub["pages"] as UTSArray<UTSJSONObject>) {
            // This rewrites the page object's own "path" in place before adding it. The later loop
            // therefore sees only full paths, with no separate root.
            p["path"] = (sub["root"] as String) + "/" + (p["path"] as String)
            pages.push(p)
        }
    }
    for (p in pages) {
        // Every config page needs a String "path"; the cast fails on null or on any other type.
        val path = p["path"] as String
        // Pages without a descriptor in the map are skipped instead of being registered with no
        // component.
        val component = classes[path] ?: continue
        // A page with no "style" object still gets a route, with an empty style map.
        val style = (p["style"] as UTSJSONObject?)?.toMap() ?: _uM()
        // Only the entry page, "pages/index/main", is marked isQuit; every other route gets false.
        // This is the same page as entryPagePath below, without its leading slash.
        __uniRoutes.push(UniPageRoute(path = path, component = component, meta = UniPageMeta(isQuit = path == "pages/index/main"), style = style))
    }
}
/**
 * This fills the global config that the runtime reads. Route paths carry no leading slash, but
 * entryPagePath does. tabBar is null and uniIdRouter is empty, so neither is configured. ready is
 * set only after every other field.
 */
fun defineAppConfig() {
    __uniConfig.entryPagePath = "/pages/index/main"
    __uniConfig.globalStyle = GlobalStyle().toMap()
    __uniConfig.tabBar = null
    __uniConfig.conditionUrl = ""
    __uniConfig.uniIdRouter = _uM()
    __uniConfig.ready = true
}
/**
 * The app is returned wrapped in a UTSJSONObject under the key "app". main reads it back with a
 * cast to VueApp.
 */
fun createApp(): UTSJSONObject {
    val app = createSSRApp(GenAppClass)
    return _uO("app" to app)
}
/**
 * Steps run in this order: routes, then config, then app creation and mount. Routes and config are
 * therefore filled before mount is called.
 */
fun main(app: IApp) {
    definePageRoutes()
    defineAppConfig()
    (createApp()["app"] as VueApp).mount(app, GenUniApp())
}
/**
 * These are fixed identity values for the app: name, app id, version name and code, and compiler
 * version. The class is open, so a subclass can override them.
 */
open class UniAppConfig : AppConfig() {
    override var name: String = "chat-app"
    override var appid: String = "__UNI__C03C17A"
    override var versionName: String = "1.0.0"
    override var versionCode: String = "100"
    override var uniCompilerVersion: String = "4.0"
}
