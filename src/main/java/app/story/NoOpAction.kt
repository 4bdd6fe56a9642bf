/*
 * Singleton function with no arguments whose invocation does nothing.
 */
package app.story

internal object NoOpAction : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
