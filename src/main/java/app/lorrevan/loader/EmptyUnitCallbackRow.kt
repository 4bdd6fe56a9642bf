/*
 * A shared callback that takes no arguments and does nothing.
 */
package app.lorrevan.loader

internal object EmptyUnitCallbackRow : () -> Unit {
    override fun invoke() {
    }
}
