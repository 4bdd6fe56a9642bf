/*
 * Values put into the page's start call; each construction stamps a timestamp-based default
 * instanceId.
 */
package com.rennotec.ui.secondscreen.tabs.interactive.joinlive

data class InteractiveWebHolder(
    val roomId: String,
    val token: String? = null,
    val instanceId: String? = "android-${System.currentTimeMillis()}",
    val userId: String? = null
)
