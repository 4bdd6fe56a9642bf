/*
 * Holds fixed integer ids for four navigation items as compile-time constants.
 */
package ag.sportradar.android.spott

object NavItemIds {
    const val CONTACT = 2126
    const val PRIVACY = 1988
    const val TERMS = 1989
    const val FAQ = 1986
}
