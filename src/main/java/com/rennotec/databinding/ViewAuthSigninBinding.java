/*
 * Binds the view_auth_signin layout, under a LinearLayout root, to typed fields for the email and
 * password edit texts, their TextInputLayout wrappers and a forgot-password text view. inflate
 * creates the layout and calls bind. bind checks five required children in order (both edit texts,
 * then both wrappers, then the text view) and throws for the first one absent. Unlike the
 * password-recovery binding, tilAuthEmail here is a child found by id, not the root.
 */
package com.rennotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rennotec.R;

public final class ViewAuthSigninBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etAuthEmail;

  @NonNull
  public final TextInputEditText etAuthPassword;

  @NonNull
  public final TextInputLayout tilAuthEmail;

  @NonNull
  public final TextInputLayout tilAuthPass;

  @NonNull
  public final TextView tvAuthPasswordForgot;

  private ViewAuthSigninBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etAuthEmail, @NonNull TextInputEditText etAuthPassword,
      @NonNull TextInputLayout tilAuthEmail, @NonNull TextInputLayout tilAuthPass,
      @NonNull TextView tvAuthPasswordForgot) {
    this.rootView = rootView;
    this.etAuthEmail = etAuthEmail;
    this.etAuthPassword = etAuthPassword;
    this.tilAuthEmail = tilAuthEmail;
    this.tilAuthPass = tilAuthPass;
    this.tvAuthPasswordForgot = tvAuthPasswordForgot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAuthSigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation. It is attached afterwards when
   * requested, which throws if parent is null.
   */
  @NonNull
  public static ViewAuthSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_auth_signin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAuthSigninBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Edit texts are checked before their wrappers. So a layout missing both et_auth_password
      // and til_auth_pass reports the edit text's id.
      id = R.id.et_auth_email;
      TextInputEditText etAuthEmail = ViewBindings.findChildViewById(rootView, id);
      if (etAuthEmail == null) {
        break missingId;
      }

      id = R.id.et_auth_password;
      TextInputEditText etAuthPassword = ViewBindings.findChildViewById(rootView, id);
      if (etAuthPassword == null) {
        break missingId;
      }

      id = R.id.til_auth_email;
      TextInputLayout tilAuthEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilAuthEmail == null) {
        break missingId;
      }

      id = R.id.til_auth_pass;
      TextInputLayout tilAuthPass = ViewBindings.findChildViewById(rootView, id);
      if (tilAuthPass == null) {
        break missingId;
      }

      id = R.id.tv_auth_password_forgot;
      TextView tvAuthPasswordForgot = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthPasswordForgot == null) {
        break missingId;
      }

      // The LinearLayout cast happens last. A root of another type passes all lookups and then
      // fails with ClassCastException.
      return new ViewAuthSigninBinding((LinearLayout) rootView, etAuthEmail, etAuthPassword,
          tilAuthEmail, tilAuthPass, tvAuthPasswordForgot);
    }
    // Example: if both edit texts and til_auth_email are found but til_auth_pass is not, id equals
    // R.id.til_auth_pass and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
