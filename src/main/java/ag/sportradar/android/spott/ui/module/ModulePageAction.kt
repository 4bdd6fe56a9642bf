/*
 * Sealed root of page actions; subclasses must be declared in this package and module.
 */
package ag.sportradar.android.spott.ui.module

sealed class ModulePageAction
