/*
 * End-to-end tests of the home page, the announcement and the AI chat, driven through AppDriver's
 * text commands against a fake server. ready() writes the local storage JSON, starts the app and
 * logs in with a new phone number. It then fills that account's profile directly on the server and
 * logs in again, so the app sees a complete profile. Tests act with command strings such as "tap",
 * "type", "scroll" and "wait". They check the returned screen text, or use expect, which is given
 * the expected text first and the commands after it. old() puts messages straight into the
 * server's chat list, so the app sees them only on a later load.
 */
package app

import com.google.gson.JsonParser
import server.Chat
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import kotlin.test.Test
import kotlin.test.assertContains
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue

// Home, announcement and the chat with the AI (pages/chat/main, announcement, index).
class ChatTest : AppDriver() {
    /**
     * The counter is in the companion object so that every ready() call, across all tests, gets a
     * new number. Example: the first call raises it to 1 and logs in as 13700070001.
     */
    companion object { var users = 0 }
    /**
     * This is the server-side account map of the user logged in by the last ready() call. old()
     * writes its messages under this user.
     */
    private lateinit var me: MutableMap<String, Any?>

    // A user with a full profile and a named AI, logged in: the app goes home (or where home sends it).
    private fun ready(ack: Boolean = true, tips: Boolean = false, phone: String? = "13900000000"): String {
        // With the defaults this writes {"memoryAnnouncementAck":"acknowledged","prompt":true}.
        // With tips = true the prompt flag is left out, and with ack = false storage is just {}.
        storage.writeText(if (ack) "{\"memoryAnnouncementAck\":\"acknowledged\"${if (tips) "" else ",\"prompt\":true"}}" else "{}")
        start()
        val p = "1370007%04d".format(++users)
        loginByPhone(p)
        // The first login creates the account; first throws if no server user has this mobile
        // number.
        me = server.accounts.users.values.first { it["mobileNo"] == p }
        me.putAll(mapOf("nickName" to "阿明", "resoName" to "小啁", "emergencyPhone" to phone))
        // The second login's output is returned, so callers see where the app goes once the
        // profile is complete.
        return loginByPhone(p)
    }
    private fun chat(tips: Boolean = false): String { ready(tips = tips); return run("tap btn-chat.png") }
    /**
     * Each text is typed into the input, found by its placeholder, and confirmed, which stages it;
     * a single tap on the send icon comes last. say("a", "b") runs: type a, confirm, type b,
     * confirm, tap send.
     */
    private fun say(vararg texts: String): String = run(*texts.flatMap { listOf("type 畅所欲言吧～ $it", "confirm 畅所欲言吧～") }.toTypedArray(), "tap icon-a-17Afasong")
    // Messages already on the server, as if sent earlier.
    private fun old(vararg texts: String, icon: String = "") = texts.forEach {
        server.chat.of(me) += Chat.Msg("${server.next()}", me["id"] as String, "0", "1", it, server.time(), false, icon, server.now())
    }
    /**
     * Builds a blank RGB PNG of the given size as a temporary file, deleted when the JVM exits.
     */
    private fun image(w: Int, h: Int) = File.createTempFile("photo", ".png").also { ImageIO.write(BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", it); it.deleteOnExit() }

    @Test
    fun `home shows the day's illustration and lines, and its icons open memory, profile and chat`() {
        val out = ready()
        assertContains(out, "== /pages/chat/main")
        assertContains(out, "/files/illustration-")
        assertContains(out, "\"这是小啁陪伴你的第1天\"")
        expect("== /pages/profile/memory", "tap btn-memory.png")
        expect("== /pages/profile/index", "back", "tap btn-profile.png")
        expect("== /pages/chat/index", "back", "tap btn-chat.png")
        // With no home info stored yet (cleared storage), home still opens and fetches it.
        storage.writeText(JsonParser.parseString(storage.readText()).asJsonObject.apply { remove("homeInfo") }.toString())
        // Restarting with homeInfo removed checks that home loads it again instead of relying on
        // storage.
        start()
        expect("\"这是小啁陪伴你的第1天\"", "go /pages/chat/main")
    }

    @Test
    fun `home sends to the announcement until it is acknowledged, and to the account page without an emergency phone`() {
        assertContains(ready(ack = false), "== /pages/chat/announcement")
        // With no emergency phone, home shows the missing-information notice instead of routing,
        // then moves on after a delay.
        assertContains(ready(phone = null), "您的账户缺少关键信息！即将跳转...")
        expect("== /pages/profile/account", "wait 2000")
    }

    @Test
    fun `the announcement holds its button 10 s on the first visit, then stores the acknowledgement and goes home`() {
        ready(ack = false)
        expect("the button is disabled", "tap 请仔细阅读")
        expect("reso_refund_policy.html", "tap 退款说明")
        expect("reso_memory_announcement.html", "back", "tap 详细公告")
        expect("== /pages/chat/set", "back", "tap 聊天记录下载")
        // Going back returns to the announcement, whose button still shows the countdown.
        expect("请仔细阅读 (10s)", "back")
        expect("\"我已知晓\"", "wait 10000")
        expect("== /pages/chat/main", "tap 我已知晓")
        assertContains(storage.readText(), "\"memoryAnnouncementAck\":\"acknowledged\"")
        // On a later visit the button text appears at once, since the acknowledgement is stored.
        expect("\"我已知晓\"", "go /pages/chat/announcement")
    }

    @Test
    fun `the chat loads the latest messages, older ones on pulling down until all are loaded, newer ones at the bottom`() {
        ready()
        // There are 25 messages in all. The first load shows the newest, 旧消息24, but not 旧消息4, so
        // older ones must come from pulling down.
        old(*Array(25) { "旧消息$it" })
        val out = run("tap btn-chat.png")
        assertContains(out, "\"旧消息24\"")
        assertFalse("\"旧消息4\"" in out)
        expect("\"旧消息0\"", "scroll top 旧消息24")
        expect("已加载全部消息", "scroll top 旧消息24")
        old("另一台手机上说的")
        // The first bottom after the app's own scroll to the end is taken by its guard.
        assertFalse("另一台手机上说的" in run("scroll bottom 旧消息24"))
        // After a one-second wait, a second bottom scroll fetches the message added on the server.
        expect("\"另一台手机上说的\"", "wait 1000", "scroll bottom 旧消息24")
    }

    @Test
    fun `staged texts go out together and the reply streams in as bubbles`() {
        chat()
        // Confirming an empty input gives this hint instead of staging anything.
        expect("跟小唉说点什么吧~", "confirm 畅所欲言吧～")
        say("今天好累", "你在干嘛？")
        val out = screen()
        // Both staged texts appear as consecutive bubbles, and the fake reply echoes them joined
        // by a comma.
        assertContains(out, "text \"今天好累\"\n        view.l-popover__trigger [tap,press]\n          text \"你在干嘛？\"")
        assertContains(out, "text \"你说“今天好累，你在干嘛？”\"")
        assertContains(out, "text \"这个问题你自己是怎么想的呢？\"")
    }

    @Test
    fun `sending again before the reply starts gives the thinking toast, and a server error shows in the chat toast`() {
        chat()
        run("type 畅所欲言吧～ 你好", "confirm 畅所欲言吧～")
        // Two taps are issued in one command, so the second send comes before the reply has
        // started.
        expect("小啁正在思考哦~", "tap icon-a-17Afasong ; tap icon-a-17Afasong")
        assertContains(say("我想赌博"), "text.toast-msg \"包含违禁词！\"")
        // A send that can't reach the server ends its reply, so the next one goes out.
        against(null, "type 畅所欲言吧～ 在吗", "tap icon-a-17Afasong")
        assertContains(say("还在吗"), "你说“还在吗”")
    }

    @Test
    fun `a long-pressed bubble is copied or quoted, and the quote clears with its cross`() {
        chat()
        run("press 想聊点什么")
        val copied = expect("复制成功", "tap 复制")
        assertContains(copied, "clipboard: 你好，小啁在这里，想聊点什么？")
        expect("小啁: 你好，小啁在这里，想聊点什么？", "press 想聊点什么", "tap 引用")
        assertFalse("icon-del2" in run("tap icon-del2"))
        run("press 想聊点什么", "tap 引用")
        assertContains(say("是呀"), "text.line-clamp-2 \"小啁: 你好，小啁在这里，想聊点什么？\"")
    }

    @Test
    fun `two images go with a text, compressed to 1024 px at most, and open in the preview`() {
        chat()
        // The 300×200 image is already under the limit and stays 300 wide. The 2048×1536 image is
        // scaled down to 1024 wide.
        run("tap icon-add", "pick ${image(300, 200)} ${image(2048, 1536)}", "type 畅所欲言吧～ 看看这两张图")
        val out = run("tap icon-a-17Afasong")
        assertContains(out, "我收到了你发来的2张图片")
        val shown = Regex("image.cl-image src=(\\S+)").findAll(out).map { it.groupValues[1] }.toList()
        assertEquals(listOf(300, 1024), shown.map { ImageIO.read(File(it)).width })
        assertContains(run("tap ${shown[1]}"), "preview: ${shown[1]}")
        run("tap icon-add", "pick ${image(300, 200)}")
        assertContains(run("tap icon-a-17Afasong"), "我收到了你发来的1张图片")
    }

    @Test
    fun `voice input shows the notice on first use, a held recording becomes text to send, sliding up cancels`() {
        chat()
        val voice = File.createTempFile("voice", ".txt").also { it.writeText("今天天气不错"); it.deleteOnExit() }
        run("tap icon-huatong-copy")
        // The first press on the voice area brings up the microphone notice instead of recording.
        expect("麦克风权限使用说明", "touch start .mark 100 600")
        run("touch end .mark 100 600", "record $voice")
        assertFalse("麦克风权限使用说明" in screen())
        expect("松开转文字，上滑取消", "touch start .mark 100 600")
        // The press is held for 1.5 s and then released; the recorded file's text ends up in the
        // input.
        expect("value=\"今天天气不错\"", "wait 1500", "touch end .mark 100 600", "record $voice")
        expect("你说“今天天气不错”", "tap 发送")
        run("touch start .mark 100 600", "wait 1500")
        // Moving the finger up from y 600 to y 450 while holding switches to the cancel state.
        expect("icon-delete-fill", "touch move .mark 100 450")
        assertFalse("轻触文字区域可编辑" in run("touch end .mark 100 450", "record $voice"))
        // A recognition that fails, or answers without text, goes back to hold-to-talk.
        for (body in listOf(null, """{"code":500,"message":"服务器错误"}""")) {
            run("touch start .mark 100 600", "wait 1500", "touch end .mark 100 600")
            against(body, "record $voice")
            // The screen is passed as the failure message, so a failing case shows what was on
            // screen.
            assertTrue("按住说话" in screen() && "识别中" !in screen(), screen())
        }
    }

    @Test
    fun `the first-run tips page through to 确认 and don't come back, and a refused message shows its error tip`() {
        chat(tips = true)
        // Six taps on 下一页 page through to the last tip.
        repeat(6) { run("tap 下一页") }
        assertContains(screen(), "点击头像，换个新名字")
        assertFalse("popup-prompt" in run("tap 确认"))
        // A stored message marked with the error icon comes from the server. Revisiting the chat
        // must not bring the tips back, and tapping the icon shows the refusal reason.
        old("赌博吗", icon = "error")
        assertFalse("popup-prompt" in run("back", "tap btn-chat.png"))
        expect("包含违禁词！", "tap icon-error")
    }

    @Test
    fun `the AI's avatar opens the AI settings and the nav icon the profile`() {
        chat()
        expect("== /pages/chat/set", "tap avatar-ai.png")
        expect("== /pages/profile/index", "back", "tap icon-user5-copy")
    }
}
