package kotlin.a

import java.util.Collections

public open class l: k(){
    companion object {
        /**
         * Reverses elements in the list in-place.
         */
        @JvmStatic
        public fun <T> MutableList<T>.b() {
            // Works in place through set, so an unmodifiable list throws
            // UnsupportedOperationException.
            Collections.reverse(this)
        }
    }
}
