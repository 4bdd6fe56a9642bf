/*
 * Callback object whose invoke does nothing; a ready-made no-op action.
 */
package app.storyteller.poll

object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
