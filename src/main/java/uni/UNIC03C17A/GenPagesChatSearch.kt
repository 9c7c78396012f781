/*
 * Renders the chat search page. A chat-search box's change event stores searchText in the keyWord
 * ref, and a chat-list in the box's default slot receives keyWord as its key-word prop, so the
 * list follows each edit. The constructor forwards scroll offsets to scroller and updates the
 * title on show and, after load, on locale changes.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.framework.*
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.vue.*
import io.dcloud.uts.*
import io.dcloud.uts.Map

open class GenPagesChatSearch : Page {
	constructor(__ins: ComponentInternalInstance, __renderer: String) : super(__ins, __renderer) {
		onPageScroll(fun(e: OnPageScrollOptions){
			scroller.emit(e.scrollTop)
		}
		, __ins)
		onPageShow(fun(){
			updateTitle()
		}
		, __ins)
		onLoad(fun(options: OnLoadOptions){
			watch(locale, fun(){
				updateTitle()
			}
			)
		}
		, __ins)
	}
	companion object {
		var emits: Map<String, Any?> = _uM()
		var props = _nP(_uM<String, Map<String, Any?>>())
		var propsNeedCastKeys = UTSArray<String>()
		var components: Map<String, CreateVueComponent> = _uM()
		val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
			_nCS(
				UTSArray(),
				_uA<kotlin.Any?>(
					GenApp.styles
				)
			)
		}
		var inheritAttrs = true
		var inject = _uM<String, Map<String, Any?>>()
		/**
		 * Returns the render function; __temp only holds it until the return.
		 */
		var setup = fun(__props: GenPagesChatSearch): Any? {
			var __instance = getCurrentInstance()!!
			var __ins = __instance.proxy as GenPagesChatSearch
			var __temp: Any? = null
			var _cache = __instance.renderCache
			var keyWord = ref("")
			// Each change replaces keyWord, which re-renders chat-list with the new text.
			fun gen_handleChange_fn(e: SearchChangeEvent) {
				keyWord.value = e.searchText
			}
			var handleChange = ::gen_handleChange_fn
			__temp = fun(): Any? {
				var _component_chat_list = resolveEasyComponent("chat-list", GenPagesChatComponentsListClass)
				var _component_chat_search = resolveEasyComponent("chat-search", GenPagesChatComponentsSearchClass)
				var _component_cl_page = resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass)
				return _cV(_component_cl_page, null, _uM("scroll" to withSlotCtx(fun(): UTSArray<Any> {
					return _uA(
						_cV(_component_chat_search, _uM("onChange" to handleChange), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
							return _uA(
								_cV(_component_chat_list, _uM("key-word" to keyWord.value), null, 8, _uA(
									"key-word"
								))
							)
						}
						), "_" to 1))
					)
				}
				), "_" to 1))
			}
			;
			return __temp
		}
	}
	open var t: Any? by `$data`
	override fun data(): Map<String, Any?> {
		return _uM("t" to uni.UNIC03C17A.t)
	}
}
