/*
 * Binds the ln_pre_access_page_benefits layout, a LinearLayout root with benefitsTitle and five
 * numbered item TextViews. Both inflate overloads build the view tree and pass it to bind. Bind
 * resolves the six text views in a fixed order and throws on the first one that is absent. Callers
 * then work with the views through the public final fields, which are set once and not reassigned.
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

import com.rennotec.R;

public final class LnPreAccessPageBenefitsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView benefitsItemTitle1;

  @NonNull
  public final TextView benefitsItemTitle2;

  @NonNull
  public final TextView benefitsItemTitle3;

  @NonNull
  public final TextView benefitsItemTitle4;

  @NonNull
  public final TextView benefitsItemTitle5;

  @NonNull
  public final TextView benefitsTitle;

  /**
   * Private, so an instance exists only after bind has found all six views. This is what lets
   * every field be marked NonNull.
   */
  private LnPreAccessPageBenefitsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView benefitsItemTitle1, @NonNull TextView benefitsItemTitle2,
      @NonNull TextView benefitsItemTitle3, @NonNull TextView benefitsItemTitle4,
      @NonNull TextView benefitsItemTitle5, @NonNull TextView benefitsTitle) {
    this.rootView = rootView;
    this.benefitsItemTitle1 = benefitsItemTitle1;
    this.benefitsItemTitle2 = benefitsItemTitle2;
    this.benefitsItemTitle3 = benefitsItemTitle3;
    this.benefitsItemTitle4 = benefitsItemTitle4;
    this.benefitsItemTitle5 = benefitsItemTitle5;
    this.benefitsTitle = benefitsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LnPreAccessPageBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach. Layout params from the root's XML that depend
    // on a container are not applied until the caller adds the root to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LnPreAccessPageBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params. Attaching happens below, so a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.ln_pre_access_page_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LnPreAccessPageBenefitsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // All ids here come from com.rennotec.R, unlike the player binding, which reads its ids from
      // com.rennotec.android.R.
      id = R.id.benefitsItemTitle1;
      TextView benefitsItemTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (benefitsItemTitle1 == null) {
        break missingId;
      }

      // Lookups run in constructor-parameter order, and only the first miss is reported. A layout
      // lacking items 2 and 4 reports item 2, and item 4 goes unnoticed until item 2 is present.
      id = R.id.benefitsItemTitle2;
      TextView benefitsItemTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (benefitsItemTitle2 == null) {
        break missingId;
      }

      id = R.id.benefitsItemTitle3;
      TextView benefitsItemTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (benefitsItemTitle3 == null) {
        break missingId;
      }

      id = R.id.benefitsItemTitle4;
      TextView benefitsItemTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (benefitsItemTitle4 == null) {
        break missingId;
      }

      id = R.id.benefitsItemTitle5;
      TextView benefitsItemTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (benefitsItemTitle5 == null) {
        break missingId;
      }

      id = R.id.benefitsTitle;
      TextView benefitsTitle = ViewBindings.findChildViewById(rootView, id);
      if (benefitsTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout, or it throws ClassCastException.
      return new LnPreAccessPageBenefitsBinding((LinearLayout) rootView, benefitsItemTitle1,
          benefitsItemTitle2, benefitsItemTitle3, benefitsItemTitle4, benefitsItemTitle5,
          benefitsTitle);
    }
    // getResourceName turns the failing id into its full package:type/entry name, so the message
    // identifies the missing view without a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
