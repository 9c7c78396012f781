/*
 * Tests SMS and email login: the form rules, the code countdown, where a new or returning user
 * lands, and token renewal and expiry. The test server hands out codes through lastCode and keeps
 * accounts as maps the tests edit between logins; its clock is shifted to make tokens lapse, and
 * stored reads the app's storage file.
 */
package app

import com.google.gson.JsonParser
import kotlin.test.Test
import kotlin.test.assertContains
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNotEquals

class LoginTest : AppDriver() {
    private fun stored() = if (storage.isFile) storage.readText() else ""

    @Test
    fun `an SMS code needs the account and the agreement, then counts down`() {
        start()
        run("go /pages/login/index")
        expect("请输入手机号", "tap 获取验证码")
        expect("请先同意用户协议和隐私政策", "type 请输入手机号 13945000001", "tap 获取验证码")
        expect("验证码发送成功", "tap .cl-checkbox", "tap 获取验证码")
        assertContains(screen(), "60s后重试")
        val code = server.lastCode("13945000001")
        // Two seconds on, the countdown reads 58s, and a tap then sends no second code, so the
        // last code stays the same.
        val again = expect("58s后重试", "wait 2000", "tap 获取验证码")
        assertFalse("验证码发送成功" in again)
        assertEquals(code, server.lastCode("13945000001"))
        // After the full 60 s the button goes back to its label.
        expect("获取验证码", "wait 60000")
    }

    @Test
    fun `a new user logs in by SMS code and is sent to the profile setting`() {
        start()
        assertContains(loginByPhone("13945000000"), "== /pages/profile/setting")
        assertContains(stored(), "\"token\":\"")
        assertContains(stored(), "\"refreshToken\":\"")
        assertContains(stored(), "\"mobileNo\":\"13945000000\"")
    }

    @Test
    fun `the phone form's rules, and a wrong code refused with the server's message`() {
        start()
        run("go /pages/login/index")
        expect("请先同意用户协议和隐私政策", "tap 登录")
        expect("手机号不能为空", "tap .cl-checkbox", "tap 登录")
        assertContains(screen(), "验证码不能为空")
        expect("手机号格式不正确", "type 请输入手机号 12812345678", "tap 登录")
        run("type 请输入手机号 13945000002", "tap 获取验证码", "type 请输入验证码 000000")
        // The server's refusal message is shown and the page stays on login without a stored
        // token.
        val out = expect("验证码错误", "tap 登录", "wait 1500")
        assertContains(out, "== /pages/login/index")
        assertFalse("\"token\"" in stored())
    }

    @Test
    fun `a returning user is routed by how far the profile is filled in`() {
        // The acknowledged announcement keeps it from standing in for chat/main.
        storage.writeText("{\"memoryAnnouncementAck\":\"1\"}")
        start()
        loginByPhone("13945000003")
        val user = server.accounts.users.values.first { it["mobileNo"] == "13945000003" }
        // The account map on the server is edited directly, and the next login routes by it.
        user["nickName"] = "阿明"
        assertContains(loginByPhone("13945000003"), "== /pages/chat/start")
        user["resoName"] = "小啁"
        user["emergencyPhone"] = "13900000000"
        assertContains(loginByPhone("13945000003"), "== /pages/chat/main")
    }

    @Test
    fun `phone and email login switch into each other`() {
        start()
        run("go /pages/login/index")
        expect("邮箱登录", "tap icon-email")
        expect("短信登录", "tap icon-phone")
    }

    @Test
    fun `a new user logs in by email code`() {
        start()
        run("go /pages/login/email", "type 请输入邮箱 amy45@example.com", "tap .cl-checkbox")
        expect("验证码发送成功", "tap 获取验证码")
        run("type 请输入验证码 ${server.lastCode("amy45@example.com")}")
        expect("== /pages/profile/setting", "tap 登录", "wait 1500")
        assertContains(stored(), "\"email\":\"amy45@example.com\"")
    }

    @Test
    fun `the email form's rules and a refused code request`() {
        start()
        run("go /pages/login/email")
        expect("请输入邮箱", "tap 获取验证码")
        expect("邮箱不能为空", "tap .cl-checkbox", "tap 登录")
        assertContains(screen(), "验证码不能为空")
        expect("邮箱格式不正确", "type 请输入邮箱 amy@example", "tap 登录")
        expect("验证码发送失败", "tap 获取验证码")
    }

    @Test
    fun `a lapsed access token is renewed, a lapsed refresh token ends the session`() {
        start()
        loginByPhone("13945000006")
        fun token() = JsonParser.parseString(stored()).asJsonObject["token"]?.asString
        val first = token()
        var ahead = 0L
        // The server reads the time through this lambda, so raising ahead moves its clock forward
        // along with the app's waits.
        server.clock = { System.currentTimeMillis() + ahead }
        // App time and the server's clock move on alike.
        fun pass(ms: Long) { ahead += ms; run("wait $ms") }
        try {
            // 7 200 000 ms is two hours, past the access token's life; opening the pay page renews
            // it and a new token is stored.
            pass(7200_000)
            expect("30天会员", "go /pages/pay/index")
            assertNotEquals(first, token())
            // 31 × 86 400 000 ms is 31 days; the L keeps the product a Long, since 2 678 400 000
            // would overflow an Int.
            pass(31 * 86400_000L)
            expect("== /pages/login/index", "go /pages/pay/index")
            assertFalse("\"token\"" in stored())
        } finally {
            // The real clock is put back even on failure so other tests see the current time.
            server.clock = System::currentTimeMillis
        }
    }
}
