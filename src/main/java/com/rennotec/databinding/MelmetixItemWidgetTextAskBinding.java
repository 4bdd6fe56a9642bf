/*
 * Binds a layout holding a reply field and send button alongside a prompt, title, completion text,
 * two image views and two ConstraintLayout helpers, a Barrier and a Group. Both inflate overloads
 * pass the new root to bind, which checks all nine children by ID in field order and constructs
 * the instance only when every one exists. Because the helpers are fetched and held like any other
 * view, a layout that drops either of them fails bind just as a missing text view would.
 */
package com.rennotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennotec.R;

/**
 * Holds the views of melmetix_item_widget_text_ask. Only bind creates instances, so every field,
 * including the ConstraintLayout helpers, is a view that was actually found.
 */
public final class MelmetixItemWidgetTextAskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper whose position follows the views it references in the layout, not
   * constraints of its own.
   */
  @NonNull
  public final Barrier barrierWidgetContent;

  @NonNull
  public final AppCompatButton btnWidgetSend;

  /**
   * The binding reads nothing from this field, so any entered text has to be read by callers
   * through it.
   */
  @NonNull
  public final EditText etWidgetReply;

  /**
   * Setting this Group's visibility applies it to every view the Group references, so several
   * views can be shown or hidden in one call. Which views those are is set in the layout.
   */
  @NonNull
  public final Group groupWidgetExpanded;

  @NonNull
  public final ImageView ivWidgetArrow;

  @NonNull
  public final ImageView ivWidgetUser;

  @NonNull
  public final TextView tvWidgetComplete;

  @NonNull
  public final TextView tvWidgetPrompt;

  @NonNull
  public final TextView tvWidgetTitle;

  private MelmetixItemWidgetTextAskBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierWidgetContent, @NonNull AppCompatButton btnWidgetSend,
      @NonNull EditText etWidgetReply, @NonNull Group groupWidgetExpanded,
      @NonNull ImageView ivWidgetArrow, @NonNull ImageView ivWidgetUser,
      @NonNull TextView tvWidgetComplete, @NonNull TextView tvWidgetPrompt,
      @NonNull TextView tvWidgetTitle) {
    this.rootView = rootView;
    this.barrierWidgetContent = barrierWidgetContent;
    this.btnWidgetSend = btnWidgetSend;
    this.etWidgetReply = etWidgetReply;
    this.groupWidgetExpanded = groupWidgetExpanded;
    this.ivWidgetArrow = ivWidgetArrow;
    this.ivWidgetUser = ivWidgetUser;
    this.tvWidgetComplete = tvWidgetComplete;
    this.tvWidgetPrompt = tvWidgetPrompt;
    this.tvWidgetTitle = tvWidgetTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MelmetixItemWidgetTextAskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelmetixItemWidgetTextAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root. With attachToParent true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.melmetix_item_widget_text_ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MelmetixItemWidgetTextAskBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    // Lookups go from barrier_widget_content to tv_widget_title. With both et_widget_reply and
    // tv_widget_prompt absent, the exception names et_widget_reply.
    missingId: {
      id = R.id.barrier_widget_content;
      Barrier barrierWidgetContent = ViewBindings.findChildViewById(rootView, id);
      if (barrierWidgetContent == null) {
        break missingId;
      }

      id = R.id.btn_widget_send;
      // The generic lookup takes its type from this variable, so a view with this ID that is not
      // an AppCompatButton throws ClassCastException here.
      AppCompatButton btnWidgetSend = ViewBindings.findChildViewById(rootView, id);
      if (btnWidgetSend == null) {
        break missingId;
      }

      id = R.id.et_widget_reply;
      EditText etWidgetReply = ViewBindings.findChildViewById(rootView, id);
      if (etWidgetReply == null) {
        break missingId;
      }

      id = R.id.group_widget_expanded;
      Group groupWidgetExpanded = ViewBindings.findChildViewById(rootView, id);
      if (groupWidgetExpanded == null) {
        break missingId;
      }

      id = R.id.iv_widget_arrow;
      ImageView ivWidgetArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetArrow == null) {
        break missingId;
      }

      id = R.id.iv_widget_user;
      ImageView ivWidgetUser = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetUser == null) {
        break missingId;
      }

      id = R.id.tv_widget_complete;
      TextView tvWidgetComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetComplete == null) {
        break missingId;
      }

      id = R.id.tv_widget_prompt;
      TextView tvWidgetPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetPrompt == null) {
        break missingId;
      }

      id = R.id.tv_widget_title;
      TextView tvWidgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetTitle == null) {
        break missingId;
      }

      // All nine checks have passed by this point and only now is the root cast, so a root of
      // another type throws ClassCastException instead of the missing-view message.
      return new MelmetixItemWidgetTextAskBinding((ConstraintLayout) rootView, barrierWidgetContent,
          btnWidgetSend, etWidgetReply, groupWidgetExpanded, ivWidgetArrow, ivWidgetUser,
          tvWidgetComplete, tvWidgetPrompt, tvWidgetTitle);
    }
    // Produces a name such as com.rennotec:id/et_widget_reply for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
