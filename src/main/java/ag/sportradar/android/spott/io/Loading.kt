/*
 * Single shared in-progress state of an Operation, carrying no data.
 */
package ag.sportradar.android.spott.io

object Loading : Operation()
