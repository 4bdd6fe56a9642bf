/*
 * Holds the settings for a set of interactive screens, modals and notifications, filled from JSON
 * by Gson and passed between Android components as a Parcelable. writeToParcel writes the enabled
 * flag first, then each optional section in a fixed order, each behind an int presence marker.
 * CREATOR reads that same sequence back in the same order. Because a parcel carries no field
 * names, any section added, removed or reordered must change identically in both methods, or every
 * later value is read from the wrong position.
 */
package ag.sportradar.spott.engagement.api.model.interactive

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Only enabledInAppFlag has a SerializedName, mapping the JSON key enabled_app onto a private
 * field. The other properties have no annotation, so their JSON keys follow Gson's configured
 * naming. Every section is nullable, so a JSON object that omits a section leaves it null rather
 * than failing.
 */
data class InteractiveFeature(
    @SerializedName("enabled_app")
    private val enabledInAppFlag: Int,
    val secondScreenWidgetAppScreen: FeatureConfigs?,
    val backgroundVideoAppScreen: BackgroundVideoAppScreen?,
    val requestToJoinAppScreen: FeatureConfigs?,
    val requestedToJoinAppScreen: FeatureConfigs?,
    val requestedToJoinModal: FeatureConfigs?,
    val userChosenModal: FeatureConfigs?,
    val onboardingStepOneModal: FeatureConfigs?,
    val onboardingStepTwoModal: FeatureConfigs?,
    val onboardingStepTwoAppScreen: FeatureConfigs?,
    val userIsBackstageNotification: FeatureConfigs?,
    val userIsLiveNotification: FeatureConfigs?,
    val thankyouAndFeedbackModal: FeatureConfigs?,
    val recordStepOneModal: FeatureConfigs?,
    val recordStepTwoModal: FeatureConfigs?,
    val recordStepTwoAppScreen: FeatureConfigs?,
    val recordStepThreeModal: FeatureConfigs?,
    val recordThankyouModal: FeatureConfigs?
) : Parcelable {
    /**
     * Only the exact value 1 counts as enabled. A flag of 0, 2 or -1 all give false, and so does a
     * flag that is missing from the JSON, since Gson then leaves the Int at 0.
     */
    val isEnabled: Boolean
        get() = enabledInAppFlag == 1

    /**
     * Returns 0 because no section writes a file descriptor into the parcel.
     */
    override fun describeContents(): Int = 0

    /**
     * Each nullable section is written as a marker of 0 for null, or as a 1 followed by the
     * section's own writeToParcel output. For example, a null secondScreenWidgetAppScreen and a
     * present backgroundVideoAppScreen produce the flag, then 0, then 1, then the background video
     * section's data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // Written first because createFromParcel reads enabledInAppFlag before any marker.
            writeInt(enabledInAppFlag)
            if(secondScreenWidgetAppScreen == null) {
                writeInt(0)
            } else {
                writeInt(1)
                secondScreenWidgetAppScreen.writeToParcel(this, flags)
            }
            // This section is the only one that is a BackgroundVideoAppScreen, so the reader must
            // use that type's CREATOR at this position and FeatureConfigs.CREATOR for all the
            // others.
            if(backgroundVideoAppScreen == null) {
                writeInt(0)
            } else {
                writeInt(1)
                backgroundVideoAppScreen.writeToParcel(this, flags)
            }
            if(requestToJoinAppScreen == null) {
                writeInt(0)
            } else {
                writeInt(1)
                requestToJoinAppScreen.writeToParcel(this, flags)
            }
            if(requestedToJoinAppScreen == null) {
                writeInt(0)
            } else {
                writeInt(1)
                requestedToJoinAppScreen.writeToParcel(this, flags)
            }
            if(requestedToJoinModal == null) {
                writeInt(0)
            } else {
                writeInt(1)
                requestedToJoinModal.writeToParcel(this, flags)
            }
            if(userChosenModal == null) {
                writeInt(0)
            } else {
                writeInt(1)
                userChosenModal.writeToParcel(this, flags)
            }
            if(onboardingStepOneModal == null) {
                writeInt(0)
            } else {
                writeInt(1)
                onboardingStepOneModal.writeToParcel(this, flags)
            }
            if(onboardingStepTwoModal == null) {
                writeInt(0)
            } else {
                writeInt(1)
                onboardingStepTwoModal.writeToParcel(this, flags)
            }
            if(onboardingStepTwoAppScreen == null) {
                writeInt(0)
            } else {
                writeInt(1)
                onboardingStepTwoAppScreen.writeToParcel(this, flags)
            }
            if(userIsBackstageNotification == null) {
                writeInt(0)
            } else {
                writeInt(1)
                userIsBackstageNotification.writeToParcel(this, flags)
            }
            if(userIsLiveNotification == null) {
                writeInt(0)
            } else {
                writeInt(1)
                userIsLiveNotification.writeToParcel(this, flags)
            }
            if(thankyouAndFeedbackModal == null) {
                writeInt(0)
            } else {
                writeInt(1)
                thankyouAndFeedbackModal.writeToParcel(this, flags)
            }
            if(recordStepOneModal == null) {
                writeInt(0)
            } else {
                writeInt(1)
                recordStepOneModal.writeToParcel(this, flags)
            }
            if(recordStepTwoModal == null) {
                writeInt(0)
            } else {
                writeInt(1)
                recordStepTwoModal.writeToParcel(this, flags)
            }
            if(recordStepTwoAppScreen == null) {
                writeInt(0)
            } else {
                writeInt(1)
                recordStepTwoAppScreen.writeToParcel(this, flags)
            }
            if(recordStepThreeModal == null) {
                writeInt(0)
            } else {
                writeInt(1)
                recordStepThreeModal.writeToParcel(this, flags)
            }
            // Last section written. Anything appended to the parcel after this call starts
            // immediately after this section's data.
            if(recordThankyouModal == null) {
                writeInt(0)
            } else {
                writeInt(1)
                recordThankyouModal.writeToParcel(this, flags)
            }
        }
    }

    /**
     * JvmField exposes CREATOR as a static field, which is how the Android Parcelable mechanism
     * looks up the creator.
     */
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InteractiveFeature> {
            // Named arguments are evaluated in the order written, so the readInt calls run in the
            // same order the values were written. Each marker read decides whether the next bytes
            // are a nested section or the following marker. A marker of 0 yields null and consumes
            // nothing more.
            override fun createFromParcel(parcel: Parcel): InteractiveFeature = InteractiveFeature(
                enabledInAppFlag = parcel.readInt(),
                secondScreenWidgetAppScreen = if(parcel.readInt() == 0) null else FeatureConfigs.CREATOR.createFromParcel(parcel),
                backgroundVideoAppScreen = if(parcel.readInt() == 0) null else BackgroundVideoAppScreen.CREATOR.createFromParcel(parcel),
                requestToJoinAppScreen = if(parcel.readInt() == 0) null else FeatureConfigs.CREATOR.createFromParcel(parcel),
                requestedToJoinAppScreen = if(parcel.readInt() == 0) null else FeatureConfigs.CREATOR.createFromParcel(parcel),
                requestedToJoinModal = if(parcel.readInt() == 0) null else FeatureConfigs.CREATOR.createFromParcel(parcel),
                userChosenModal = if(parcel.readInt() == 0) null else FeatureConfigs.CREATOR.createFromParcel(parcel),
                onboardingStepOneModal = if(parcel.readInt() == 0) null else FeatureConfigs.CREATOR.createFromParcel(parcel),
                onboardingStepTwoModal = if(parcel.readInt() == 0) null else FeatureConfigs.CREATOR.createFromParcel(parcel),
                onboardingStepTwoAppScreen = if(parcel.readInt() == 0) null else FeatureConfigs.CREATOR.createFromParcel(parcel),
                userIsBackstageNotification = if(parcel.readInt() == 0) null else FeatureConfigs.CREATOR.createFromParcel(parcel),
                userIsLiveNotification = if(parcel.readInt() == 0) null else FeatureConfigs.CREATOR.createFromParcel(parcel),
                thankyouAndFeedbackModal = if(parcel.readInt() == 0) null else FeatureConfigs.CREATOR.createFromParcel(parcel),
                recordStepOneModal = if(parcel.readInt() == 0) null else FeatureConfigs.CREATOR.createFromParcel(parcel),
                recordStepTwoModal = if(parcel.readInt() == 0) null else FeatureConfigs.CREATOR.createFromParcel(parcel),
                recordStepTwoAppScreen = if(parcel.readInt() == 0) null else FeatureConfigs.CREATOR.createFromParcel(parcel),
                recordStepThreeModal = if(parcel.readInt() == 0) null else FeatureConfigs.CREATOR.createFromParcel(parcel),
                recordThankyouModal = if(parcel.readInt() != 0) FeatureConfigs.CREATOR.createFromParcel(parcel) else null
            )

            // Returns an array of the requested size with every slot null, for the framework to
            // fill.
            override fun newArray(size: Int): Array<InteractiveFeature?> = arrayOfNulls(size)
        }
    }
}
