/*
 * Binds the item_video_vert layout: a ConstraintLayout root with three text views and a preview
 * card. The card is exposed as its own ViewVideoPreviewBinding rather than a raw view. bind finds
 * each child by id in a fixed order and wraps the card view in the nested binding as soon as it is
 * found, then returns the assembled binding. inflate builds the tree first and then delegates to
 * bind.
 */
package com.rennotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennotec.R;

public final class ItemVideoVertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding whose own child views are resolved by ViewVideoPreviewBinding.bind while this
   * binding is being built.
   */
  @NonNull
  public final ViewVideoPreviewBinding cardPreview;

  @NonNull
  public final TextView tvEventCategory;

  @NonNull
  public final TextView tvEventTime;

  @NonNull
  public final TextView tvEventTitle;

  private ItemVideoVertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewVideoPreviewBinding cardPreview, @NonNull TextView tvEventCategory,
      @NonNull TextView tvEventTime, @NonNull TextView tvEventTitle) {
    this.rootView = rootView;
    this.cardPreview = cardPreview;
    this.tvEventCategory = tvEventCategory;
    this.tvEventTime = tvEventTime;
    this.tvEventTitle = tvEventTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoVertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoVertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_vert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoVertBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.card_preview;
      View cardPreview = ViewBindings.findChildViewById(rootView, id);
      if (cardPreview == null) {
        break missingId;
      }
      // The nested bind runs before the text views are looked up and is not caught here. Any
      // exception it raises therefore leaves this method directly instead of going through the
      // missing-id report below.
      ViewVideoPreviewBinding binding_cardPreview = ViewVideoPreviewBinding.bind(cardPreview);

      id = R.id.tv_event_category;
      TextView tvEventCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvEventCategory == null) {
        break missingId;
      }

      id = R.id.tv_event_time;
      TextView tvEventTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTime == null) {
        break missingId;
      }

      id = R.id.tv_event_title;
      TextView tvEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTitle == null) {
        break missingId;
      }

      return new ItemVideoVertBinding((ConstraintLayout) rootView, binding_cardPreview,
          tvEventCategory, tvEventTime, tvEventTitle);
    }
    // Reached only by a break; id names the first lookup that returned null. For example, it names
    // tv_event_category when the card was present but the category text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
