package kotlin.a

public open class e(): d() {
    companion object {
        /**
         * Returns `true` if [element] is found in array.
         */
        @JvmStatic
        public fun <T> Array<out T>.a(element: T): Boolean = this.b(element) >= 0

        /**
         * Returns the index of the given element,
         * or -1 if the element is not found.
         */
        @JvmStatic
        public fun <T> Array<out T>.b(element: T): Int {
            // Null is matched on its own, so equals never runs on a null element.
            if (element == null) {
                for (index in this.indices) {
                    if (this[index] == null)
                        return index
                }
            } else {
                // element.equals decides, scanning from index 0, so the first match wins.
                for (index in this.indices) {
                    if (element == this[index])
                        return index
                }
            }
            return -1
        }
    }
}
