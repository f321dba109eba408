// Stand-in for Firebase remote config's client exception.
package l4

class e_2(message: String, cause: Throwable?) : Exception(message, cause)
