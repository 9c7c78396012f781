/*
 * Tests the membership page: the plans load with the first selected, the links open, buying needs
 * the agreement, and a paid order shows VIP state on the pay and profile pages. buy checks that
 * the server's order count grew by one and returns the newest order; markPaid on the server's
 * billing turns it paid, otherwise the page reports failure.
 */
package app

import kotlin.test.Test
import kotlin.test.assertContains
import kotlin.test.assertEquals
import kotlin.test.assertFalse

class PayTest : AppDriver() {
    // The plan whose card is highlighted (the "active" class).
    private fun selected() = Regex("\"(\\d+天会员)\"").find(screen().substringAfter(".active [tap]"))?.groupValues?.get(1)

    private fun openPay(phone: String) {
        start()
        loginByPhone(phone)
        expect("30天会员", "go /pages/pay/index")
    }

    // Ticks the agreement and buys the selected plan; returns the order the server made.
    private fun buy(): server.Vip.Order {
        val before = server.vip.orders.size
        run("tap .cl-checkbox", "tap 立即订阅")
        // Exactly one new order per purchase; the last value of the orders map is taken as it.
        assertEquals(before + 1, server.vip.orders.size)
        return server.vip.orders.values.last()
    }

    @Test
    fun `the plans load, the first is selected and a tap selects another`() {
        openPay("13900000101")
        assertContains(screen(), "每天仅需1.00元")
        assertEquals("30天会员", selected())
        run("tap 90天会员")
        assertEquals("90天会员", selected())
        assertContains(screen(), "每天仅需0.87元")
    }

    @Test
    fun `the member agreement and privacy links open the webview`() {
        openPay("13900000102")
        expect("web-view src=https://oss.example/index/reso_usr.html", "tap 《会员服务协议》")
        expect("== /pages/pay/index", "back")
        expect("web-view src=https://oss.example/index/reso_index.html", "tap 《隐私政策》")
    }

    @Test
    fun `buying needs the agreement, and an unpaid order leaves the page as it was`() {
        openPay("13900000103")
        val orders = server.vip.orders.size
        expect("请点击同意，以表明您已阅读并同意会员服务协议与隐私政策", "tap 立即订阅")
        // Without the tick no order reaches the server.
        assertEquals(orders, server.vip.orders.size)
        run("tap 365天会员")
        val order = buy()
        assertEquals("3", order.level.id)
        assertFalse("支付失败" in screen())
        // Unpaid, the failure shows only after 3000 ms, and the page keeps the tick and the
        // 365-day plan.
        expect("支付失败", "wait 3000")
        assertContains(screen(), "== /pages/pay/index")
        assertContains(screen(), "cl-checkbox.is-checked")
        assertEquals("365天会员", selected())
        // The buyer has no VIP entry on the server.
        assertEquals(null, server.vip.vips[order.user])
    }

    @Test
    fun `once the order is paid the VIP state shows on the page and the profile`() {
        openPay("13900000104")
        run("tap 90天会员")
        server.billing.markPaid(buy().id)
        expect("支付成功", "wait 3000")
        run("modal ok")
        // A fresh start reloads the VIP state.
        start()
        val page = run("go /pages/pay/index")
        assertContains(page, "有效期至")
        assertFalse("icon-v7.png" in page)
        assertContains(page, "继续订阅")
        run("tap 90天会员", "tap 30天会员")
        // As a member, the 30-day tap leaves 90 days selected.
        assertEquals("90天会员", selected())
        val profile = run("go /pages/profile/index")
        assertContains(profile, "icon-v8.png")
        assertFalse("icon-v2.png" in profile)
        // Logged out, the next account on this phone is no VIP.
        run("tap 账号", "tap 退出登录", "modal ok")
        // After logout another number logs in on the same storage, and its profile shows no VIP
        // icon.
        loginByPhone("13900000105")
        assertFalse("icon-v8.png" in run("go /pages/profile/index"))
    }
}
