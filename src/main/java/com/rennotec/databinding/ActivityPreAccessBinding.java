/*
 * Holds typed references to the views of the activity_pre_access layout, so callers can reach them
 * without repeated lookups. inflate builds the view tree and hands its root to bind. bind finds
 * each required view by id, wraps the three included layouts in their own binding classes, and
 * passes the results to the private constructor. Every field is final and set once, so the binding
 * shows the tree as it was at bind time. If any required view is absent, bind throws instead of
 * returning a partly filled binding.
 */
package com.rennotec.databinding;

import ag.sportradar.android.spott.ui.view.DynamicTextView;
import ag.sportradar.android.spott.ui.view.OTTRecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rennotec.R;

/**
 * ViewBinding for {@code R.layout.activity_pre_access}
 */
public final class ActivityPreAccessBinding implements ViewBinding {
  /**
   * The root {@link ConstraintLayout} of this binding.
   */
  private final ConstraintLayout rootView;

  /**
   * ID: {@code btn_content_watch}
   */
  @NonNull
  public final MaterialButton btnContentWatch;

  /**
   * ID: {@code incl_loader}
   */
  @NonNull
  public final ViewLoadingBinding inclLoader;

  /**
   * ID: {@code incl_preview}
   */
  @NonNull
  public final ViewVideoPreviewBinding inclPreview;

  /**
   * ID: {@code incl_toolbar}
   */
  @NonNull
  public final ViewToolbarBinding inclToolbar;

  /**
   * ID: {@code layout_engagement}
   */
  @NonNull
  public final LinearLayout layoutEngagement;

  /**
   * ID: {@code layout_tooltip}
   */
  @NonNull
  public final LinearLayout layoutTooltip;

  /**
   * ID: {@code rv_content_related}
   */
  @NonNull
  public final OTTRecyclerView rvContentRelated;

  /**
   * ID: {@code stub_engagement}
   */
  @NonNull
  public final ViewStub stubEngagement;

  /**
   * ID: {@code stub_payment}
   */
  @NonNull
  public final ViewStub stubPayment;

  /**
   * ID: {@code stub_tooltip}
   */
  @NonNull
  public final ViewStub stubTooltip;

  /**
   * ID: {@code sv_content}
   */
  @NonNull
  public final NestedScrollView svContent;

  /**
   * ID: {@code tv_content_add_mylist}
   */
  @NonNull
  public final TextView tvContentAddMylist;

  /**
   * ID: {@code tv_content_cat_and_time}
   */
  @NonNull
  public final TextView tvContentCatAndTime;

  /**
   * ID: {@code tv_content_description}
   */
  @NonNull
  public final DynamicTextView tvContentDescription;

  /**
   * ID: {@code tv_content_schedule}
   */
  @NonNull
  public final TextView tvContentSchedule;

  /**
   * ID: {@code tv_content_share}
   */
  @NonNull
  public final TextView tvContentShare;

  /**
   * ID: {@code tv_content_title}
   */
  @NonNull
  public final TextView tvContentTitle;

