/*
 * Moves the two activity arguments into and out of a Bundle under the keys content_id_ and
 * interactive_feature_. Whether the feature is written as Parcelable or Serializable is decided at
 * runtime by reflection on the InteractiveFeature class. fromBundle reverses this. Both keys are
 * required there, and a missing one throws IllegalArgumentException, although the stored feature
 * itself may be null.
 */
package com.rennotec.ui.secondscreen.tabs.interactive.joinlive

import ag.sportradar.spott.engagement.api.model.interactive.InteractiveFeature
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class InteractiveJoinLiveActivityArgs(
  val contentId: Int,
  val interactiveFeature: InteractiveFeature?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("content_id_", this.contentId)
     // Parcelable is checked first, so a class implementing both interfaces is stored as
     // Parcelable.
     if (Parcelable::class.java.isAssignableFrom(InteractiveFeature::class.java)) {
      result.putParcelable("interactive_feature_",
          this.interactiveFeature as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(InteractiveFeature::class.java)) {
      result.putSerializable("interactive_feature_", this.interactiveFeature as
          Serializable?)
    } else {
      throw UnsupportedOperationException(InteractiveFeature::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): InteractiveJoinLiveActivityArgs {
      // Setting the class loader lets the Bundle rebuild the app's InteractiveFeature class when
      // it unparcels.
      bundle.classLoader = InteractiveJoinLiveActivityArgs::class.java.classLoader
      val __contentId : Int
      if (bundle.containsKey("content_id_")) {
        __contentId = bundle.getInt("content_id_")
      } else {
        throw IllegalArgumentException("Required argument \"content_id_\" is missing and does not have an android:defaultValue")
      }
      val __interactiveFeature : InteractiveFeature?
      if (bundle.containsKey("interactive_feature_")) {
        if (Parcelable::class.java.isAssignableFrom(InteractiveFeature::class.java) ||
            Serializable::class.java.isAssignableFrom(InteractiveFeature::class.java)) {
          // bundle.get returns whichever form toBundle stored, so one cast covers both the
          // Parcelable and the Serializable case.
          __interactiveFeature = bundle.get("interactive_feature_") as InteractiveFeature?
        } else {
          throw UnsupportedOperationException(InteractiveFeature::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"interactive_feature_\" is missing and does not have an android:defaultValue")
      }
      return InteractiveJoinLiveActivityArgs(__contentId, __interactiveFeature)
    }
  }
}
