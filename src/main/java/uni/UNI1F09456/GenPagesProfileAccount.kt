/*
 * Renders the signed-in user's account page: a phone row and an email row, each opening its own
 * edit page, then a logout button and a delete-account link. Setup reads the user's info from the
 * store through a computed value, and the render function builds the tree from it, showing "待设置"
 * when a value is missing. Logout and deletion both wait for a confirm dialog. Deletion sends a
 * DELETE request to "/api/user/<id>" and, once it succeeds, shows a toast and then logs out. The
 * constructor's hooks forward the scroll offset to `scroller` and refresh the title.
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
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.console

open class GenPagesProfileAccount : Page {
	/**
	 * The hooks are tied to `__ins`. The locale watch is created inside `onLoad`, so locale
	 * changes update the title only once the page has loaded. `onPageShow` also refreshes the
	 * title each time the page comes back into view.
	 */
	constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
		onPageScroll(fun(options: OnPageScrollOptions){
			// Each scroll event passes the current vertical offset to the shared `scroller`.
			scroller.emit(options.scrollTop)
		}
		, __ins)
		onPageShow(fun(){
			updateTitle()
		}
		, __ins)
		onLoad(fun(_: OnLoadOptions){
			watch(locale, fun(){
				updateTitle()
			}
			)
		}
		, __ins)
	}


	/**
	 * Reads and writes are delegated to `$data`, so this property is backed by the map that
	 * `data()` returns.
	 */
	open var t: Any? by `$data`

	override fun data(): Map<String, Any?> {
		// the page-level translate function, not the member property
		return _uM("t" to uni.UNI1F09456.t)
	}
	companion object {
		@Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
		var setup: (__props: GenPagesProfileAccount) -> Any? = fun(__props): Any? {
	val __ins = getCurrentInstance()!!
	val _ctx = __ins.proxy as GenPagesProfileAccount
	val _cache = __ins.renderCache
	val ui = useUi()
	val store = useStore()
	val user = store.user
	// Reading `user.info.value` inside `computed` makes the rows follow changes to the store's
	// user info. The value is null when there is no info.
	val userInfo = computed(fun(): UserInfo? {
		return user.info.value
	}
	)
	// open the page that edits the given field
	val toEdit = fun(path: String) {
		router.to(path)
	}
	// Only the "confirm" action logs out. Any other action value only writes a console message.
	val logoutConfirm = fun() {
		ui.showConfirm(ClConfirmOptions(t("退出登录"), t("确定要退出登录吗？"), fun(action: String){
			// 点击确定退出登录
			if (action == "confirm") {
				user.logout()
			} else {
				console.log("用户取消操作")
			}
		}
		))
	}
	// Only "confirm" sends the request; any other action does nothing. The id is appended to the
	// path, so an id of 42 gives "/api/user/42".
	val deleteAccountConfirm = fun() {
		ui.showConfirm(ClConfirmOptions(t("注销账号"), t("是否确定注销？"), fun(action: String){
			// 点击确定注销
			if (action == "confirm") {
				// 注销账号
				request(RequestOptions__1("/api/user/" + (userInfo.value?.id).toString(), "DELETE")).then(fun(){
					// Runs only after the request resolves. The toast is shown before
					// `user.logout()` is called.
					ui.showToast(ClToastOptions(message = t("注销账号成功")))
					// 退出登录
					user.logout()
				}
				)
			}
		}
		))
	}
	// Called on every re-render, and resolves each component by its tag name each time.
	return fun(): Any? {
		val _component_profile_nav = resolveEasyComponent("profile-nav", GenPagesProfileComponentsNavClass)
		val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass)
		val _component_cl_list_item = resolveEasyComponent("cl-list-item", GenUniModulesCoolUiComponentsClListItemClListItemClass)
		val _component_cl_button = resolveEasyComponent("cl-button", GenUniModulesCoolUiComponentsClButtonClButtonClass)
		val _component_m_box = resolveEasyComponent("m-box", GenComponentsBoxIndexClass)
		val _component_m_safe_bottom = resolveEasyComponent("m-safe-bottom", GenComponentsSafeBottomIndexClass)
		val _component_cl_page = resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass)
		// The page slot holds the nav bar, a padded `flex-1` view wrapping `m-box`, and the
		// safe-bottom spacer.
		return _cV(_component_cl_page, null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
			return _uA(
				_cV(_component_profile_nav, _uM("title" to "账号管理")),
				_cE("view", _uM("class" to "p-3 flex-1"), _uA(
					_cV(_component_m_box, _uM("pt" to object : UTSJSONObject() {
						// `justify-between` with `h-full` places the rows group and the buttons
						// group at opposite ends of the box's height.
						var className = "flex flex-col justify-between h-full"
					}), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
						return _uA(
							_cE("view", null, _uA(
								_cV(_component_cl_list_item, _uM("arrow" to "", "hoverable" to "", "label" to unref(t)("手机号"), "onClick" to fun(){
									toEdit("/pages/profile/update-phone")
								}, "pt" to object : UTSJSONObject() {
									var className = "white-border-bottom dark:dark-border-bottom"
									var label = object : UTSJSONObject() {
										var className = "font-bold"
									}
								}), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
									// Falls back to "待设置" when either `userInfo` or `mobileNo` is
									// null. The text colour is 40% white when `isDark` is set and
									// 40% black otherwise.
									return _uA(
										_cV(_component_cl_text, _uM("type" to "phone", "mask" to "", "value" to (unref(userInfo)?.mobileNo ?: unref(t)("待设置")), "color" to if (unref(isDark)) {
											"rgba(255, 255, 255, 0.4)"
										} else {
											"rgba(0, 0, 0, 0.4)"
										}), null, 8, _uA(
											"value",
											"color"
										))
									)
								}
								), "_" to 1), 8, _uA(
									"label",
									"onClick"
								)),
								_cV(_component_cl_list_item, _uM("arrow" to "", "hoverable" to "", "label" to unref(t)("邮箱"), "onClick" to fun(){
									toEdit("/pages/profile/update-email")
								}, "pt" to object : UTSJSONObject() {
									var label = object : UTSJSONObject() {
										var className = "font-bold"
									}
								}, "border-bottom" to false), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
									// Uses the same null fallback and dark-mode colour rule as the
									// phone row, applied to `email`.
									return _uA(
										_cV(_component_cl_text, _uM("type" to "email", "mask" to "", "value" to (unref(userInfo)?.email ?: unref(t)("待设置")), "color" to if (unref(isDark)) {
											"rgba(255, 255, 255, 0.4)"
										} else {
											"rgba(0, 0, 0, 0.4)"
										}), null, 8, _uA(
											"value",
											"color"
										))
									)
								}
								), "_" to 1), 8, _uA(
									"label",
									"onClick"
								))
							)),
							_cE("view", null, _uA(
								_cV(_component_cl_button, _uM("size" to "large", "type" to "info", "pt" to object : UTSJSONObject() {
									var className = "-important-bg--bracket-start--hash-F2F2F2-bracket-end- h--bracket-start-114rpx-bracket-end- font-bold"
								}, "onClick" to logoutConfirm), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
									return _uA(
										_cV(_component_cl_text, _uM("color" to "#333"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
											return _uA(
												_tD(unref(t)("退出登录"))
											)
										}
										), "_" to 1))
									)
								}
								), "_" to 1)),
								_cV(_component_cl_text, _uM("color" to "#999", "pt" to object : UTSJSONObject() {
									// This text is the only element wired to
									// `deleteAccountConfirm`.
									var className = "block text-center mt-5 mb-2 font-bold"
								}, "onClick" to deleteAccountConfirm), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
									return _uA(
										_tD(unref(t)("注销账号"))
									)
								}
								), "_" to 1))
							))
						)
					}
					), "_" to 1))
				)),
				_cV(_component_m_safe_bottom)
			)
		}
		), "_" to 1))
	}
}
	
		/**
		 * These empty maps and arrays mean the page declares no props, emits, injections or
		 * locally registered components.
		 */
		var inheritAttrs: Boolean = true
		var inject: Map<String, Map<String, Any?>> = _uM()
		var emits: Map<String, Any?> = _uM()
		var props = _nP(_uM())
		var propsNeedCastKeys: UTSArray<String> = _uA()
		var components: Map<String, CreateVueComponent> = _uM()
		/**
		 * Built lazily on first access. The first array is empty, so the page merges in only
		 * `GenApp.styles` and adds no styles of its own.
		 */
		val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
			_nCS(_uA(), _uA(
				GenApp.styles
			))
		}
	}
}
