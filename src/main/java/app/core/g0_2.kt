package app.core

/** Holds t and provides it. */
class g0_2(@JvmField var t: Any?) {
    fun get(): Any? = t
}
