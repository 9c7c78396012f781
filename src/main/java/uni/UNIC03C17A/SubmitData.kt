/*
 * Extra login fields: the form's code as vCode, plus a fixed type 1.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSJSONObject

class SubmitData : UTSJSONObject {
    var vCode: String
    var type: Number
    constructor(ref: Ref<LoginForm>) {
        this.vCode = ref.value.code
        this.type = 1
    }
}
