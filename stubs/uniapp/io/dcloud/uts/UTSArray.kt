// Stand-in for the uni-app x runtime, written from the app's call sites.
// JS arrays and maps: UTSArray (an ArrayList with JS members), Map, and the _uA/_uM builders.
package io.dcloud.uts

@Suppress("UNCHECKED_CAST")
open class UTSArray<E> : ArrayList<E> {
    constructor() : super()
    constructor(length: Number) : super() { repeat(length.toInt()) { super.add(null as E) } }
    constructor(items: Collection<E>) : super(items)

    val length: Int get() = size

    override fun add(element: E): Boolean = super.add(element).also { UTSJS.touch(this) }
    override fun add(index: Int, element: E) { super.add(index, element); UTSJS.touch(this) }
    override fun addAll(elements: Collection<E>): Boolean = super.addAll(elements).also { UTSJS.touch(this) }
    override fun addAll(index: Int, elements: Collection<E>): Boolean = super.addAll(index, elements).also { UTSJS.touch(this) }
    override fun set(index: Int, element: E): E = super.set(index, element).also { UTSJS.touch(this) }
    override fun removeAt(index: Int): E = super.removeAt(index).also { UTSJS.touch(this) }
    override fun remove(element: E): Boolean = super.remove(element).also { UTSJS.touch(this) }
    override fun removeRange(fromIndex: Int, toIndex: Int) { super.removeRange(fromIndex, toIndex); UTSJS.touch(this) }
    override fun clear() { super.clear(); UTSJS.touch(this) }

    operator fun get(index: Number): E = get(index.toInt())
    operator fun set(index: Number, value: E) {
        val i = index.toInt()
        while (size < i) add(null as E)
        if (i == size) add(value) else set(i, value)
    }

    fun push(vararg items: E): Number { addAll(items.asList()); return size }
    fun pop(): E? = if (isEmpty()) null else removeAt(size - 1)
    fun shift(): E? = if (isEmpty()) null else removeAt(0)
    fun unshift(vararg items: E): Number { addAll(0, items.asList()); return size }

    private fun idx(n: Number?, dflt: Int): Int {
        if (n == null) return dflt
        val i = n.toDouble().let { if (it.isNaN()) 0 else it.toInt() }
        return if (i < 0) maxOf(0, size + i) else minOf(i, size)
    }

    fun slice(start: Number = 0, end: Number? = null): UTSArray<E> {
        val s = idx(start, 0); val e = idx(end, size)
        return UTSArray(if (s < e) subList(s, e) else emptyList())
    }

    fun splice(start: Number, deleteCount: Number? = null, vararg items: E): UTSArray<E> {
        val s = idx(start, 0)
        val n = (deleteCount?.toInt() ?: (size - s)).coerceIn(0, size - s)
        val out = UTSArray(subList(s, s + n))
        if (n > 0) removeRange(s, s + n)
        if (items.isNotEmpty()) addAll(s, items.asList())
        return out
    }

    fun concat(vararg others: Any?): UTSArray<E> {
        val r = UTSArray<E>(this)
        for (o in others) if (o is Collection<*>) r.addAll(o as Collection<E>) else r.add(o as E)
        return r
    }

    fun includes(item: Any?): Boolean = any { UTSJS.same(it, item) }
    fun join(separator: String = ","): String = joinToString(separator) { if (it == null) "" else UTSJS.str(it) }
    /**
     * Fills every element and takes no start or end index, unlike the uni-app x array, whose fill
     * also accepts an optional start and end.
     */
    fun fill(value: E): UTSArray<E> { for (i in indices) super.set(i, value); UTSJS.touch(this); return this }
    fun reverse(): UTSArray<E> { val c = toList(); for (i in c.indices) super.set(i, c[c.size - 1 - i]); UTSJS.touch(this); return this }
    /**
     * A compare function is required here, while the uni-app x array's sort can also be called
     * without one.
     */
    fun sort(compare: (a: E, b: E) -> Number): UTSArray<E> {
        val c = sortedWith { a, b -> compare(a, b).toDouble().let { if (it < 0) -1 else if (it > 0) 1 else 0 } }
        for (i in c.indices) super.set(i, c[i]); UTSJS.touch(this); return this
    }

    fun <R> map(fn: (E) -> R): UTSArray<R> { val r = UTSArray<R>(); for (e in toList()) r.add(fn(e)); return r }
    fun <R> map(fn: (E, Number) -> R): UTSArray<R> { val r = UTSArray<R>(); toList().forEachIndexed { i, e -> r.add(fn(e, i)) }; return r }
    fun filter(fn: (E) -> Boolean): UTSArray<E> { val r = UTSArray<E>(); for (e in toList()) if (fn(e)) r.add(e); return r }
    fun filter(fn: (E, Number) -> Boolean): UTSArray<E> { val r = UTSArray<E>(); toList().forEachIndexed { i, e -> if (fn(e, i)) r.add(e) }; return r }
    fun forEach(fn: (E) -> Unit) { for (e in toList()) fn(e) }
    fun forEach(fn: (E, Number) -> Unit) { toList().forEachIndexed { i, e -> fn(e, i) } }
    fun find(fn: (E) -> Boolean): E? = toList().firstOrNull(fn)
    fun findIndex(fn: (E) -> Boolean): Number = toList().indexOfFirst(fn)
    fun findLast(fn: (E) -> Boolean): E? = toList().lastOrNull(fn)
    fun findLastIndex(fn: (E, Number) -> Boolean): Number { for (i in size - 1 downTo 0) if (fn(get(i), i)) return i; return -1 }
    fun some(fn: (E) -> Boolean): Boolean = toList().any(fn)
    fun every(fn: (E) -> Boolean): Boolean = toList().all(fn)
    /**
     * An initial value is required here, while the uni-app x array's reduce can also be called
     * without one and then starts from the first element.
     */
    fun <R> reduce(fn: (acc: R, cur: E) -> R, initial: R): R { var a = initial; for (e in toList()) a = fn(a, e); return a }

    override fun toString(): String = join(",")

    companion object {
        fun isArray(x: Any?): Boolean = x is List<*>
    }
}

@Suppress("UNCHECKED_CAST")
open class Map<K, V>() : LinkedHashMap<K, V>() {
    constructor(entries: UTSArray<out UTSArray<*>>?) : this() { if (entries != null) for (e in entries) put(e.getOrNull(0) as K, e.getOrNull(1) as V) }
    constructor(m: kotlin.collections.Map<K, V>) : this() { super.putAll(m) }

    override fun put(key: K, value: V): V? = super.put(key, value).also { UTSJS.touch(this) }
    override fun remove(key: K): V? = super.remove(key).also { UTSJS.touch(this) }
    override fun clear() { super.clear(); UTSJS.touch(this) }
    operator fun set(key: K, value: V) { put(key, value) }
    fun has(key: K): Boolean = containsKey(key)
    fun delete(key: K): Boolean = containsKey(key).also { remove(key) }
}

fun <T> _uA(vararg items: T): UTSArray<T> = UTSArray(items.asList())
fun <K, V> _uM(vararg pairs: Pair<K, V>): Map<K, V> = Map<K, V>().also { m -> for ((k, v) in pairs) m.put(k, v) }
fun _uO(vararg pairs: Pair<String, Any?>): UTSJSONObject = UTSJSONObject().also { o -> for ((k, v) in pairs) o[k] = v }
