// Stand-in for the Flutter embedding's keyboard manager: the array of key responders.
package i1

class q_2(@JvmField val t: Array<o5.u_2>)
