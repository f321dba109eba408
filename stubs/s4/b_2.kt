// Stand-in for a dependency injection library's provider interface.
package s4

interface b_2<T> {
    fun get(): T
}
