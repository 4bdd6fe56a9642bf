/*
 * Binds the v_schedule_filter layout: a Guideline, a settings image and three text views under a
 * ConstraintLayout root. Callers either inflate a fresh copy or pass an existing root to bind.
 * bind checks the five children in field order and throws with the first missing resource name.
 * The Guideline is required just like the visible views, so a layout variant without gl_bottom
 * cannot be bound.
 */
package com.rennotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennotec.R;

public final class VScheduleFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null like every other field here. bind throws instead of leaving it absent.
   */
  @NonNull
  public final Guideline glBottom;

  @NonNull
  public final ImageView ivFilterSettings;

  @NonNull
  public final TextView tvFilterCategory;

  @NonNull
  public final TextView tvFilterClear;

  @NonNull
  public final TextView tvFilterDate;

  private VScheduleFilterBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glBottom,
      @NonNull ImageView ivFilterSettings, @NonNull TextView tvFilterCategory,
      @NonNull TextView tvFilterClear, @NonNull TextView tvFilterDate) {
    this.rootView = rootView;
    this.glBottom = glBottom;
    this.ivFilterSettings = ivFilterSettings;
    this.tvFilterCategory = tvFilterCategory;
    this.tvFilterClear = tvFilterClear;
    this.tvFilterDate = tvFilterDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VScheduleFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach set to false lets the parent supply layout params while the view stays
   * detached. The view is then added explicitly, and that needs a non-null parent when
   * attachToParent is true.
   */
  @NonNull
  public static VScheduleFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v_schedule_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VScheduleFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.gl_bottom;
      Guideline glBottom = ViewBindings.findChildViewById(rootView, id);
      if (glBottom == null) {
        break missingId;
      }

      id = R.id.iv_filter_settings;
      ImageView ivFilterSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterSettings == null) {
        break missingId;
      }

      id = R.id.tv_filter_category;
      TextView tvFilterCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterCategory == null) {
        break missingId;
      }

      id = R.id.tv_filter_clear;
      TextView tvFilterClear = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterClear == null) {
        break missingId;
      }

      id = R.id.tv_filter_date;
      TextView tvFilterDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterDate == null) {
        break missingId;
      }

      // All five lookups have succeeded by this point. The remaining way to fail is the cast,
      // which throws ClassCastException for a root that is not a ConstraintLayout.
      return new VScheduleFilterBinding((ConstraintLayout) rootView, glBottom, ivFilterSettings,
          tvFilterCategory, tvFilterClear, tvFilterDate);
    }
    // With the guideline and settings image found but tv_filter_category missing, id still holds
    // R.id.tv_filter_category, and that resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
