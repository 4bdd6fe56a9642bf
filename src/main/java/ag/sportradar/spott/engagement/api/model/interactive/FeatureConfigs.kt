/*
 * Holds the localized texts and optional image for an interactive feature screen. Gson fills it
 * from JSON, where button_cancel maps to buttonCancel. It is then carried across Android Parcels.
 * writeToParcel writes the image as a Parcelable, then each text field as a Serializable.
 * createFromParcel reads them back by position in the same sequence. Both sequences must therefore
 * stay aligned with the constructor's parameter order.
 */
package ag.sportradar.spott.engagement.api.model.interactive

import ag.sportradar.android.spott.api.model.Image
import ag.sportradar.android.spott.api.model.Translations

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FeatureConfigs(
    val image: Image? = null,
    val title: Translations<String>,
    val description: Translations<String>,
    val button: Translations<String>?,
    @SerializedName("button_cancel") val buttonCancel: Translations<String>?,

    val compatibility: Translations<String>?,
    val footnote: Translations<String>?,
    val instructions: Translations<String>?,

    val record_button: Translations<String>?,
    val recording_button: Translations<String>?,
    val retake_button: Translations<String>?,
    val confirm_button: Translations<String>?,
    val recording_complete: Translations<String>?,

    val whats_your_email: Translations<String>?,
    val whats_your_name: Translations<String>?,
    val where_are_you: Translations<String>?,

    val privacy: Translations<String>?,
    val message: Translations<String>?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            // writeParcelable accepts null, so a missing image round-trips as null. The reader
            // resolves the Image class through this class's class loader.
            writeParcelable(image, flags)
            // This field order is the parcel layout. Adding, removing or reordering a property
            // needs the identical change in createFromParcel. Otherwise values land in the wrong
            // parameters or the read fails on a mismatched type.
            writeSerializable(title)
            writeSerializable(description)
            writeSerializable(button)
            writeSerializable(buttonCancel)
            writeSerializable(compatibility)
            writeSerializable(footnote)
            writeSerializable(instructions)
            writeSerializable(record_button)
            writeSerializable(recording_button)
            writeSerializable(retake_button)
            writeSerializable(confirm_button)
            writeSerializable(recording_complete)
            writeSerializable(whats_your_email)
            writeSerializable(whats_your_name)
            writeSerializable(where_are_you)
            writeSerializable(privacy)
            writeSerializable(message)
        }
    }

    companion object CREATOR : Parcelable.Creator<FeatureConfigs> {
        override fun createFromParcel(parcel: Parcel): FeatureConfigs {
            // Only the raw Translations type is checked at runtime, since the String type argument
            // is erased. Title and description are cast as non-null, matching their non-null
            // properties; every other field may come back null.
            return FeatureConfigs(
                parcel.readParcelable(FeatureConfigs::class.java.classLoader),
                parcel.readSerializable() as Translations<String>,
                parcel.readSerializable() as Translations<String>,
                parcel.readSerializable() as Translations<String>?,
                parcel.readSerializable() as Translations<String>?,

                parcel.readSerializable() as Translations<String>?,
                parcel.readSerializable() as Translations<String>?,
                parcel.readSerializable() as Translations<String>?,

                parcel.readSerializable() as Translations<String>?,
                parcel.readSerializable() as Translations<String>?,
                parcel.readSerializable() as Translations<String>?,
                parcel.readSerializable() as Translations<String>?,
                parcel.readSerializable() as Translations<String>?,

                parcel.readSerializable() as Translations<String>?,
                parcel.readSerializable() as Translations<String>?,
                parcel.readSerializable() as Translations<String>?,
                parcel.readSerializable() as Translations<String>?,
                parcel.readSerializable() as Translations<String>?
            )
        }

        /**
         * Returns an array of nulls of the requested size for the Parcel framework to fill.
         */
        override fun newArray(size: Int): Array<FeatureConfigs?> {
            return arrayOfNulls(size)
        }
    }
}
