// Stand-in for a Firebase component's source: a marker type, none of its members is called.
package b4

open class b_2
