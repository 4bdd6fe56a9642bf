/*
 * Gives typed access to the fragment_filter_quick_date layout: a LinearLayout root holding one
 * DatePicker. inflate creates the tree, optionally adds it to a parent, then calls bind. bind
 * finds the picker by ID under the root and fails with a named error if it is absent.
 */
package com.rennotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennotec.R;

/**
 * Date Picker fragment.
 */
public final class FragmentFilterQuickDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePicker dpCalendar;

  private FragmentFilterQuickDateBinding(@NonNull LinearLayout rootView,
      @NonNull DatePicker dpCalendar) {
    this.rootView = rootView;
    this.dpCalendar = dpCalendar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterQuickDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterQuickDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the root take layout parameters from it
    // without being added twice. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_filter_quick_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterQuickDateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With one required view, the block either returns a binding or breaks out, leaving id set to
    // dp_calendar for the message.
    missingId: {
      id = R.id.dp_calendar;
      DatePicker dpCalendar = ViewBindings.findChildViewById(rootView, id);
      if (dpCalendar == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws a ClassCastException here.
      return new FragmentFilterQuickDateBinding((LinearLayout) rootView, dpCalendar);
    }
    // The numeric ID is resolved to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
