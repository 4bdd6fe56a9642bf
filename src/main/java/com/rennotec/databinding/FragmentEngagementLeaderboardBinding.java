/*
 * Binds the fragment_engagement_leaderboard layout: a ConstraintLayout root with an included
 * leaderboard entry, an image, a view stub, a text view and a plain view. bind checks the five ids
 * in a fixed order. It binds the include through ItemLeaderboardEntryBinding.bind as soon as the
 * include is found. The binding is built only if all five are present, and the first missing id in
 * that order is the one reported.
 */
package com.rennotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennotec.R;

/**
 * ViewBinding for {@code R.layout.fragment_engagement_leaderboard}
 */
public final class FragmentEngagementLeaderboardBinding implements ViewBinding {
  /**
   * The root {@link ConstraintLayout} of this binding.
   */
  private final ConstraintLayout rootView;

  /**
   * ID: {@code incl_leaderboard_me}
   */
  @NonNull
  public final ItemLeaderboardEntryBinding inclLeaderboardMe;

  /**
   * ID: {@code iv_leaderboard_exp}
   */
  @NonNull
  public final ImageView ivLeaderboardExp;

  /**
   * ID: {@code stub_leaderboard_full}
   */
  @NonNull
  public final ViewStub stubLeaderboardFull;

  /**
   * ID: {@code tv_leaderboard_name}
   */
  @NonNull
  public final TextView tvLeaderboardName;

  /**
   * ID: {@code v_leaderboard_fade}
   */
  @NonNull
  public final View vLeaderboardFade;

  /**
   * Private; called only from bind, with arguments in the same order as the fields.
   */
  private FragmentEngagementLeaderboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemLeaderboardEntryBinding inclLeaderboardMe, @NonNull ImageView ivLeaderboardExp,
      @NonNull ViewStub stubLeaderboardFull, @NonNull TextView tvLeaderboardName,
      @NonNull View vLeaderboardFade) {
    this.rootView = rootView;
    this.inclLeaderboardMe = inclLeaderboardMe;
    this.ivLeaderboardExp = ivLeaderboardExp;
    this.stubLeaderboardFull = stubLeaderboardFull;
    this.tvLeaderboardName = tvLeaderboardName;
    this.vLeaderboardFade = vLeaderboardFade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEngagementLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEngagementLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params, and addView does the attaching. The method returns the
    // leaderboard root, not parent.
    View root = inflater.inflate(R.layout.fragment_engagement_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEngagementLeaderboardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.incl_leaderboard_me;
      // Checked first, so a missing include is reported before any of the later ids.
      View inclLeaderboardMe = ViewBindings.findChildViewById(rootView, id);
      if (inclLeaderboardMe == null) {
        break missingId;
      }
      // Binds the entry layout immediately. An error inside it is thrown before iv_leaderboard_exp
      // is checked.
      ItemLeaderboardEntryBinding binding_inclLeaderboardMe = ItemLeaderboardEntryBinding.bind(inclLeaderboardMe);

      id = R.id.iv_leaderboard_exp;
      ImageView ivLeaderboardExp = ViewBindings.findChildViewById(rootView, id);
      if (ivLeaderboardExp == null) {
        break missingId;
      }

      id = R.id.stub_leaderboard_full;
      // The stub can be inflated once. Afterwards it is removed from the tree, and this reference
      // no longer points into the layout.
      ViewStub stubLeaderboardFull = ViewBindings.findChildViewById(rootView, id);
      if (stubLeaderboardFull == null) {
        break missingId;
      }

      id = R.id.tv_leaderboard_name;
      TextView tvLeaderboardName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaderboardName == null) {
        break missingId;
      }

      id = R.id.v_leaderboard_fade;
      // Typed as View, so any view class with this id is accepted and no ClassCastException can
      // occur at this step.
      View vLeaderboardFade = ViewBindings.findChildViewById(rootView, id);
      if (vLeaderboardFade == null) {
        break missingId;
      }

      // The root cast comes last. A root that is not a ConstraintLayout fails only when all five
      // ids are present.
      return new FragmentEngagementLeaderboardBinding((ConstraintLayout) rootView,
          binding_inclLeaderboardMe, ivLeaderboardExp, stubLeaderboardFull, tvLeaderboardName,
          vLeaderboardFade);
    }
    // If stub_leaderboard_full and v_leaderboard_fade are both absent, the break happens at the
    // stub, and the message names com.rennotec:id/stub_leaderboard_full only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
