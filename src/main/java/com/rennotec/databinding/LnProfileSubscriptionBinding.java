/*
 * Wraps the ln_profile_subscription layout, a LinearLayout holding text views for a subscription's
 * title, date, method, price and status, plus a plain View named line. The inflate methods build
 * the tree and hand it to bind. bind resolves all six children by id in a fixed order and throws
 * on the first one it cannot find.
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

public final class LnProfileSubscriptionBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it receives to LinearLayout, so the layout's root must
   * be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  /**
   * Typed only as View, so a widget of any class under this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView method;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  private LnProfileSubscriptionBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull View line, @NonNull TextView method, @NonNull TextView price,
      @NonNull TextView status, @NonNull TextView title) {
    this.rootView = rootView;
    this.date = date;
    this.line = line;
    this.method = method;
    this.price = price;
    this.status = status;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LnProfileSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LnProfileSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so bind gets this layout's root. A non-null parent
    // only supplies layout parameters, and passing true for attachToParent needs one for the
    // addView call.
    View root = inflater.inflate(R.layout.ln_profile_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LnProfileSubscriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = com.rennotec.android.R.id.date;
      // Each lookup returns null when no view under rootView carries the id. That sends control to
      // the throw with id set to this view's id.
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = com.rennotec.android.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = com.rennotec.android.R.id.method;
      TextView method = ViewBindings.findChildViewById(rootView, id);
      if (method == null) {
        break missingId;
      }

      id = com.rennotec.android.R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = com.rennotec.android.R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = androidx.work.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Example: if status were absent, title would never be looked up and the message would name
      // status. When all six are found, the root is cast to LinearLayout and the binding keeps the
      // six children.
      return new LnProfileSubscriptionBinding((LinearLayout) rootView, date, line, method, price,
          status, title);
    }
    // Resolves the id of the first missing view to its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
