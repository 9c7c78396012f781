/*
 * Shows a full-page web-view that loads a URL passed in the page's load options, and sets the
 * navigation bar title from a translated title option. The constructor registers page hooks: each
 * scroll emits its scrollTop through scroller, and updateTitle runs on every page show and on each
 * change of locale. Setup holds the URL in a reactive ref filled on load. The render function
 * reads that ref, so the web-view reloads its src once onLoad assigns it.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.extapi.setNavigationBarTitle
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.SetNavigationBarTitleOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
open class GenPagesWebviewIndex : Page {
    @Suppress("USELESS_CAST")
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onPageScroll(fun(options: OnPageScrollOptions){
            scroller.emit(options.scrollTop)
        }, __ins)
        onPageShow(fun(){
            updateTitle()
        }, __ins)
        onLoad(fun(options: OnLoadOptions){
            // The watch starts at load time, so the title is refreshed whenever locale changes
            // while the page is open. onPageShow covers returning to the page.
            watch(locale, fun(){
                updateTitle()
            }
            )
        }, __ins)
    }
    /**
     * Reads and writes of t go through the component's $data map under the key "t".
     */
    private val tDelegate: Map<String, Any?> = this.`$data`
    open var t: Any?
        get() {
            return this.tDelegate.get("t")
        }
        set(value) {
            this.tDelegate.put("t", value)
        }
    /**
     * Seeds the reactive "t" entry from the package-level t.
     */
    override fun data(): Map<String, Any?> {
        return _uM("t" to uni.UNIC03C17A.t)
    }
    companion object {
        // Returns the render function of the page
        var setup: (__props: GenPagesWebviewIndex) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesWebviewIndex
            val _cache = __ins.renderCache
            var url = ref("")
            onLoad(fun(options: OnLoadOptions){
                // Both url and title are cast straight to String, so a missing option makes the
                // cast throw.
                url.value = options["url"] as String
                val title = options["title"] as String
                // An empty title leaves the navigation bar title as it is.
                if (title.length > 0) {
                    setNavigationBarTitle(SetNavigationBarTitleOptions(title = uni.UNIC03C17A.t(title)))
                    return
                }
            }
            )
            return fun(): Any? {
                // src is listed as the dynamic prop, and progress is false.
                return _cE("web-view", _uM("src" to url.value, "progress" to false), null, 8, _uA(
                    "src"
                ))
            }
        }

        var inheritAttrs: Boolean = true

        var inject: Map<String, Map<String, Any>> = _uM()

        var emits: Map<String, Any> = _uM()

        var props: Map<String, Map<String, Any>> = _nP(_uM())

        var propsNeedCastKeys: UTSArray<String> = UTSArray()

        var components: Map<String, CreateVueComponent> = _uM()

        /**
         * The page adds no styles of its own and merges only the app-wide GenApp styles.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(UTSArray(), _uA(
                GenApp.styles
            ))
        }
    }
}
