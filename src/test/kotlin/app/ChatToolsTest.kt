/*
 * Exercises the chat settings, search, calendar, history and memory pages by sending console
 * commands to a fresh app and reading its output or rendered screen. Each test begins with user,
 * which starts the app, logs in a phone number built from a shared counter and sends messages,
 * optionally backdating one to last month by swapping the server clock around it. against points
 * the app at a one-answer server or at none, to reach error branches. calendar parses the rendered
 * grid and month builds the expected one, so the two compare directly with assertEquals.
 */
package app

import java.io.File
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue

// Chat settings, search, history and memories (pages/chat/set, search, history, profile/memory).
class ChatToolsTest : AppDriver() {
    /**
     * Kept in the companion so the count is shared by every instance of this class, giving each
     * user call a phone number not yet used in the run; ++users padded by %04d turns 3 into
     * 13600080003.
     */
    companion object { var users = 0 }
    private val today = LocalDate.now()

    // A new user who chatted on the chat page (and, if asked, once on the 10th of last month).
    private fun user(vararg texts: String = arrayOf("今天天气很好", "我想去公园散步"), lastMonth: Boolean = false) {
        start()
        loginByPhone("1360008%04d".format(++users))
        if (lastMonth) {
            // Noon on the 10th of the previous month in the system zone, as epoch milliseconds;
            // day 10 exists in every month, so withDayOfMonth cannot throw here.
            val t = today.minusMonths(1).withDayOfMonth(10).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
            server.clock = { t }
            // The finally puts the real clock back even if sending fails, so the messages that
            // follow and later tests are stamped with the current time.
            try { say("go /pages/chat/index", "上个月的事") } finally { server.clock = System::currentTimeMillis }
        }
        // After a backdated message the chat page is already open, so "show" stands in for a
        // second navigation.
        say(if (lastMonth) "show" else "go /pages/chat/index", *texts)
    }
    private fun say(open: String, vararg texts: String) {
        run(open, "wait 1000")
        // Each text is typed into the input with the 畅所欲言吧～ placeholder, sent with the send icon,
        // then given 3000 ms before the next one.
        texts.forEach { run("type 畅所欲言吧～ $it", "tap icon-a-17Afasong", "wait 3000") }
    }

    // The calendar on screen: its title and its rows of days, a disabled day marked "x".
    private fun calendar(): Pair<String, List<List<String>>> {
        val rows = mutableListOf<MutableList<String>>()
        // A row line opens a new list and each cell line adds its first quoted text to the latest
        // row, prefixed with x when disabled; a cell seen before any row makes rows.last() throw.
        for (l in screen().lines()) when {
            "cl-calendar__view-row" in l -> rows += mutableListOf<String>()
            "cl-calendar__view-cell" in l -> rows.last() += (if ("is-disabled" in l) "x" else "") + l.substringAfter('"').substringBefore('"')
        }
        // The title is the first quoted text on the first line naming cl-calendar__title; rows
        // that collected no cells are dropped.
        return screen().lines().first { "cl-calendar__title" in it }.substringAfter('"').substringBefore('"') to rows.filter { it.isNotEmpty() }
    }
    // A month as the calendar should show it: weeks from Sunday, only the given day enabled.
    private fun month(m: YearMonth, enabled: Int) = m.toString() to
        (List(m.atDay(1).dayOfWeek.value % 7) { "" } + (1..m.lengthOfMonth()).map { if (it == enabled) "$it" else "x$it" })
            .chunked(7).map { w -> w.filter { it != "" } }

    @Test
    fun `renaming the AI - empty and refused names are turned away, a good one is saved and shown`() {
        user()
        run("go /pages/chat/set", "tap icon-bianji")
        expect("toast: 昵称是必填项哦", "type .cl-input__inner \"\"", "confirm .cl-input__inner")
        expect("toast: 昵称包含敏感词,请重新输入", "type .cl-input__inner 赌博王", "confirm .cl-input__inner")
        run("type .cl-input__inner 阿啁", "confirm .cl-input__inner")
        assertTrue("\"阿啁\"" in screen() && "input." !in screen(), screen())
        // A fresh start on the same storage shows the new name survives a restart.
        start()
        expect("\"阿啁\"", "go /pages/chat/set")
    }

    @Test
    fun `clearing the history asks first, 取消 keeps it, 清空 empties the chat page`() {
        user()
        expect("[清空|取消]", "tap /static/avatar-ai.png", "tap 清空聊天记录")
        expect("今天天气很好", "modal cancel", "back")
        expect("toast: 聊天记录已清空", "tap /static/avatar-ai.png", "tap 清空聊天记录", "modal ok")
        run("back")
        assertTrue("/pages/chat/index" in screen() && "今天天气很好" !in screen(), screen())
        // On the emptied page a send finds nothing to send, and a pull loads the chat afresh.
        val out = run("tap icon-a-17Afasong", "scroll top .px-3")
        assertTrue("Exception" !in out && "想聊点什么" in screen(), out)
    }

