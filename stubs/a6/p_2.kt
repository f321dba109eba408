// Stand-in for Kotlin's two-argument function type.
package a6

typealias p_2<P1, P2, R> = (P1, P2) -> R
