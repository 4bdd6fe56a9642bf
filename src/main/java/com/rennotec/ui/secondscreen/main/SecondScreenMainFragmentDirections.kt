/*
 * Builds the navigation actions that leave the engagement main screen for six destinations: chat,
 * widget, web, shop, pre-recorded interactive and live interactive. A caller gets a NavDirections
 * from one of the companion functions, and each function wraps its arguments in a private data
 * class. That class's getActionId names the navigation action, and its getArguments packs the
 * values into a Bundle under fixed string keys. Nothing is kept between calls, so each call yields
 * a fresh immutable value, and getArguments builds a new Bundle every time it runs.
 */
package com.rennotec.ui.secondscreen.main

import ag.sportradar.spott.engagement.api.model.PinnedMessage
import ag.sportradar.spott.engagement.api.model.ShopItem
import ag.sportradar.spott.engagement.api.model.interactive.InteractiveFeature
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.rennotec.R
import java.io.Serializable

/**
 * The private constructor leaves the companion functions as the only way in, and callers see only
 * the NavDirections interface, never the private action classes.
 */
public class SecondScreenMainFragmentDirections private constructor() {
  public companion object {
    /**
     * Values pass to the chat action unchanged; pinnedMessageDisplay may be null and is still
     * written under its key rather than left out.
     */
    public fun actionEngagementMainToEngagementChat(
      chatId: String,
      chatEnabled: Boolean,
      pinnedMessageDisplay: PinnedMessage?,
      argTitle: String,
      argLogo: String,
      firstScreenPlayerVisible: Boolean
    ): NavDirections = ActionEngagementMainToEngagementChat(
        chatId,
        chatEnabled,
        pinnedMessageDisplay,
        argTitle,
        argLogo,
        firstScreenPlayerVisible)

    public fun actionEngagementMainToEngagementWidget(
      contentSessionId: String,
      leaderboardId: String,
      pinnedMessage: PinnedMessage?,
      argTitle: String,
      argLogo: String
    ): NavDirections = ActionEngagementMainToEngagementWidget(
        contentSessionId,
        leaderboardId,
        pinnedMessage,
        argTitle,
        argLogo)

    public fun actionEngagementMainToEngagementWeb(
      link: String,
      argTitle: String,
      argLogo: String
    ): NavDirections = ActionEngagementMainToEngagementWeb(
        link,
        argTitle,
        argLogo)

    public fun actionEngagementMainToEngagementShop(
      shopItemsList: Array<ShopItem>?,
      argTitle: String,
      argLogo: String
    ): NavDirections = ActionEngagementMainToEngagementShop(
        shopItemsList,
        argTitle,
        argLogo)

    public fun actionEngagementMainToInterativePreRecord(contentId: Int,
        interactiveFeature: InteractiveFeature?): NavDirections =
        ActionEngagementMainToInterativePreRecord(contentId, interactiveFeature)

    public fun actionEngagementMainToInteractiveJoinLive(contentId: Int,
        interactiveFeature: InteractiveFeature?): NavDirections =
        ActionEngagementMainToInteractiveJoinLive(contentId, interactiveFeature)
  }

