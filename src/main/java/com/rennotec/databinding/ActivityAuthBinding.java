/*
 * Inflates or wraps the activity_auth layout and resolves seven of its views into public final
 * fields, so callers reach them without repeated lookups. Both inflate overloads end in bind,
 * which checks each required child in a fixed order and either builds the holder or throws naming
 * the first absent id. The included loader is held as its own ViewLoadingBinding rather than as a
 * raw view. An instance never changes after construction, and getRoot returns the ConstraintLayout
 * that must be the layout's top element.
 */
package com.rennotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rennotec.R;

public final class ActivityAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAuthActionMain;

  @NonNull
  public final TextView btnAuthActionSecondary;

  @NonNull
  public final FragmentContainerView containerAuth;

  @NonNull
  public final ViewLoadingBinding inclLoader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAuthDescription;

  @NonNull
  public final TextView tvAuthTitle;

  /**
   * Private, so instances come only from bind, and only after every lookup has returned a non-null
   * view.
   */
  private ActivityAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAuthActionMain, @NonNull TextView btnAuthActionSecondary,
      @NonNull FragmentContainerView containerAuth, @NonNull ViewLoadingBinding inclLoader,
      @NonNull Toolbar toolbar, @NonNull TextView tvAuthDescription,
      @NonNull TextView tvAuthTitle) {
    this.rootView = rootView;
    this.btnAuthActionMain = btnAuthActionMain;
    this.btnAuthActionSecondary = btnAuthActionSecondary;
    this.containerAuth = containerAuth;
    this.inclLoader = inclLoader;
    this.toolbar = toolbar;
    this.tvAuthDescription = tvAuthDescription;
    this.tvAuthTitle = tvAuthTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's layout params are not generated for any parent
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches afterwards. That way inflate returns
    // the layout's own root rather than the parent, which is the view that bind needs.
    View root = inflater.inflate(R.layout.activity_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If btn_auth_action_main is found but btn_auth_action_secondary is not, the break leaves id
    // holding the secondary button's id, and that id is the one reported below.
    missingId: {
      id = R.id.btn_auth_action_main;
      MaterialButton btnAuthActionMain = ViewBindings.findChildViewById(rootView, id);
      if (btnAuthActionMain == null) {
        break missingId;
      }

      id = R.id.btn_auth_action_secondary;
      TextView btnAuthActionSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnAuthActionSecondary == null) {
        break missingId;
      }

      id = R.id.container_auth;
      FragmentContainerView containerAuth = ViewBindings.findChildViewById(rootView, id);
      if (containerAuth == null) {
        break missingId;
      }

      id = R.id.incl_loader;
      View inclLoader = ViewBindings.findChildViewById(rootView, id);
      if (inclLoader == null) {
        break missingId;
      }
      // The null check above has passed, so the included view is non-null here; a child missing
      // inside it throws from this call instead.
      ViewLoadingBinding binding_inclLoader = ViewLoadingBinding.bind(inclLoader);

      // This id comes from com.rennotec.android.R rather than com.rennotec.R like the others, so the
      // toolbar must carry that id.
      id = com.rennotec.android.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_auth_description;
      TextView tvAuthDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthDescription == null) {
        break missingId;
      }

      id = R.id.tv_auth_title;
      TextView tvAuthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthTitle == null) {
        break missingId;
      }

      return new ActivityAuthBinding((ConstraintLayout) rootView, btnAuthActionMain,
          btnAuthActionSecondary, containerAuth, binding_inclLoader, toolbar, tvAuthDescription,
          tvAuthTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message, and
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers are not forced to catch it; a layout that lacks a required view fails
    // at bind time rather than at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
