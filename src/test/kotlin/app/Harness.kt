package app

import com.sun.net.httpserver.HttpServer
import io.dcloud.uniapp.host.Console
import server.Server
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlin.test.assertTrue

// One replacement server for the test run; the app reaches it through the app.host setting.
object Backend {
    val server: Server by lazy { Server.start(0).also { System.setProperty("app.host", "http://127.0.0.1:${it.port}") } }
}

// Drives the app as a user on the console would; each start is a fresh app process on the given storage.
open class AppDriver {
    val storage: File = File.createTempFile("app-storage", ".json").also { it.delete(); it.deleteOnExit() }
    lateinit var console: Console
    val server get() = Backend.server

    fun start(): String { server; console = Console.start(storage); return console.screen() }

    fun run(vararg commands: String): String = commands.joinToString("") { console.run(it) }

    fun screen() = console.screen()

    // Runs the commands while the app talks to a server that answers every call with [body], or, for null, to none at all.
    fun against(body: String?, vararg commands: String): String {
        val fake = body?.let { b -> HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { ex -> val bytes = b.toByteArray(); ex.sendResponseHeaders(200, bytes.size.toLong()); ex.responseBody.use { it.write(bytes) } }
            start()
        } }
        val host = System.getProperty("app.host")
        System.setProperty("app.host", "http://127.0.0.1:${fake?.address?.port ?: 1}")
        try { return run(*commands) } finally { System.setProperty("app.host", host); fake?.stop(0) }
    }

    fun expect(text: String, vararg commands: String): String {
        val out = run(*commands)
        assertTrue(text in out || text in screen(), "expected \"$text\" after ${commands.toList()}:\n$out")
        return out
    }

    // Logs in by SMS code from the login page: the way a new or returning user does.
    fun loginByPhone(phone: String): String {
        run("go /pages/login/index", "type 请输入手机号 $phone", "tap .cl-checkbox", "tap 获取验证码")
        return run("type 请输入验证码 ${server.lastCode(phone)}", "tap 登录", "wait 1500")
    }
}
