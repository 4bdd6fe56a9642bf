/*
 * Finished outcome holding data; since Operation has no type parameter, matching gives Success<*>,
 * so callers must cast data.
 */
package ag.sportradar.android.spott.io

class Success<T>(val data: T) : Operation()
