/*
 * Holds fixed integer ids for native pages as compile-time constants; most sit just above
 * 1_000_000, while LOGOUT is negative and REGION is 2_000_000.
 */
package ag.sportradar.android.spott

object NativePageIds {
    const val Search = 1_000_001
    const val User = 1_000_002
    const val More = 1_000_003
    const val Settings = 1_000_004
    const val Categories = 1_000_007
    const val UserLogin = 1_000_008
    const val UserRegister = 1_000_009
    const val Notifications = 1_000_010
    const val MYEVENTS = 1_000_011
    const val LOGOUT = -1
    const val REGION = 2_000_000
}
