// Stand-in for a transport runtime's initializer.
package N5

open class a_2
