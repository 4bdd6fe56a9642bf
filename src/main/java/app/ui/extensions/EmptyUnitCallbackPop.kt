package app.ui.extensions

/**
 * Object representing a no-op [Unit] callback function.
 *
 * Used as a default parameter in functions where a callback is required,
 * but the caller does not need to provide any action upon completion or event.
 */
object EmptyUnitCallbackPop : () -> Unit {
    /**
     * Does nothing; one shared instance, so using it as a default argument creates no new lambda
     * per call.
     */
    override fun invoke() {
    }
}
