/*
 * Wraps the ln_register layout, a ScrollView holding a close image, an error text, a RecyclerView
 * named fields, a progress bar, text views named loginButton and loginLabel, a register
 * MaterialButton and a title. Both inflate methods build the tree and pass it to bind. bind looks
 * up the eight children in field order and either returns a binding holding all of them or throws
 * naming the first absent id.
 */
package com.rennotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rennotec.R;

public final class LnRegisterBinding implements ViewBinding {
  /**
   * Root of the scrolling form. bind casts the view it receives to ScrollView, so the layout's
   * root must be of that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView errorText;

  /**
   * A RecyclerView, so its entries appear only through an adapter and are not fields of this
   * binding.
   */
  @NonNull
  public final RecyclerView fields;

  @NonNull
  public final ContentLoadingProgressBar loadingProgress;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final TextView loginLabel;

  /**
   * Of the views named as buttons, only this one is a MaterialButton. closeButton is an ImageView
   * and loginButton a TextView.
   */
  @NonNull
  public final MaterialButton registerButton;

  @NonNull
  public final TextView title;

  private LnRegisterBinding(@NonNull ScrollView rootView, @NonNull ImageView closeButton,
      @NonNull TextView errorText, @NonNull RecyclerView fields,
      @NonNull ContentLoadingProgressBar loadingProgress, @NonNull TextView loginButton,
      @NonNull TextView loginLabel, @NonNull MaterialButton registerButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.errorText = errorText;
    this.fields = fields;
    this.loadingProgress = loadingProgress;
    this.loginButton = loginButton;
    this.loginLabel = loginLabel;
    this.registerButton = registerButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LnRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout parameters and unattached. The caller
    // must add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LnRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, which would return the parent instead of this
    // layout's root. A non-null parent still supplies layout parameters, and passing true requires
    // one for addView.
    View root = inflater.inflate(R.layout.ln_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LnRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = com.rennotec.android.R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = com.rennotec.android.R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = com.rennotec.android.R.id.fields;
      RecyclerView fields = ViewBindings.findChildViewById(rootView, id);
      if (fields == null) {
        break missingId;
      }

      id = com.rennotec.android.R.id.loadingProgress;
      ContentLoadingProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = com.rennotec.android.R.id.loginButton;
      TextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = com.rennotec.android.R.id.loginLabel;
      TextView loginLabel = ViewBindings.findChildViewById(rootView, id);
      if (loginLabel == null) {
        break missingId;
      }

      id = com.rennotec.android.R.id.registerButton;
      MaterialButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = androidx.work.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eight views were found. The cast throws ClassCastException if the
      // root is not a ScrollView.
      return new LnRegisterBinding((ScrollView) rootView, closeButton, errorText, fields,
          loadingProgress, loginButton, loginLabel, registerButton, title);
    }
    // Builds the message from the resource name of the last id tried, which is the first view that
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
