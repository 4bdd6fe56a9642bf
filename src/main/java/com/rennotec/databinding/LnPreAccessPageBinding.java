/*
 * Binds the ln_pre_access_page layout: a ConstraintLayout root with sixteen child views covering a
 * toolbar, a close button, video details, a date row, benefits and price containers, a restore
 * button and two loading overlays. Both inflate overloads inflate the layout and call bind. Bind
 * looks up the views one by one in alphabetical field order and throws naming the first one
 * missing. An instance is built only when all sixteen are found, and its fields stay fixed after
 * construction.
 */
package com.rennotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.rennotec.R;

public final class LnPreAccessPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the container itself is bound here. Any children it holds are not exposed as fields of
   * this class.
   */
  @NonNull
  public final LinearLayout benefitsContainer;

  /**
   * billingLoadingScreen and pageLoadingScreen are separate FrameLayouts, so callers can show or
   * hide each one on its own.
   */
  @NonNull
  public final FrameLayout billingLoadingScreen;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView dateIcon;

  @NonNull
  public final TextView dateText;

  /**
   * The field name comes from the layout id iv_schedule. Its declared type is AppCompatImageView,
   * so the view under that id must be that class or a subclass.
   */
  @NonNull
  public final AppCompatImageView ivSchedule;

  @NonNull
  public final FrameLayout pageLoadingScreen;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final TextView priceContainerTitle;

  @NonNull
  public final MaterialButton restoreButton;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView videoCategory;

  @NonNull
  public final TextView videoDescription;

  /**
   * Typed as a TextView, so the layout must give this id a TextView or a subclass of it.
   */
  @NonNull
  public final TextView videoDescriptionToggleButton;

  @NonNull
  public final ImageView videoImage;

  @NonNull
  public final TextView videoTitle;

  /**
   * Private, so the seventeen arguments always come from bind, where each one has been checked for
   * null.
   */
  private LnPreAccessPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout benefitsContainer, @NonNull FrameLayout billingLoadingScreen,
      @NonNull ImageView closeButton, @NonNull ImageView dateIcon, @NonNull TextView dateText,
      @NonNull AppCompatImageView ivSchedule, @NonNull FrameLayout pageLoadingScreen,
      @NonNull LinearLayout priceContainer, @NonNull TextView priceContainerTitle,
      @NonNull MaterialButton restoreButton, @NonNull MaterialToolbar toolbar,
      @NonNull TextView videoCategory, @NonNull TextView videoDescription,
      @NonNull TextView videoDescriptionToggleButton, @NonNull ImageView videoImage,
      @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.benefitsContainer = benefitsContainer;
    this.billingLoadingScreen = billingLoadingScreen;
    this.closeButton = closeButton;
    this.dateIcon = dateIcon;
    this.dateText = dateText;
    this.ivSchedule = ivSchedule;
    this.pageLoadingScreen = pageLoadingScreen;
    this.priceContainer = priceContainer;
    this.priceContainerTitle = priceContainerTitle;
    this.restoreButton = restoreButton;
    this.toolbar = toolbar;
    this.videoCategory = videoCategory;
    this.videoDescription = videoDescription;
    this.videoDescriptionToggleButton = videoDescriptionToggleButton;
    this.videoImage = videoImage;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LnPreAccessPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must place getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LnPreAccessPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params at this point. Attaching is done separately below, so
    // passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.ln_pre_access_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LnPreAccessPageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Lookups follow the alphabetical order of the fields. If several views are missing, only
      // the first in this sequence is reported.
      id = R.id.benefitsContainer;
      LinearLayout benefitsContainer = ViewBindings.findChildViewById(rootView, id);
      if (benefitsContainer == null) {
        break missingId;
      }

      id = R.id.billingLoadingScreen;
      FrameLayout billingLoadingScreen = ViewBindings.findChildViewById(rootView, id);
      if (billingLoadingScreen == null) {
        break missingId;
      }

      // closeButton, dateIcon, dateText and toolbar take their ids from com.rennotec.android.R,
      // while the other views use com.rennotec.R. Each id must match the one the inflated layout
      // assigns.
      id = com.rennotec.android.R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = com.rennotec.android.R.id.dateIcon;
      ImageView dateIcon = ViewBindings.findChildViewById(rootView, id);
      if (dateIcon == null) {
        break missingId;
      }

      id = com.rennotec.android.R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // findChildViewById is generic, so if the view under iv_schedule exists but is not an
      // AppCompatImageView, this assignment throws ClassCastException. It does not reach the
      // missing-view exception below.
      id = R.id.iv_schedule;
      AppCompatImageView ivSchedule = ViewBindings.findChildViewById(rootView, id);
      if (ivSchedule == null) {
        break missingId;
      }

      id = R.id.pageLoadingScreen;
      FrameLayout pageLoadingScreen = ViewBindings.findChildViewById(rootView, id);
      if (pageLoadingScreen == null) {
        break missingId;
      }

      id = R.id.priceContainer;
      LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.priceContainerTitle;
      TextView priceContainerTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceContainerTitle == null) {
        break missingId;
      }

      id = R.id.restoreButton;
      MaterialButton restoreButton = ViewBindings.findChildViewById(rootView, id);
      if (restoreButton == null) {
        break missingId;
      }

      // The toolbar id is read from com.rennotec.android.R, like the three ids above. It is
      // checked after restoreButton, which keeps the alphabetical sequence.
      id = com.rennotec.android.R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.videoCategory;
      TextView videoCategory = ViewBindings.findChildViewById(rootView, id);
      if (videoCategory == null) {
        break missingId;
      }

      id = R.id.videoDescription;
      TextView videoDescription = ViewBindings.findChildViewById(rootView, id);
      if (videoDescription == null) {
        break missingId;
      }

      id = R.id.videoDescriptionToggleButton;
      TextView videoDescriptionToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (videoDescriptionToggleButton == null) {
        break missingId;
      }

      id = R.id.videoImage;
      ImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      id = R.id.videoTitle;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The cast needs the root to be a
      // ConstraintLayout.
      return new LnPreAccessPageBinding((ConstraintLayout) rootView, benefitsContainer,
          billingLoadingScreen, closeButton, dateIcon, dateText, ivSchedule, pageLoadingScreen,
          priceContainer, priceContainerTitle, restoreButton, toolbar, videoCategory, videoDescription,
          videoDescriptionToggleButton, videoImage, videoTitle);
    }
    // Worked case: if dateText and videoTitle are both absent, the block exits at dateText. id
    // then holds dateText's value, so the message names dateText only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
