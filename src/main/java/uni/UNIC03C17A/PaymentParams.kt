/*
 * Payment request handed to the pay component, derived from the selected VIP level and the order
 * number.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.parseInt
import io.dcloud.uts.times

class `PaymentParams` : UTSJSONObject {
    var total_fee: Number;
    var order_no: String;
    var out_trade_no: String;
    var description: String?;
    var type: String;
    var custom: UTSJSONObject;
    constructor(`activeVip`: Ref<VipLevelEntity>, `orderNo`: Ref<String>) {
        // The price is parsed as an integer and then multiplied by 100. For example, "30" gives
        // 3000, and a missing price gives 0.
        this.total_fee = parseInt(`activeVip`.value?.pricing ?: "0") * 100;
        // This throws if the order number was never set, so it must be assigned first.
        this.order_no = `orderNo`.value!!;
        this.out_trade_no = "";
        this.description = `activeVip`.value?.description;
        this.type = "androidPay";
        this.custom = UTSJSONObject();
    }
}
