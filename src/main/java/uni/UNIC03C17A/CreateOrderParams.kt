/*
 * Request body for creating an order, built from the current user and the selected VIP level.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSJSONObject

class `CreateOrderParams` : UTSJSONObject {
    var platform: String?;
    var levelId: String?;
    constructor(`userInfo`: User, `activeVip`: Ref<VipLevelEntity>) {
        // Each field is null when the user info or the selected level is unset.
        this.platform = `userInfo`.info.value?.platform;
        this.levelId = `activeVip`.value?.id;
    }
}
