/*
 * Holds a payment component and the order-query functions that the component exposes. pay records
 * the order, which makes the desk visible with its description, and emits create. After 3 seconds
 * it asks GetOrder about the order. It then hides the desk and emits success when has_paid is
 * true, or fail otherwise. The gen_*_fn functions are built on answer, which runs their body and
 * turns any exception into an object through the given error function.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.*
import io.dcloud.uts.*

private fun answer(body: suspend () -> UTSJSONObject, error: (UTSError) -> UTSJSONObject): UTSPromise<UTSJSONObject> {
    // Any Throwable that is not already a UTSError is wrapped with its toString, so error always
    // receives a UTSError.
    return wrapUTSPromise(suspend {
        try {
            body()
        } catch (e: Throwable) {
            error(e as? UTSError ?: UTSError(e.toString()))
        }
    })
}

/**
 * The pay desk. No payment provider can be had here: the provider's stand-in answers every
 * payment unpaid, so pay() emits create, then (3 s later) asks the app's server for the order's
 * state and emits success only if the order is paid there, else fail.
 */
open class GenUniModulesUniPayXComponentsUniPayUniPay : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var height: String by `$props`
    open var returnUrl: String by `$props`
    open var logo: String by `$props`
    @Suppress("UNCHECKED_CAST")
    open fun pay(order: UTSJSONObject?, orderId: String) = (`$exposed`["pay"] as (UTSJSONObject?, String) -> Unit)(order, orderId)
    @Suppress("UNCHECKED_CAST")
    open fun open(params: UTSJSONObject) = (`$exposed`["open"] as (UTSJSONObject) -> Unit)(params)
    companion object {
        var setup: (GenUniModulesUniPayXComponentsUniPayUniPay, SetupContext) -> Any? = fun(props, ctx): Any? {
            val instance = getCurrentInstance()!!
            val paying = ref<UTSJSONObject?>(null)
            val getOrder = GetOrder
            val pay = fun(order: UTSJSONObject?, orderId: String) {
                // With no order object, the desk gets {id: orderId}.
                val o = order ?: _uO("id" to orderId)
                // Setting paying makes the render function draw the desk. It stays drawn until the
                // timed query answers.
                paying.value = o
                instance.emit("create", o)
                // The user pays in the provider's app meanwhile; the desk asks when it hands back (3 s here).
                setTimeout(fun() {
                    // The query uses orderId as out_trade_no, not o's id. Each pay call starts its
                    // own timer, and nothing cancels it.
                    getOrder(_uO("out_trade_no" to orderId)).then(fun(res: UTSJSONObject) {
                        paying.value = null
                        // Only a has_paid of exactly true counts as success; false or a missing
                        // value goes to fail with errCode -1 and res's errMsg, or the fixed text
                        // when that is missing.
                        if (res.getBoolean("has_paid") == true) instance.emit("success", res)
                        else instance.emit("fail", _uO("errCode" to -1, "errMsg" to (res.getString("errMsg") ?: "订单未支付"), "out_trade_no" to orderId))
                    })
                }, 3000)
            }
            val open = fun(params: UTSJSONObject) {
                // A missing order_no is passed on as "".
                pay(params, params.getString("order_no") ?: "")
            }
            ctx.expose(_uM("pay" to pay, "open" to open, "getOrder" to getOrder, "getRefund" to GetRefund, "getOpenid" to GetOpenid, "getProviderAppId" to GetProviderAppId, "getPayProviderFromCloud" to GetPayProviderFromCloud))
            return fun(): Any? {
                // While no order is being paid, the component renders only a placeholder.
                val o = paying.value ?: return _cC("v-if", true)
                return _cE("view", _uM("class" to "uni-pay", "style" to _uM("height" to props.height)), _uA(
                    if (props.logo != "") _cE("image", _uM("class" to "uni-pay__logo", "src" to props.logo)) else _cC("v-if", true),
                    _cE("text", _uM("class" to "uni-pay__desc"), o.getString("description") ?: ""),
                    _cE("text", _uM("class" to "uni-pay__state"), "等待支付结果")
                ))
            }
        }

        /** The order's state on the app's server: {errCode: 0, has_paid, user_order_success, pay_order}. */
        @JvmStatic
        fun gen_getOrder_fn(options: UTSJSONObject): UTSPromise<UTSJSONObject> = answer({
            // The order is fetched from the app's own /api/userOrder with out_trade_no as the id.
            val order = await(request(RequestOptions__1("/api/userOrder?id=" + options.getString("out_trade_no")))) as UTSJSONObject
            // has_paid and user_order_success are both true only when status is exactly "paid".
            val paid = order.getString("status") == "paid"
            _uO("errCode" to 0, "has_paid" to paid, "user_order_success" to paid, "out_trade_no" to options.getString("out_trade_no"), "pay_order" to order)
        }, ::GetOrderError)

        // The server keeps no refunds, and an app payment needs no openid or provider app id.
        @JvmStatic
        fun gen_getRefund_fn(options: UTSJSONObject): UTSPromise<UTSJSONObject> = answer({ _uO("errCode" to 0, "out_trade_no" to options.getString("out_trade_no"), "refund_list" to _uA<Any?>()) }, ::GetRefundError)

        // The answer's openid is always "".
        @JvmStatic
        fun gen_getOpenid_fn(options: UTSJSONObject): UTSPromise<UTSJSONObject> = answer({ _uO("errCode" to 0, "openid" to "") }, ::GetOpenidError)

        // The requested provider is echoed back with an empty appid.
        @JvmStatic
        fun gen_getProviderAppId_fn(options: UTSJSONObject): UTSPromise<UTSJSONObject> = answer({ _uO("errCode" to 0, "provider" to options.getString("provider"), "appid" to "") }, ::GetProviderAppIdError)

        // The provider list is fixed, whatever the options contain.
        @JvmStatic
        fun gen_getPayProviderFromCloud_fn(options: UTSJSONObject): UTSPromise<UTSJSONObject> = answer({ _uO("errCode" to 0, "provider" to _uA("wxpay", "alipay")) }, ::GetPayProviderFromCloudError)

        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy { _nCS(_uA()) }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM("success" to null, "create" to null, "fail" to null, "cancel" to null)
        // height defaults to "70vh", the height of the desk view.
        var props = _nP(_uM("height" to _uM("type" to "String", "default" to "70vh"), "returnUrl" to _uM("type" to "String", "default" to ""), "logo" to _uM("type" to "String", "default" to "")))
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
