// Stand-in for a coroutines library's function types: a predicate and an equivalence.
package Q

typealias s_2 = (Any?) -> Boolean

typealias t_2 = (Any?, Any?) -> Boolean
