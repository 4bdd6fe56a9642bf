/*
 * Gives typed access to the fragment_schedule layout. Two views are required, a SwipeRefreshLayout
 * and an OTTRecyclerView. Three more may be absent, and their fields are then null. inflate builds
 * the tree and hands it to bind. bind looks up every view by ID but breaks out only for the
 * required two. Callers must check the optional fields, containerFilter, guidlineFilter and
 * vScheduleFilter, for null before use.
 */
package com.rennotec.databinding;

import ag.sportradar.android.spott.ui.view.OTTRecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennotec.R;

/**
 * Schedule fragment.
 */
public final class FragmentScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Nullable
  public final FrameLayout containerFilter;

  /**
   * May be null when the inflated layout has no view with this ID, since bind does not check it.
   */
  @Nullable
  public final Guideline guidlineFilter;

  @NonNull
  public final SwipeRefreshLayout refreshSchedule;

  @NonNull
  public final OTTRecyclerView rvSchedule;

  /**
   * Set only when a view with ID v_schedule_filter is found, in which case it wraps that view in
   * its own binding.
   */
  @Nullable
  public final VScheduleFilterBinding vScheduleFilter;

  private FragmentScheduleBinding(@NonNull ConstraintLayout rootView,
      @Nullable FrameLayout containerFilter, @Nullable Guideline guidlineFilter,
      @NonNull SwipeRefreshLayout refreshSchedule, @NonNull OTTRecyclerView rvSchedule,
      @Nullable VScheduleFilterBinding vScheduleFilter) {
    this.rootView = rootView;
    this.containerFilter = containerFilter;
    this.guidlineFilter = guidlineFilter;
    this.refreshSchedule = refreshSchedule;
    this.rvSchedule = rvSchedule;
    this.vScheduleFilter = vScheduleFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's layout parameters; attaching only on request means
    // a null parent with a true flag fails at addView.
    View root = inflater.inflate(R.layout.fragment_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten by the optional lookups too, but only the required lookups can break. So
    // the error message always names refresh_schedule or rv_schedule.
    missingId: {
      // Optional views, absent in some layout variants
      id = R.id.container_filter;
      // A null result here is kept as is, with no break, and passed to the constructor.
      FrameLayout containerFilter = ViewBindings.findChildViewById(rootView, id);

      id = R.id.guidline_filter;
      Guideline guidlineFilter = ViewBindings.findChildViewById(rootView, id);

      id = com.rennotec.android.R.id.refresh_schedule;
      SwipeRefreshLayout refreshSchedule = ViewBindings.findChildViewById(rootView, id);
      if (refreshSchedule == null) {
        break missingId;
      }

      id = com.rennotec.android.R.id.rv_schedule;
      OTTRecyclerView rvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (rvSchedule == null) {
        break missingId;
      }

      // This optional lookup runs after both required ones pass. Its ID never reaches the error
      // message.
      id = R.id.v_schedule_filter;
      VScheduleFilterBinding vScheduleFilter;
      View vScheduleFilterView = ViewBindings.findChildViewById(rootView, id);
      // A nested binding is created only when the view exists; otherwise the field stays null
      // instead of failing.
      if (vScheduleFilterView == null) {
        vScheduleFilter = null;
      } else {
        vScheduleFilter = VScheduleFilterBinding.bind(vScheduleFilterView);
      }

      // The root must be a ConstraintLayout, or the cast throws a ClassCastException.
      return new FragmentScheduleBinding((ConstraintLayout) rootView, containerFilter,
          guidlineFilter, refreshSchedule, rvSchedule, vScheduleFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
