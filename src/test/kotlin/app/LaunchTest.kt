/*
 * Covers launch: the privacy notice with its 18+ consent, the mail animation that follows, the
 * popup leading to login and the routing of a logged-in session by profile progress. stored reads
 * the storage file the app writes, or an empty string before it exists; tests assert on its JSON
 * text or seed it to skip early steps.
 */
package app

import com.google.gson.JsonParser
import kotlin.test.Test
import kotlin.test.assertContains
import kotlin.test.assertFalse

class LaunchTest : AppDriver() {
    private fun stored() = if (storage.isFile) storage.readText() else ""

    // The notice's consent, then the progress up to the full mail card.
    private fun agree() {
        run("tap 本人承诺已年满18岁", "tap 同意并继续")
        expect("您有一封新邮件", "wait 4000")
    }

    @Test
    fun `first launch shows the notice and consent needs the 18+ tick`() {
        assertContains(start(), "隐私与服务说明")
        // Without the tick the button is disabled (allow's own toast "请先确认您已年满18岁" stays behind it).
        expect("the button is disabled", "tap 同意并继续")
        // Without consent no privacy state is written.
        assertFalse("privacyState" in stored())
        expect("邮件正在送达", "tap 本人承诺已年满18岁", "tap 同意并继续")
        assertContains(stored(), "\"privacyState\":\"granted\"")
        expect("您有一封新邮件", "wait 4000")
        // A cid entry appears only after consent, as the refusing test also checks.
        assertContains(stored(), "\"cid\":\"headless")
    }

    @Test
    fun `refusing stores the denial`() {
        start()
        run("tap 不同意")
        assertContains(stored(), "\"privacyState\":\"denied\"")
        // The next start asks again, and nothing goes on without consent.
        assertContains(start(), "同意并继续")
        run("wait 5000")
        // Even after 5000 ms the denied state holds and neither a grant nor a cid is written.
        assertFalse("granted" in stored() || "cid" in stored(), stored())
    }

    @Test
    fun `the notice's links open the webview page with their title`() {
        start()
        expect("web-view src=https://assets.example/index/reso_usr.html", "tap 《用户协议》")
        assertContains(screen(), "== /pages/webview/index  \"用户协议\" ==")
        expect("隐私与服务说明", "back")
        expect("web-view src=https://assets.example/index/reso_index.html", "tap 《隐私政策》")
        assertContains(screen(), "\"隐私政策\"")
    }

    @Test
    fun `at full progress a tap opens the mail and its popup leads to login`() {
        start()
        agree()
        run("tap 嗨嗨", "wait 1000", "tap .cl-page__bg")
        expect("== /pages/login/index", "tap 确认")
    }

    @Test
    fun `a second start skips the notice and the mail's popup opens by itself`() {
        start()
        run("tap 本人承诺已年满18岁", "tap 同意并继续")
        // Consent from the first start is read back from storage, so the notice does not show
        // again.
        assertFalse("隐私与服务说明" in start())
        expect("您有一封新邮件", "wait 4000")
        expect("发送", "tap 嗨嗨", "wait 7000")
        expect("== /pages/login/index", "tap 发送")
    }

    @Test
    fun `a logged-in user is routed by how far the profile is filled in`() {
        // Seeding consent and the shake and announcement flags skips those steps, so only the
        // profile decides the page.
        storage.writeText("{\"privacyState\":\"granted\",\"shake\":true,\"memoryAnnouncementAck\":\"1\"}")
        start()
        loginByPhone("13945000004")
        val saved = JsonParser.parseString(stored()).asJsonObject
        val info = saved.getAsJsonObject("userInfo").apply { addProperty("emergencyPhone", "13900000000") }
        // info is changed in place, so fields pile up: no names gives the setting form, nickName
        // alone chat/start, both names chat/main.
        for ((field, page) in listOf(null to "/pages/profile/setting", "nickName" to "/pages/chat/start", "resoName" to "/pages/chat/main")) {
            field?.let { info.addProperty(it, "阿明") }
            storage.writeText(saved.toString())
            assertFalse("隐私与服务说明" in start())
            expect("== $page", "wait 4000")
        }
    }
}
