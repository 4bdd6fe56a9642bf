/*
 * Binds a layout whose root ConstraintLayout is exposed twice, once through getRoot and once as
 * the public container field, alongside a guideline, one image view and three text views. Both
 * inflate overloads end in bind, which checks each child by ID. It builds the instance only when
 * all are present and otherwise throws with the first absent ID.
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
 * Holds the views of melmetix_cheer_meter_winner_layout. Only bind creates instances, so every
 * field is a view that was actually found.
 */
public final class MelmetixCheerMeterWinnerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind fills both from the one root, so changes
   * made through either are seen through the other.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final CircleImageView ivWinner;

  @NonNull
  public final TextView tvFinalScore;

  @NonNull
  public final TextView tvFinalScoreValue;

  @NonNull
  public final TextView tvWinnerTitle;

  private MelmetixCheerMeterWinnerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull Guideline guideline,
      @NonNull CircleImageView ivWinner, @NonNull TextView tvFinalScore,
      @NonNull TextView tvFinalScoreValue, @NonNull TextView tvWinnerTitle) {
    this.rootView = rootView;
    this.container = container;
    this.guideline = guideline;
    this.ivWinner = ivWinner;
    this.tvFinalScore = tvFinalScore;
    this.tvFinalScoreValue = tvFinalScoreValue;
    this.tvWinnerTitle = tvWinnerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MelmetixCheerMeterWinnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelmetixCheerMeterWinnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters and is never attached during inflation, so the
    // returned view is the layout root. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.melmetix_cheer_meter_winner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MelmetixCheerMeterWinnerLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every child exists. The container is the root itself and is
      // taken by cast rather than looked up by ID.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // R.id.guideline is also the ID of the guideline in the draw layout. Because lookups here
      // search only under this root, the two are not confused when both layouts sit inside one
      // card.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_winner;
      CircleImageView ivWinner = ViewBindings.findChildViewById(rootView, id);
      if (ivWinner == null) {
        break missingId;
      }

      id = R.id.tv_finalScore;
      TextView tvFinalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalScore == null) {
        break missingId;
      }

      id = R.id.tv_finalScoreValue;
      TextView tvFinalScoreValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalScoreValue == null) {
        break missingId;
      }

      id = R.id.tv_winner_title;
      TextView tvWinnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWinnerTitle == null) {
        break missingId;
      }

      return new MelmetixCheerMeterWinnerLayoutBinding((ConstraintLayout) rootView, container,
          guideline, ivWinner, tvFinalScore, tvFinalScoreValue, tvWinnerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
