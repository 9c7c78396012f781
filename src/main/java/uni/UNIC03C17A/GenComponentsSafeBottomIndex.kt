package uni.UNIC03C17A

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
open class GenComponentsSafeBottomIndex : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {
        onMounted(fun() {}, __ins);
    }
    open var t: Any? by `$data`;
    open var isNvue: Boolean by `$data`;
    override fun `$render`(): Any? {
        val _cache = this.`$`.renderCache;
        return _cE("view", _uM("class" to "safe-bottom safe-bottom--inset-bottom"));
    }
    companion object {
        var inheritAttrs = true;
        var inject: Map<String, Map<String, Any>> = _uM();
        var props: Map<String, Map<String, Any>> = _nP(_uM());
        var propsNeedCastKeys: UTSArray<String> = UTSArray();
        var emits: Map<String, Any> = _uM();
        var components: Map<String, CreateVueComponent> = _uM();
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("safe-bottom" to _pS(_uM("width" to "100%")), "safe-bottom--inset-bottom" to _pS(_uM("paddingBottom" to "env(safe-area-inset-bottom)")));
            }
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
    }
    override fun data(): Map<String, Any?> {
        // Initial value comes from the package-level `t`, not this component's property
        return _uM("t" to uni.UNIC03C17A.t, "isNvue" to false);
    }
}
