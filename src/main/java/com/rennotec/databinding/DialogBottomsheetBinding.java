/*
 * Binds the dialog_bottomsheet layout: a LinearLayout root with one required FrameLayout,
 * fl_container. inflate creates the tree and passes its root to bind. bind returns a binding only
 * when fl_container is found, and throws a NullPointerException naming the id otherwise.
 */
package com.rennotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennotec.R;

/**
 * ViewBinding for {@code R.layout.dialog_bottomsheet}
 */
public final class DialogBottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ID: {@code fl_container}
   */
  @NonNull
  public final FrameLayout flContainer;

  /**
   * Private; reached only through bind, after flContainer has been found non-null.
   */
  private DialogBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, only sets the root's layout params here; the attaching is done separately by
    // addView. The returned root is therefore always the dialog's own LinearLayout.
    View root = inflater.inflate(R.layout.dialog_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomsheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.fl_container;
      // A view with this id that is not a FrameLayout fails here with ClassCastException. If no
      // view has this id, the result is null and control breaks to the error path.
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a wrong root type surfaces only once
      // fl_container is present.
      return new DialogBottomsheetBinding((LinearLayout) rootView, flContainer);
    }
    // With fl_container absent, the message reads "Missing required view with ID:
    // com.rennotec:id/fl_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
