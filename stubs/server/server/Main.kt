// Stands in for the app's backend, which can't be had: a small HTTP server (JDK HttpServer) keeping
// everything in memory. Start: `server.MainKt [port]` (default 8080, bound to loopback).
// Choices the client side must match:
// - Paths as in notes/api.md, matched case-insensitively, with or without a leading /dev or /prod.
//   Parameters are read from the query, a JSON body, a form body or multipart fields alike, so the
//   method-less calls may come as GET or POST.
// - Envelope: {"code":1000,"message":"success","success":true,"data":…}; an error is HTTP 200 with
//   {"code":400|402|403|404|422,"message":"<readable text>","success":false,"data":null}; a missing,
//   unknown or expired access token is HTTP 401 with code 401. The speech reply's data is "" on errors.
// - Token: header `accessToken: <t>` (also `token`, `Authorization: [Bearer ]<t>`). Lifetimes in seconds.
// - Chat stream: text/plain, chunked, one JSON event per line: {"cmd":4|5|3,"data":{"msg":String}}.
// - Uploads: POST /api/upload, multipart field `file` (any file field) → data = URL under /files/ (no auth).
package server

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLConnection
import java.net.URLDecoder
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
const val OK = 1000

class ApiError(val code: Int, msg: String, val http: Int) : Exception(msg)
fun fail(code: Int, msg: String, http: Int = 200): Nothing = throw ApiError(code, msg, http)

class Part(val name: String, val file: String?, val bytes: ByteArray)
class Stream(val lines: List<String>)
class Blob(val name: String, val bytes: ByteArray)

class Req(val method: String, val p: JsonObject, val parts: List<Part>, val token: String?, val base: String) {
    fun s(k: String): String = p.get(k)?.takeUnless { it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() } ?: ""
    fun num(k: String) = s(k).toDoubleOrNull()?.let { if (it % 1 == 0.0) it.toLong().toString() else "$it" } ?: s(k)
    fun id(k: String) = if (s(k).isEmpty()) null else s(k).toLongOrNull() ?: fail(400, "$k 无效")
}

class Server private constructor(private val http: HttpServer) {
    val port get() = http.address.port
    /** The server's clock (epoch ms); a test may move it to let tokens and codes expire. */
    @Volatile var clock: () -> Long = System::currentTimeMillis
    val billing = Billing()
    val accounts = Accounts(this)
    val chat = Chat(this)
    val vip = Vip(this)
    val files = ConcurrentHashMap<String, ByteArray>()
    private var seq = 10000L

    fun now() = clock()
    fun next() = ++seq
    fun time(ms: Long = now()): String = FMT.format(Instant.ofEpochMilli(ms))
    /** The last verification code the gateways sent to [account]. */
    fun lastCode(account: String): String? = accounts.lastCode[account]
    fun store(r: Req, ext: String, bytes: ByteArray): String {
        val name = "${java.util.UUID.randomUUID().toString().replace("-", "")}.${ext.lowercase().filter { it.isLetterOrDigit() }.take(5).ifEmpty { "bin" }}"
        files[name] = bytes
        return "${r.base}/files/$name"
    }
    fun stop() { http.stop(0); (http.executor as ExecutorService).shutdownNow() }

    private fun route(p: String, r: Req): Any? {
        if (p.startsWith("/files/")) return files[p.substring(7)]?.let { Blob(p, it) } ?: fail(404, "文件不存在", 404)
        if (!p.startsWith("/api/")) fail(404, "接口不存在: $p", 404)
        val a = accounts; val c = chat; val v = vip
        return when (p.substring(4)) {
            "/oauth/sms/verificationcode" -> a.sendCode(r)
            "/oauth/login" -> a.login(r)
            "/oauth/refreshtoken" -> a.refresh(r)
            "/oauth/logout" -> a.logout(r)
            "/user/info" -> a.auth(r)
            "/user/naming" -> a.naming(r)
            "/user/delhistory", "/private/message/cleanmemory" -> c.clear(r)
            "/private/message/text/moderation" -> a.moderation(r)
            "/feedback" -> a.feedback(r)
            "/illustration/get" -> c.home(r)
            "/memory/get" -> c.memory(r)
            "/private/message/chat" -> c.send(r)
            "/private/message/syncmessage" -> c.sync(r)
            "/private/message/history" -> c.history(r)
            "/private/message/nonexistent" -> c.nonexistent(r)
            "/private/message/export" -> c.export(r)
            "/private/message/speechrecognizer" -> c.speech(r)
            "/upload" -> c.upload(r)
            "/uservipinfo" -> v.vipInfo(r)
            "/viplevel/getlist" -> v.plans(r)
            "/userorder" -> if (r.method == "GET" && r.s("id").isNotEmpty()) v.state(r) else mapOf("success" to true, "data" to v.order(r))
            "/payment/create" -> v.order(r)
            else -> if (p.startsWith("/api/user/")) a.user(r, p.substring(10)) else fail(404, "接口不存在: $p", 404)
        }
    }

