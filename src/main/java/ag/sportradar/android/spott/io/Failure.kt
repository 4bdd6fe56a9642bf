/*
 * Failed outcome of an Operation, holding the throwable that caused it.
 */
package ag.sportradar.android.spott.io

class Failure(val throwable: Throwable) : Operation()
