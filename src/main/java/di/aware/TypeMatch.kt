package di.aware

import mn.q_2

internal sealed class TypeMatch {
    abstract fun matches(other: q_2<*>): Boolean

    data class Up(val type: q_2<*>) : TypeMatch() {
        override fun matches(other: q_2<*>): Boolean {
            // Every type matches when other is q_2.a.a(); otherwise the check runs from other
            // towards type.
            return other == q_2.a.a() || other.f(type)
        }
    }

    data class Down(val type: q_2<*>) : TypeMatch() {
        /**
         * Worked out once, since type never changes after construction.
         */
        private val isAnyType = type == q_2.a.a()

        override fun matches(other: q_2<*>): Boolean {
            return isAnyType || type.f(other)
        }
    }
}
