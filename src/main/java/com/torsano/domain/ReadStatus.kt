/*
 * Serializable read state; kotlinx serializes it by constant name, READ or UNREAD.
 */
package com.torsano.domain

import kotlinx.serialization.Serializable

@Serializable
enum class ReadStatus {
    READ,
    UNREAD
}
