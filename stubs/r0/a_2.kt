// Stand-in for Room's migration: one step from a version to another, which the app supplies.
package r0

fun interface a_2 {
    fun a(db: v0.b_2)
}
