/*
 * Binds the toolbar layout, whose root is a FrameLayout, to fields for the Toolbar, a LinearLayout
 * of buttons, a plain View and a logo image. inflate creates the layout and delegates to bind.
 * bind resolves four required children in a fixed order and throws with the name of the first id
 * it cannot find. The Toolbar's id comes from a different R class than the other three ids, so the
 * layout has to use ids from both packages.
 */
package com.rennotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennotec.R;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout toolbarButtons;

  /**
   * Typed as plain View, so any widget with this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View toolbarLine;

  @NonNull
  public final ImageView toolbarLogo;

  private ToolbarBinding(@NonNull FrameLayout rootView, @NonNull Toolbar toolbar,
      @NonNull LinearLayout toolbarButtons, @NonNull View toolbarLine,
      @NonNull ImageView toolbarLogo) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarButtons = toolbarButtons;
    this.toolbarLine = toolbarLine;
    this.toolbarLogo = toolbarLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout params, with attach set to false. It is
   * then attached here by hand, so a null parent together with attachToParent true throws.
   */
  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This id comes from com.rennotec.android.R, not com.rennotec.R. The toolbar in the layout
      // must therefore carry the id declared in that package.
      id = com.rennotec.android.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarButtons;
      LinearLayout toolbarButtons = ViewBindings.findChildViewById(rootView, id);
      if (toolbarButtons == null) {
        break missingId;
      }

      id = R.id.toolbarLine;
      View toolbarLine = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLine == null) {
        break missingId;
      }

      id = R.id.toolbarLogo;
      ImageView toolbarLogo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLogo == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all four children were found. A root of another type
      // therefore fails with ClassCastException rather than a missing-view error.
      return new ToolbarBinding((FrameLayout) rootView, toolbar, toolbarButtons, toolbarLine,
          toolbarLogo);
    }
    // If, say, the toolbar and the button row exist but toolbarLine does not, id equals
    // R.id.toolbarLine here and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
