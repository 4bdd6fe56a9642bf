/*
 * Binds the view_auth_password_recovery layout, whose root is itself a TextInputLayout wrapping an
 * email edit text. bind looks up only the edit text. tilAuthEmail is the root cast to its type, so
 * it and getRoot return the same object.
 */
package com.rennotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rennotec.R;

public final class ViewAuthPasswordRecoveryBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final TextInputEditText etAuthEmail;

  @NonNull
  public final TextInputLayout tilAuthEmail;

  private ViewAuthPasswordRecoveryBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputEditText etAuthEmail, @NonNull TextInputLayout tilAuthEmail) {
    this.rootView = rootView;
    this.etAuthEmail = etAuthEmail;
    this.tilAuthEmail = tilAuthEmail;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAuthPasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only provides layout params during inflation. The later addView runs only when
   * attachToParent is true, and then requires parent to be non-null.
   */
  @NonNull
  public static ViewAuthPasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_auth_password_recovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAuthPasswordRecoveryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_auth_email;
      TextInputEditText etAuthEmail = ViewBindings.findChildViewById(rootView, id);
      if (etAuthEmail == null) {
        break missingId;
      }

      // The wrapper is taken from the root rather than searched for, so it needs no null check. A
      // root of another type throws ClassCastException.
      TextInputLayout tilAuthEmail = (TextInputLayout) rootView;

      return new ViewAuthPasswordRecoveryBinding((TextInputLayout) rootView, etAuthEmail,
          tilAuthEmail);
    }
    // Only one lookup can fail, so id is always R.id.et_auth_email when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
