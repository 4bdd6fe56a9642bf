// Stand-in for the Pushwoosh push SDK's result type (see com/pushwoosh/Pushwoosh.kt): data on
// success, the exception on failure.
package com.pushwoosh.function

class Result<T, E : Exception>(private val data: T?, val exception: E?) {
    val isSuccess: Boolean
        get() = exception == null

    fun getData(): T? = data
}
