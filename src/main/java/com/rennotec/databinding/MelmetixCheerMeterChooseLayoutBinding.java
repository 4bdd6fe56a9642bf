/*
 * Binds the cheer meter choose layout, a ConstraintLayout root with nineteen descendants exposed
 * as public final fields. They include nested ConstraintLayout and LinearLayout groups, three
 * CircleImageView images, score and option text views, and two plain line views. The inflate
 * overloads inflate the layout detached, optionally add it to parent, and hand the root to bind.
 * bind looks up all nineteen ids in constructor-parameter order. It either builds the binding in
 * one call or throws naming the first id not found, so a binding never holds a partial set of
 * views.
 */
package com.rennotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennotec.R;
import com.rennotec.ui.views.CircleImageView;

public final class MelmetixCheerMeterChooseLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id under the root and stored separately from rootView, which is what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * The lookup below is typed to CircleImageView, so a view under this id that is not a
   * CircleImageView fails the assignment.
   */
  @NonNull
  public final CircleImageView ivOptionOne;

  @NonNull
  public final CircleImageView ivOptionSelected;

  @NonNull
  public final CircleImageView ivOptionTwo;

  @NonNull
  public final ConstraintLayout layoutChoose;

  @NonNull
  public final LinearLayout layoutOptionOne;

  @NonNull
  public final LinearLayout layoutOptionTwo;

  @NonNull
  public final ConstraintLayout layoutSelected;

  /**
   * Both line fields are typed as View, so their lookups accept any view class with the matching
   * id.
   */
  @NonNull
  public final View lineVerticalBottom;

  @NonNull
  public final View lineVerticalOne;

  @NonNull
  public final ConstraintLayout melmetixCheerMeterOptions;

  @NonNull
  public final TextView tvMyScore;

  @NonNull
  public final TextView tvScoreValue;

  @NonNull
  public final TextView txtCheerMeterOptionOne;

  @NonNull
  public final TextView txtCheerMeterOptionTwo;

  @NonNull
  public final ConstraintLayout vsLayout;

  /**
   * vsLine is an ImageView while vsS and vsV are TextViews; the lookups in bind enforce these
   * classes at assignment.
   */
  @NonNull
  public final ImageView vsLine;

  @NonNull
  public final TextView vsS;

  @NonNull
  public final TextView vsV;

  /**
   * Private, so instances come only from bind, which passes each argument after its null check.
   * The parameter order matches the lookup order there.
   */
  private MelmetixCheerMeterChooseLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CircleImageView ivOptionOne,
      @NonNull CircleImageView ivOptionSelected, @NonNull CircleImageView ivOptionTwo,
      @NonNull ConstraintLayout layoutChoose, @NonNull LinearLayout layoutOptionOne,
      @NonNull LinearLayout layoutOptionTwo, @NonNull ConstraintLayout layoutSelected,
      @NonNull View lineVerticalBottom, @NonNull View lineVerticalOne,
      @NonNull ConstraintLayout melmetixCheerMeterOptions, @NonNull TextView tvMyScore,
      @NonNull TextView tvScoreValue, @NonNull TextView txtCheerMeterOptionOne,
      @NonNull TextView txtCheerMeterOptionTwo, @NonNull ConstraintLayout vsLayout,
      @NonNull ImageView vsLine, @NonNull TextView vsS, @NonNull TextView vsV) {
    this.rootView = rootView;
    this.container = container;
    this.ivOptionOne = ivOptionOne;
    this.ivOptionSelected = ivOptionSelected;
    this.ivOptionTwo = ivOptionTwo;
    this.layoutChoose = layoutChoose;
    this.layoutOptionOne = layoutOptionOne;
    this.layoutOptionTwo = layoutOptionTwo;
    this.layoutSelected = layoutSelected;
    this.lineVerticalBottom = lineVerticalBottom;
    this.lineVerticalOne = lineVerticalOne;
    this.melmetixCheerMeterOptions = melmetixCheerMeterOptions;
    this.tvMyScore = tvMyScore;
    this.tvScoreValue = tvScoreValue;
    this.txtCheerMeterOptionOne = txtCheerMeterOptionOne;
    this.txtCheerMeterOptionTwo = txtCheerMeterOptionTwo;
    this.vsLayout = vsLayout;
    this.vsLine = vsLine;
    this.vsS = vsS;
    this.vsV = vsV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view passed to bind, cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static MelmetixCheerMeterChooseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelmetixCheerMeterChooseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated ConstraintLayout itself, which bind
    // casts, while parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.melmetix_cheer_meter_choose_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MelmetixCheerMeterChooseLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves id at the failed lookup. For example, if the first eight views exist but
    // line_vertical_bottom does not, the block exits at the ninth lookup and the message names
    // line_vertical_bottom.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_option_one;
      // The generic lookup result is checked against CircleImageView only at this assignment. A
      // different class under this id throws ClassCastException here rather than reaching the
      // error path.
      CircleImageView ivOptionOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionOne == null) {
        break missingId;
      }

      id = R.id.iv_option_selected;
      CircleImageView ivOptionSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionSelected == null) {
        break missingId;
      }

      id = R.id.iv_option_two;
      CircleImageView ivOptionTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionTwo == null) {
        break missingId;
      }

      id = R.id.layout_choose;
      ConstraintLayout layoutChoose = ViewBindings.findChildViewById(rootView, id);
      if (layoutChoose == null) {
        break missingId;
      }

      id = R.id.layout_option_one;
      LinearLayout layoutOptionOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionOne == null) {
        break missingId;
      }

      id = R.id.layout_option_two;
      LinearLayout layoutOptionTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionTwo == null) {
        break missingId;
      }

      id = R.id.layout_selected;
      ConstraintLayout layoutSelected = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelected == null) {
        break missingId;
      }

      id = R.id.line_vertical_bottom;
      View lineVerticalBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineVerticalBottom == null) {
        break missingId;
      }

      id = R.id.line_vertical_one;
      View lineVerticalOne = ViewBindings.findChildViewById(rootView, id);
      if (lineVerticalOne == null) {
        break missingId;
      }

      // Every view is searched from rootView, not from the group containers found above, so a
      // lookup does not depend on which group a view sits in.
      id = R.id.melmetix_cheer_meter_options;
      ConstraintLayout melmetixCheerMeterOptions = ViewBindings.findChildViewById(rootView, id);
      if (melmetixCheerMeterOptions == null) {
        break missingId;
      }

      id = R.id.tv_my_score;
      TextView tvMyScore = ViewBindings.findChildViewById(rootView, id);
      if (tvMyScore == null) {
        break missingId;
      }

      id = R.id.tv_score_value;
      TextView tvScoreValue = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreValue == null) {
        break missingId;
      }

      id = R.id.txt_cheer_meter_option_one;
      TextView txtCheerMeterOptionOne = ViewBindings.findChildViewById(rootView, id);
      if (txtCheerMeterOptionOne == null) {
        break missingId;
      }

      id = R.id.txt_cheer_meter_option_two;
      TextView txtCheerMeterOptionTwo = ViewBindings.findChildViewById(rootView, id);
      if (txtCheerMeterOptionTwo == null) {
        break missingId;
      }

      id = R.id.vs_layout;
      ConstraintLayout vsLayout = ViewBindings.findChildViewById(rootView, id);
      if (vsLayout == null) {
        break missingId;
      }

      id = R.id.vs_line;
      ImageView vsLine = ViewBindings.findChildViewById(rootView, id);
      if (vsLine == null) {
        break missingId;
      }

      id = R.id.vs_s;
      TextView vsS = ViewBindings.findChildViewById(rootView, id);
      if (vsS == null) {
        break missingId;
      }

      id = R.id.vs_v;
      TextView vsV = ViewBindings.findChildViewById(rootView, id);
      if (vsV == null) {
        break missingId;
      }

      // The root cast happens only after all nineteen lookups succeed. A root that is not a
      // ConstraintLayout therefore passes a full search and then fails with ClassCastException.
      return new MelmetixCheerMeterChooseLayoutBinding((ConstraintLayout) rootView, container,
          ivOptionOne, ivOptionSelected, ivOptionTwo, layoutChoose, layoutOptionOne, layoutOptionTwo,
          layoutSelected, lineVerticalBottom, lineVerticalOne, melmetixCheerMeterOptions, tvMyScore,
          tvScoreValue, txtCheerMeterOptionOne, txtCheerMeterOptionTwo, vsLayout, vsLine, vsS, vsV);
    }
    // getResourceName returns the package:type/entry form, so the message ends with, for example,
    // :id/line_vertical_bottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
