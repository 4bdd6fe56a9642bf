/*
 * Binds the fragment_engagement_main layout: a LinearLayout root with two included layouts and a
 * RecyclerView. bind resolves the sponsor include, then the loading include, then the tabs list.
 * Each include is wrapped in its own binding as soon as it is found. Only a tree holding all three
 * yields a binding; otherwise bind throws naming the first absent id.
 */
package com.rennotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennotec.R;

/**
 * ViewBinding for {@code R.layout.fragment_engagement_main}
 */
public final class FragmentEngagementMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ID: {@code incl_engagement_sponsor}
   */
  @NonNull
  public final ViewEngagementSponsorBinding inclEngagementSponsor;

  /**
   * ID: {@code incl_loading}
   */
  @NonNull
  public final ViewLoadingBinding inclLoading;

  /**
   * ID: {@code rv_engagement_tabs}
   */
  @NonNull
  public final RecyclerView rvEngagementTabs;

  /**
   * The two includes arrive as binding objects, so callers reach their inner views through
   * inclEngagementSponsor and inclLoading.
   */
  private FragmentEngagementMainBinding(@NonNull LinearLayout rootView,
      @NonNull ViewEngagementSponsorBinding inclEngagementSponsor,
      @NonNull ViewLoadingBinding inclLoading, @NonNull RecyclerView rvEngagementTabs) {
    this.rootView = rootView;
    this.inclEngagementSponsor = inclEngagementSponsor;
    this.inclLoading = inclLoading;
    this.rvEngagementTabs = rvEngagementTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEngagementMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEngagementMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching happens on the next lines when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_engagement_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEngagementMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.incl_engagement_sponsor;
      View inclEngagementSponsor = ViewBindings.findChildViewById(rootView, id);
      if (inclEngagementSponsor == null) {
        break missingId;
      }
      // Runs before incl_loading is looked up. A missing view inside the sponsor include is
      // therefore reported ahead of anything missing later in this layout.
      ViewEngagementSponsorBinding binding_inclEngagementSponsor = ViewEngagementSponsorBinding.bind(inclEngagementSponsor);

      id = R.id.incl_loading;
      View inclLoading = ViewBindings.findChildViewById(rootView, id);
      if (inclLoading == null) {
        break missingId;
      }
      // The same ViewLoadingBinding class binds the loader include in other layouts as well. Here
      // it runs second, after the sponsor include has bound.
      ViewLoadingBinding binding_inclLoading = ViewLoadingBinding.bind(inclLoading);

      id = R.id.rv_engagement_tabs;
      // Assigned as RecyclerView, so any RecyclerView subclass with this id is accepted. Any other
      // type fails with ClassCastException here.
      RecyclerView rvEngagementTabs = ViewBindings.findChildViewById(rootView, id);
      if (rvEngagementTabs == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed.
      return new FragmentEngagementMainBinding((LinearLayout) rootView, binding_inclEngagementSponsor,
          binding_inclLoading, rvEngagementTabs);
    }
    // With only rv_engagement_tabs absent, both includes bind first, and the message ends with
    // com.rennotec:id/rv_engagement_tabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
