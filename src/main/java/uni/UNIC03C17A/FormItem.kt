/*
 * Gives a form control an isError flag tied to its enclosing cl-form-item. At construction it
 * takes the form's error checker and looks up the parent item. The flag is then computed from that
 * parent's prop.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.ref

open class FormItem {
	open lateinit var isError: ComputedRef<Boolean>;
	open var formItemRef: Ref<GenUniModulesCoolUiComponentsClFormItemClFormItem?> = ref(null);
	init {
		val error = Form().isError();
		if (formItemRef.value == null) {
			// Bind to the enclosing cl-form-item, if there is one
			val item: GenUniModulesCoolUiComponentsClFormItemClFormItem? = useParent("cl-form-item");
			if (item != null) {
				formItemRef.value = item;
			}
		}
		this.isError = computed(fun(): Boolean {
			// With no parent item there is no prop to check, so the control never reports an
			// error.
			if (formItemRef.value == null) {
				return false;
			}
			return error(formItemRef.value!!.prop);
		}
		);
	}
}
