// Stand-in for the Flutter embedding's platform views and localization handlers: nothing stands
// behind them here, so every call is answered as not implemented.
package o3

class a_2(@JvmField val adapter: Any?, @JvmField val kind: Int) : y5.m_2 {
    override fun onMethodCall(call: y5.l_2, result: y5.n_2) = result.notImplemented()
}
