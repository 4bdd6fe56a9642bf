// Stand-in for the Pushwoosh push SDK's callback type (see com/pushwoosh/Pushwoosh.kt).
package com.pushwoosh.function

fun interface Callback<T, E : Exception> {
    fun process(result: Result<T, E>)
}
