/*
 * Wraps one mutable value; get returns whatever value holds at the time, null included.
 */
package app.core

/** Holds a value and provides it. */
class ValueHolder(@JvmField var value: Any?) {
    fun get(): Any? = value
}
