/*
 * Wraps one inflated layout tree and exposes its root and eight child views as typed final fields:
 * a guideline, two image views and five text views. Callers either inflate the layout through one
 * of the two inflate overloads, both of which end in bind, or pass an existing view to bind
 * directly. bind looks up each required child by ID in a fixed order and builds the instance only
 * when every lookup succeeds; otherwise it throws, naming the first absent ID.
 */
package com.rennotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennotec.R;
import com.rennotec.ui.views.CircleImageView;

/**
 * Holds the views of melmetix_cheer_meter_draw_layout. Only bind creates instances, so every field
 * is a view that was actually found.
 */
public final class MelmetixCheerMeterDrawLayoutBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as ConstraintLayout. It is
   * the very view passed to bind, cast rather than searched for.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final CircleImageView ivOption1;

  @NonNull
  public final CircleImageView ivOption2;

  @NonNull
  public final TextView tvDrawTitle;

  @NonNull
  public final TextView tvFinalScore1;

  @NonNull
  public final TextView tvFinalScore2;

  @NonNull
  public final TextView tvFinalScoreValue1;

  @NonNull
  public final TextView tvFinalScoreValue2;

  /**
   * The constructor does no checking of its own, so the only safe source of arguments is bind,
   * which passes views it has already null-checked.
   */
  private MelmetixCheerMeterDrawLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull CircleImageView ivOption1,
      @NonNull CircleImageView ivOption2, @NonNull TextView tvDrawTitle,
      @NonNull TextView tvFinalScore1, @NonNull TextView tvFinalScore2,
      @NonNull TextView tvFinalScoreValue1, @NonNull TextView tvFinalScoreValue2) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivOption1 = ivOption1;
    this.ivOption2 = ivOption2;
    this.tvDrawTitle = tvDrawTitle;
    this.tvFinalScore1 = tvFinalScore1;
    this.tvFinalScore2 = tvFinalScore2;
    this.tvFinalScoreValue1 = tvFinalScoreValue1;
    this.tvFinalScoreValue2 = tvFinalScoreValue2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MelmetixCheerMeterDrawLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the root element are not turned into
    // layout parameters, and the root stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelmetixCheerMeterDrawLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attachToParent is true, so inflate returns the
    // layout's own root rather than the parent, which is what bind needs. The parent is still
    // passed so the root gets layout parameters suited to it.
    View root = inflater.inflate(R.layout.melmetix_cheer_meter_draw_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MelmetixCheerMeterDrawLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    // Lookups run in field order and stop at the first miss. If tv_finalScore1 and
    // tv_finalScoreValue2 were both absent, the message would name tv_finalScore1 only.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_option1;
      CircleImageView ivOption1 = ViewBindings.findChildViewById(rootView, id);
      if (ivOption1 == null) {
        break missingId;
      }

      id = R.id.iv_option2;
      CircleImageView ivOption2 = ViewBindings.findChildViewById(rootView, id);
      if (ivOption2 == null) {
        break missingId;
      }

      id = R.id.tv_draw_title;
      TextView tvDrawTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawTitle == null) {
        break missingId;
      }

      id = R.id.tv_finalScore1;
      TextView tvFinalScore1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalScore1 == null) {
        break missingId;
      }

      id = R.id.tv_finalScore2;
      TextView tvFinalScore2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalScore2 == null) {
        break missingId;
      }

      id = R.id.tv_finalScoreValue1;
      TextView tvFinalScoreValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalScoreValue1 == null) {
        break missingId;
      }

      id = R.id.tv_finalScoreValue2;
      TextView tvFinalScoreValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalScoreValue2 == null) {
        break missingId;
      }

      // The cast happens only after all eight lookups succeed, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-view message.
      return new MelmetixCheerMeterDrawLayoutBinding((ConstraintLayout) rootView, guideline,
          ivOption1, ivOption2, tvDrawTitle, tvFinalScore1, tvFinalScore2, tvFinalScoreValue1,
          tvFinalScoreValue2);
    }
    // Turns the numeric ID into its resource name, such as com.rennotec:id/tv_finalScore1, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
