// Stands in for the account service (users, tokens, profile, naming, feedback inbox), the text
// moderation service (a small word list) and the SMS and mail gateways, whose stand-in prints each
// verification code with its account on the console.
package server

import java.security.SecureRandom
import java.time.LocalDate
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

typealias User = MutableMap<String, Any?>
val User.id get() = this["id"] as String

val PHONE = Regex("^1[3-9]\\d{9}$")
val EMAIL = Regex("^[^\\s@]+@[^\\s@]+\\.[^\\s@]+$")
val WORDS = listOf("赌博", "毒品", "色情", "诈骗", "枪支", "fuck", "shit")

class Accounts(private val s: Server) {
    class Code(val account: String, val type: String, val code: String, val exp: Long) { var tries = 0 }
    class Tok(val user: String, val exp: Long, val refresh: Boolean, val pair: String)

    val users = LinkedHashMap<String, User>()
    val lastCode = ConcurrentHashMap<String, String>()
    val feedback = mutableListOf<Map<String, Any?>>()
    var accessTtl = 7200L
    var refreshTtl = 30 * 86400L
    private val codes = HashMap<String, Code>()
    private val tokens = HashMap<String, Tok>()
    private val verified = HashMap<String, MutableSet<String>>()
    private val rnd = SecureRandom()

    fun banned(t: String) = WORDS.filter { t.contains(it, true) }
    private fun moderate(t: String) { if (banned(t).isNotEmpty()) fail(422, "包含敏感词") }
    private fun uuid() = UUID.randomUUID().toString().replace("-", "")

    fun sendCode(r: Req): Any {
        val acc = r.s("account").trim(); val type = r.num("type")
        if (type == "1" && !EMAIL.matches(acc)) fail(400, "邮箱格式不正确")
        if (type != "1" && (type != "0" || !PHONE.matches(acc))) fail(400, "手机号格式不正确")
        val code = "%06d".format(rnd.nextInt(1_000_000)); val id = uuid()
        codes[id] = Code(acc, type, code, s.now() + 300_000); lastCode[acc] = code
        println("code for $acc: $code")
        return mapOf("requestId" to id, "expire" to 300)
    }

    /** Checks the code. An account nobody holds, sent with a valid token, is only verified for that token's user
     *  (phone/email change: same user, fresh tokens); otherwise its holder logs in, or it is registered. */
    fun login(r: Req): Any {
        val acc = r.s("account").trim(); val rid = r.s("requestId"); val c = codes[rid]
        if (c == null || c.account != acc || c.type != r.num("type") || c.exp < s.now()) fail(400, "验证码已失效，请重新获取")
        if (c.code != r.s("code").ifEmpty { r.s("vCode") }) { if (++c.tries >= 5) codes -= rid; fail(400, "验证码错误") }
        codes -= rid
        val key = if (c.type == "1") "email" else "mobileNo"
        val me = r.token?.let(::userOf)
        if (me != null) verified.getOrPut(me.id) { mutableSetOf() } += acc
        return issue((users.values.find { it[key] == acc } ?: me ?: register(key, acc, r)).id)
    }

    private fun register(key: String, acc: String, r: Req): User {
        val u: User = linkedMapOf("id" to "${s.next()}", "nickName" to null, "avatars" to null, "resoName" to null,
            "mobileNo" to null, "email" to null, "birthday" to null, "emergencyContact" to null, "emergencyPhone" to null,
            "platform" to r.num("platform"), "cid" to r.s("cid"), "creatorTime" to s.time(), "deleteMark" to false)
        u[key] = acc; users[u.id] = u
        return u
    }

    private fun issue(uid: String): Any {
        val a = uuid(); val rf = uuid(); val now = s.now()
        tokens[a] = Tok(uid, now + accessTtl * 1000, false, rf); tokens[rf] = Tok(uid, now + refreshTtl * 1000, true, a)
        return mapOf("accessToken" to a, "accessTokenExpiresIn" to accessTtl, "refreshToken" to rf, "refreshTokenExpiresIn" to refreshTtl,
            "token" to a, "expire" to accessTtl, "refreshExpire" to refreshTtl)
    }

    private fun userOf(t: String) = tokens[t]?.takeIf { !it.refresh && it.exp > s.now() }?.let { users[it.user] }
    fun auth(r: Req): User = r.token?.let(::userOf) ?: fail(401, "登录已过期，请重新登录", 401)

    fun refresh(r: Req): Any {
        val rt = r.s("refreshToken")
        val t = tokens[rt]?.takeIf { it.refresh && it.exp > s.now() && it.user in users } ?: fail(401, "登录已过期，请重新登录", 401)
        tokens -= rt; tokens -= t.pair
        return issue(t.user)
    }

    fun logout(r: Req): Any? { auth(r); tokens.remove(r.token)?.let { tokens -= it.pair }; return null }

    fun user(r: Req, id: String): Any? {
        val u = auth(r)
        if (id != u.id) fail(403, "无权操作该账号")
        when (r.method) {
            "PUT", "POST" -> update(r, u)
            "DELETE" -> { users -= id; tokens.values.removeIf { it.user == id }; verified -= id; s.chat.msgs -= id; s.vip.vips -= id; return null }
        }
        return u
    }

    private fun update(r: Req, u: User) {
        val ch = LinkedHashMap<String, String?>()
        for (k in listOf("nickName", "avatars", "birthday", "emergencyContact", "emergencyPhone", "mobileNo", "email", "cid")) {
            val v = r.p.get(k)?.let { if (it.isJsonNull) null else r.s(k).trim() }
            if (!r.p.has(k) || v == u[k]) continue
            when (k) {
                "nickName" -> if (v.isNullOrEmpty()) fail(400, "昵称是必填项哦") else moderate(v)
                "birthday" -> if (!v.isNullOrEmpty() && runCatching { LocalDate.parse(v) }.isFailure) fail(400, "生日格式不正确")
                "emergencyPhone" -> if (!v.isNullOrEmpty() && !PHONE.matches(v)) fail(400, "紧急联系人电话格式不正确")
                "mobileNo", "email" -> {
                    if (v == null || v !in verified[u.id].orEmpty()) fail(403, "请先获取验证码验证新的${if (k == "email") "邮箱" else "手机号"}")
                    if (users.values.any { it !== u && it[k] == v }) fail(400, "该账号已被使用")
                }
            }
            ch[k] = v
        }
        u.putAll(ch)
    }

    fun naming(r: Req): Any {
        val u = auth(r); val n = r.s("name").trim()
        if (n.isEmpty() || n.length > 30) fail(400, "名字需为1到30个字")
        moderate(n); u["resoName"] = n
        return u
    }

    fun moderation(r: Req): Any { auth(r); moderate(r.s("msg")); return mapOf("code" to 200, "message" to "pass") }

    fun feedback(r: Req): Any {
        val u = auth(r); val d = r.s("describe").trim(); val c = r.s("contactInformation").trim()
        if (d.isEmpty() || d.length > 400) fail(400, "具体描述不能为空，且不超过400字")
        if (c.isEmpty()) fail(400, "联系方式不能为空")
        val f = mapOf("id" to "${s.next()}", "userId" to u.id, "describe" to d, "contactInformation" to c,
            "fileList" to r.s("fileList").split(',').map { it.trim() }.filter { it.isNotEmpty() }, "creatorTime" to s.time())
        feedback += f
        println("feedback ${f["id"]} from ${u.id}: $d")
        return mapOf("id" to f["id"])
    }
}
