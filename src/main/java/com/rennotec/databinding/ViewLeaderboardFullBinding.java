/*
 * Wraps the view_leaderboard_full layout: a root ConstraintLayout with a Guideline, a RecyclerView
 * and three header TextViews, exposed as public final fields. The inflate overloads turn the
 * layout resource into views and pass the root to bind. bind can also be called directly with a
 * root that is already inflated. bind resolves the five children in a fixed order and constructs
 * the object only when all five are found. Otherwise it throws a NullPointerException carrying the
 * resource name of the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennotec.R;

public final class ViewLeaderboardFullBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a view inside the ConstraintLayout, so it is found by id like the other
   * children.
   */
  @NonNull
  public final Guideline guidelineLeaderboardHeader;

  /**
   * Only the view reference is bound here; the list's adapter and layout manager must be set by
   * the caller.
   */
  @NonNull
  public final RecyclerView rvLeaderboards;

  @NonNull
  public final TextView tvLeaderboardHeaderMembers;

  @NonNull
  public final TextView tvLeaderboardHeaderRank;

  @NonNull
  public final TextView tvLeaderboardHeaderScore;

  private ViewLeaderboardFullBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineLeaderboardHeader, @NonNull RecyclerView rvLeaderboards,
      @NonNull TextView tvLeaderboardHeaderMembers, @NonNull TextView tvLeaderboardHeaderRank,
      @NonNull TextView tvLeaderboardHeaderScore) {
    this.rootView = rootView;
    this.guidelineLeaderboardHeader = guidelineLeaderboardHeader;
    this.rvLeaderboards = rvLeaderboards;
    this.tvLeaderboardHeaderMembers = tvLeaderboardHeaderMembers;
    this.tvLeaderboardHeaderRank = tvLeaderboardHeaderRank;
    this.tvLeaderboardHeaderScore = tvLeaderboardHeaderScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLeaderboardFullBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the inflated root carries no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLeaderboardFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater here; it is done explicitly below, which needs
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_leaderboard_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLeaderboardFullBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the failing id. For example, with
    // only the RecyclerView absent, the guideline lookup passes, the break happens with id equal
    // to R.id.rv_leaderboards, and that resource name goes into the message.
    missingId: {
      id = R.id.guideline_leaderboard_header;
      Guideline guidelineLeaderboardHeader = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeaderboardHeader == null) {
        break missingId;
      }

      id = R.id.rv_leaderboards;
      RecyclerView rvLeaderboards = ViewBindings.findChildViewById(rootView, id);
      if (rvLeaderboards == null) {
        break missingId;
      }

      id = R.id.tv_leaderboard_header_members;
      TextView tvLeaderboardHeaderMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaderboardHeaderMembers == null) {
        break missingId;
      }

      id = R.id.tv_leaderboard_header_rank;
      TextView tvLeaderboardHeaderRank = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaderboardHeaderRank == null) {
        break missingId;
      }

      id = R.id.tv_leaderboard_header_score;
      TextView tvLeaderboardHeaderScore = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaderboardHeaderScore == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new ViewLeaderboardFullBinding((ConstraintLayout) rootView,
          guidelineLeaderboardHeader, rvLeaderboards, tvLeaderboardHeaderMembers,
          tvLeaderboardHeaderRank, tvLeaderboardHeaderScore);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
