/*
 * Declares an empty singleton object named Utils with no members.
 */
package ag.sportradar.android.reactoo.utils

object Utils{
}
