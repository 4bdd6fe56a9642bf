/*
 * Binds the widget_text_option_selection layout: a ConstraintLayout root holding a RecyclerView of
 * text options inside a LinearLayout, a confirmation message view and a Lottie follow-up
 * animation. It also holds tag, title with background, point, progression meter and egg-timer
 * close-button components. inflate produces the layout and finishes in bind, which looks up the
 * ten children by id in one fixed order. The binding is constructed only when every lookup
 * succeeds; otherwise bind throws a NullPointerException carrying the name of the first absent id.
 */
package com.melmetix.engagementsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melmetix.engagementsdk.R;
import com.melmetix.engagementsdk.widget.view.components.ConfirmMessageView;
import com.melmetix.engagementsdk.widget.view.components.EggTimerCloseButtonView;
import com.melmetix.engagementsdk.widget.view.components.PointView;
import com.melmetix.engagementsdk.widget.view.components.ProgressionMeterView;
import com.melmetix.engagementsdk.widget.view.components.TagView;
import com.melmetix.engagementsdk.widget.view.components.TitleView;

public final class WidgetTextOptionSelectionBinding implements ViewBinding {
  /**
   * getRoot exposes this as a ConstraintLayout; bind performs that cast last, after the ten child
   * lookups.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConfirmMessageView confirmationMessage;

  @NonNull
  public final LottieAnimationView followupAnimation;

  @NonNull
  public final LinearLayout layTextRecyclerView;

  @NonNull
  public final PointView pointView;

  @NonNull
  public final ProgressionMeterView progressionMeterView;

  @NonNull
  public final TagView tagView;

  @NonNull
  public final EggTimerCloseButtonView textEggTimer;

  @NonNull
  public final RecyclerView textRecyclerView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final View txtTitleBackground;

  private WidgetTextOptionSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConfirmMessageView confirmationMessage, @NonNull LottieAnimationView followupAnimation,
      @NonNull LinearLayout layTextRecyclerView, @NonNull PointView pointView,
      @NonNull ProgressionMeterView progressionMeterView, @NonNull TagView tagView,
      @NonNull EggTimerCloseButtonView textEggTimer, @NonNull RecyclerView textRecyclerView,
      @NonNull TitleView titleView, @NonNull View txtTitleBackground) {
    this.rootView = rootView;
    this.confirmationMessage = confirmationMessage;
    this.followupAnimation = followupAnimation;
    this.layTextRecyclerView = layTextRecyclerView;
    this.pointView = pointView;
    this.progressionMeterView = progressionMeterView;
    this.tagView = tagView;
    this.textEggTimer = textEggTimer;
    this.textRecyclerView = textRecyclerView;
    this.titleView = titleView;
    this.txtTitleBackground = txtTitleBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTextOptionSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from its layout_ attributes, so whoever adds
    // it to a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTextOptionSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater with false yields matching layout params without attaching.
    // The explicit addView below attaches instead, so attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.widget_text_option_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTextOptionSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById searches below rootView and returns null for an absent id. The implicit
      // cast means a view with this id but another class throws ClassCastException rather than
      // being reported as missing.
      ConfirmMessageView confirmationMessage = ViewBindings.findChildViewById(rootView, R.id.confirmationMessage);
      if (confirmationMessage == null) {
        id = R.id.confirmationMessage;
        break missingId;
      }
      LottieAnimationView followupAnimation = ViewBindings.findChildViewById(rootView, R.id.followupAnimation);
      if (followupAnimation == null) {
        id = R.id.followupAnimation;
        break missingId;
      }
      // Lookups follow field order, so if lay_textRecyclerView and textRecyclerView are both
      // absent, only lay_textRecyclerView appears in the message.
      LinearLayout layTextRecyclerView = ViewBindings.findChildViewById(rootView, R.id.lay_textRecyclerView);
      if (layTextRecyclerView == null) {
        id = R.id.lay_textRecyclerView;
        break missingId;
      }
      PointView pointView = ViewBindings.findChildViewById(rootView, R.id.pointView);
      if (pointView == null) {
        id = R.id.pointView;
        break missingId;
      }
      ProgressionMeterView progressionMeterView = ViewBindings.findChildViewById(rootView, R.id.progressionMeterView);
      if (progressionMeterView == null) {
        id = R.id.progressionMeterView;
        break missingId;
      }
      TagView tagView = ViewBindings.findChildViewById(rootView, R.id.tagView);
      if (tagView == null) {
        id = R.id.tagView;
        break missingId;
      }
      EggTimerCloseButtonView textEggTimer = ViewBindings.findChildViewById(rootView, R.id.textEggTimer);
      if (textEggTimer == null) {
        id = R.id.textEggTimer;
        break missingId;
      }
      RecyclerView textRecyclerView = ViewBindings.findChildViewById(rootView, R.id.textRecyclerView);
      if (textRecyclerView == null) {
        id = R.id.textRecyclerView;
        break missingId;
      }
      TitleView titleView = ViewBindings.findChildViewById(rootView, R.id.titleView);
      if (titleView == null) {
        id = R.id.titleView;
        break missingId;
      }
      View txtTitleBackground = ViewBindings.findChildViewById(rootView, R.id.txtTitleBackground);
      if (txtTitleBackground == null) {
        id = R.id.txtTitleBackground;
        break missingId;
      }
      // Reached only after every lookup returned non-null, so each public field of the new binding
      // is non-null.
      return new WidgetTextOptionSelectionBinding((ConstraintLayout) rootView,
          confirmationMessage, followupAnimation, layTextRecyclerView, pointView,
          progressionMeterView, tagView, textEggTimer, textRecyclerView, titleView,
          txtTitleBackground);
    }
    // getResourceName expands the int id into its full package:type/entry name. This gives a
    // message naming, for example, the tagView id when tagView was the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
