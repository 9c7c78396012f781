/*
 * Renders the profile memory page, which loads memory items from GET /api/memory/get through a
 * pager and draws each one as a profile item. The pager's fetch callback shows a loading overlay,
 * parses the response and passes the outcome to the pager's render function. The page refreshes
 * once when ready and again on pull, and calls loadMore when the list reaches its bottom. Scroll
 * offsets go to scroller, and the title updates on every show.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.framework.onReady
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.withScopedSlotCtx
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uM
import io.dcloud.uts._uA
import io.dcloud.uts._uO
import io.dcloud.uts.compareTo
import io.dcloud.uts.await
import io.dcloud.uts.wrapUTSPromise
import io.dcloud.uts.setTimeout
import io.dcloud.uts.JSON

open class GenPagesProfileMemory : Page {
	constructor(__ins: ComponentInternalInstance, __renderer: String) : super(__ins, __renderer) {
		onPageScroll(fun(options: OnPageScrollOptions) {
			scroller.emit(options.scrollTop)
		}
		, this)
		onPageShow(fun() {
			updateTitle()
		}
		, this)
		onLoad(fun(options: OnLoadOptions) {
			// The locale watch is set up in onLoad, so the title follows language changes only
			// after the page has loaded.
			watch(locale, fun(){
				updateTitle()
			}
			)
		}
		, this)
	}
	open var t: Any?
		get() {
			return this.tDelegate.get("t")
		}
		set(value) {
			this.tDelegate.set("t", value)
		}
	/**
	 * Backs t with the page's $data map, so reading or writing t goes through its "t" key.
	 */
	private val tDelegate: Map<String, Any?> = this.`$data`
	override fun data(): Map<String, Any?> {
		return _uM("t" to uni.UNIC03C17A.t)
	}
	companion object {
		@Suppress("UNCHECKED_CAST", "USELESS_CAST")
		var setup = fun(props: GenPagesProfileMemory): Any {
			val __ins = getCurrentInstance()!!
			val _ctx = __ins.proxy as GenPagesProfileMemory
			val _cache = __ins.renderCache
			val ui = useUi()
			// The list view fills this through its ref binding; onPull depends on it to end the
			// pull state.
			val listViewRef = ref<GenUniModulesCoolUiComponentsClListViewClListView?>(null)
			// The fetch callback receives the request params and the pager. After a completed
			// request, it always hands the pager either the items or an empty result.
			val pager = usePager(fun(awaitParams: UTSJSONObject, pager: Pager): UTSPromise<Unit> {
				return wrapUTSPromise {
					val reset = pager.render
					ui.showLoading(t("加载中"))
					// The overlay goes whether the request answers, answers nothing or fails.
					val res = try {
						await(request(RequestOptions__1(url = "/api/memory/get", method = "GET")))
					} finally {
						ui.hideLoading()
					}
					// A null response is treated as no data, giving an empty list with page 1 and
					// total 0 rather than an error.
					if (res != null) {
						// The loose JSON object is round-tripped through a string to get a typed
						// MemoryResponse.
						val response = JSON.parse<MemoryResponse>((res as UTSJSONObject).toJSONObject().toJSONString())
						// memoryData arrives as a JSON-encoded string inside the response and
						// needs a second parse to become the item array; without it the list is empty.
						val memoryData = JSON.parse(response?.memoryData ?: "") as UTSArray<UTSJSONObject>? ?: UTSArray()
						// The whole array arrives in one response, so total is the array length:
						// for example, 12 items give total 12, whatever size says.
						reset(_uO("list" to memoryData, "pagination" to MemoryPagination(awaitParams, memoryData)))
					} else {
						reset(EmptyListResult(awaitParams))
					}
				}
			}
			)
			val refresh = pager.refresh
			val list = pager.list
			val listView = pager.listView
			val loading = pager.loading
			val loadMore = pager.loadMore
			// Reloads from page 1. If the refresh throws, the timer that stops the pull state is
			// never scheduled.
			val onPull = fun(): UTSPromise<Unit> {
				return wrapUTSPromise {
					await(refresh(RefreshParams()))
					// Give the list a moment to render before ending the pull-to-refresh state
					setTimeout(fun() {
						listViewRef.value!!.stopRefresh()
					}, 300)
				}
			}
			onReady(fun() {
				refresh(UTSJSONObject())
			}
			)
			// Draws a cl-page whose scroll slot holds the nav bar, the list view and a 50px
			// spacer.
			return fun(): Any? {
				val _component_profile_nav = resolveEasyComponent("profile-nav", GenPagesProfileComponentsNavClass)
				val _component_profile_item = resolveEasyComponent("profile-item", GenPagesProfileComponentsItemClass)
				val _component_cl_loadmore = resolveEasyComponent("cl-loadmore", GenUniModulesCoolUiComponentsClLoadmoreClLoadmoreClass)
				val _component_cl_list_view = resolveEasyComponent("cl-list-view", GenUniModulesCoolUiComponentsClListViewClListViewClass)
				val _component_cl_page = resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass)
				return _cV(_component_cl_page, null, _uM("scroll" to withSlotCtx(fun(): UTSArray<Any> {
					return _uA(
						_cV(_component_profile_nav, _uM("title" to "回忆")),
						_cV(_component_cl_list_view, _uM("ref_key" to "listViewRef", "ref" to listViewRef, "data" to unref(listView), "virtual" to false, "refresher-enabled" to false, "onPull" to onPull, "onBottom" to unref(loadMore)), _uM("item" to withScopedSlotCtx(fun(__props: GenUniModulesCoolUiComponentsClListViewClListViewSlotDataItem): UTSArray<Any> {
							var item = __props.value
							return _uA(
								_cV(_component_profile_item, _uM("item" to item), null, 8, _uA(
									"item"
								))
							)
						}
						), "bottom" to withSlotCtx(fun(): UTSArray<Any> {
							// The load-more footer appears only when the list has items; an empty
							// list renders a v-if placeholder instead.
							return _uA(
								_cE("view", _uM("class" to "py-3"), _uA(
									if (unref(list).length > 0) {
										_cV(_component_cl_loadmore, _uM("key" to 0, "loading" to unref(loading)), null, 8, _uA(
											"loading"
										))
									} else {
										_cC("v-if", true)
									}
								))
							)
						}
						), "default" to withSlotCtx(fun(): UTSArray<Any> {
							return _uA(
								_cE("view", _uM("style" to _nS(_uM("height" to "50px")), "id" to "last-msg"), null, 4)
							)
						}
						), "_" to 1), 8, _uA(
							"data",
							"onBottom"
						)), _cE("view", _uM("style" to _nS(_uM("height" to "50px")), "id" to "last-msg"), null, 4)
					)
				}
				), "_" to 1))
			}
			}
		/**
		 * Styles come only from the app-wide GenApp styles.
		 */
		val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
			_nCS(UTSArray(), _uA(
				GenApp.styles
			))
		}
		var inheritAttrs = true
		var inject: Map<String, Map<String, Any?>> = _uM()
		var emits: Map<String, Any?> = _uM()
		var props = _nP(_uM())
		var propsNeedCastKeys: UTSArray<String> = UTSArray()
		var components: Map<String, CreateVueComponent> = _uM()
	}
}
