/*
 * Success payload pairing the user id, the selected level id and the order number. Each field is
 * null when its source is unset.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSJSONObject

class `SuccessParams` : UTSJSONObject {
    var userId: String?;
    var vipLevel: String?;
    var orderNo: String?;
    constructor(`userInfo`: User, `activeVip`: Ref<VipLevelEntity>, `orderNo`: Ref<String>) {
        this.userId = `userInfo`.info.value?.id;
        this.vipLevel = `activeVip`.value?.id;
        this.orderNo = `orderNo`.value;
    }
}
