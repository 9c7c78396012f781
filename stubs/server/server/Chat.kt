// Stands in for the chat model (no served package can chat: the streamed reply is plain text built
// from the user's own message), the message store, the speech recognizer (its text is derived from
// the uploaded file: a text file's own content, else the recording's length), the file store, and
// the home-illustration and memory services (drawn from the user's data).
package server

import com.google.gson.JsonObject
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.time.Instant
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import javax.imageio.ImageIO

const val BR = "</br>"
const val AI = "0"

class Chat(private val s: Server) {
    data class Msg(val id: String, val sendId: String, val recvId: String, val type: String, val content: String,
                   val sendTime: String, val segmentStart: Boolean, val icon: String, @Transient val at: Long) {
        val n get() = id.toLong()
        val day get() = sendTime.take(10)
    }

    val msgs = HashMap<String, MutableList<Msg>>()
    fun of(u: User) = msgs.getOrPut(u.id) { mutableListOf() }
    private fun name(u: User) = u["resoName"] as String? ?: "我"

    private fun add(u: User, mine: Boolean, type: String, content: String, icon: String = ""): Msg {
        val l = of(u); val t = s.now()
        return Msg("${s.next()}", if (mine) u.id else AI, if (mine) AI else u.id, type, content, s.time(t),
            l.lastOrNull().let { it == null || t - it.at > 300_000 }, icon, t).also { l += it }
    }

    fun send(r: Req): Any {
        val u = s.accounts.auth(r)
        val texts = r.p.getAsJsonArray("messages")?.mapNotNull { (it as? JsonObject)?.get("content")?.takeIf { it.isJsonPrimitive }?.asString?.trim() }?.filter { it.isNotEmpty() }.orEmpty()
        val imgs = r.p.getAsJsonArray("images")?.mapNotNull { it as? JsonObject }.orEmpty()
        val bad = texts.flatMap(s.accounts::banned)
        texts.forEach { add(u, true, "1", it, if (s.accounts.banned(it).isEmpty()) "" else "error") }
        imgs.forEach { add(u, true, "3", gson.toJson(mapOf("src" to it.get("src"), "width" to it.get("width"), "height" to it.get("height")))) }
        val ev = mutableListOf<String>()
        fun ev(cmd: Int, msg: String) = ev.add(gson.toJson(mapOf("cmd" to cmd, "data" to mapOf("msg" to msg))))
        var reply: Msg? = null
        when {
            texts.isEmpty() && imgs.isEmpty() -> ev(5, "请输入内容")
            bad.isNotEmpty() -> ev(5, "包含违禁词！")
            else -> {
                val said = texts.joinToString("，").let { if (it.length > 80) it.take(80) + "…" else it }
                val parts = listOfNotNull(
                    if (texts.isEmpty()) null else "你说“$said”",
                    if (imgs.isEmpty()) null else "我收到了你发来的${imgs.size}张图片",
                    if (said.endsWith("?") || said.endsWith("？")) "这个问题你自己是怎么想的呢？" else "${name(u)}在听，再多和我说说吧")
                reply = add(u, false, "1", parts.joinToString(BR))
                parts.forEachIndexed { i, p -> if (i > 0) ev(4, BR); Regex(".{1,6}", RegexOption.DOT_MATCHES_ALL).findAll(p).forEach { ev(4, it.value) } }
            }
        }
        ev(3, gson.toJson(mapOf("id" to reply?.id.orEmpty(), "msgId" to reply?.id.orEmpty(), "terminalTime" to r.s("terminalTime"), "content" to reply?.content.orEmpty())))
        return Stream(ev)
    }

    fun sync(r: Req): Any {
        val u = s.accounts.auth(r); val l = of(u)
        val min = r.id("minId"); val max = r.id("maxId"); val pos = r.id("positionId"); val date = r.s("date")
        return when {
            min != null -> l.filter { it.n < min }.takeLast(20)
            max != null -> l.filter { it.n > max }.take(20)
            pos != null -> l.filter { it.n >= pos }.take(20)
            date != "" -> l.filter { it.day >= date }.take(20)
            else -> { if (l.isEmpty()) add(u, false, "1", "你好，${name(u)}在这里，想聊点什么？"); l.takeLast(20) }
        }
    }

    private fun hit(m: Msg, q: String) = q.isEmpty() || m.type == "1" && m.content.contains(q, true)

