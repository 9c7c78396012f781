package uni.UNIC03C17A

import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.unref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSRegExp

open class ClFormRule(
    open var required: Boolean? = null,
    open var message: String? = null,
    open var pattern: UTSRegExp? = null
)
open class ClFormValidateError(
    open var field: String,
    open var message: String
)

// formRef is bound as the ref of a cl-form; validate runs that form's rules on its model.
open class Form {
    val formRef = ref<GenUniModulesCoolUiComponentsClFormClForm?>(null)
    val validate = fun(callback: (valid: Boolean, errors: UTSArray<ClFormValidateError>) -> Unit) {
        val form = formRef.value
        if (form == null) callback(true, UTSArray()) else form.validate(callback)
    }
    val clearValidate = fun() {
        formRef.value?.clearValidate?.invoke()
    }
    // Whether the form holds a message for that prop since the last validate.
    open fun isError(): (prop: String) -> Boolean {
        return fun(prop: String): Boolean {
            return (unref(formRef.value?.`$exposed`?.get("errors")) as? Map<*, *>)?.get(prop) != null
        }
    }
}
fun useForm(): Form {
    return Form()
}