    @Test
    fun `exporting downloads the server's file and opens it`() {
        user()
        val out = run("go /pages/chat/set", "tap 导出聊天记录")
        assertTrue("loading: 正在生成导出文件..." in out && "loading: 正在下载..." in out, out)
        val doc = File(out.substringAfter("document: ").substringBefore('\n'))
        assertTrue("我想去公园散步" in doc.readText())
    }

    @Test
    fun `export failures - an error answer, a missing file, an unreachable file`() {
        user()
        run("go /pages/chat/set")
        assertTrue("toast: 导出失败，请稍后重试" in against("""{"code":500,"message":"服务器错误","data":null}""", "tap 导出聊天记录"))
        // Code 1000 with a link to a file the test server does not hold makes the download itself
        // fail.
        assertTrue("toast: 下载失败，请稍后重试" in against("""{"code":1000,"data":"http://127.0.0.1:${server.port}/files/none.txt"}""", "tap 导出聊天记录"))
        // Nothing listens on port 1 of the loopback address, so the download cannot connect at
        // all.
        assertTrue("toast: 网络错误，下载失败" in against("""{"code":1000,"data":"http://127.0.0.1:1/none.txt"}""", "tap 导出聊天记录"))
    }

    @Test
    fun `searching lists the matching messages, a pull reloads them, 取消 clears`() {
        user()
        val out = run("go /pages/chat/search", "type 搜索聊天记录 公园", "wait 400")
        assertTrue("chat-item__text \"我想去公园散步\"" in out && "loading: 加载中" in out && "今天天气很好" !in out, out)
        expect("loading: 加载中", "scroll top .cl-list-view__list")
        // With no server at all the pull fails, and the next check wants the spinner cleared
        // anyway.
        against(null, "scroll top .cl-list-view__list")
        assertTrue("[loading]" !in screen(), screen())
        run("tap 取消")
        assertTrue("按以下条件查找" in screen() && "公园" !in screen(), screen())
    }

    @Test
    fun `picking a day in the calendar opens the chat at that date`() {
        user(lastMonth = true)
        run("go /pages/chat/search", "tap 搜索聊天记录", "tap 日期")
        // Tapping today's day opens the chat page at that date, so the message backdated to last
        // month stays unloaded.
        run("tap ${today.dayOfMonth}", "wait 1000")
        assertTrue("/pages/chat/index" in screen() && "我想去公园散步" in screen() && "上个月的事" !in screen(), screen())
        // A message staged there brings back the latest messages first.
        run("type 畅所欲言吧～ 还在吗", "confirm 畅所欲言吧～")
        assertTrue("上个月的事" in screen() && "还在吗" in screen(), screen())
    }

    @Test
    fun `a search result opens that day's history at the message`() {
        user("周末去公园野餐")
        // single needs exactly one stored message with this text; its id names the element the
        // history page scrolls into view.
        val id = server.chat.msgs.values.flatten().single { it.content == "周末去公园野餐" }.id
        run("go /pages/chat/search", "type 搜索聊天记录 野餐", "wait 400", "tap 周末去公园野餐", "wait 1100")
        assertTrue("/pages/chat/history" in screen() && "scroll-into-view=msg-item-$id" in screen(), screen())
    }

    @Test
    fun `memories load and a card opens its full text`() {
        user()
        expect("loading: 加载中", "go /pages/profile/memory")
        // The card title is today's ISO date followed by 的聊天, and its full text joins the day's
        // two messages with a newline.
        expect("\"今天天气很好\\n我想去公园散步\"", "tap $today 的聊天")
        // An answer without memories shows an empty list; one with nothing at all clears the spinner.
        val out = against("""{"code":1000,"data":{}}""", "go /pages/profile/memory")
        assertTrue("Exception" !in out && "的聊天" !in screen(), out)
        against("""{"code":1000,"data":null}""", "go /pages/profile/memory")
        assertTrue("[loading]" !in screen(), screen())
    }

    @Test
    fun `calendar - the month's weeks, days without messages disabled, a month change asks again`() {
        user(lastMonth = true)
        run("go /pages/chat/search", "tap 搜索聊天记录", "tap 日期")
        val now = YearMonth.from(today)
        // month pads the first week with dayOfWeek.value % 7 blanks, Sunday giving 0 and Wednesday
        // 3, then drops the blanks, so each row lists only real days; only today is enabled
        // because every message this month was sent today.
        assertEquals(month(now, today.dayOfMonth), calendar())
        // Day 1, or day 2 when today is the 1st, is disabled either way, so tapping it must leave
        // the screen as it was.
        assertTrue("(screen unchanged)" in run("tap ${if (today.dayOfMonth == 1) 2 else 1}"))
        run("tap ‹")
        assertEquals(month(now.minusMonths(1), 10), calendar())
        run("tap ›")
        assertEquals(month(now, today.dayOfMonth), calendar())
    }
}
