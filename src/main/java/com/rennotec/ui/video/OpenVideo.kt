/*
 * Chooses how to open the video: ask for login on registration-gated content, otherwise launch
 * engagement or the full-screen player.
 */
package com.rennotec.ui.video

import ag.sportradar.android.spott.api.model.Video
import ag.sportradar.android.spott.toSuspended
import ag.sportradar.android.spott.ui.player.PlayerActivity

internal suspend fun PreAccessPageViewModel.openVideo(videoType: Video.Payment.Type) {
    // Only Registration videos await the login check; other payment types never query the user
    // provider.
    if (videoType == Video.Payment.Type.Registration && !userProvider.isLoggedIn().toSuspended()) {
        requestLogin()
    } else {
        if (videoSupportsEngagement.value == true) {
            launchEngagement(true)
        } else {
            // A null or false engagement flag falls through to here, and the player then needs
            // video.value to be set.
            requireAction { activity -> PlayerActivity.startFullScreen(activity, video.value!!) }
        }
    }
}
