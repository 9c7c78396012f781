/*
 * Tests the profile page and the pages behind it: nickname editing with moderation, avatar
 * cropping and upload, permission prompts, account actions, changing phone and email, feedback and
 * system settings. Avatars are checked by pixels: a four-colour 400×300 image is picked, cropped
 * with some steps and uploaded, then read back from the URL the server stores and sampled at
 * points whose colours show the box position, turn and flips. Accounts are found on the server by
 * phone number.
 */
package app

import java.awt.image.BufferedImage
import java.io.File
import java.net.URI
import javax.imageio.ImageIO
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNull
import kotlin.test.assertTrue

class ProfileTest : AppDriver() {
    // 400×300: red top left, blue top right, green bottom left, yellow bottom right.
    private val quad: String by lazy {
        // Filled pixel by pixel and written to a temp PNG deleted on exit; the lazy builds it once
        // per test instance on first use, and pick receives its path.
        val b = BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB)
        for (y in 0 until 300) for (x in 0 until 400) b.setRGB(x, y, if (x < 200) (if (y < 150) RED else GREEN) else (if (y < 150) BLUE else YELLOW))
        File.createTempFile("quad", ".png").also { it.deleteOnExit(); ImageIO.write(b, "png", it) }.path
    }

    private fun user(phone: String) = server.accounts.users.values.first { it["mobileNo"] == phone }

    private fun profile(phone: String) { start(); loginByPhone(phone); run("go /pages/profile/index") }

    // The avatar the user has on the server after cropping with these steps.
    private fun crop(phone: String, vararg steps: String): BufferedImage {
        run("tap icon-xiangji1fill", "pick $quad", *steps)
        expect("/files/", "tap 确定")
        // avatars holds the URL of the uploaded file, which ImageIO downloads and decodes.
        return ImageIO.read(URI(user(phone)["avatars"] as String).toURL())
    }

    /**
     * The mask drops the alpha byte, leaving 0xRRGGBB to compare with the colour constants.
     */
    private fun colors(img: BufferedImage, vararg at: Pair<Int, Int>) = at.map { (x, y) -> img.getRGB(x, y) and 0xFFFFFF }

    @Test
    fun `the nickname is changed on the profile page`() {
        profile("13700090001")
        run("tap icon-bianji", "type .cl-input__inner 小明")
        expect("font-bold \"小明\"", "confirm .cl-input__inner")
        assertEquals("小明", user("13700090001")["nickName"])
        start()
        expect("font-bold \"小明\"", "wait 100", "go /pages/profile/index")
    }

    @Test
    fun `a refused nickname keeps the old one, an empty one restores it`() {
        profile("13700090002")
        // The editor is reopened by tapping the name, now shown as 小明.
        run("tap icon-bianji", "type .cl-input__inner 小明", "confirm .cl-input__inner", "tap 小明", "type .cl-input__inner 赌博王")
        expect("昵称包含敏感词,请重新输入", "confirm .cl-input__inner")
        // Confirming an empty name restores the last saved one instead of saving nothing.
        run("type .cl-input__inner \"\"")
        expect("font-bold \"小明\"", "confirm .cl-input__inner")
        assertEquals("小明", user("13700090002")["nickName"])
    }

    @Test
    fun `the avatar is picked, moved, flipped, cropped and uploaded`() {
        profile("13700090003")
        // The first tap shows the permission explanation; back dismisses it.
        expect("相机/相册权限使用说明", "tap icon-xiangji1fill")
        run("back")
        // Moved 40px left: the box starts 90px into the image; then turned upside down.
        val img = crop("13700090003", "touch start .cl-cropper 100 100", "touch move .cl-cropper 60 80", "touch end .cl-cropper 60 80", "tap 垂直翻转")
        assertEquals(300 to 300, img.width to img.height)
        // The crop is 300×300, so the samples at x 105 and 115 lie at image x 195 and 205, either
        // side of the 200 split; after the vertical flip green and yellow come out on top, red and
        // blue below.
        assertEquals(listOf(GREEN, YELLOW, RED, BLUE), colors(img, 105 to 50, 115 to 50, 105 to 250, 115 to 250))
        assertTrue("src=${user("13700090003")["avatars"]}" in screen())
        // An upload that fails says so and stays in the cropper.
        run("tap icon-xiangji1fill", "pick $quad")
        // With no server reachable the upload fails with its error toast, and the cropper stays
        // open.
        assertTrue("toast: uploadFile:fail" in against(null, "tap 确定") && "/pages/profile/avatar-cropper" in screen(), screen())
    }

    @Test
    fun `the cropper turns clockwise and mirrors what it shows`() {
        profile("13700090004")
        // A clockwise turn brings the bottom-left green to the top left and red to the top right.
        assertEquals(listOf(GREEN, RED, YELLOW, BLUE), colors(crop("13700090004", "tap 旋转"), 50 to 50, 250 to 50, 50 to 250, 250 to 250))
        // A horizontal flip after the turn swaps left and right, so red is now on the top left.
        assertEquals(listOf(RED, GREEN, BLUE, YELLOW), colors(crop("13700090004", "tap 旋转", "tap 水平翻转"), 50 to 50, 250 to 50, 50 to 250, 250 to 250))
    }

    @Test
    fun `a denied album offers the settings and leaves the cropper`() {
        profile("13700090005")
        // The explanation is dismissed before the album permission is denied.
        run("tap icon-xiangji1fill", "back", "deny album")
        expect("相机/相册权限已被禁用,去应用权限管理中打开?", "tap icon-xiangji1fill")
        // Cancelling the prompt leaves the cropper for the profile page.
        expect("== /pages/profile/index", "modal cancel")
        run("tap icon-xiangji1fill")
        expect("settings: app permissions", "modal ok")
        assertTrue("/pages/profile/index" in screen())
    }

    @Test
    fun `the profile rows open their pages`() {
        profile("13700090006")
        // Each row is paired with a fragment of the page or link it should open; back returns
        // before the next tap.
        for ((row, page) in listOf("账号" to "profile/account", "用户协议" to "usr.html", "隐私政策" to "index/index.html",
                "问题反馈" to "profile/feedback", "关于知\u5541" to "chat/announcement", "联系我们" to "kfid", "icon-shezhi" to "profile/system-set")) {
            expect(page, "tap $row")
            run("back")
        }
    }

    @Test
    fun `the account logs out, clears its history and is deleted, each only after its confirm`() {
        profile("13700090007")
        run("tap 账号")
        // Each action is cancelled in turn, and every cancel leaves the account page open.
        for (action in listOf("退出登录", "清除历史", "注销账号")) expect("== /pages/profile/account", "tap $action", "modal cancel")
        expect("== /pages/login/index", "tap 退出登录", "modal ok")
        loginByPhone("13700090007")
        run("go /pages/profile/account", "tap 清除历史")
        expect("清除历史消息成功", "modal ok")
        assertTrue("/pages/login/index" in screen())
        loginByPhone("13700090007")
        run("go /pages/profile/account", "tap 注销账号")
        expect("注销账号成功", "modal ok")
        assertTrue("/pages/login/index" in screen())
        assertNull(server.accounts.users.values.find { it["mobileNo"] == "13700090007" })
    }

    @Test
    fun `the phone and email are changed with codes and shown masked`() {
        profile("13700090008")
        // The phone shows as its first three digits, four stars and last four; no email is set
        // yet.
        expect("137****0008", "tap 账号")
        assertTrue("待设置" in screen())
        run("tap 手机号", "type 请输入手机号 13700091008", "tap 获取验证码")
        expect("137****1008", "type 请输入验证码 ${server.lastCode("13700091008")}", "tap 确定")
        run("tap 邮箱", "type 请输入邮箱 zoe@example.com", "tap 获取验证码")
        expect("z***@example.com", "type 请输入验证码 ${server.lastCode("zoe@example.com")}", "tap 确定")
        // The account is now found by the new phone number, with the new email saved.
        assertEquals("zoe@example.com", user("13700091008")["email"])
    }

    @Test
    fun `the phone and email forms check their fields`() {
        profile("13700090009")
        run("tap 账号", "tap 手机号")
        expect("[toast] 请输入手机号", "tap 获取验证码")
        val out = run("tap 确定")
        assertTrue("手机号不能为空" in out && "验证码不能为空" in out, out)
        expect("手机号格式不正确", "type 请输入手机号 12345678901", "tap 确定")
        run("back", "tap 邮箱")
        expect("[toast] 请输入邮箱", "tap 获取验证码")
        expect("邮箱不能为空", "tap 确定")
        expect("邮箱格式不正确", "type 请输入邮箱 zoe@example", "tap 确定")
    }

    @Test
    fun `feedback is sent with text, images and a contact`() {
        profile("13700090010")
        run("tap 问题反馈", "type 我希望 加一个夜间模式", "tap .cl-upload__add", "pick $quad $quad", "type 手机号/邮箱 13700090010")
        expect("提交成功", "tap 提交")
        assertTrue("== /pages/profile/index" in screen())
        val sent = server.accounts.feedback.last()
        assertEquals("加一个夜间模式", sent["describe"])
        assertEquals(2, (sent["fileList"] as List<*>).size)
    }

    @Test
    fun `feedback needs a description and a contact and takes at most 8 images`() {
        profile("13700090011")
        run("tap 问题反馈")
        val out = run("tap 提交")
        assertTrue("具体描述不能为空" in out && "联系方式不能为空" in out, out)
        // Nine paths are picked at once; only eight are kept, and the add button goes away at the
        // limit.
        run("tap .cl-upload__add", "pick " + "$quad ".repeat(9))
        assertEquals(8, Regex("cl-upload__item").findAll(screen()).count())
        assertFalse("cl-upload__add" in screen())
    }

    @Test
    fun `system settings switch notifications, language and appearance and show the version`() {
        profile("13700090012")
        run("tap icon-shezhi")
        assertTrue("1.0.0(100)" in screen())
        expect("[off]", "tap [on]")
        expect("[on]", "tap [off]")
        run("deny notification")
        // With notifications denied, switching on asks to open the settings and the switch stays
        // off.
        expect("通知权限已被禁用,去应用权限管理中打开?", "tap [on]")
        assertTrue("[off]" in screen())
        expect("settings: app permissions", "modal ok")
        expect("cl-text \"English\"", "tap 语言设置", "tap English")
        assertTrue(listOf("\"System settings\"", "\"Language\"", "\"Appearance\"", "\"Version\"").all { it in screen() }, screen())
        assertFalse("语言设置" in screen())
        expect("\"系统设置\"", "tap Language", "tap 简体中文")
        assertTrue("cl-text \"简体中文\"" in screen() && "\"语言设置\"" in screen())
        run("tap 外观设置")
        expect("cl-text \"深色模式\"", "tap 深色模式")
        expect("/static/profile/238555.png", "back")
        assertTrue("\"themeColor\":\"dark\"" in storage.readText())
    }

    companion object {
        /**
         * Plain 0xRRGGBB values, matching what colors returns.
         */
        const val RED = 0xFF0000; const val GREEN = 0x00FF00; const val BLUE = 0x0000FF; const val YELLOW = 0xFFFF00
    }
}
