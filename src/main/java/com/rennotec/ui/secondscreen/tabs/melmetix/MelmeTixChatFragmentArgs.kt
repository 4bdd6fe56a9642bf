/*
 * Carries the chat tab's navigation arguments and converts them to and from a Bundle under fixed
 * string keys. toBundle writes every field, storing the pinned message as Parcelable or
 * Serializable depending on which interface PinnedMessage implements. fromBundle reads every key
 * back and validates it, throwing IllegalArgumentException for any missing key and for a null
 * value in a String field. The key strings must match exactly between the two methods, including
 * their trailing underscores.
 */
package com.rennotec.ui.secondscreen.tabs.melmetix

import ag.sportradar.spott.engagement.api.model.PinnedMessage
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * pinnedMessageDisplay may be null, but fromBundle still requires its key to be present.
 */
data class MelmeTixChatFragmentArgs(
  val chatId: String,
  val chatEnabled: Boolean,
  val pinnedMessageDisplay: PinnedMessage?,
  val argTitle: String,
  val argLogo: String,
  val firstScreenPlayerVisible: Boolean
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("chat_id_", this.chatId)
    result.putBoolean("chat_enabled", this.chatEnabled)
    // The check tests the class, not the value, so a null pinned message is still written under
    // its key, which fromBundle needs to find.
    if (Parcelable::class.java.isAssignableFrom(PinnedMessage::class.java)) {
      result.putParcelable("pinned_message_display_",
          this.pinnedMessageDisplay as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(PinnedMessage::class.java)) {
      result.putSerializable("pinned_message_display_",
          this.pinnedMessageDisplay as Serializable?)
    } else {
      // This is thrown whenever PinnedMessage implements neither interface, even if the value is
      // null.
      throw UnsupportedOperationException(PinnedMessage::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("arg_title", this.argTitle)
    result.putString("arg_logo", this.argLogo)
    result.putBoolean("first_screen_player_visible_", this.firstScreenPlayerVisible)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MelmeTixChatFragmentArgs {
      // Setting the class loader lets the Bundle unparcel the PinnedMessage type when it is read
      // below.
      bundle.classLoader = MelmeTixChatFragmentArgs::class.java.classLoader
      val __chatId : String?
      if (bundle.containsKey("chat_id_")) {
        __chatId = bundle.getString("chat_id_")
        // A key that is present but holds null is rejected for the non-null String fields.
        if (__chatId == null) {
          throw IllegalArgumentException("Argument \"chat_id_\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"chat_id_\" is missing and does not have an android:defaultValue")
      }
      val __chatEnabled : Boolean
      // The presence check is needed because getBoolean silently returns false for a missing key.
      if (bundle.containsKey("chat_enabled")) {
        __chatEnabled = bundle.getBoolean("chat_enabled")
      } else {
        throw IllegalArgumentException("Required argument \"chat_enabled\" is missing and does not have an android:defaultValue")
      }
      val __pinnedMessageDisplay : PinnedMessage?
      if (bundle.containsKey("pinned_message_display_")) {
        if (Parcelable::class.java.isAssignableFrom(PinnedMessage::class.java) ||
            Serializable::class.java.isAssignableFrom(PinnedMessage::class.java)) {
          // Unlike the String fields, a stored null is accepted here: toBundle with a null pinned
          // message reads back as null.
          __pinnedMessageDisplay =
              bundle.get("pinned_message_display_") as PinnedMessage?
        } else {
          throw UnsupportedOperationException(PinnedMessage::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pinned_message_display_\" is missing and does not have an android:defaultValue")
      }
      val __argTitle : String?
      if (bundle.containsKey("arg_title")) {
        __argTitle = bundle.getString("arg_title")
        if (__argTitle == null) {
          throw IllegalArgumentException("Argument \"arg_title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"arg_title\" is missing and does not have an android:defaultValue")
      }
      val __argLogo : String?
      if (bundle.containsKey("arg_logo")) {
        __argLogo = bundle.getString("arg_logo")
        if (__argLogo == null) {
          throw IllegalArgumentException("Argument \"arg_logo\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"arg_logo\" is missing and does not have an android:defaultValue")
      }
      val __firstScreenPlayerVisible : Boolean
      if (bundle.containsKey("first_screen_player_visible_")) {
        __firstScreenPlayerVisible = bundle.getBoolean("first_screen_player_visible_")
      } else {
        throw IllegalArgumentException("Required argument \"first_screen_player_visible_\" is missing and does not have an android:defaultValue")
      }
      // The arguments are passed in constructor order, so the result equals the instance that
      // wrote the Bundle.
      return MelmeTixChatFragmentArgs(__chatId, __chatEnabled, __pinnedMessageDisplay, __argTitle,
          __argLogo, __firstScreenPlayerVisible)
    }
  }
}
