// Stand-in for the Firebase app instance.
package u3

open class f_2
