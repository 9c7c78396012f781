package uni.UNIC03C17A

import io.dcloud.uniapp.extapi.setNavigationBarTitle
import io.dcloud.uniapp.framework.__uniRoutes
import io.dcloud.uniapp.framework.extapi.SetNavigationBarTitleOptions
import io.dcloud.uniapp.framework.getCurrentPages
import io.dcloud.uniapp.vue.ref

val locale = ref("zh-cn")
// The texts are written in Chinese. While locale is "en" a text is looked up in the English table
// (en, below) and one the table lacks shows as written; in any other language a text is its own
// translation. locale is read on each call, so the pages show a change on their next render.
val t: (key: String) -> String = fun(key: String): String {
    if (locale.value == "en") {
        return en[key] ?: key
    }
    return key
}
@get:JvmName("getTAlias")
val T = t
@JvmName("getTFunction")
fun getT(): (key: String) -> String {
    return t
}
// Sets the current page's navigation-bar title (from its route style) in the current language.
fun updateTitle() {
    val route = getCurrentPages().lastOrNull()?.route ?: return
    val title = __uniRoutes.find(fun(it): Boolean {
        return it.path.trim('/') == route
    })?.style?.get("navigationBarTitleText") as? String ?: return
    setNavigationBarTitle(SetNavigationBarTitleOptions(title = t(title)))
}
// The English texts, keyed by the texts the app passes to t: its literals, the labels and words
// that reach t through a variable, and the titles the webview page is given. "后重试", "岁",
// "最多上传", "张" and "图片不能超过" are fragments joined with a number.
val en = mapOf(
    "[图片]" to "[Image]",
    "上传中" to "Uploading",
    "上传图片" to "Upload images",
    "上传失败" to "Upload failed",
    "下一页" to "Next",
    "下载失败，请稍后重试" to "Download failed, please try again later",
    "会员服务协议" to "Membership Agreement",
    "你可以称呼我为..." to "You can call me...",
    "其它登录方式" to "Other ways to log in",
    "具体描述" to "Details",
    "具体描述不能为空" to "Please describe the problem",
    "出生年月" to "Date of birth",
    "切换中" to "Switching",
    "加载中" to "Loading",
    "单张图片不超过10MB" to "Up to 10MB per image",
    "发送" to "Send",
    "取名" to "Name me",
    "取好啦" to "Done",
    "取消" to "Cancel",
    "后重试" to " to resend",
    "和" to "and",
    "图片不能超过" to "Images can't exceed ",
    "复制成功" to "Copied",
    "外观设置" to "Appearance",
    "导出失败，请稍后重试" to "Export failed, please try again later",
    "导出聊天记录" to "Export chat history",
    "岁" to " years old",
    "已阅读并同意" to "I have read and agree to",
    "年龄不符合要求" to "Age requirement not met",
    "张" to " images",
    "待设置" to "Not set",
    "我希望/建议..." to "I wish / suggest...",
    "我的" to "Me",
    "手机号" to "Phone",
    "手机号/邮箱" to "Phone / email",
    "手机号不能为空" to "Phone number is required",
    "手机号修改成功" to "Phone number changed",
    "手机号格式不正确" to "Invalid phone number",
    "打开文件失败，请安装文件查看器" to "Can't open the file, please install a file viewer",
    "拾光" to "Memories",
    "按以下条件查找" to "Search by",
    "换一批" to "Show others",
    "接受通知" to "Notifications",
    "提交" to "Submit",
    "提交失败" to "Submission failed",
    "提交成功" to "Submitted",
    "搜索聊天记录" to "Search chat history",
    "日期无效" to "Invalid date",
    "是否确定注销？" to "Delete your account?",
    "是否确定清除账号相关历史消息？" to "Clear this account's message history?",
    "昵称包含敏感词,请重新输入" to "The nickname contains sensitive words, please enter another",
    "最多上传" to "Upload up to ",
    "未注册的手机号将自动创建为账号,已阅读并同意" to "An unregistered number gets a new account. I have read and agree to",
    "查找聊天内容" to "Search chats",
    "注销账号" to "Delete account",
    "注销账号成功" to "Account deleted",
    "清空" to "Clear",
    "清空聊天记录" to "Clear chat history",
    "清除历史" to "Clear history",
    "清除历史消息成功" to "Message history cleared",
    "用户协议" to "User Agreement",
    "畅所欲言吧～" to "Say anything~",
    "登录" to "Log in",
    "短信登录" to "Log in by SMS",
    "确定" to "OK",
    "确定要清空聊天记录吗？" to "Clear the chat history?",
    "确定要退出登录吗？" to "Log out now?",
    "确认" to "Confirm",
    "系统版本" to "Version",
    "紧急联系人" to "Emergency contact",
    "紧急联系人姓名" to "Emergency contact name",
    "紧急联系人电话" to "Emergency contact phone",
    "给我取个你喜欢的名字吧！" to "Give me a name you like!",
    "网络错误，下载失败" to "Network error, download failed",
    "聊天记录已清空" to "Chat history cleared",
    "联系方式" to "Contact",
    "联系方式不能为空" to "Contact is required",
    "获取验证码" to "Get code",
    "设置昵称" to "Set nickname",
    "语言" to "Language",
    "语言设置" to "Language",
    "请仔细阅读" to "Please read carefully",
    "请先同意用户协议和隐私政策" to "Please agree to the User Agreement and Privacy Policy first",
    "请输入手机号" to "Enter your phone number",
    "请输入昵称" to "Enter a nickname",
    "请输入紧急联系人姓名" to "Enter the emergency contact's name",
    "请输入紧急联系人电话" to "Enter the emergency contact's phone",
    "请输入邮箱" to "Enter your email",
    "请输入验证码" to "Enter the code",
    "请选择出生年月" to "Select your date of birth",
    "退出登录" to "Log out",
    "选择外观" to "Choose appearance",
    "邮箱" to "Email",
    "邮箱不能为空" to "Email is required",
    "邮箱修改成功" to "Email changed",
    "邮箱格式不正确" to "Invalid email",
    "邮箱登录" to "Log in by email",
    "隐私政策" to "Privacy Policy",
    "验证码不能为空" to "Code is required",
    "验证码发送成功" to "Code sent",
    "系统异常" to "System error",
    // The launch page's mail
    "嗨嗨" to "Hi there",
    "邮件正在送达" to "Your mail is on its way",
    "您有一封新邮件" to "You have a new mail",
    "马上就来" to "Almost there",
    // The chat page's tips
    "发送按钮" to "Send button",
    "支持多次输入，想到什么说什么" to "Send as many messages as you like, say what comes to mind",
    "说完点一下，马上回复你" to "Tap when you're done for a quick reply",
    "语音输入" to "Voice input",
    "打字累了？试试语音输入" to "Tired of typing? Try voice input",
    "引用消息" to "Quote messages",
    "长按消息，获取更多操作" to "Long-press a message for more actions",
    "支持引用，让话题不跑偏" to "Quote a message to stay on topic",
    "个人空间" to "Your space",
    "点这里，看看你的空间" to "Tap here to see your space",
    "修改昵称" to "Change nickname",
    "点击头像，换个新名字" to "Tap the avatar to pick a new name",
    "释放加载更多" to "Release to load more",
    "加载中..." to "Loading...",
    "加载完成" to "Loaded",
    // Page titles and the profile page's rows
    "聊天记录" to "Chat history",
    "账号管理" to "Account",
    "个人主页" to "Profile",
    "回忆" to "Memories",
    "个人设置" to "Personal settings",
    "系统设置" to "System settings",
    "修改邮箱" to "Change email",
    "修改手机号" to "Change phone number",
    "账号" to "Account",
    "问题反馈" to "Feedback",
    "关于知\u5541" to "About",
    "联系我们" to "Contact us",
    "退款说明" to "Refund policy",
    "详细公告" to "Full notice",
    // The system settings page's values
    "深色模式" to "Dark mode",
    "浅色模式" to "Light mode",
    "跟随系统" to "Follow system",
    // The components' words
    "日" to "Sun",
    "一" to "Mon",
    "二" to "Tue",
    "三" to "Wed",
    "四" to "Thu",
    "五" to "Fri",
    "六" to "Sat",
    "旋转" to "Rotate",
    "水平翻转" to "Flip horizontally",
    "垂直翻转" to "Flip vertically",
    "重置" to "Reset",
    "没有更多了" to "No more"
)
