/*
 * Starts a VIP purchase. It stops with a toast unless the agreement flag is set. Otherwise it
 * posts an order-creation request built from the user and the selected level, stores the returned
 * order number in orderNo, and opens the pay component with parameters built from that number.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.await
import io.dcloud.uts.console
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

// Creates the order on the server, then opens the payment component for it
internal suspend fun paymentAction(`inIsAgree`: Ref<Boolean>, `orderNo`: Ref<String>, `payRef`: Ref<GenUniModulesUniPayXComponentsUniPayUniPay?>, `userInfo`: User, `activeVip`: Ref<VipLevelEntity>) {
    console.log("发起支付");
    if (!`inIsAgree`.value) {
        uni_showToast(
            ShowToastOptions(
                title = t("请先同意用户协议和隐私政策") as String,
                icon = "none"
            )
        );
        // Returning here means no order request is ever sent.
        return;
    }
    val `res` = await<Any?>(request<UTSJSONObject, CreateOrderParams>(ApiRequestOptions<CreateOrderParams>(url = "/api/payment/create", method = "POST", data = CreateOrderParams(`userInfo`, `activeVip`))));
    // A null response ends the flow, and the pay component is not opened.
    if (`res` == null) {
        return;
    }
    // Set this before building PaymentParams, because its constructor reads orderNo.value.
    `orderNo`.value = (`res` as UTSJSONObject)["orderNo"] as String;
    (`payRef`.value as GenUniModulesUniPayXComponentsUniPayUniPay).open(PaymentParams(`activeVip`, `orderNo`));
}
