/*
 * Inflates or wraps activity_engagement and resolves a fragment container, a player frame and
 * included loader and toolbar layouts into fields. bind walks the ids in order and throws on the
 * first required one absent. The secondary toolbar include is the one lookup allowed to fail, and
 * it leaves its field null. Every other field is non-null once construction succeeds, so only
 * inclToolbarSec needs a null check before use.
 */
package com.rennotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennotec.R;

public final class ActivityEngagementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView containerSecondscreen;

  @NonNull
  public final ViewLoadingBinding inclLoader;

  @NonNull
  public final ViewToolbarBinding inclToolbar;

  /**
   * Null when the bound layout has no incl_toolbar_sec. The constructor stores whatever bind
   * passes without checking it.
   */
  @Nullable
  public final ViewToolbarBinding inclToolbarSec;

  @NonNull
  public final FrameLayout playerContainer;

  private ActivityEngagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView containerSecondscreen,
      @NonNull ViewLoadingBinding inclLoader, @NonNull ViewToolbarBinding inclToolbar,
      @Nullable ViewToolbarBinding inclToolbarSec, @NonNull FrameLayout playerContainer) {
    this.rootView = rootView;
    this.containerSecondscreen = containerSecondscreen;
    this.inclLoader = inclLoader;
    this.inclToolbar = inclToolbar;
    this.inclToolbarSec = inclToolbarSec;
    this.playerContainer = playerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEngagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Binds a detached root: with no parent, the root element's layout params are not generated
    // for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEngagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is still passed to inflate, so the root's layout params are generated for
    // that parent's type even though the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_engagement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEngagementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters only for the message: the first required id that is absent is the one named.
    missingId: {
      id = R.id.container_secondscreen;
      FragmentContainerView containerSecondscreen = ViewBindings.findChildViewById(rootView, id);
      if (containerSecondscreen == null) {
        break missingId;
      }

      id = R.id.incl_loader;
      View inclLoader = ViewBindings.findChildViewById(rootView, id);
      if (inclLoader == null) {
        break missingId;
      }
      ViewLoadingBinding binding_inclLoader = ViewLoadingBinding.bind(inclLoader);

      id = R.id.incl_toolbar;
      View inclToolbar = ViewBindings.findChildViewById(rootView, id);
      if (inclToolbar == null) {
        break missingId;
      }
      ViewToolbarBinding binding_inclToolbar = ViewToolbarBinding.bind(inclToolbar);

      // Optional: not present in every layout variant.
      View inclToolbarSec = ViewBindings.findChildViewById(rootView, R.id.incl_toolbar_sec);
      // Uses R.id.incl_toolbar_sec directly and leaves id unchanged. A missing playerContainer
      // sets id before its break, so the message still names the container and never this optional
      // include.
      ViewToolbarBinding binding_inclToolbarSec = inclToolbarSec == null ? null : ViewToolbarBinding.bind(inclToolbarSec);

      // Taken from com.rennotec.android.R, not com.rennotec.R, so the container must carry that id.
      id = com.rennotec.android.R.id.playerContainer;
      FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      return new ActivityEngagementBinding((ConstraintLayout) rootView, containerSecondscreen,
          binding_inclLoader, binding_inclToolbar, binding_inclToolbarSec, playerContainer);
    }
    // Reached only by a break, so id always holds the id of a required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
