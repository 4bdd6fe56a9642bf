/*
 * Binds the view_auth_signup layout: three checkboxes, five edit texts, five TextInputLayout
 * wrappers, a terms text view and an optional Guideline, all under a ConstraintLayout root.
 * inflate creates the layout and passes its root to bind. bind resolves the required views in a
 * fixed order (checkboxes, edit texts, wrappers, terms text) and throws for the first missing one.
 * Only the guideline may be absent, in which case its field stays null. Every other field is
 * non-null once construction succeeds, so guidelineMiddle is the one field callers must
 * null-check.
 */
package com.rennotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rennotec.R;

public final class ViewAuthSignupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbAuthData;

  @NonNull
  public final AppCompatCheckBox cbAuthNews;

  @NonNull
  public final AppCompatCheckBox cbAuthTerms;

  @NonNull
  public final TextInputEditText etAuthEmail;

  @NonNull
  public final TextInputEditText etAuthFname;

  @NonNull
  public final TextInputEditText etAuthLname;

  @NonNull
  public final TextInputEditText etAuthPassword;

  @NonNull
  public final TextInputEditText etAuthPhone;

  /**
   * Null whenever the inflated layout lacks guideline_middle. Any code that positions views
   * against it has to handle that case.
   */
  @Nullable
  public final Guideline guidelineMiddle;

  @NonNull
  public final TextInputLayout tilAuthEmail;

  @NonNull
  public final TextInputLayout tilAuthFname;

  @NonNull
  public final TextInputLayout tilAuthLname;

  @NonNull
  public final TextInputLayout tilAuthPass;

  @NonNull
  public final TextInputLayout tilAuthPhone;

  @NonNull
  public final TextView tvAuthTerms;

  /**
   * The constructor takes the views in the same order bind finds them and stores them without
   * checks. The non-null guarantees therefore rest on bind alone.
   */
  private ViewAuthSignupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbAuthData, @NonNull AppCompatCheckBox cbAuthNews,
      @NonNull AppCompatCheckBox cbAuthTerms, @NonNull TextInputEditText etAuthEmail,
      @NonNull TextInputEditText etAuthFname, @NonNull TextInputEditText etAuthLname,
      @NonNull TextInputEditText etAuthPassword, @NonNull TextInputEditText etAuthPhone,
      @Nullable Guideline guidelineMiddle, @NonNull TextInputLayout tilAuthEmail,
      @NonNull TextInputLayout tilAuthFname, @NonNull TextInputLayout tilAuthLname,
      @NonNull TextInputLayout tilAuthPass, @NonNull TextInputLayout tilAuthPhone,
      @NonNull TextView tvAuthTerms) {
    this.rootView = rootView;
    this.cbAuthData = cbAuthData;
    this.cbAuthNews = cbAuthNews;
    this.cbAuthTerms = cbAuthTerms;
    this.etAuthEmail = etAuthEmail;
    this.etAuthFname = etAuthFname;
    this.etAuthLname = etAuthLname;
    this.etAuthPassword = etAuthPassword;
    this.etAuthPhone = etAuthPhone;
    this.guidelineMiddle = guidelineMiddle;
    this.tilAuthEmail = tilAuthEmail;
    this.tilAuthFname = tilAuthFname;
    this.tilAuthLname = tilAuthLname;
    this.tilAuthPass = tilAuthPass;
    this.tilAuthPhone = tilAuthPhone;
    this.tvAuthTerms = tvAuthTerms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAuthSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach set to false lets the parent give layout params without adding the view.
   * The view is added here instead, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ViewAuthSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_auth_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAuthSignupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of checks decides which id is reported. With every checkbox present but both
      // et_auth_fname and til_auth_fname absent, the edit text's id is named, because edit texts
      // are checked first.
      id = R.id.cb_auth_data;
      AppCompatCheckBox cbAuthData = ViewBindings.findChildViewById(rootView, id);
      if (cbAuthData == null) {
        break missingId;
      }

      id = R.id.cb_auth_news;
      AppCompatCheckBox cbAuthNews = ViewBindings.findChildViewById(rootView, id);
      if (cbAuthNews == null) {
        break missingId;
      }

      id = R.id.cb_auth_terms;
      AppCompatCheckBox cbAuthTerms = ViewBindings.findChildViewById(rootView, id);
      if (cbAuthTerms == null) {
        break missingId;
      }

      id = R.id.et_auth_email;
      TextInputEditText etAuthEmail = ViewBindings.findChildViewById(rootView, id);
      if (etAuthEmail == null) {
        break missingId;
      }

      id = R.id.et_auth_fname;
      TextInputEditText etAuthFname = ViewBindings.findChildViewById(rootView, id);
      if (etAuthFname == null) {
        break missingId;
      }

      id = R.id.et_auth_lname;
      TextInputEditText etAuthLname = ViewBindings.findChildViewById(rootView, id);
      if (etAuthLname == null) {
        break missingId;
      }

      id = R.id.et_auth_password;
      TextInputEditText etAuthPassword = ViewBindings.findChildViewById(rootView, id);
      if (etAuthPassword == null) {
        break missingId;
      }

      id = R.id.et_auth_phone;
      TextInputEditText etAuthPhone = ViewBindings.findChildViewById(rootView, id);
      if (etAuthPhone == null) {
        break missingId;
      }

      // Optional: only present in some layout variants.
      Guideline guidelineMiddle = ViewBindings.findChildViewById(rootView, R.id.guideline_middle);

      // The guideline lookup leaves id untouched, so a null guideline can never change which id a
      // later failure reports. id is reassigned here before the next required lookup.
      id = R.id.til_auth_email;
      TextInputLayout tilAuthEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilAuthEmail == null) {
        break missingId;
      }

      id = R.id.til_auth_fname;
      TextInputLayout tilAuthFname = ViewBindings.findChildViewById(rootView, id);
      if (tilAuthFname == null) {
        break missingId;
      }

      id = R.id.til_auth_lname;
      TextInputLayout tilAuthLname = ViewBindings.findChildViewById(rootView, id);
      if (tilAuthLname == null) {
        break missingId;
      }

      id = R.id.til_auth_pass;
      TextInputLayout tilAuthPass = ViewBindings.findChildViewById(rootView, id);
      if (tilAuthPass == null) {
        break missingId;
      }

      id = R.id.til_auth_phone;
      TextInputLayout tilAuthPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilAuthPhone == null) {
        break missingId;
      }

      // Checked last, so tv_auth_terms is reported only when every earlier required view exists.
      id = R.id.tv_auth_terms;
      TextView tvAuthTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthTerms == null) {
        break missingId;
      }

      // All fourteen required views exist at this point. The root cast can still throw
      // ClassCastException if the root is not a ConstraintLayout.
      return new ViewAuthSignupBinding((ConstraintLayout) rootView, cbAuthData, cbAuthNews,
          cbAuthTerms, etAuthEmail, etAuthFname, etAuthLname, etAuthPassword, etAuthPhone,
          guidelineMiddle, tilAuthEmail, tilAuthFname, tilAuthLname, tilAuthPass, tilAuthPhone,
          tvAuthTerms);
    }
    // Example: with all checkboxes, edit texts and the first four wrappers found but
    // til_auth_phone missing, id equals R.id.til_auth_phone, and getResourceName turns it into the
    // name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
