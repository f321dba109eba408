// Stand-in for Room's migration container.
package p5

import java.util.TreeMap

/** a: from-version to a TreeMap of to-version to migration. */
class h_2 {
    @JvmField
    val a = HashMap<Int, TreeMap<Int, r0.a_2>>()
}
