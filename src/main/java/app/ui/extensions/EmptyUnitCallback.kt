package app.ui.extensions

/**
 * Object representing a no-op callback function.
 *
 * This is used as a default parameter in functions where the callback is optional.
 */
object EmptyUnitCallback : () -> Unit {
    /**
     * Does nothing; one shared instance, so using it as a default argument creates no new lambda
     * per call.
     */
    override fun invoke() {
        // No-op implementation
    }
}
