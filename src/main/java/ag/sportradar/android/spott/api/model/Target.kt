/*
 * Pairs a nullable TargetType with an optional page id and a url that defaults to null.
 */
package ag.sportradar.android.spott.api.model

data class Target(val type: TargetType?, val page_id: Int?, val url: String? = null)
