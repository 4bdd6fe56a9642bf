/*
 * Binds item_module_video_hor: a ConstraintLayout root with a nested video preview section and
 * three TextViews for category, time and title. bind looks up the card_preview container first and
 * wraps it in a ViewVideoPreviewBinding, then resolves the three text views. Only when all succeed
 * does it call the private constructor; otherwise the first missing id ends up in a
 * NullPointerException message.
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

public final class ItemModuleVideoHorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the card_preview subtree; reach its views through this object rather than
   * by looking them up again.
   */
  @NonNull
  public final ViewVideoPreviewBinding cardPreview;

  @NonNull
  public final TextView tvEventCategory;

  @NonNull
  public final TextView tvEventTime;

  @NonNull
  public final TextView tvEventTitle;

  private ItemModuleVideoHorBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemModuleVideoHorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModuleVideoHorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, or the single-argument overload is used, the returned root is
    // detached and the caller must add it to a container.
    View root = inflater.inflate(R.layout.item_module_video_hor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModuleVideoHorBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.card_preview;
      View cardPreview = ViewBindings.findChildViewById(rootView, id);
      if (cardPreview == null) {
        break missingId;
      }
      // Created right after its container is found. If a later lookup such as tv_event_category
      // then fails and the method throws, this nested binding has already been built and is
      // dropped.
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

      return new ItemModuleVideoHorBinding((ConstraintLayout) rootView, binding_cardPreview,
          tvEventCategory, tvEventTime, tvEventTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
