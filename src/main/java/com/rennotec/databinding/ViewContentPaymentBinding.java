/*
 * Wraps the view_content_payment layout: a root ConstraintLayout, three MaterialButtons, a
 * ConstraintLayout Group and six TextViews, each exposed as a public final field. Callers get an
 * instance either by inflating the layout through an inflate overload or by passing an already
 * inflated root to bind. bind looks up the ten children one by one in a fixed order and builds the
 * object only when every lookup succeeds. If any lookup fails, bind throws a NullPointerException
 * naming the missing resource, so a returned binding always has all ten references set.
 */
package com.rennotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rennotec.R;

public final class ViewContentPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are assigned once in the private constructor, which only bind calls, so callers cannot
   * swap in other views.
   */
  @NonNull
  public final MaterialButton btnPayOption1;

  @NonNull
  public final MaterialButton btnPayOption2;

  @NonNull
  public final MaterialButton btnPayUnavailable;

  /**
   * A Group is a ConstraintLayout helper; it is bound like the other children, and its visibility
   * applies to the views it references in the layout.
   */
  @NonNull
  public final Group groupPaymentUnavailable;

  @NonNull
  public final TextView tvPayContent;

  @NonNull
  public final TextView tvPayPrivacy;

  @NonNull
  public final TextView tvPayRestore;

  @NonNull
  public final TextView tvPayTerms;

  @NonNull
  public final TextView tvPayTermsAnd;

  @NonNull
  public final TextView tvPayUnavailable;

  private ViewContentPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnPayOption1, @NonNull MaterialButton btnPayOption2,
      @NonNull MaterialButton btnPayUnavailable, @NonNull Group groupPaymentUnavailable,
      @NonNull TextView tvPayContent, @NonNull TextView tvPayPrivacy,
      @NonNull TextView tvPayRestore, @NonNull TextView tvPayTerms, @NonNull TextView tvPayTermsAnd,
      @NonNull TextView tvPayUnavailable) {
    this.rootView = rootView;
    this.btnPayOption1 = btnPayOption1;
    this.btnPayOption2 = btnPayOption2;
    this.btnPayUnavailable = btnPayUnavailable;
    this.groupPaymentUnavailable = groupPaymentUnavailable;
    this.tvPayContent = tvPayContent;
    this.tvPayPrivacy = tvPayPrivacy;
    this.tvPayRestore = tvPayRestore;
    this.tvPayTerms = tvPayTerms;
    this.tvPayTermsAnd = tvPayTermsAnd;
    this.tvPayUnavailable = tvPayUnavailable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately false here; parent only provides layout parameters, and
    // attaching happens explicitly afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_content_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContentPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id set to the view it was looking for. For example, if both
    // tv_pay_terms and tv_pay_unavailable are absent, the loop stops at tv_pay_terms because it is
    // checked first, and that is the name reported.
    missingId: {
      id = R.id.btn_pay_option1;
      MaterialButton btnPayOption1 = ViewBindings.findChildViewById(rootView, id);
      if (btnPayOption1 == null) {
        break missingId;
      }

      id = R.id.btn_pay_option2;
      MaterialButton btnPayOption2 = ViewBindings.findChildViewById(rootView, id);
      if (btnPayOption2 == null) {
        break missingId;
      }

      id = R.id.btn_pay_unavailable;
      MaterialButton btnPayUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (btnPayUnavailable == null) {
        break missingId;
      }

      id = R.id.group_payment_unavailable;
      // findChildViewById returns the generic type requested, so a view with this id that is not a
      // Group fails with ClassCastException rather than producing null.
      Group groupPaymentUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (groupPaymentUnavailable == null) {
        break missingId;
      }

      id = R.id.tv_pay_content;
      TextView tvPayContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPayContent == null) {
        break missingId;
      }

      id = R.id.tv_pay_privacy;
      TextView tvPayPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_pay_restore;
      TextView tvPayRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvPayRestore == null) {
        break missingId;
      }

      id = R.id.tv_pay_terms;
      TextView tvPayTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTerms == null) {
        break missingId;
      }

      id = R.id.tv_pay_terms_and;
      TextView tvPayTermsAnd = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTermsAnd == null) {
        break missingId;
      }

      id = R.id.tv_pay_unavailable;
      TextView tvPayUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (tvPayUnavailable == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different root type throws
      // ClassCastException at this point.
      return new ViewContentPaymentBinding((ConstraintLayout) rootView, btnPayOption1, btnPayOption2,
          btnPayUnavailable, groupPaymentUnavailable, tvPayContent, tvPayPrivacy, tvPayRestore,
          tvPayTerms, tvPayTermsAnd, tvPayUnavailable);
    }
    // The local String shares its name with the block label, which is legal because labels and
    // variables are in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
