/*
 * Gives typed access to the root of the fragment_engagement_widget layout and three views inside
 * it, so callers do not repeat ID lookups. Both inflate overloads build the view tree and pass it
 * to bind. bind resolves each child by ID in a fixed order and builds the instance through the
 * private constructor. bind can also be called directly on a tree that was inflated elsewhere. The
 * included pinned layout is exposed as its own nested binding, not as a raw view.
 */
package com.rennotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennotec.R;

/**
 * Engagement widget fragment.
 */
public final class FragmentEngagementWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built in bind from the view found under incl_pinned.
   */
  @NonNull
  public final ViewEngagementPinnedBinding inclPinned;

  @NonNull
  public final FrameLayout leaderboardContainer;

  @NonNull
  public final FrameLayout widgetContainer;

  private FragmentEngagementWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewEngagementPinnedBinding inclPinned,
      @NonNull FrameLayout leaderboardContainer, @NonNull FrameLayout widgetContainer) {
    this.rootView = rootView;
    this.inclPinned = inclPinned;
    this.leaderboardContainer = leaderboardContainer;
    this.widgetContainer = widgetContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEngagementWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEngagementWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are taken from it, but attaching waits
    // for the next step. A caller passing true must supply a non-null parent, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_engagement_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEngagementWidgetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the ID before searching. When a lookup returns null and breaks out, id
    // still names that view for the message below. The first missing view in the order pinned,
    // leaderboard, widget is the one reported.
    missingId: {
      id = R.id.incl_pinned;
      View inclPinned = ViewBindings.findChildViewById(rootView, id);
      if (inclPinned == null) {
        break missingId;
      }
      ViewEngagementPinnedBinding binding_inclPinned = ViewEngagementPinnedBinding.bind(inclPinned);

      id = R.id.leaderboard_container;
      FrameLayout leaderboardContainer = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardContainer == null) {
        break missingId;
      }

      id = R.id.widget_container;
      FrameLayout widgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type fails here with a
      // ClassCastException.
      return new FragmentEngagementWidgetBinding((ConstraintLayout) rootView, binding_inclPinned,
          leaderboardContainer, widgetContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
