/*
 * Gives typed access to the fragment_more layout: a NestedScrollView root and six required
 * descendants. These are a group, two lists, and three text views. inflate produces the tree and
 * delegates to bind, which looks the six up by ID one after another. Only when all are present
 * does bind build the instance through the private constructor. Otherwise it throws with the name
 * of the first missing ID.
 */
package com.rennotec.databinding;

import ag.sportradar.android.spott.ui.view.OTTRecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennotec.R;

/**
 * More Tab Fragment.
 */
public final class FragmentMoreBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A ConstraintLayout Group, whose visibility setting applies to the views it references rather
   * than to a view of its own.
   */
  @NonNull
  public final Group groupMylistEmpty;

  @NonNull
  public final RecyclerView rvMoreSections;

  @NonNull
  public final OTTRecyclerView rvMylist;

  @NonNull
  public final TextView tvMoreVersion;

  @NonNull
  public final TextView tvMylistEmpty;

  @NonNull
  public final TextView tvMylistTitle;

  private FragmentMoreBinding(@NonNull NestedScrollView rootView,
      @NonNull Group groupMylistEmpty, @NonNull RecyclerView rvMoreSections,
      @NonNull OTTRecyclerView rvMylist, @NonNull TextView tvMoreVersion,
      @NonNull TextView tvMylistEmpty, @NonNull TextView tvMylistTitle) {
    this.rootView = rootView;
    this.groupMylistEmpty = groupMylistEmpty;
    this.rvMoreSections = rvMoreSections;
    this.rvMylist = rvMylist;
    this.tvMoreVersion = tvMoreVersion;
    this.tvMylistEmpty = tvMylistEmpty;
    this.tvMylistTitle = tvMylistTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done below, and only when
    // requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookup order is group_mylist_empty, rv_more_sections, rv_mylist, tv_more_version,
    // tv_mylist_empty, tv_mylist_title. For example, if both version and title text views were
    // missing, tv_more_version would be reported, because it is checked first.
    missingId: {
      id = R.id.group_mylist_empty;
      Group groupMylistEmpty = ViewBindings.findChildViewById(rootView, id);
      if (groupMylistEmpty == null) {
        break missingId;
      }

      id = R.id.rv_more_sections;
      RecyclerView rvMoreSections = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreSections == null) {
        break missingId;
      }

      id = R.id.rv_mylist;
      OTTRecyclerView rvMylist = ViewBindings.findChildViewById(rootView, id);
      if (rvMylist == null) {
        break missingId;
      }

      id = R.id.tv_more_version;
      TextView tvMoreVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreVersion == null) {
        break missingId;
      }

      id = R.id.tv_mylist_empty;
      TextView tvMylistEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvMylistEmpty == null) {
        break missingId;
      }

      id = R.id.tv_mylist_title;
      TextView tvMylistTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMylistTitle == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView; a root of another type fails here with a
      // ClassCastException rather than the missing-ID error.
      return new FragmentMoreBinding((NestedScrollView) rootView, groupMylistEmpty, rvMoreSections,
          rvMylist, tvMoreVersion, tvMylistEmpty, tvMylistTitle);
    }
    // This step is reached only through a break, so id always holds the ID whose lookup just
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
