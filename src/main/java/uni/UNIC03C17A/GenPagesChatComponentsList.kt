/*
 * Shows search results for the keyWord prop as a pull-to-refresh list. setup hands usePager a
 * fetch callback that posts the keyword and passes the returned items to the pager's render. A
 * watch on keyWord, which also fires at mount, sends every keyword change back to page 1. Pull
 * gestures and bottom-reached events go to the pager's refresh and loadMore. The render function
 * draws each entry as chat-item and adds a load-more footer once the list has entries.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.WatchOptions
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withScopedSlotCtx
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.setTimeout
import io.dcloud.uts.wrapUTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO

open class GenPagesChatComponentsList(__ins: ComponentInternalInstance) : VueComponent(__ins) {
    /**
     * Comes from props, whose declaration below defaults it to the empty string, so an absent prop
     * counts as "no search".
     */
    open var keyWord: String by `$props`
    open var t: Any? by `$data`
    /**
     * Puts the package-level t into this component's data so the template context can reach it.
     */
    override fun data(): Map<String, Any?> {
        return _uM("t" to uni.UNIC03C17A.t)
    }
    companion object {
        var setup = fun(__props: GenPagesChatComponentsList): Any? {
            val __ins = getCurrentInstance()!!;val _ctx = __ins.proxy as GenPagesChatComponentsList;val _cache = __ins.renderCache;val ui = useUi();
            val listViewRef = ref<GenUniModulesCoolUiComponentsClListViewClListView?>(null);
            // The pager calls this callback with params carrying page and size; results reach the
            // list only through pagerState.render.
            val pager = usePager({ params, pagerState ->
                wrapUTSPromise {
                    val render = pagerState.render;
                    // No search keyword: render an empty page
                    if (__props.keyWord.length == 0) {
                        // An empty keyword still calls render, with an empty list and total 0, so
                        // the view is replaced by an empty page rather than left unchanged.
                        render(object: UTSJSONObject() {
                            var list = UTSArray<UTSJSONObject>();
                            var pagination = object: UTSJSONObject() {
                                var page = params["page"];
                                var size = params["size"];
                                var total: Number = 0;
                            };
                        })
                        return@wrapUTSPromise;
                    }
                    // The loading overlay only appears for a non-empty keyword, because the empty
                    // case has already returned.
                    ui.showLoading(t("加载中"));
                    // The overlay goes whether the search answers, answers nothing or fails.
                    val res = try {
                        // The body holds only the keyword; page and size are not sent and are only
                        // copied back into the pagination.
                        await(request(RequestOptions__1("/api/private/message/history", "POST", object: UTSJSONObject() {
                            var query = __props.keyWord;
                        })));
                    } finally {
                        ui.hideLoading();
                    }
                    // A null result leads to no render call, so the callback finishes without
                    // handing the pager new data.
                    if (res != null) {
                        val items = res as UTSArray<SearchItem>;
                        render(_uO("list" to items, "pagination" to object: UTSJSONObject() {
                            var page = params["page"];
                            var size = params["size"];
                            // Total is the size of this one response; for example, 12 returned
                            // items give total 12 whatever page was asked for.
                            var total: Number = items.length;
                        }))
                    }
                }
            });
            val refresh = pager.refresh;
            val list = pager.list;
            val listView = pager.listView;
            val loading = pager.loading;
            val loadMore = pager.loadMore;
            // Reading keyWord inside computed makes it the watched source; immediate runs the
            // first search at setup with the initial value.
            watch(computed({
                __props.keyWord;
            }), {
                wrapUTSPromise {
                    await(refresh(object: UTSJSONObject() {
                        var page: Number = 1
                    }));
                }
            }, WatchOptions(immediate = true));
            // Waits for the page-1 reload to finish, then after 300 ms tells the list view to end
            // its refresh animation; the !! requires the listViewRef binding to be set by then.
            fun onPullFn(): UTSPromise<Unit> {
                return wrapUTSPromise {
                    await(refresh(object: UTSJSONObject() {
                        var page: Number = 1
                    }));
                    setTimeout(fun(){
                        listViewRef.value!!.stopRefresh();
                    }, 300);
                }
            }
            val onPull = ::onPullFn;
            return fun(): Any? {
                val _component_chat_item = resolveEasyComponent("chat-item", GenPagesChatComponentsItemClass);
                val _component_cl_loadmore = resolveEasyComponent("cl-loadmore", GenUniModulesCoolUiComponentsClLoadmoreClLoadmoreClass);
                val _component_cl_list_view = resolveEasyComponent("cl-list-view", GenUniModulesCoolUiComponentsClListViewClListViewClass);
                return _cV(_component_cl_list_view, _uM("ref_key" to "listViewRef", "ref" to listViewRef, "pt" to object : UTSJSONObject() {
                    var className = "flex-1";
                    var list = object: UTSJSONObject() {
                        // Rounded corners, a fixed height and a background only apply when there
                        // are rows; for example, a non-empty list in dark mode gets
                        // "bg-surface-800", while an empty list gets no class at all.
                        var className = if (unref(listView).length > 0) {
                            "rounded-tl-xl rounded-tr-xl !h-[calc(100vh - 120rpx)] " + (if (unref(isDark)) {
                                "bg-surface-800"
                            } else {
                                "bg-white"
                            })
                        } else {
                            ""
                        };
                    };
                }, "data" to unref(listView), "virtual" to false, "refresher-enabled" to "", "onPull" to onPull, "onBottom" to unref(loadMore)), _uM("item" to withScopedSlotCtx(fun(item: GenUniModulesCoolUiComponentsClListViewClListViewSlotDataItem): UTSArray<Any> {
                    return _uA(
                        _cV(_component_chat_item, _uM("value" to item.value), null, 8, _uA("value"))
                    );
                }), "bottom" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cE("view", _uM("class" to "py-3"), _uA(
                            if (unref(list).length > 0) {
                                _cV(_component_cl_loadmore, _uM("key" to 0, "loading" to unref(loading)), null, 8, _uA("loading"));
                            } else {
                                _cC("v-if", true);
                            }
                        ))
                        );
                }), "_" to 1), 8, _uA("pt", "data", "onBottom"));
            };
        }
        ;
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(UTSArray());
        }
        ;
        var inheritAttrs = true;
        var inject: Map<String, Map<String, Any?>> = _uM();
        var emits: Map<String, Any?> = _uM();
        /**
         * keyWord is declared as a String defaulting to "", which is what the empty-keyword branch
         * in the fetch callback checks for.
         */
        var props = _nP(_uM("keyWord" to _uM("type" to "String", "default" to "")));
        var propsNeedCastKeys = _uA(
            "keyWord"
        );
        var components: Map<String, CreateVueComponent> = _uM();
    }
}
