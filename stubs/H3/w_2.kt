// Stand-in for Room's database configuration: the migrations, whether a migration is required,
// and whether a destructive downgrade is allowed.
package H3

class w_2(@JvmField val f: p5.h_2, @JvmField val a: Boolean, @JvmField val b: Boolean)
