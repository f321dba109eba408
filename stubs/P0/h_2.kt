// Stand-in for Room's database callback.
package P0

open class h_2