  /**
   * As a data class, two chat actions with equal fields compare equal, so directions can be
   * compared by value.
   */
  private data class ActionEngagementMainToEngagementChat(
    public val chatId: String,
    public val chatEnabled: Boolean,
    public val pinnedMessageDisplay: PinnedMessage?,
    public val argTitle: String,
    public val argLogo: String,
    public val firstScreenPlayerVisible: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_engagementMain_to_engagementChat

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("chat_id_", this.chatId)
        result.putBoolean("chat_enabled", this.chatEnabled)
        // The type check runs on every call, but its answer depends only on the PinnedMessage
        // class, so the same branch is taken each time. A null message passes the nullable cast
        // without error and is stored as null.
        if (Parcelable::class.java.isAssignableFrom(PinnedMessage::class.java)) {
          result.putParcelable("pinned_message_display_",
              this.pinnedMessageDisplay as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PinnedMessage::class.java)) {
          result.putSerializable("pinned_message_display_", this.pinnedMessageDisplay as
              Serializable?)
        } else {
          // This throws whenever PinnedMessage is neither Parcelable nor Serializable, even if the
          // message passed in is null, because the check looks at the class and not the value.
          throw UnsupportedOperationException(PinnedMessage::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("arg_title", this.argTitle)
        result.putString("arg_logo", this.argLogo)
        // Bundle keys match exactly, so whoever reads this value must use the same string,
        // trailing underscore included.
        result.putBoolean("first_screen_player_visible_", this.firstScreenPlayerVisible)
        return result
      }
  }

  /**
   * The pinned message is handled as in the chat action but stored under "pinned_message_" instead
   * of "pinned_message_display_", so readers of the two destinations need different keys.
   */
  private data class ActionEngagementMainToEngagementWidget(
    public val contentSessionId: String,
    public val leaderboardId: String,
    public val pinnedMessage: PinnedMessage?,
    public val argTitle: String,
    public val argLogo: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_engagementMain_to_engagementWidget

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("content_session_id_", this.contentSessionId)
        result.putString("leaderboard_id_", this.leaderboardId)
        if (Parcelable::class.java.isAssignableFrom(PinnedMessage::class.java)) {
          result.putParcelable("pinned_message_", this.pinnedMessage as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PinnedMessage::class.java)) {
          result.putSerializable("pinned_message_", this.pinnedMessage as Serializable?)
        } else {
          throw UnsupportedOperationException(PinnedMessage::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("arg_title", this.argTitle)
        result.putString("arg_logo", this.argLogo)
        return result
      }
  }

  private data class ActionEngagementMainToEngagementWeb(
    public val link: String,
    public val argTitle: String,
    public val argLogo: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_engagementMain_to_engagementWeb

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Only strings go into this Bundle, so unlike the actions with a pinned message or
        // feature, building it cannot throw.
        result.putString("link", this.link)
        result.putString("arg_title", this.argTitle)
        result.putString("arg_logo", this.argLogo)
        return result
      }
  }

  /**
   * Array fields in a data class compare by reference, so two shop actions with equal items are
   * equal only when they hold the same array object.
   */
  private data class ActionEngagementMainToEngagementShop(
    public val shopItemsList: Array<ShopItem>?,
    public val argTitle: String,
    public val argLogo: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_engagementMain_to_engagementShop

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The array goes in as is, which compiles only because ShopItem is a Parcelable type, so
        // no runtime type check is needed here. A null list is stored as null under the key.
        result.putParcelableArray("shop_items_list_", this.shopItemsList)
        result.putString("arg_title", this.argTitle)
        result.putString("arg_logo", this.argLogo)
        return result
      }
  }

  /**
   * The pre-recorded and live actions write the same keys in the same way and differ only in the
   * action id they return.
   */
  private data class ActionEngagementMainToInterativePreRecord(
    public val contentId: Int,
    public val interactiveFeature: InteractiveFeature?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_engagementMain_to_interativePreRecord

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The content id is a primitive Int, so it has no null case; any value, including zero or
        // a negative number, is stored as given.
        result.putInt("content_id_", this.contentId)
        if (Parcelable::class.java.isAssignableFrom(InteractiveFeature::class.java)) {
          result.putParcelable("interactive_feature_", this.interactiveFeature as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(InteractiveFeature::class.java)) {
          result.putSerializable("interactive_feature_", this.interactiveFeature as Serializable?)
        } else {
          throw UnsupportedOperationException(InteractiveFeature::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionEngagementMainToInteractiveJoinLive(
    public val contentId: Int,
    public val interactiveFeature: InteractiveFeature?
  ) : NavDirections {
    /**
     * This id is the only difference from the pre-recorded action; the Bundle below has identical
     * keys and throwing rules.
     */
    override fun getActionId(): Int = R.id.action_engagementMain_to_interactiveJoinLive

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("content_id_", this.contentId)
        if (Parcelable::class.java.isAssignableFrom(InteractiveFeature::class.java)) {
          result.putParcelable("interactive_feature_", this.interactiveFeature as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(InteractiveFeature::class.java)) {
          // A null feature is cast and stored as null here too; only the class check can make this
          // method throw.
          result.putSerializable("interactive_feature_", this.interactiveFeature as Serializable?)
        } else {
          throw UnsupportedOperationException(InteractiveFeature::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
