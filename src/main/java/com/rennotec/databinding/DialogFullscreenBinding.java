/*
 * Binds the dialog_fullscreen layout: a LinearLayout root with one required FrameLayout whose id
 * is container. inflate builds the tree and passes the root to bind. bind either returns a binding
 * holding both views or throws naming the missing id.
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
 * ViewBinding for {@code R.layout.dialog_fullscreen}
 */
public final class DialogFullscreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ID: {@code container}
   */
  @NonNull
  public final FrameLayout container;

  /**
   * Private, so a binding is made only by bind, after container has been checked for null.
   */
  private DialogFullscreenBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, and attaching follows below. If attachToParent is
    // true with a null parent, addView is called on null.
    View root = inflater.inflate(R.layout.dialog_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFullscreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.container;
      // Returns null when no view under rootView has this id. A view with the id that is not a
      // FrameLayout fails here with ClassCastException.
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The LinearLayout cast is the last step, reached only when container exists.
      return new DialogFullscreenBinding((LinearLayout) rootView, container);
    }
    // The id is still R.id.container at this point, so the message ends with
    // com.rennotec:id/container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
