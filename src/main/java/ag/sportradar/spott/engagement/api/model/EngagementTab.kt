/*
 * Sealed base for engagement tabs. Its name, description and icon fields are marked transient, and
 * requireSignIn defaults to false.
 */
package ag.sportradar.spott.engagement.api.model

import ag.sportradar.android.spott.api.model.Translations

sealed class EngagementTab(
    @Transient open val name: Translations<String>,
    @Transient open val description: Translations<String>,
    @Transient open val icon: String,
    open val requireSignIn: Boolean = false
)
