/*
 * Classifies a video as a test when its event falls in one of three fixed category ids.
 */
package com.rennotec.util

import ag.sportradar.android.spott.api.model.Video

object LNUtils {
    fun Video.isNotATest (): Boolean {
        val event = this.event
        if(event == null || "prod".contains("stage", true)){
            return true
        }
        // A single match marks it as a test; a video without an event is never one.
        val isTestLogic = event.category1.id == 3728 || event.category2.id == 7057 || event.category3.id == 7060
        if(isTestLogic){
            return false
        }
        return true
    }
}
