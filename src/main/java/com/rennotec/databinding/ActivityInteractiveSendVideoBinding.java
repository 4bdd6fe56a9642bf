/*
 * Inflates or wraps activity_interactive_send_video, whose root is a LinearLayout, and resolves a
 * form of three text inputs, a policy checkbox and its label, a send button, an info text, a
 * ViewStub and included loader and toolbar layouts. bind checks every id in order and throws
 * naming the first absent one. The two includes are wrapped in their own bindings before being
 * stored. Unlike several sibling layouts, the root here is cast to LinearLayout, so that is the
 * type getRoot returns.
 */
package com.rennotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rennotec.R;

public final class ActivityInteractiveSendVideoBinding implements ViewBinding {
  /**
   * bind casts to LinearLayout, so a layout whose root is a ConstraintLayout or any other type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSendVideo;

  @NonNull
  public final CheckBox cbPolicy;

  @NonNull
  public final EditText etCountry;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etName;

  /**
   * Holds the binding for the included loader rather than its view.
   */
  @NonNull
  public final ViewLoadingBinding inclLoader;

  /**
   * Holds the binding for the included toolbar rather than its view.
   */
  @NonNull
  public final ViewToolbarBinding inclToolbar;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvSendVidoInfo;

  /**
   * Refers to the stub itself. After ViewStub.inflate the stub is removed from its parent, so this
   * field no longer points into the live hierarchy, and a second inflate throws
   * IllegalStateException.
   */
  @NonNull
  public final ViewStub vsThanksLayout;

  private ActivityInteractiveSendVideoBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSendVideo, @NonNull CheckBox cbPolicy,
      @NonNull EditText etCountry, @NonNull EditText etEmail, @NonNull EditText etName,
      @NonNull ViewLoadingBinding inclLoader, @NonNull ViewToolbarBinding inclToolbar,
      @NonNull TextView tvPolicy, @NonNull TextView tvSendVidoInfo,
      @NonNull ViewStub vsThanksLayout) {
    // Assignment only; every argument has already been checked non-null by bind.
    this.rootView = rootView;
    this.btnSendVideo = btnSendVideo;
    this.cbPolicy = cbPolicy;
    this.etCountry = etCountry;
    this.etEmail = etEmail;
    this.etName = etName;
    this.inclLoader = inclLoader;
    this.inclToolbar = inclToolbar;
    this.tvPolicy = tvPolicy;
    this.tvSendVidoInfo = tvSendVidoInfo;
    this.vsThanksLayout = vsThanksLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInteractiveSendVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant: no parent, so the root's layout params are not generated for any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInteractiveSendVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached and then attached by addView, so bind receives the layout's root
    // and not the parent.
    View root = inflater.inflate(R.layout.activity_interactive_send_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInteractiveSendVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With ten required lookups, id names whichever is first absent in this order. For example, a
    // layout with no et_email reports et_email even if tv_policy is also absent.
    missingId: {
      id = R.id.btn_send_video;
      MaterialButton btnSendVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnSendVideo == null) {
        break missingId;
      }

      id = R.id.cb_policy;
      CheckBox cbPolicy = ViewBindings.findChildViewById(rootView, id);
      if (cbPolicy == null) {
        break missingId;
      }

      id = R.id.et_country;
      EditText etCountry = ViewBindings.findChildViewById(rootView, id);
      if (etCountry == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.incl_loader;
      View inclLoader = ViewBindings.findChildViewById(rootView, id);
      if (inclLoader == null) {
        break missingId;
      }
      // The loader's own required children are checked here before the lookups continue.
      ViewLoadingBinding binding_inclLoader = ViewLoadingBinding.bind(inclLoader);

      id = R.id.incl_toolbar;
      View inclToolbar = ViewBindings.findChildViewById(rootView, id);
      if (inclToolbar == null) {
        break missingId;
      }
      // Same for the toolbar include; a missing child inside it throws from this call.
      ViewToolbarBinding binding_inclToolbar = ViewToolbarBinding.bind(inclToolbar);

      id = R.id.tv_policy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_send_vido_info;
      TextView tvSendVidoInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSendVidoInfo == null) {
        break missingId;
      }

      id = R.id.vs_thanks_layout;
      // A stub that has already been inflated is no longer in the tree, so binding a view after
      // that would fail at this lookup.
      ViewStub vsThanksLayout = ViewBindings.findChildViewById(rootView, id);
      if (vsThanksLayout == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after every lookup has succeeded.
      return new ActivityInteractiveSendVideoBinding((LinearLayout) rootView, btnSendVideo, cbPolicy,
          etCountry, etEmail, etName, binding_inclLoader, binding_inclToolbar, tvPolicy,
          tvSendVidoInfo, vsThanksLayout);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
