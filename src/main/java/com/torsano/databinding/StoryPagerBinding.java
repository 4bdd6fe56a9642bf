/*
 * Binds the views of the story pager layout. bind looks up the container, pager and transition
 * thumbnail by id under the given root. If any of them is missing, it throws with the resource
 * name of that id. inflate inflates the layout with no parent and passes the result to bind. The
 * one ViewPager2 found is stored in both storytellerStoryPager and viewPager.
 */
package com.torsano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.torsano.R;

/**
 * Binding of storyteller_activity_story_pager; viewPager and storytellerStoryPager are one view.
 */
public final class StoryPagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout storytellerStoryPagerContainer;

  @NonNull
  public final ViewPager2 storytellerStoryPager;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ImageView storytellerStoryPagerTransitionThumbnail;

  private StoryPagerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull ViewPager2 pager, @NonNull ImageView transitionThumbnail) {
    this.rootView = rootView;
    this.storytellerStoryPagerContainer = container;
    this.storytellerStoryPager = pager;
    // Both pager fields hold the same instance, so changes made through either one affect one
    // pager.
    this.viewPager = pager;
    this.storytellerStoryPagerTransitionThumbnail = transitionThumbnail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root's XML layout params have no parent to be
    // resolved against.
    return bind(inflater.inflate(R.layout.storyteller_activity_story_pager, null, false));
  }

  @NonNull
  public static StoryPagerBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup. On a miss it still holds the id that failed, and the
    // exception below names that one.
    int id = R.id.storyteller_storyPager_container;
    FrameLayout container = ViewBindings.findChildViewById(rootView, id);
    if (container != null) {
      id = R.id.storyteller_storyPager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager != null) {
        id = R.id.storyteller_storyPager_transitionThumbnail;
        ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
        if (thumbnail != null) {
          // The root is cast to FrameLayout, so a root of another view type fails here with
          // ClassCastException.
          return new StoryPagerBinding((FrameLayout) rootView, container, pager, thumbnail);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
