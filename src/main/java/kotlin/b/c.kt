/*
 * Range with step 1 whose emptiness, equality, hash and text all come from a() and b().
 */
package kotlin.b

public class c(start: Int, endInclusive: Int): kotlin.b.a(start, endInclusive, 1) {

    companion object a {
        private val c: c = c(1, 0)
    }

    override fun e(): Boolean {
        // e() is true when a() is greater than b().
        return a() > b()
    }

    override fun equals(other: Any?): Boolean {
        return if (other is c) {
            // Any two ranges with e() true are equal whatever their bounds, which matches their
            // shared hash of -1.
            if (e() && other.e()) true
            else a() == other.a() && b() == other.b()
        } else false
    }

    override fun hashCode(): Int {
        return if (e()) -1 else 31 * a() + b()
    }

    override fun toString(): String {
        // For example, 1 and 5 print as "1..5".
        return "${a()}..${b()}"
    }
}
