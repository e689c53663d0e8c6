/*
 * Iterator that walks from first toward last in steps of step and stops after returning last.
 */
package kotlin.b

import java.util.NoSuchElementException

import kotlin.a.m

public class b(first: Int, last: Int, step: Int): m() {

    private val d: Int
    private val a: Int

    private var b: Boolean
    private var c: Int

    init {
        d = step

        //first..end
        a = last

        //第一个元素是否属于 first..end 中
        b = if (d > 0) first.compareTo(a) <= 0 else first.compareTo(a) >= 0

        //如果不属于，那第一个元素就设成end
        c = if (b) first else a
    }

    override fun hasNext(): Boolean {
        return b
    }

    override fun b(): Int {
        val next = c
        // Once last is returned, b is cleared, so hasNext() turns false and a further b() call
        // throws.
        if (next == a) {
            if (!b) throw NoSuchElementException()
            b = false
        }
        else {
            c += d
        }
        return next
    }
}
