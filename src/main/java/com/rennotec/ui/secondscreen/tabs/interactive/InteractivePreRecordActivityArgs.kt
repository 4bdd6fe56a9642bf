/*
 * Converts the pre-record screen's two navigation arguments to and from a Bundle under the keys
 * "content_id_" and "interactive_feature_". toBundle stores the feature as Parcelable or
 * Serializable, depending on which interface InteractiveFeature implements. fromBundle reads both
 * keys back and throws when either key is absent.
 */
package com.rennotec.ui.secondscreen.tabs.interactive

import ag.sportradar.spott.engagement.api.model.interactive.InteractiveFeature
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class InteractivePreRecordActivityArgs(
    val contentId: Int,
    val interactiveFeature: InteractiveFeature?,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("content_id_", this.contentId)
        // The check runs on the declared class, not the instance, so a null feature also takes
        // this branch and is stored as a null Parcelable.
        if (Parcelable::class.java.isAssignableFrom(InteractiveFeature::class.java)) {
            result.putParcelable("interactive_feature_",
                this.interactiveFeature as Parcelable?)
        } else {
            // Reached only when InteractiveFeature is not Parcelable; a type that is neither
            // Parcelable nor Serializable fails here instead of being stored.
            if (!Serializable::class.java.isAssignableFrom(InteractiveFeature::class.java))
                throw UnsupportedOperationException("${InteractiveFeature::class.java.name} must implement Parcelable or " +
                        "Serializable or must be an Enum."
                )
            result.putSerializable("interactive_feature_",
                this.interactiveFeature as Serializable?)
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InteractivePreRecordActivityArgs {
            // Sets the class loader used to unmarshal the feature value to this class's loader
            // before any value is read.
            bundle.classLoader = InteractivePreRecordActivityArgs::class.java.classLoader
            val __contentId : Int
            if (bundle.containsKey("content_id_")) {
                __contentId = bundle.getInt("content_id_")
            } else {
                throw IllegalArgumentException("Required argument \"content_id_\" is missing and does " +
                        "not have an android:defaultValue")
            }

            val __interactiveFeature : InteractiveFeature?
            if (bundle.containsKey("interactive_feature_")) {
                if (!Parcelable::class.java.isAssignableFrom(InteractiveFeature::class.java) &&
                    !Serializable::class.java.isAssignableFrom(InteractiveFeature::class.java)) {
                    throw UnsupportedOperationException("${InteractiveFeature::class.java.name} must implement Parcelable or " +
                            "Serializable or must be an Enum."
                    )
                }

                // The key must be present, but its value may be null; the nullable cast accepts
                // null and yields a null feature.
                __interactiveFeature = bundle.get("interactive_feature_") as InteractiveFeature?
            } else {
                throw IllegalArgumentException("Required argument \"interactive_feature_\" is missing and does " +
                        "not have an android:defaultValue")
            }

            return InteractivePreRecordActivityArgs(__contentId, __interactiveFeature)
        }
    }
}
