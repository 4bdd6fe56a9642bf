/*
 * Wraps any item as a page action; the covariant T lets a narrower item type pass where a broader
 * one is expected.
 */
package ag.sportradar.android.spott.ui.module

class ModuleActionMixed<out T>(val item: T) : ModulePageAction()
