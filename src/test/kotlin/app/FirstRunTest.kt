/*
 * Walks a new account through its first run: after SMS login the profile setting form validates
 * its fields in a fixed order, enforces an 18-year minimum age and moderates the nickname, then
 * chat/start plays its intro and takes a name for the AI. Results are checked on screen and in the
 * server's account map, found by phone number, and each test uses its own number so accounts never
 * mix.
 */
package app

import java.time.LocalDate
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNull
import kotlin.test.assertTrue

// A new user's first run: the profile setting (pages/profile/setting), then naming the AI (pages/chat/start).
class FirstRunTest : AppDriver() {
    /**
     * first throws when no account has that mobileNo, so a lookup before login fails the test.
     */
    private fun user(phone: String) = server.accounts.users.values.first { it["mobileNo"] == phone }

    // The toast these commands raise (not one still showing from before).
    private fun toast(message: String, vararg commands: String) {
        val out = run(*commands)
        // Only the output of these commands is searched, not the screen, so an older toast still
        // showing cannot pass the check.
        assertTrue("toast: $message" in out, "expected toast \"$message\" after ${commands.toList()}:\n$out")
    }

    /**
     * The date is typed through its string form, so a LocalDate gives the same YYYY-MM-DD text as
     * a literal string.
     */
    private fun birthday(date: Any) = run("tap .cl-calendar-select__value", "type YYYY-MM-DD $date", "tap 确定")

    // A new user logs in and fills the profile form (the nickname input is the first input of the page).
    private fun newUser(phone: String, nickName: String = "小明") {
        start()
        loginByPhone(phone)
        run("type .cl-input__inner $nickName", "type 请输入紧急联系人姓名 妈妈", "type 请输入紧急联系人电话 13900001111")
        birthday("1990-01-01")
    }

    @Test
    fun `a new user completes the profile and is sent on to name the AI`() {
        newUser("13700010001")
        expect("== /pages/chat/start ==", "tap 确认")
        val u = user("13700010001")
        assertEquals(listOf("小明", "1990-01-01", "妈妈", "13900001111"), listOf("nickName", "birthday", "emergencyContact", "emergencyPhone").map { u[it] })
    }

    @Test
    fun `handleConfirm checks in order, the phone pattern among them`() {
        start()
        loginByPhone("13700010002")
        toast("昵称是必填项哦", "tap 确认")
        run("type .cl-input__inner 小明")
        toast("年龄为必填项", "tap 确认")
        birthday("1990-01-01")
        toast("紧急联系人为必填项", "tap 确认")
        // A 10-digit number fails the phone pattern before the same-as-login check is reached.
        toast("紧急联系人电话格式不正确", "type 请输入紧急联系人电话 1390000111", "tap 确认")
        toast("紧急联系人电话不能和电话号相同", "type 请输入紧急联系人电话 13700010002", "tap 确认")
        // After every refusal nothing was saved, so the account still has no birthday.
        assertNull(user("13700010002")["birthday"])
    }

    @Test
    fun `under 18 the button is off, 18 years to the day it goes on`() {
        newUser("13700010003")
        val today = LocalDate.now()
        // One day short of 18 years still counts as 17, which disables the button; the tap then
        // raises no toast.
        birthday(today.minusYears(18).plusDays(1))
        val out = expect("年龄不符合要求 (17岁)", "tap 确认")
        assertTrue("== /pages/profile/setting ==" in screen() && "toast:" !in out, out)
        birthday(today.minusYears(18))
        assertFalse("年龄不符合要求" in screen())
        expect("== /pages/chat/start ==", "tap 确认")
    }

    @Test
    fun `a nickname the moderation list refuses is not saved`() {
        newUser("13700010004", "赌博大王")
        toast("昵称包含敏感词,请重新输入", "tap 确认")
        assertTrue("== /pages/profile/setting ==" in screen())
        assertNull(user("13700010004")["nickName"])
        // A moderation answer other than 200 refuses the nickname too.
        run("type .cl-input__inner 小明")
        // The outer code 1000 is a good answer, yet the inner moderation code 500 still refuses
        // the name.
        assertTrue("toast: 昵称包含敏感词,请重新输入" in against("""{"code":1000,"data":{"code":500}}""", "tap 确认"))
        assertTrue("== /pages/profile/setting ==" in screen())
    }

    @Test
    fun `the intro plays, the AI is named and the user goes on to the home page`() {
        newUser("13700010005")
        run("tap 确认")
        for (line in listOf("嗨，小明！", "你是......？", "我的名字吗......", "或许...你可以给我起一个? 👀")) expect(line, "wait 1500")
        expect("给我取个你喜欢的名字吧！", "wait 1000", "tap 取名")
        expect("那就叫你 星星 吧~", "type 你可以称呼我为... 星星", "tap 取好啦")
        assertEquals("星星", user("13700010005")["resoName"])
        expect("下次我在冰岛看极光/东京追热点/里约听海浪时就给你发信~", "wait 4500")
        // chat/main first shows its announcement.
        expect("== /pages/chat/announcement ==", "tap 好!")
    }

    @Test
    fun `naming rules - empty and refused names stay, a suggestion fills the input, another batch has three`() {
        newUser("13700010006")
        // 7000 ms lets the intro lines finish before the naming panel is opened.
        run("tap 确认", "wait 7000", "tap 取名")
        toast("请输入昵称", "tap 取好啦")
        toast("昵称包含敏感词,请重新输入", "type 你可以称呼我为... 色情", "tap 取好啦")
        assertNull(user("13700010006")["resoName"])
        // The first quoted text after an option's background image in the tap's output is the
        // suggested name; !! fails the test when no option shows.
        val picked = Regex("name-option-bg.png\\s+text \"([^\"]+)\"").find(run("tap .py-3"))!!.groupValues[1]
        assertTrue("value=\"$picked\" placeholder=\"你可以称呼我为...\"" in screen() && "${picked.length}/30" in screen())
        run("tap 换一批")
        assertEquals(3, Regex("name-option-bg.png").findAll(screen()).count())
    }
}
