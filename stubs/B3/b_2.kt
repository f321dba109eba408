// Stand-in for the Flutter embedding's system bar style: the seven values SystemChrome sets.
package B3

data class b_2(
    val statusBarColor: Int?,
    val statusBarIconBrightness: Int,
    val systemStatusBarContrastEnforced: Boolean?,
    val systemNavigationBarColor: Int?,
    val systemNavigationBarIconBrightness: Int,
    val systemNavigationBarDividerColor: Int?,
    val systemNavigationBarContrastEnforced: Boolean?
)
