/*
 * Request body for sending a code: the form's account plus a fixed type 1.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSJSONObject

class GetCodeData : UTSJSONObject {
    var account: String
    var type: Number
    constructor(ref: Ref<LoginForm>) {
        this.account = ref.value.account
        this.type = 1
    }
}
