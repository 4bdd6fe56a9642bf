/*
 * Default IntervalTimer callback that ignores the value it gets.
 */
package app.progress

internal object NoOpIntCallback : (Int) -> Unit {
    override fun invoke(p1: Int) {}
}