    /** {filterDate} → that day's messages ("" → the last day with messages), "<br>" between bubbles; {query} → matches, newest first, each with its `date`. */
    fun history(r: Req): Any {
        val l = of(s.accounts.auth(r)); val q = r.s("query").trim(); val d = r.s("filterDate")
        if (q.isEmpty()) return l.filter { it.day == d.ifEmpty { l.lastOrNull()?.day } }.map { it.copy(content = it.content.replace(BR, "<br>")) }
        return l.filter { hit(it, q) && it.day.startsWith(d) }.reversed().map { m -> gson.toJsonTree(m).asJsonObject.also { it.addProperty("date", m.day) } }
    }

    fun nonexistent(r: Req): Any {
        val l = of(s.accounts.auth(r)); val q = r.s("query").trim()
        val ym = runCatching { YearMonth.parse(r.s("filterDate").take(7)) }.getOrElse { fail(400, "filterDate 应为 YYYY-MM") }
        val have = l.filter { hit(it, q) }.map { it.day }.toSet()
        return (1..ym.lengthOfMonth()).map { ym.atDay(it).toString() }.filter { it !in have }
    }

    fun clear(r: Req): Any? { msgs -= s.accounts.auth(r).id; return null }

    fun export(r: Req): Any {
        val u = s.accounts.auth(r)
        val txt = buildString {
            append("聊天记录（导出于 ${s.time()}）\n\n")
            for (m in of(u)) append("[${m.sendTime}] ${if (m.sendId == u.id) u["nickName"] ?: "我" else u["resoName"] ?: "AI"}：" +
                (if (m.type == "3") "[图片] " + m.content else m.content.replace(BR, "\n")) + "\n")
        }
        return s.store(r, "txt", txt.toByteArray())
    }

    private fun file(r: Req) = r.parts.firstOrNull { it.file != null } ?: fail(400, "缺少文件")
    fun upload(r: Req): Any { s.accounts.auth(r); val f = file(r); return s.store(r, f.file!!.substringAfterLast('.', "bin"), f.bytes) }

    fun speech(r: Req): Any { s.accounts.auth(r); return recognize(file(r).bytes) }

    private fun recognize(b: ByteArray): String {
        if (b.size >= 44 && String(b, 0, 4, Charsets.ISO_8859_1) == "RIFF" && String(b, 8, 4, Charsets.ISO_8859_1) == "WAVE") {
            val rate = ByteBuffer.wrap(b, 28, 4).order(java.nio.ByteOrder.LITTLE_ENDIAN).int.coerceAtLeast(1)
            return "（一段%.1f秒的语音）".format(java.util.Locale.ROOT, (b.size - 44).toDouble() / rate)
        }
        val t = runCatching { Charsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(b)).toString().trim() }.getOrNull()
        return if (t != null && t.none { it < ' ' && it !in "\n\r\t" }) t else "（一段${b.size}字节的录音）"
    }

    fun home(r: Req): Any {
        val u = s.accounts.auth(r)
        val today = LocalDate.ofInstant(Instant.ofEpochMilli(s.now()), ZoneId.systemDefault())
        val pic = "illustration-$today.png"
        s.files.computeIfAbsent(pic) { picture(today) }
        val days = ChronoUnit.DAYS.between(LocalDate.parse((u["creatorTime"] as String).take(10)), today) + 1
        return mapOf("illustration" to "${r.base}/files/$pic", "location" to ZoneId.systemDefault().id,
            "declaration" to listOf("今天是${today.monthValue}月${today.dayOfMonth}日", "这是${name(u)}陪伴你的第${days}天", "我们已经聊了${of(u).size}句话").joinToString(BR))
    }

    private fun picture(d: LocalDate): ByteArray {
        val img = BufferedImage(360, 240, BufferedImage.TYPE_INT_RGB); val h = d.dayOfYear / 366f
        for (y in 0 until 240) for (x in 0 until 360) img.setRGB(x, y, Color.HSBtoRGB(h + x / 2000f, 0.35f, 1f - y / 600f))
        return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
    }

    /** One memory per day the user talked: its first words as headline, all its words as text. */
    fun memory(r: Req): Any {
        val u = s.accounts.auth(r)
        val items = of(u).filter { it.sendId == u.id && it.type == "1" && it.icon == "" }.groupBy { it.day }.map { (d, l) ->
            mapOf("event_id" to "${u.id}-$d", "title" to "$d 的聊天", "updated_at" to l.last().sendTime,
                "headline" to l.first().content.take(40), "text" to l.joinToString("\n") { it.content })
        }
        return mapOf("memoryData" to gson.toJson(items.reversed()))
    }
}
