/*
 * Closed base of three outcomes: Loading, Success or Failure.
 */
package ag.sportradar.android.spott.io

sealed class Operation
