/*
 * Supplies the OTT player view and fills the overlay's additional-buttons container.
 * createAdditionalControls rebuilds that container from scratch on each call and adds a single HD
 * upsell button only when the user lacks HD access.
 */
package ag.sportradar.android.spott.ui.player

import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.api.model.PremiumFeatures
import ag.sportradar.avvplayer.config.AVVConfig
import ag.sportradar.avvplayer.player.controls.AVVPlayerControlBinding
import ag.sportradar.avvplayer.player.feature.AVVFeatureType

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

class OTTPlayerUi : PlayerUiDelegate {

    override fun create(context: Context): PlayerView {
        return OTTPlayerView(context)
    }

    override fun createAdditionalControls(
        view: View,
        controlBinding: AVVPlayerControlBinding,
        config: AVVConfig,
        isLoggedIn: Boolean,
        isPremium: Boolean,
        features: List<PremiumFeatures.Feature>
    ) {
        val additionalButtonsView = view.findViewById<ViewGroup>(R.id.additionalButtonsContainer)

        // Clearing first makes repeated calls, one per state change, replace the button instead of
        // stacking duplicates.
        additionalButtonsView.removeAllViews()

        // The button appears when there is no "hd" feature or its access isn't granted. For
        // example, [hd, access_granted=true] adds nothing, while an empty list adds the button.
        features.firstOrNull { it.name == "hd" }.let { hdFeature ->
            if (hdFeature == null || !hdFeature.access_granted) {
                val additionalSingleButtonsView = LayoutInflater.from(view.context)
                    .inflate(R.layout.ott_player_additional_control_buttons, additionalButtonsView, false)
                // The label comes from the config's custom user messages under the key
                // "premiumQualityLabel".
                additionalSingleButtonsView.findViewById<TextView>(R.id.hdButton).text =
                    config.customUserMessages.getMessageByKey(
                        "premiumQualityLabel"
                    )
                additionalSingleButtonsView.findViewById<TextView>(R.id.hdButton).setOnClickListener {
                    // If the binding has no featureOverlayCreator, the click does nothing.
                    controlBinding.featureOverlayCreator?.create(
                        AVVFeatureType.HD
                    )
                }
                additionalButtonsView.addView(additionalSingleButtonsView)
            }
        }
    }
}
