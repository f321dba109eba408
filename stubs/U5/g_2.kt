// Stand-in for the base type of a compiled suspend action: a function of (value, continuation).
package U5

typealias g_2 = (Any?, Any?) -> Any?
