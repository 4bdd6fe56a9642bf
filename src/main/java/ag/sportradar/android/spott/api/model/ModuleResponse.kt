/*
 * Wraps a single MixedContent module under the response's data field.
 */
package ag.sportradar.android.spott.api.model

data class ModuleResponse(
    val data: Module.MixedContent
)
