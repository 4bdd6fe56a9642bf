/*
 * Wraps the view_toolbar layout, whose root is a Toolbar containing a LinearLayout. The Toolbar is
 * exposed twice, as getRoot and as the toolbar field. bind looks up only the LinearLayout, so that
 * is the only id that can be reported as missing.
 */
package com.rennotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennotec.R;

public final class ViewToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Found by id under the root Toolbar; bind fails if it is absent.
   */
  @NonNull
  public final LinearLayout llToolbarArea;

  /**
   * The same object as the root; both are assigned from the one cast of rootView.
   */
  @NonNull
  public final Toolbar toolbar;

  private ViewToolbarBinding(@NonNull Toolbar rootView, @NonNull LinearLayout llToolbarArea,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.llToolbarArea = llToolbarArea;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; the parent supplies layout parameters only, and attachToParent needs a
    // non-null parent for the explicit addView.
    View root = inflater.inflate(R.layout.view_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup can fail, so the error message can only ever name ll_toolbar_area.
    missingId: {
      id = R.id.ll_toolbar_area;
      LinearLayout llToolbarArea = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarArea == null) {
        break missingId;
      }

      // No lookup is needed, because the root itself is the Toolbar; a root of another type throws
      // ClassCastException here.
      Toolbar toolbar = (Toolbar) rootView;

      return new ViewToolbarBinding((Toolbar) rootView, llToolbarArea, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
