/*
 * Sealed base for the results a page lookup can return.
 */
package ag.sportradar.android.spott.util

sealed class Page
