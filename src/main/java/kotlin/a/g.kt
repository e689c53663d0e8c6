package kotlin.a

import java.util.Arrays

public open class g(){
    companion object {
        /**
         * Returns the last valid index for the list.
         */
        @JvmStatic
        public fun <T> List<T>.a(): Int {
            // An empty list gives -1.
            return this.size - 1
        }

        /**
         * Returns a new [ArrayList] of given elements.
         */
        @JvmStatic
        public fun <T> a(vararg elements: T): List<T> = if (elements.size == 0) ArrayList() else ArrayList(kotlin.a.a(elements, true))

        /**
         * With z true the result may be os itself, so writes show through to the caller's array.
         */
        @JvmStatic
        public fun a(os: Array<out Any?>, z: Boolean): Array<Any?> = b(os, z)

        /**
         * Returns [os] itself when [z] is set and it already is an `Array<Any?>`,
         * otherwise a copy typed as `Array<Any?>`.
         */
        @JvmStatic
        private fun <T> b(os: Array<out T>, z: Boolean): Array<Any?> =
            if (z && os.javaClass == Array<Any?>::class.java)
                /**
                 * The cast holds because the runtime class was just checked to be Array<Any?>.
                 */
                os as Array<Any?>
            else
                Arrays.copyOf(os, os.size, Array<Any?>::class.java)
    }
}
