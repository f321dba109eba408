// Stand-in for a coroutines library's channel and channel element: marker types, none of their members is called.
package l6

open class h_2
open class e_2