  /**
   * ID: {@code view_shadow}
   */
  @NonNull
  public final View viewShadow;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The argument order must match the call in bind exactly: several parameters share the TextView
   * and ViewStub types, so a swap would still compile.
   */
  private ActivityPreAccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContentWatch, @NonNull ViewLoadingBinding inclLoader,
      @NonNull ViewVideoPreviewBinding inclPreview, @NonNull ViewToolbarBinding inclToolbar,
      @NonNull LinearLayout layoutEngagement, @NonNull LinearLayout layoutTooltip,
      @NonNull OTTRecyclerView rvContentRelated, @NonNull ViewStub stubEngagement,
      @NonNull ViewStub stubPayment, @NonNull ViewStub stubTooltip,
      @NonNull NestedScrollView svContent, @NonNull TextView tvContentAddMylist,
      @NonNull TextView tvContentCatAndTime, @NonNull DynamicTextView tvContentDescription,
      @NonNull TextView tvContentSchedule, @NonNull TextView tvContentShare,
      @NonNull TextView tvContentTitle, @NonNull View viewShadow) {
    this.rootView = rootView;
    this.btnContentWatch = btnContentWatch;
    this.inclLoader = inclLoader;
    this.inclPreview = inclPreview;
    this.inclToolbar = inclToolbar;
    this.layoutEngagement = layoutEngagement;
    this.layoutTooltip = layoutTooltip;
    this.rvContentRelated = rvContentRelated;
    this.stubEngagement = stubEngagement;
    this.stubPayment = stubPayment;
    this.stubTooltip = stubTooltip;
    this.svContent = svContent;
    this.tvContentAddMylist = tvContentAddMylist;
    this.tvContentCatAndTime = tvContentCatAndTime;
    this.tvContentDescription = tvContentDescription;
    this.tvContentSchedule = tvContentSchedule;
    this.tvContentShare = tvContentShare;
    this.tvContentTitle = tvContentTitle;
    this.viewShadow = viewShadow;
  }

  /**
   * Returns the view that was passed to bind. bind casts it to ConstraintLayout, so a root of any
   * other type fails there and never reaches this getter.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent. The
   * caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ActivityPreAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityPreAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build the root's layout params from it. attachToRoot is
    // false, so the inflater returns the layout's own root rather than parent, and attaching
    // happens on the next lines instead.
    View root = inflater.inflate(R.layout.activity_pre_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added. If a required view is missing, bind throws and the
    // root stays added to parent.
    return bind(root);
  }

  /**
   * Looks up the ids in a fixed order and stops at the first absent one. When several views are
   * missing, only the first in this order is reported.
   */
  @NonNull
  public static ActivityPreAccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // The labeled block lets every failed check jump to the single error path below, with id still
    // holding the id that was being looked up. The success path leaves only through the return.
    missingId: {
      id = R.id.btn_content_watch;
      // The lookup returns null when no view with this id exists under rootView. Its generic
      // result is cast to MaterialButton at this assignment, so a view of another type with this
      // id fails with ClassCastException here.
      MaterialButton btnContentWatch = ViewBindings.findChildViewById(rootView, id);
      if (btnContentWatch == null) {
        break missingId;
      }

      id = R.id.incl_loader;
      View inclLoader = ViewBindings.findChildViewById(rootView, id);
      if (inclLoader == null) {
        break missingId;
      }
      // Included layouts are found as plain Views and then bound by their own binding class. That
      // nested bind can throw and name a missing view inside the include, and it runs before the
      // remaining ids here are checked.
      ViewLoadingBinding binding_inclLoader = ViewLoadingBinding.bind(inclLoader);

      id = R.id.incl_preview;
      View inclPreview = ViewBindings.findChildViewById(rootView, id);
      if (inclPreview == null) {
        break missingId;
      }
      ViewVideoPreviewBinding binding_inclPreview = ViewVideoPreviewBinding.bind(inclPreview);

      id = R.id.incl_toolbar;
      View inclToolbar = ViewBindings.findChildViewById(rootView, id);
      if (inclToolbar == null) {
        break missingId;
      }
      ViewToolbarBinding binding_inclToolbar = ViewToolbarBinding.bind(inclToolbar);

      id = R.id.layout_engagement;
      LinearLayout layoutEngagement = ViewBindings.findChildViewById(rootView, id);
      if (layoutEngagement == null) {
        break missingId;
      }

      id = R.id.layout_tooltip;
      LinearLayout layoutTooltip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTooltip == null) {
        break missingId;
      }

      id = R.id.rv_content_related;
      OTTRecyclerView rvContentRelated = ViewBindings.findChildViewById(rootView, id);
      if (rvContentRelated == null) {
        break missingId;
      }

      id = R.id.stub_engagement;
      // A ViewStub can be inflated only once. After inflation it is removed from the tree, so this
      // field and the other stub fields keep pointing at a detached stub, and a second inflate
      // call throws IllegalStateException.
      ViewStub stubEngagement = ViewBindings.findChildViewById(rootView, id);
      if (stubEngagement == null) {
        break missingId;
      }

      id = R.id.stub_payment;
      ViewStub stubPayment = ViewBindings.findChildViewById(rootView, id);
      if (stubPayment == null) {
        break missingId;
      }

      id = R.id.stub_tooltip;
      ViewStub stubTooltip = ViewBindings.findChildViewById(rootView, id);
      if (stubTooltip == null) {
        break missingId;
      }

      id = R.id.sv_content;
      NestedScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_content_add_mylist;
      TextView tvContentAddMylist = ViewBindings.findChildViewById(rootView, id);
      if (tvContentAddMylist == null) {
        break missingId;
      }

      id = R.id.tv_content_cat_and_time;
      TextView tvContentCatAndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvContentCatAndTime == null) {
        break missingId;
      }

      id = R.id.tv_content_description;
      DynamicTextView tvContentDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvContentDescription == null) {
        break missingId;
      }

      id = R.id.tv_content_schedule;
      TextView tvContentSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvContentSchedule == null) {
        break missingId;
      }

      id = R.id.tv_content_share;
      TextView tvContentShare = ViewBindings.findChildViewById(rootView, id);
      if (tvContentShare == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // rootView is cast only here, after every lookup has succeeded. A root that is not a
      // ConstraintLayout is reported only when all ids are present.
      return new ActivityPreAccessBinding((ConstraintLayout) rootView, btnContentWatch,
          binding_inclLoader, binding_inclPreview, binding_inclToolbar, layoutEngagement,
          layoutTooltip, rvContentRelated, stubEngagement, stubPayment, stubTooltip, svContent,
          tvContentAddMylist, tvContentCatAndTime, tvContentDescription, tvContentSchedule,
          tvContentShare, tvContentTitle, viewShadow);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // If view_shadow is the only absent view, every earlier check passes, id holds
    // R.id.view_shadow at the break, and the message ends with com.rennotec:id/view_shadow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
