/*
 * Wraps the ln_reset_password layout, a ScrollView holding a close image, an email title and
 * EditText, an error text, a LinearLayout named fields, a progress bar, a reset MaterialButton and
 * a title. The inflate methods build the tree and pass it to bind. bind looks up the eight
 * children in a fixed order and either returns a binding with all of them or throws naming the
 * first absent id.
 */
package com.rennotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rennotec.R;

public final class LnResetPasswordBinding implements ViewBinding {
  /**
   * Root of the form. bind casts the view it receives to ScrollView, so the layout's root must be
   * of that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final TextView errorText;

  /**
   * Here fields is a LinearLayout, unlike the RecyclerView of the same name in LnRegisterBinding.
   * The email input is bound directly as emailEditText rather than through it.
   */
  @NonNull
  public final LinearLayout fields;

  @NonNull
  public final ContentLoadingProgressBar loadingProgress;

  @NonNull
  public final MaterialButton resetButton;

  @NonNull
  public final TextView title;

  private LnResetPasswordBinding(@NonNull ScrollView rootView, @NonNull ImageView closeButton,
      @NonNull EditText emailEditText, @NonNull TextView emailTitle, @NonNull TextView errorText,
      @NonNull LinearLayout fields, @NonNull ContentLoadingProgressBar loadingProgress,
      @NonNull MaterialButton resetButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.emailEditText = emailEditText;
    this.emailTitle = emailTitle;
    this.errorText = errorText;
    this.fields = fields;
    this.loadingProgress = loadingProgress;
    this.resetButton = resetButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LnResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LnResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so bind sees this layout's root. A non-null
    // parent supplies layout parameters, and attachToParent true requires a parent for addView.
    View root = inflater.inflate(R.layout.ln_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the eight children in field order. The first lookup that returns null skips the rest
   * and leads to the exception.
   */
  @NonNull
  public static LnResetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = com.rennotec.android.R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Example: if closeButton is found but this returns null, id holds emailEditText's id at the
      // break and the message names emailEditText.
      id = com.rennotec.android.R.id.emailEditText;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = com.rennotec.android.R.id.emailTitle;
      TextView emailTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }

      id = com.rennotec.android.R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = com.rennotec.android.R.id.fields;
      LinearLayout fields = ViewBindings.findChildViewById(rootView, id);
      if (fields == null) {
        break missingId;
      }

      id = com.rennotec.android.R.id.loadingProgress;
      ContentLoadingProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.resetButton;
      MaterialButton resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = androidx.work.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast throws ClassCastException if the
      // root is not a ScrollView.
      return new LnResetPasswordBinding((ScrollView) rootView, closeButton, emailEditText,
          emailTitle, errorText, fields, loadingProgress, resetButton, title);
    }
    // Converts the failing id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
