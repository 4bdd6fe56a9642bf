/*
 * Binds the stub_tooltip layout: a button, an arrow image, a description text, a title text and
 * the tooltip container, each as a final field. inflate creates the layout and hands its root to
 * bind. bind checks the required children in field order and stops at the first one that is
 * absent. The container is never looked up, because it is the root itself. So tooltipLayout and
 * the private root field hold the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rennotec.R;

public final class StubTooltipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnTooltipButton;

  @NonNull
  public final ImageView ivArrow;

  /**
   * This is the same instance that getRoot returns, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout tooltipLayout;

  @NonNull
  public final TextView tvTooltipDescription;

  @NonNull
  public final TextView tvTooltipTitle;

  private StubTooltipBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnTooltipButton, @NonNull ImageView ivArrow,
      @NonNull ConstraintLayout tooltipLayout, @NonNull TextView tvTooltipDescription,
      @NonNull TextView tvTooltipTitle) {
    this.rootView = rootView;
    this.btnTooltipButton = btnTooltipButton;
    this.ivArrow = ivArrow;
    this.tooltipLayout = tooltipLayout;
    this.tvTooltipDescription = tvTooltipDescription;
    this.tvTooltipTitle = tvTooltipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StubTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. The view is added to it afterwards,
   * which fails on a null parent when attachToParent is true.
   */
  @NonNull
  public static StubTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stub_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubTooltipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_tooltip_button;
      MaterialButton btnTooltipButton = ViewBindings.findChildViewById(rootView, id);
      if (btnTooltipButton == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // No lookup or null check is done here because the root is the container. The cast throws
      // ClassCastException if the root is some other type.
      ConstraintLayout tooltipLayout = (ConstraintLayout) rootView;

      id = R.id.tv_tooltip_description;
      TextView tvTooltipDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTooltipDescription == null) {
        break missingId;
      }

      id = R.id.tv_tooltip_title;
      TextView tvTooltipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTooltipTitle == null) {
        break missingId;
      }

      return new StubTooltipBinding((ConstraintLayout) rootView, btnTooltipButton, ivArrow,
          tooltipLayout, tvTooltipDescription, tvTooltipTitle);
    }
    // Example: with the button and arrow present but the description absent, id was last set to
    // R.id.tv_tooltip_description, so that resource name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
