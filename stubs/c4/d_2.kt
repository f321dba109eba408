// Stand-in for Firebase installations.
package c4

open class d_2
