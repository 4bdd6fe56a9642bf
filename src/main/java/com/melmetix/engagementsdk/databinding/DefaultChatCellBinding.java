/*
 * Binds the default_chat_cell layout: a LinearLayout root containing the chat bubble, with
 * nickname, message, timestamp, avatar, top and bottom borders, and a reaction count inside its
 * own frame. inflate builds the view tree and finishes through bind, which looks up all eleven
 * child views by id before constructing the binding. A single absent id aborts the bind with a
 * NullPointerException naming it, so each child field of a built binding is non-null.
 */
package com.melmetix.engagementsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetix.engagementsdk.R;

public final class DefaultChatCellBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout. bind casts to it only after all lookups pass, so a
   * root of another type fails with ClassCastException even when every child is present.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View borderBottom;

  @NonNull
  public final View borderTop;

  @NonNull
  public final LinearLayout chatBackground;

  @NonNull
  public final LinearLayout chatBubbleBackground;

  @NonNull
  public final ConstraintLayout chatConstraintBox;

  @NonNull
  public final TextView chatMessage;

  @NonNull
  public final TextView chatNickname;

  @NonNull
  public final ImageView imgChatAvatar;

  @NonNull
  public final TextView messageDateTime;

  @NonNull
  public final FrameLayout relReactionsLay;

  @NonNull
  public final TextView txtChatReactionsCount;

  private DefaultChatCellBinding(@NonNull LinearLayout rootView, @NonNull View borderBottom,
      @NonNull View borderTop, @NonNull LinearLayout chatBackground,
      @NonNull LinearLayout chatBubbleBackground, @NonNull ConstraintLayout chatConstraintBox,
      @NonNull TextView chatMessage, @NonNull TextView chatNickname, @NonNull ImageView imgChatAvatar,
      @NonNull TextView messageDateTime, @NonNull FrameLayout relReactionsLay,
      @NonNull TextView txtChatReactionsCount) {
    this.rootView = rootView;
    this.borderBottom = borderBottom;
    this.borderTop = borderTop;
    this.chatBackground = chatBackground;
    this.chatBubbleBackground = chatBubbleBackground;
    this.chatConstraintBox = chatConstraintBox;
    this.chatMessage = chatMessage;
    this.chatNickname = chatNickname;
    this.imgChatAvatar = imgChatAvatar;
    this.messageDateTime = messageDateTime;
    this.relReactionsLay = relReactionsLay;
    this.txtChatReactionsCount = txtChatReactionsCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultChatCellBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root's layout_ attributes are not turned into layout
    // params, so a caller adding the root later must supply its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultChatCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and attaching is a separate step below. Passing
    // attachToParent true with a null parent therefore throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.default_chat_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultChatCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null. With both border_top and
      // chat_nickname absent, the message names only border_top.
      View borderBottom = ViewBindings.findChildViewById(rootView, R.id.border_bottom);
      if (borderBottom == null) {
        id = R.id.border_bottom;
        break missingId;
      }
      View borderTop = ViewBindings.findChildViewById(rootView, R.id.border_top);
      if (borderTop == null) {
        id = R.id.border_top;
        break missingId;
      }
      // Each typed lookup also checks the view's class implicitly. A view with this id that is not
      // a LinearLayout throws ClassCastException rather than being reported as missing.
      LinearLayout chatBackground = ViewBindings.findChildViewById(rootView, R.id.chatBackground);
      if (chatBackground == null) {
        id = R.id.chatBackground;
        break missingId;
      }
      LinearLayout chatBubbleBackground = ViewBindings.findChildViewById(rootView, R.id.chatBubbleBackground);
      if (chatBubbleBackground == null) {
        id = R.id.chatBubbleBackground;
        break missingId;
      }
      ConstraintLayout chatConstraintBox = ViewBindings.findChildViewById(rootView, R.id.chat_constraint_box);
      if (chatConstraintBox == null) {
        id = R.id.chat_constraint_box;
        break missingId;
      }
      TextView chatMessage = ViewBindings.findChildViewById(rootView, R.id.chatMessage);
      if (chatMessage == null) {
        id = R.id.chatMessage;
        break missingId;
      }
      TextView chatNickname = ViewBindings.findChildViewById(rootView, R.id.chat_nickname);
      if (chatNickname == null) {
        id = R.id.chat_nickname;
        break missingId;
      }
      ImageView imgChatAvatar = ViewBindings.findChildViewById(rootView, R.id.img_chat_avatar);
      if (imgChatAvatar == null) {
        id = R.id.img_chat_avatar;
        break missingId;
      }
      TextView messageDateTime = ViewBindings.findChildViewById(rootView, R.id.message_date_time);
      if (messageDateTime == null) {
        id = R.id.message_date_time;
        break missingId;
      }
      FrameLayout relReactionsLay = ViewBindings.findChildViewById(rootView, R.id.rel_reactions_lay);
      if (relReactionsLay == null) {
        id = R.id.rel_reactions_lay;
        break missingId;
      }
      TextView txtChatReactionsCount = ViewBindings.findChildViewById(rootView, R.id.txt_chat_reactions_count);
      if (txtChatReactionsCount == null) {
        id = R.id.txt_chat_reactions_count;
        break missingId;
      }
      // Reached only when all eleven lookups returned non-null, which is what lets the
      // constructor's parameters stay @NonNull.
      return new DefaultChatCellBinding((LinearLayout) rootView, borderBottom, borderTop,
          chatBackground, chatBubbleBackground, chatConstraintBox, chatMessage, chatNickname,
          imgChatAvatar, messageDateTime, relReactionsLay, txtChatReactionsCount);
    }
    // getResourceName converts the int id to its full resource name for a readable message. The
    // NullPointerException is thrown instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
