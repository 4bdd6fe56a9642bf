// Stand-in for the vendor chat/widget SDK (not served by any registry): outcome of an SDK call.
package com.melmetix.engagementsdk.core.services.network

sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()

    data class Error(val exception: Exception) : Result<Nothing>()
}
