/*
 * Holds a single shared callback that does nothing when invoked.
 */
package app.storyteller.poll

private object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
