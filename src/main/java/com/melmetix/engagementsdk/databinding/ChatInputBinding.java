/*
 * Binds the chat_input layout: a ConstraintLayout root holding the send and emoji buttons, the
 * RichContentEditText message field, background and border views and a profile bar. inflate
 * creates the layout and delegates to bind, which resolves every child by id in a fixed order. The
 * binding is built only once all are found; otherwise bind throws, naming the first absent id. The
 * profile bar is exposed as its own nested binding rather than a plain view.
 */
package com.melmetix.engagementsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetix.engagementsdk.R;
import com.melmetix.engagementsdk.chat.RichContentEditText;

public final class ChatInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomBarGradient;

  @NonNull
  public final ImageButton buttonChatSend;

  @NonNull
  public final ImageButton buttonEmoji;

  @NonNull
  public final View chatInputBackground;

  @NonNull
  public final View chatInputBorder;

  @NonNull
  public final RichContentEditText edittextChatMessage;

  @NonNull
  public final ChatUserProfileBarBinding userProfileDisplayLL;

  private ChatInputBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomBarGradient,
      @NonNull ImageButton buttonChatSend, @NonNull ImageButton buttonEmoji,
      @NonNull View chatInputBackground, @NonNull View chatInputBorder,
      @NonNull RichContentEditText edittextChatMessage,
      @NonNull ChatUserProfileBarBinding userProfileDisplayLL) {
    this.rootView = rootView;
    this.bottomBarGradient = bottomBarGradient;
    this.buttonChatSend = buttonChatSend;
    this.buttonEmoji = buttonEmoji;
    this.chatInputBackground = chatInputBackground;
    this.chatInputBorder = chatInputBorder;
    this.edittextChatMessage = edittextChatMessage;
    this.userProfileDisplayLL = userProfileDisplayLL;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root's layout_ attributes yield no layout params, so a
    // caller adding it later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false gives the root parent-based layout params without attaching
    // it. The adding is done below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.chat_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById searches rootView's descendants and returns null when no view has the
      // id. The result is cast implicitly, so a view of another type with this id throws
      // ClassCastException.
      View bottomBarGradient = ViewBindings.findChildViewById(rootView, R.id.bottomBarGradient);
      if (bottomBarGradient == null) {
        id = R.id.bottomBarGradient;
        break missingId;
      }
      ImageButton buttonChatSend = ViewBindings.findChildViewById(rootView, R.id.button_chat_send);
      if (buttonChatSend == null) {
        id = R.id.button_chat_send;
        break missingId;
      }
      ImageButton buttonEmoji = ViewBindings.findChildViewById(rootView, R.id.button_emoji);
      if (buttonEmoji == null) {
        id = R.id.button_emoji;
        break missingId;
      }
      View chatInputBackground = ViewBindings.findChildViewById(rootView, R.id.chat_input_background);
      if (chatInputBackground == null) {
        id = R.id.chat_input_background;
        break missingId;
      }
      View chatInputBorder = ViewBindings.findChildViewById(rootView, R.id.chat_input_border);
      if (chatInputBorder == null) {
        id = R.id.chat_input_border;
        break missingId;
      }
      RichContentEditText edittextChatMessage = ViewBindings.findChildViewById(rootView, R.id.edittext_chat_message);
      if (edittextChatMessage == null) {
        id = R.id.edittext_chat_message;
        break missingId;
      }
      View userProfileDisplayLL = ViewBindings.findChildViewById(rootView, R.id.user_profile_display_LL);
      if (userProfileDisplayLL == null) {
        id = R.id.user_profile_display_LL;
        break missingId;
      }
      // The profile bar is found as a plain View first, so an absent id is reported here; the
      // nested bind then resolves the bar's own children.
      ChatUserProfileBarBinding binding_userProfileDisplayLL = ChatUserProfileBarBinding.bind(userProfileDisplayLL);

      return new ChatInputBinding((ConstraintLayout) rootView, bottomBarGradient, buttonChatSend,
          buttonEmoji, chatInputBackground, chatInputBorder, edittextChatMessage,
          binding_userProfileDisplayLL);
    }
    // getResourceName turns the int id into its full package:type/entry name. The message then
    // names the view, e.g. the button_emoji id when that is the first lookup to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
