/*
 * Wraps a user's external identifier as a serializable value, with an empty-ID anonymous instance.
 */
package com.torsano.domain

import kotlinx.serialization.Serializable

@Serializable
data class UserInput(
    val externalId: String,
) {
    companion object {
        internal val ANON_USER = UserInput("")
    }
}