    private fun req(ex: HttpExchange): Req {
        val p = JsonObject(); val h = ex.requestHeaders
        fun dec(s: String) = URLDecoder.decode(s, Charsets.UTF_8)
        fun form(q: String?) = q?.split('&')?.filter { it.isNotEmpty() }?.forEach { p.addProperty(dec(it.substringBefore('=')), dec(it.substringAfter('=', ""))) }
        form(ex.requestURI.rawQuery)
        val body = ex.requestBody.readBytes(); val ct = h.getFirst("Content-Type").orEmpty()
        val parts = if (ct.startsWith("multipart/", true)) multipart(body, ct.substringAfter("boundary=").substringBefore(';').trim().trim('"')) else emptyList()
        parts.filter { it.file == null }.forEach { p.addProperty(it.name, String(it.bytes, Charsets.UTF_8)) }
        if (parts.isEmpty() && body.isNotEmpty()) String(body, Charsets.UTF_8).let { t ->
            runCatching { JsonParser.parseString(t).asJsonObject.entrySet().forEach { (k, v) -> p.add(k, v) } }.onFailure { form(t.trim()) }
        }
        val t = h.getFirst("accessToken") ?: h.getFirst("token") ?: h.getFirst("Authorization")?.removePrefix("Bearer ")
        return Req(ex.requestMethod.uppercase(), p, parts, t?.trim()?.ifEmpty { null }, "http://" + (h.getFirst("Host") ?: "127.0.0.1:$port"))
    }

    private fun multipart(b: ByteArray, boundary: String) = String(b, Charsets.ISO_8859_1).split("--$boundary").mapNotNull { part ->
        val i = part.indexOf("\r\n\r\n")
        val head = if (i < 0) "" else part.substring(0, i)
        fun attr(n: String) = Regex("[; ]$n=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
        attr("name")?.let { Part(it, attr("filename"), part.substring(i + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)) }
    }

    private fun env(code: Int, msg: String?, data: Any?) = gson.toJson(mapOf("code" to code, "message" to msg, "success" to (code == OK), "data" to data))

    private fun handle(ex: HttpExchange) = ex.use {
        val key = ex.requestURI.path.replaceFirst(Regex("^/(dev|prod)(?=/)", RegexOption.IGNORE_CASE), "").lowercase()
        val (status, out) = try {
            val r = req(ex)
            200 to synchronized(this) { route(key, r) }.let { if (it is Stream || it is Blob) it else env(OK, "success", it) }
        } catch (e: ApiError) {
            e.http to env(e.code, e.message, if (key.endsWith("speechrecognizer")) "" else null)
        } catch (e: Exception) {
            e.printStackTrace(); 500 to env(500, "服务器错误: $e", if (key.endsWith("speechrecognizer")) "" else null)
        }
        runCatching {
            val o = ex.responseBody
            when (out) {
                is Stream -> {
                    ex.responseHeaders.add("Content-Type", "text/plain; charset=utf-8"); ex.sendResponseHeaders(200, 0)
                    out.lines.forEach { o.write("$it\n".toByteArray()); o.flush(); Thread.sleep(15) }
                }
                is Blob -> {
                    val type = URLConnection.guessContentTypeFromName(out.name) ?: "application/octet-stream"
                    ex.responseHeaders.add("Content-Type", if (type.startsWith("text/")) "$type; charset=utf-8" else type)
                    ex.sendResponseHeaders(200, if (out.bytes.isEmpty()) -1 else out.bytes.size.toLong()); o.write(out.bytes)
                }
                else -> {
                    val b = out.toString().toByteArray()
                    ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8"); ex.sendResponseHeaders(status, b.size.toLong()); o.write(b)
                }
            }
        }
    }

    companion object {
        val FMT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.systemDefault())
        /** Starts a server on [port] (0 = any free port; read it back from [port]). */
        fun start(port: Int = 8080): Server {
            val h = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 64)
            val s = Server(h)
            h.createContext("/") { s.handle(it) }
            h.executor = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
            h.start()
            return s
        }
    }
}

fun main(args: Array<String>) {
    val s = Server.start(args.firstOrNull()?.toInt() ?: 8080)
    println("server listening on http://127.0.0.1:${s.port}")
}
