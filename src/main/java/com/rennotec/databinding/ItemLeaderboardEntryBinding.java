/*
 * Binds the item_leaderboard_entry layout: a ConstraintLayout root holding four TextViews and one
 * plain View, all required. inflate creates the view tree and delegates to bind. bind checks the
 * five ids in the order avatar, name, rank, score, highlight and constructs the binding only if
 * each one resolves. A missing child stops the search at that point and surfaces as a
 * NullPointerException whose message carries the child's resource name.
 */
package com.rennotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennotec.R;

public final class ItemLeaderboardEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLeaderboardEntryAvatar;

  @NonNull
  public final TextView tvLeaderboardEntryName;

  @NonNull
  public final TextView tvLeaderboardEntryRank;

  @NonNull
  public final TextView tvLeaderboardEntryScore;

  @NonNull
  public final View vLeaderboardEntryHighlight;

  private ItemLeaderboardEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLeaderboardEntryAvatar, @NonNull TextView tvLeaderboardEntryName,
      @NonNull TextView tvLeaderboardEntryRank, @NonNull TextView tvLeaderboardEntryScore,
      @NonNull View vLeaderboardEntryHighlight) {
    this.rootView = rootView;
    this.tvLeaderboardEntryAvatar = tvLeaderboardEntryAvatar;
    this.tvLeaderboardEntryName = tvLeaderboardEntryName;
    this.tvLeaderboardEntryRank = tvLeaderboardEntryRank;
    this.tvLeaderboardEntryScore = tvLeaderboardEntryScore;
    this.vLeaderboardEntryHighlight = vLeaderboardEntryHighlight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaderboardEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaderboardEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root still gets layout params derived from
    // parent. A true attachToParent then requires parent to be non-null for addView.
    View root = inflater.inflate(R.layout.item_leaderboard_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaderboardEntryBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Worked case: if the layout lacks only v_leaderboard_entry_highlight, the first four lookups
    // succeed and id is overwritten to R.id.v_leaderboard_entry_highlight. The fifth lookup
    // returns null, and the break leads to the throw with that name.
    missingId: {
      id = R.id.tv_leaderboard_entry_avatar;
      TextView tvLeaderboardEntryAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaderboardEntryAvatar == null) {
        break missingId;
      }

      id = R.id.tv_leaderboard_entry_name;
      TextView tvLeaderboardEntryName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaderboardEntryName == null) {
        break missingId;
      }

      id = R.id.tv_leaderboard_entry_rank;
      TextView tvLeaderboardEntryRank = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaderboardEntryRank == null) {
        break missingId;
      }

      id = R.id.tv_leaderboard_entry_score;
      TextView tvLeaderboardEntryScore = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaderboardEntryScore == null) {
        break missingId;
      }

      id = R.id.v_leaderboard_entry_highlight;
      View vLeaderboardEntryHighlight = ViewBindings.findChildViewById(rootView, id);
      if (vLeaderboardEntryHighlight == null) {
        break missingId;
      }

      // The constructor receives only views already checked non-null, so every @NonNull field
      // holds a real view; the cast requires the root to be a ConstraintLayout.
      return new ItemLeaderboardEntryBinding((ConstraintLayout) rootView,
          tvLeaderboardEntryAvatar, tvLeaderboardEntryName, tvLeaderboardEntryRank,
          tvLeaderboardEntryScore, vLeaderboardEntryHighlight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
