/*
 * Binds a layout built around a SeekBar, exposing it together with the slider's card and inner
 * ConstraintLayout, two plain View layers, an icon, a title and a close-button timer view. Both
 * inflate overloads hand the new root to bind, which checks all eight children by ID in a fixed
 * order and builds the instance only when all are present. Callers reach every view through the
 * public final fields and the root through getRoot.
 */
package com.rennotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetix.engagementsdk.widget.view.components.EggTimerCloseButtonView;
import com.rennotec.R;

/**
 * Holds the views of melmetix_item_widget_emoji_slider. Only bind creates instances, so every
 * field is a view that was actually found.
 */
public final class MelmetixItemWidgetEmojiSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods are available without a cast; the same holds for
   * shadowView.
   */
  @NonNull
  public final View gradientView;

  @NonNull
  public final ImageView ivWidgetIcon;

  @NonNull
  public final View shadowView;

  /**
   * The binding sets no listener or range on it; any progress handling is added by callers through
   * this field.
   */
  @NonNull
  public final SeekBar slideBar;

  @NonNull
  public final CardView sliderBgLayout;

  /**
   * A ConstraintLayout nested inside the root and distinct from rootView. Both have the same type,
   * so take care which one is meant.
   */
  @NonNull
  public final ConstraintLayout sliderLayout;

  @NonNull
  public final EggTimerCloseButtonView textEggTimer;

  @NonNull
  public final TextView tvWidgetTitle;

  private MelmetixItemWidgetEmojiSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View gradientView, @NonNull ImageView ivWidgetIcon, @NonNull View shadowView,
      @NonNull SeekBar slideBar, @NonNull CardView sliderBgLayout,
      @NonNull ConstraintLayout sliderLayout, @NonNull EggTimerCloseButtonView textEggTimer,
      @NonNull TextView tvWidgetTitle) {
    this.rootView = rootView;
    this.gradientView = gradientView;
    this.ivWidgetIcon = ivWidgetIcon;
    this.shadowView = shadowView;
    this.slideBar = slideBar;
    this.sliderBgLayout = sliderBgLayout;
    this.sliderLayout = sliderLayout;
    this.textEggTimer = textEggTimer;
    this.tvWidgetTitle = tvWidgetTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MelmetixItemWidgetEmojiSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelmetixItemWidgetEmojiSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root, not the parent, is bound. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.melmetix_item_widget_emoji_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MelmetixItemWidgetEmojiSliderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    // Checks follow field order, gradientView first and tvWidgetTitle last. A layout lacking both
    // slideBar and textEggTimer is reported as missing slideBar.
    missingId: {
      id = R.id.gradientView;
      View gradientView = ViewBindings.findChildViewById(rootView, id);
      if (gradientView == null) {
        break missingId;
      }

      id = R.id.iv_widget_icon;
      ImageView ivWidgetIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetIcon == null) {
        break missingId;
      }

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.slideBar;
      SeekBar slideBar = ViewBindings.findChildViewById(rootView, id);
      if (slideBar == null) {
        break missingId;
      }

      id = R.id.sliderBgLayout;
      // The lookup's return type comes from the assignment target, so a view with this ID that is
      // not a CardView fails with ClassCastException here rather than with the missing-view
      // message.
      CardView sliderBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (sliderBgLayout == null) {
        break missingId;
      }

      id = R.id.sliderLayout;
      ConstraintLayout sliderLayout = ViewBindings.findChildViewById(rootView, id);
      if (sliderLayout == null) {
        break missingId;
      }

      id = R.id.textEggTimer;
      EggTimerCloseButtonView textEggTimer = ViewBindings.findChildViewById(rootView, id);
      if (textEggTimer == null) {
        break missingId;
      }

      id = R.id.tv_widget_title;
      TextView tvWidgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetTitle == null) {
        break missingId;
      }

      // The root is cast only after every lookup, so a root of another type throws
      // ClassCastException at this point.
      return new MelmetixItemWidgetEmojiSliderBinding((ConstraintLayout) rootView, gradientView,
          ivWidgetIcon, shadowView, slideBar, sliderBgLayout, sliderLayout, textEggTimer,
          tvWidgetTitle);
    }
    // Produces a name such as com.rennotec:id/slideBar for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
