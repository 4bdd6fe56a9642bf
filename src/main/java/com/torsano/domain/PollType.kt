/*
 * Two poll kinds, IMAGE and TEXT, carrying no other data.
 */
package com.torsano.domain

enum class PollType {
    IMAGE,
    TEXT
}
