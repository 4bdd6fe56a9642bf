/*
 * Carries the five navigation arguments of MelmeTixWidgetFragment and converts them to and from a
 * Bundle. toBundle writes every property under a fixed key. fromBundle reads them back and throws
 * IllegalArgumentException when a key is missing or when a string argument holds null.
 * pinnedMessage needs its key but may be null. PinnedMessage is stored as Parcelable or
 * Serializable, chosen by a reflection check at runtime, and a type that is neither makes both
 * directions throw UnsupportedOperationException.
 */
package com.rennotec.ui.secondscreen.tabs.melmetix

import ag.sportradar.spott.engagement.api.model.PinnedMessage
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Arguments for MelmeTixWidgetFragment. toBundle and fromBundle must agree on every key, including
 * the trailing underscores.
 */
data class MelmeTixWidgetFragmentArgs(
  val contentSessionId: String,
  val leaderboardId: String,
  val pinnedMessage: PinnedMessage?,
  val argTitle: String,
  val argLogo: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("content_session_id_", this.contentSessionId)
    result.putString("leaderboard_id_", this.leaderboardId)
    // Parcelable is tried first, so a type that implements both interfaces is stored as
    // Parcelable; a null pinnedMessage passes through the cast and is stored as a null value under
    // the key.
    if (Parcelable::class.java.isAssignableFrom(PinnedMessage::class.java)) {
      result.putParcelable("pinned_message_", this.pinnedMessage as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(PinnedMessage::class.java)) {
      result.putSerializable("pinned_message_", this.pinnedMessage as Serializable?)
    } else {
      // This throws before the title and logo are written, so no partial bundle is returned.
      throw UnsupportedOperationException(PinnedMessage::class.java.getName() +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("arg_title", this.argTitle)
    result.putString("arg_logo", this.argLogo)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MelmeTixWidgetFragmentArgs {
      // The bundle needs this class loader to rebuild a parcelled PinnedMessage from the app's
      // classes.
      bundle.setClassLoader(MelmeTixWidgetFragmentArgs::class.java.getClassLoader())
      val contentSessionId : String?
      if (bundle.containsKey("content_session_id_")) {
        contentSessionId = bundle.getString("content_session_id_")
        if (contentSessionId == null) {
          throw IllegalArgumentException("Argument \"content_session_id_\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"content_session_id_\" is missing and does not have an android:defaultValue")
      }
      val leaderboardId : String?
      if (bundle.containsKey("leaderboard_id_")) {
        leaderboardId = bundle.getString("leaderboard_id_")
        if (leaderboardId == null) {
          throw IllegalArgumentException("Argument \"leaderboard_id_\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"leaderboard_id_\" is missing and does not have an android:defaultValue")
      }
      val pinnedMessage : PinnedMessage?
      if (bundle.containsKey("pinned_message_")) {
        if (Parcelable::class.java.isAssignableFrom(PinnedMessage::class.java) ||
            Serializable::class.java.isAssignableFrom(PinnedMessage::class.java)) {
          // The untyped get reads the value whichever way toBundle stored it; a value of another
          // type under this key fails the cast with ClassCastException.
          pinnedMessage = bundle.get("pinned_message_") as PinnedMessage?
        } else {
          throw UnsupportedOperationException(PinnedMessage::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pinned_message_\" is missing and does not have an android:defaultValue")
      }
      val argTitle : String?
      if (bundle.containsKey("arg_title")) {
        argTitle = bundle.getString("arg_title")
        if (argTitle == null) {
          throw IllegalArgumentException("Argument \"arg_title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"arg_title\" is missing and does not have an android:defaultValue")
      }
      val argLogo : String?
      if (bundle.containsKey("arg_logo")) {
        argLogo = bundle.getString("arg_logo")
        if (argLogo == null) {
          throw IllegalArgumentException("Argument \"arg_logo\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"arg_logo\" is missing and does not have an android:defaultValue")
      }
      // The arguments are passed by position, so they must follow the constructor's property
      // order.
      return MelmeTixWidgetFragmentArgs(contentSessionId, leaderboardId, pinnedMessage, argTitle, argLogo)
    }
  }
}
