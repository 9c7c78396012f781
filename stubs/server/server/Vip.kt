// Stands in for the membership service (VIP plans, the user's VIP status, orders) and for the
// payment provider: Billing answers every order unpaid; only a test's own call to markPaid pays one.
package server

import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

class Billing {
    private val paid = ConcurrentHashMap.newKeySet<String>()
    fun isPaid(orderId: String) = orderId in paid
    fun markPaid(orderId: String) { paid += orderId }
}

class Vip(private val s: Server) {
    class Level(val id: String, val name: String, val price: Int, val days: Int)
    class Order(val id: String, val no: String, val user: String, val level: Level, val at: Long) { var applied = false }
    class Rec(val level: Level, val since: Long, val until: Long, val orderNo: String, val at: Long)

    val levels = listOf(Level("1", "月度会员", 30, 30), Level("2", "季度会员", 78, 90), Level("3", "年度会员", 268, 365))
    val orders = LinkedHashMap<String, Order>()
    val vips = HashMap<String, Rec>()

    private fun active(uid: String) = vips[uid]?.takeIf { it.until > s.now() }
    private fun level(r: Req) = r.s("vipLevelId").ifEmpty { r.s("levelId") }.let { id -> levels.find { it.id == id } } ?: fail(400, "会员等级不存在")

    /** A level below the user's active one can't be bought (disabled). */
    fun plans(r: Req): Any {
        val cur = active(s.accounts.auth(r).id)?.level?.let(levels::indexOf) ?: -1
        return levels.mapIndexed { i, l ->
            val daily = String.format(Locale.ROOT, "%.2f", l.price.toDouble() / l.days)
            mapOf("id" to l.id, "vipId" to "vip${l.id}", "levelName" to l.name, "pricing" to "${l.price}", "description" to "${l.days}天会员",
                "pricingDetail" to "${l.price}", "sorted" to i + 1, "dailyPrice" to daily, "info" to "每天仅需${daily}元", "disabled" to (i < cur),
                "creatorTime" to "2025-01-01 00:00:00", "enabledMark" to 1, "dayConsume" to "${l.days}", "themeBkg" to "")
        }
    }

    fun order(r: Req): Any {
        val u = s.accounts.auth(r); val l = level(r); val now = s.now(); val id = "${s.next()}"
        return view(Order(id, "VIP$now$id", u.id, l, now).also { orders[id] = it })
    }

    /** GET ?id → the caller's own order; its status is what billing answers (reading pays nothing). */
    fun state(r: Req): Any {
        val u = s.accounts.auth(r)
        return view(orders[r.s("id")]?.takeIf { it.user == u.id } ?: fail(404, "订单不存在"))
    }

    private fun view(o: Order): Any {
        val l = o.level
        return mapOf("id" to o.id, "orderNo" to o.no, "userId" to o.user, "vipLevelId" to l.id, "levelName" to l.name, "total_fee" to l.price * 100,
            "description" to "${l.name}（${l.days}天）", "status" to if (s.billing.isPaid(o.id)) "paid" else "unpaid", "createTime" to s.time(o.at))
    }

    /** GET → the VIP info or null; POST {vipLevelId} → applies the user's paid, unused order of that level. */
    fun vipInfo(r: Req): Any? {
        val u = s.accounts.auth(r)
        if (r.method == "POST" && r.s("vipLevelId").isNotEmpty()) {
            val l = level(r); val now = s.now()
            val o = orders.values.lastOrNull { it.user == u.id && it.level == l && !it.applied && s.billing.isPaid(it.id) } ?: fail(402, "订单未支付")
            o.applied = true
            val v = active(u.id)
            vips[u.id] = Rec(l, v?.since ?: now, maxOf(now, v?.until ?: 0) + l.days * 86_400_000L, o.no, now)
        }
        val v = active(u.id) ?: return null
        return mapOf("id" to "vip${u.id}", "userId" to u.id, "vipLevel" to v.level.id, "vipLevelName" to v.level.name,
            "subscribeVipTime" to s.time(v.since), "transactionDate" to s.time(v.at), "transactionIdentifier" to v.orderNo,
            "transactionReceipt" to "", "transactionState" to "paid", "expirationTime" to s.time(v.until),
            "expirationTimeFormat" to s.time(v.until).take(10), "orderNo" to v.orderNo, "levelThemeBkg" to "",
            "autoRenew" to false, "stretchState" to false, "enabledMark" to true, "isUpgrade" to false)
    }
}
