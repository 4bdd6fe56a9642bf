/*
 * Wraps the view_content_engagement layout as typed fields: a root ConstraintLayout, one
 * AppCompatButton and the binding of an included sponsor layout. Both inflate overloads end in
 * bind, and bind also works on a hierarchy that is already inflated. bind resolves every required
 * child before it constructs the object, so a returned instance has no null field.
 */
package com.rennotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennotec.R;

public final class ViewContentEngagementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnEngagementSecondscreen;

  @NonNull
  public final ViewEngagementSponsorBinding inclEngagementSponsor;

  private ViewContentEngagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnEngagementSecondscreen,
      @NonNull ViewEngagementSponsorBinding inclEngagementSponsor) {
    this.rootView = rootView;
    this.btnEngagementSecondscreen = btnEngagementSecondscreen;
    this.inclEngagementSponsor = inclEngagementSponsor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContentEngagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the returned root has no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContentEngagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here so that parent only supplies layout parameters, then attaches
    // explicitly below. parent must be non-null whenever attachToParent is true, or addView fails.
    View root = inflater.inflate(R.layout.view_content_engagement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContentEngagementBinding bind(@NonNull View rootView) {
    // id holds the identifier being looked up at each step, so after a break it names the first
    // missing view in lookup order, with the button checked before the include.
    int id;
    missingId: {
      id = R.id.btn_engagement_secondscreen;
      AppCompatButton btnEngagementSecondscreen = ViewBindings.findChildViewById(rootView, id);
      if (btnEngagementSecondscreen == null) {
        break missingId;
      }

      id = R.id.incl_engagement_sponsor;
      View inclEngagementSponsor = ViewBindings.findChildViewById(rootView, id);
      if (inclEngagementSponsor == null) {
        break missingId;
      }
      // The include's root is bound in turn, so a view missing inside the sponsor layout throws
      // from that bind, not from this one.
      ViewEngagementSponsorBinding binding_inclEngagementSponsor = ViewEngagementSponsorBinding.bind(inclEngagementSponsor);

      // The cast requires the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new ViewContentEngagementBinding((ConstraintLayout) rootView, btnEngagementSecondscreen,
          binding_inclEngagementSponsor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
