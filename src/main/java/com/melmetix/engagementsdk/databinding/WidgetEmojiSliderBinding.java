/*
 * Binds the widget_emoji_slider layout: a ConstraintLayout root carrying an ImageSlider with its
 * container box and wrapper LinearLayout. It also holds the title, title background, point,
 * progression meter and egg-timer close-button components. inflate creates the layout and passes
 * it to bind, which resolves the eight children by id in a fixed order and only then constructs
 * the binding. If any id resolves to nothing, bind throws a NullPointerException naming that id
 * instead of returning a partial binding.
 */
package com.melmetix.engagementsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetix.engagementsdk.R;
import com.melmetix.engagementsdk.widget.view.components.EggTimerCloseButtonView;
import com.melmetix.engagementsdk.widget.view.components.PointView;
import com.melmetix.engagementsdk.widget.view.components.ProgressionMeterView;
import com.melmetix.engagementsdk.widget.view.components.TitleView;
import com.melmetix.engagementsdk.widget.view.components.imageslider.ImageSlider;

public final class WidgetEmojiSliderBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast to ConstraintLayout in bind comes after the child checks, so a
   * root of another type surfaces as ClassCastException only once all ids have been found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageSlider imageSlider;

  @NonNull
  public final ConstraintLayout imageSliderWidgetBox;

  @NonNull
  public final LinearLayout layImageSlider;

  @NonNull
  public final PointView pointView;

  @NonNull
  public final ProgressionMeterView progressionMeterView;

  @NonNull
  public final EggTimerCloseButtonView textEggTimer;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final View txtTitleBackground;

  private WidgetEmojiSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageSlider imageSlider, @NonNull ConstraintLayout imageSliderWidgetBox,
      @NonNull LinearLayout layImageSlider, @NonNull PointView pointView,
      @NonNull ProgressionMeterView progressionMeterView,
      @NonNull EggTimerCloseButtonView textEggTimer, @NonNull TitleView titleView,
      @NonNull View txtTitleBackground) {
    this.rootView = rootView;
    this.imageSlider = imageSlider;
    this.imageSliderWidgetBox = imageSliderWidgetBox;
    this.layImageSlider = layImageSlider;
    this.pointView = pointView;
    this.progressionMeterView = progressionMeterView;
    this.textEggTimer = textEggTimer;
    this.titleView = titleView;
    this.txtTitleBackground = txtTitleBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetEmojiSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no layout params; callers that add
    // the root later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetEmojiSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, and attachment is deferred to the explicit addView
    // below. That call throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.widget_emoji_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetEmojiSliderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup searches rootView's descendants and yields null when the id is absent. The
      // assignment casts implicitly, so a view of a different class under this id throws
      // ClassCastException.
      ImageSlider imageSlider = ViewBindings.findChildViewById(rootView, R.id.image_slider);
      if (imageSlider == null) {
        id = R.id.image_slider;
        break missingId;
      }
      ConstraintLayout imageSliderWidgetBox = ViewBindings.findChildViewById(rootView, R.id.image_slider_widget_box);
      if (imageSliderWidgetBox == null) {
        id = R.id.image_slider_widget_box;
        break missingId;
      }
      LinearLayout layImageSlider = ViewBindings.findChildViewById(rootView, R.id.lay_image_slider);
      if (layImageSlider == null) {
        id = R.id.lay_image_slider;
        break missingId;
      }
      // pointView and the later ids are checked in declaration order, so the exception names the
      // earliest absent one. With pointView and titleView both absent, pointView is reported.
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
      EggTimerCloseButtonView textEggTimer = ViewBindings.findChildViewById(rootView, R.id.textEggTimer);
      if (textEggTimer == null) {
        id = R.id.textEggTimer;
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
      return new WidgetEmojiSliderBinding((ConstraintLayout) rootView, imageSlider,
          imageSliderWidgetBox, layImageSlider, pointView, progressionMeterView, textEggTimer,
          titleView, txtTitleBackground);
    }
    // getResourceName renders the failing int id as its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
