/*
 * Inflates or wraps activity_interactive_prerecord and resolves thirteen views: a record button,
 * an included toolbar, logo and background images, two shadow views, six text views and a
 * VideoView. bind looks each one up in a fixed order and throws naming the first absent id, so a
 * single run reports one missing view even when several are absent. After every check passes, the
 * root is cast to ConstraintLayout and all references are stored in final fields. The toolbar
 * include is wrapped in its own ViewToolbarBinding before being stored.
 */
package com.rennotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rennotec.R;

public final class ActivityInteractivePrerecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnRecord;

  /**
   * A binding for the included toolbar layout, not the include's view, so toolbar children are
   * reached through it.
   */
  @NonNull
  public final ViewToolbarBinding inclToolbar;

  @NonNull
  public final ImageView ivPlayerLogo;

  /**
   * Declared as plain View, so any view class carrying iv_shadow satisfies bind; only its presence
   * is checked.
   */
  @NonNull
  public final View ivShadow;

  /**
   * Also plain View: bind requires the id to exist but places no constraint on its class.
   */
  @NonNull
  public final View ivTopShadow;

  @NonNull
  public final ImageView playerBg;

  @NonNull
  public final TextView tvAskQuestionTitle;

  @NonNull
  public final TextView tvLivenowInfo;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTip3;

  @NonNull
  public final TextView tvTipsTitle;

  /**
   * Looked up under an id from a different R class than the rest, so it resolves only if the
   * layout uses that id.
   */
  @NonNull
  public final VideoView videoView;

  /**
   * Private: bind is the only caller, and it calls this only after all thirteen lookups have
   * returned non-null views.
   */
  private ActivityInteractivePrerecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnRecord, @NonNull ViewToolbarBinding inclToolbar,
      @NonNull ImageView ivPlayerLogo, @NonNull View ivShadow, @NonNull View ivTopShadow,
      @NonNull ImageView playerBg, @NonNull TextView tvAskQuestionTitle,
      @NonNull TextView tvLivenowInfo, @NonNull TextView tvTip1, @NonNull TextView tvTip2,
      @NonNull TextView tvTip3, @NonNull TextView tvTipsTitle, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.btnRecord = btnRecord;
    this.inclToolbar = inclToolbar;
    this.ivPlayerLogo = ivPlayerLogo;
    this.ivShadow = ivShadow;
    this.ivTopShadow = ivTopShadow;
    this.playerBg = playerBg;
    this.tvAskQuestionTitle = tvAskQuestionTitle;
    this.tvLivenowInfo = tvLivenowInfo;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTip3 = tvTip3;
    this.tvTipsTitle = tvTipsTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInteractivePrerecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false give a detached root whose layout params are not generated for any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInteractivePrerecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here, even with attach false, lets the root's layout params be generated
    // for that parent's type before the addView below.
    View root = inflater.inflate(R.layout.activity_interactive_prerecord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInteractivePrerecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, not screen order. If tv_tip1 and tv_tip3 are both absent, id
    // holds tv_tip1's id at the break, and tv_tip3 is never checked in that call.
    missingId: {
      id = R.id.btn_record;
      MaterialButton btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.incl_toolbar;
      View inclToolbar = ViewBindings.findChildViewById(rootView, id);
      if (inclToolbar == null) {
        break missingId;
      }
      // Wrapping here means the toolbar layout's own required children are checked before the
      // remaining lookups run.
      ViewToolbarBinding binding_inclToolbar = ViewToolbarBinding.bind(inclToolbar);

      id = R.id.iv_player_logo;
      ImageView ivPlayerLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerLogo == null) {
        break missingId;
      }

      id = R.id.iv_shadow;
      // The result is kept as View with no narrowing cast, so a layout can give this id to any
      // view type.
      View ivShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivShadow == null) {
        break missingId;
      }

      id = R.id.iv_top_shadow;
      View ivTopShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivTopShadow == null) {
        break missingId;
      }

      id = R.id.player_bg;
      ImageView playerBg = ViewBindings.findChildViewById(rootView, id);
      if (playerBg == null) {
        break missingId;
      }

      id = R.id.tv_ask_question_title;
      TextView tvAskQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAskQuestionTitle == null) {
        break missingId;
      }

      id = R.id.tv_livenow_info;
      TextView tvLivenowInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLivenowInfo == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tv_tip3;
      TextView tvTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip3 == null) {
        break missingId;
      }

      id = R.id.tv_tips_title;
      TextView tvTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTitle == null) {
        break missingId;
      }

      // This id comes from com.rennotec.android.R, not com.rennotec.R like the other lookups, so the
      // VideoView must carry that id.
      id = com.rennotec.android.R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast is unchecked until now: a root that is not a ConstraintLayout throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityInteractivePrerecordBinding((ConstraintLayout) rootView, btnRecord,
          binding_inclToolbar, ivPlayerLogo, ivShadow, ivTopShadow, playerBg, tvAskQuestionTitle,
          tvLivenowInfo, tvTip1, tvTip2, tvTip3, tvTipsTitle, videoView);
    }
    // Builds the message from the resource name of the first required id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
