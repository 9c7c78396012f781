/*
 * Copies selected keys from an incoming JSON object into typed properties at construction; bracket
 * reads keep any value type, while typed getters narrow total_fee, qr_code and the nested objects.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class CreateOrderData(data: UTSJSONObject) : UTSJSONObject() {
    var provider: Any? = data["provider"]
    var total_fee: Number? = data.getNumber("total_fee")
    var order_no: Any? = data["order_no"]
    var out_trade_no: Any? = data["out_trade_no"]
    var description: Any? = data["description"]
    var type: Any? = data["type"]
    var qr_code: Boolean? = data.getBoolean("qr_code")
    var custom: UTSJSONObject? = data.getJSON("custom")
    var other: UTSJSONObject? = data.getJSON("other")
    var wxpay_virtual: UTSJSONObject? = data.getJSON("wxpay_virtual")
}
