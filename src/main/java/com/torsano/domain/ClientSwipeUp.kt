/*
 * Serializable swipe-up action whose type decides how urlOrStoreId is read: a Play Store id for
 * STORE, a URL for WEB and IN_APP; the companion factories keep that pairing.
 */
package com.torsano.domain

import kotlinx.serialization.Serializable

@Serializable
data class ClientSwipeUp(
    val type: SwipeUpType,
    val text: String? = null,
    val urlOrStoreId: String? = null
) {
    companion object {
        /**
         * Factories default text to an empty string, unlike the constructor's null, so omitting it
         * yields "" rather than null.
         */
        fun createStoreSwipeUp(playStoreId: String, swipeUpText: String? = ""): ClientSwipeUp {
            return ClientSwipeUp(
                type = SwipeUpType.STORE,
                text = swipeUpText,
                urlOrStoreId = playStoreId
            )
        }

        fun createWebSwipeUp(url: String, swipeUpText: String? = ""): ClientSwipeUp {
            return ClientSwipeUp(
                type = SwipeUpType.WEB,
                text = swipeUpText,
                urlOrStoreId = url
            )
        }

        fun createInAppSwipeUp(url: String, swipeUpText: String? = ""): ClientSwipeUp {
            return ClientSwipeUp(
                type = SwipeUpType.IN_APP,
                text = swipeUpText,
                urlOrStoreId = url
            )
        }
    }
}
