// Stand-in for Firebase remote config's rollout assignment, its builder and the rollouts state.
package p4

data class e_2(
    val rolloutId: String,
    val variantId: String,
    val parameterKey: String,
    val parameterValue: String,
    val templateVersion: Long
)

/** Builds an e_2; bit 1 of f tells that the template version e is set. */
class b_2 {
    @JvmField var a: String? = null
    @JvmField var b: String? = null
    @JvmField var c: String? = null
    @JvmField var d: String? = null
    @JvmField var e: Long = 0
    @JvmField var f: Int = 0

    fun a(): e_2 {
        if ((f and 1) != 0 && a != null && b != null && c != null && d != null) return e_2(a!!, b!!, c!!, d!!, e)
        val missing = StringBuilder()
        if (a == null) missing.append(" rolloutId")
        if (b == null) missing.append(" variantId")
        if (c == null) missing.append(" parameterKey")
        if (d == null) missing.append(" parameterValue")
        if ((f and 1) == 0) missing.append(" templateVersion")
        throw IllegalStateException("Missing required properties:$missing")
    }
}

class d_2(@JvmField val rollouts: Set<e_2>)
