/*
 * Inflates or wraps activity_interactive_camera and exposes its CameraView together with the
 * included loader's binding. bind checks cameraView and then incl_loader, throwing with the first
 * absent id. Otherwise it casts the root to ConstraintLayout and builds the holder.
 */
package com.rennotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennotec.R;
import com.telmelio.video.recorder.CameraView;

public final class ActivityInteractiveCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup result is assigned to this type, so a view with this id but of another class fails
   * with ClassCastException inside bind.
   */
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ViewLoadingBinding inclLoader;

  private ActivityInteractiveCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull CameraView cameraView, @NonNull ViewLoadingBinding inclLoader) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.inclLoader = inclLoader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInteractiveCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInteractiveCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; attaching is done by hand so that bind receives the inflated
    // root and not the parent.
    View root = inflater.inflate(R.layout.activity_interactive_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInteractiveCameraBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If cameraView is present but incl_loader is not, id holds incl_loader's id when the block is
    // left, and the exception names it.
    missingId: {
      id = R.id.cameraView;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.incl_loader;
      View inclLoader = ViewBindings.findChildViewById(rootView, id);
      if (inclLoader == null) {
        break missingId;
      }
      // The loader's own required children are checked inside this call, which throws before this
      // binding is built if one is missing.
      ViewLoadingBinding binding_inclLoader = ViewLoadingBinding.bind(inclLoader);

      return new ActivityInteractiveCameraBinding((ConstraintLayout) rootView, cameraView,
          binding_inclLoader);
    }
    // The id is turned into its resource name so the message shows a readable identifier rather
    // than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
