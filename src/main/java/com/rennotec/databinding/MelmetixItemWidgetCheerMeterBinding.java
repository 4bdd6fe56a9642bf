/*
 * Binds a card layout made of a title, an icon, a close-button timer view and three included
 * sub-layouts. Each include is found by ID on the card and then handed at once to that
 * sub-layout's own bind, so the outer binding holds nested bindings rather than plain views. A
 * miss at the card level throws here with the card's ID. A miss inside the draw or winner include
 * throws from that nested bind before the remaining card-level lookups run.
 */
package com.rennotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetix.engagementsdk.widget.view.components.EggTimerCloseButtonView;
import com.rennotec.R;

/**
 * Holds melmetix_item_widget_cheer_meter, whose root is a CardView. Its three included layouts are
 * exposed as their own bindings, not as plain views.
 */
public final class MelmetixItemWidgetCheerMeterBinding implements ViewBinding {
  /**
   * The CardView root, which getRoot returns with that type. bind casts to it only after every
   * lookup and nested bind has succeeded.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MelmetixCheerMeterChooseLayoutBinding inclChoose;

  @NonNull
  public final MelmetixCheerMeterDrawLayoutBinding inclDraw;

  @NonNull
  public final MelmetixCheerMeterWinnerLayoutBinding inclWinner;

  @NonNull
  public final ImageView ivWidgetIcon;

  @NonNull
  public final EggTimerCloseButtonView textEggTimer;

  @NonNull
  public final TextView tvWidgetTitle;

  private MelmetixItemWidgetCheerMeterBinding(@NonNull CardView rootView,
      @NonNull MelmetixCheerMeterChooseLayoutBinding inclChoose,
      @NonNull MelmetixCheerMeterDrawLayoutBinding inclDraw,
      @NonNull MelmetixCheerMeterWinnerLayoutBinding inclWinner, @NonNull ImageView ivWidgetIcon,
      @NonNull EggTimerCloseButtonView textEggTimer, @NonNull TextView tvWidgetTitle) {
    this.rootView = rootView;
    this.inclChoose = inclChoose;
    this.inclDraw = inclDraw;
    this.inclWinner = inclWinner;
    this.ivWidgetIcon = ivWidgetIcon;
    this.textEggTimer = textEggTimer;
    this.tvWidgetTitle = tvWidgetTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MelmetixItemWidgetCheerMeterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelmetixItemWidgetCheerMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the card root, not the parent, is what reaches bind. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.melmetix_item_widget_cheer_meter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MelmetixItemWidgetCheerMeterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.incl_choose;
      View inclChoose = ViewBindings.findChildViewById(rootView, id);
      if (inclChoose == null) {
        break missingId;
      }
      MelmetixCheerMeterChooseLayoutBinding binding_inclChoose = MelmetixCheerMeterChooseLayoutBinding.bind(inclChoose);

      id = R.id.incl_draw;
      View inclDraw = ViewBindings.findChildViewById(rootView, id);
      if (inclDraw == null) {
        break missingId;
      }
      // Bound right away, so the nested lookups stay within the include's subtree. This is how the
      // draw and winner layouts can both use R.id.guideline without one being mistaken for the
      // other.
      MelmetixCheerMeterDrawLayoutBinding binding_inclDraw = MelmetixCheerMeterDrawLayoutBinding.bind(inclDraw);

      id = R.id.incl_winner;
      View inclWinner = ViewBindings.findChildViewById(rootView, id);
      if (inclWinner == null) {
        break missingId;
      }
      // The winner bind casts its root before looking up children, so an include of the wrong root
      // type fails here before its IDs are checked.
      MelmetixCheerMeterWinnerLayoutBinding binding_inclWinner = MelmetixCheerMeterWinnerLayoutBinding.bind(inclWinner);

      id = R.id.iv_widget_icon;
      ImageView ivWidgetIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetIcon == null) {
        break missingId;
      }

      id = R.id.textEggTimer;
      EggTimerCloseButtonView textEggTimer = ViewBindings.findChildViewById(rootView, id);
      if (textEggTimer == null) {
        break missingId;
      }

      id = R.id.tv_widget_title;
      TextView tvWidgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetTitle == null) {
        break missingId;
      }

      return new MelmetixItemWidgetCheerMeterBinding((CardView) rootView, binding_inclChoose,
          binding_inclDraw, binding_inclWinner, ivWidgetIcon, textEggTimer, tvWidgetTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
