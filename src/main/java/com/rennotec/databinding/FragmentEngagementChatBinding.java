/*
 * Binds the fragment_engagement_chat layout: a ConstraintLayout root holding a ChatView and an
 * included pinned layout. bind resolves chat_engagement first. It then finds incl_pinned as a
 * plain View and delegates to ViewEngagementPinnedBinding.bind. A failure therefore comes either
 * from this class, naming one of its two ids, or from the nested bind, naming a view inside the
 * include.
 */
package com.rennotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetix.engagementsdk.chat.ChatView;
import com.rennotec.R;

/**
 * ViewBinding for {@code R.layout.fragment_engagement_chat}
 */
public final class FragmentEngagementChatBinding implements ViewBinding {
  /**
   * The root {@link ConstraintLayout} of this binding.
   */
  private final ConstraintLayout rootView;

  /**
   * ID: {@code chat_engagement}
   */
  @NonNull
  public final ChatView chatEngagement;

  /**
   * ID: {@code incl_pinned}
   */
  @NonNull
  public final ViewEngagementPinnedBinding inclPinned;

  /**
   * Takes the pinned include as its own binding object, not as a raw View, so callers reach its
   * children through inclPinned.
   */
  private FragmentEngagementChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChatView chatEngagement, @NonNull ViewEngagementPinnedBinding inclPinned) {
    this.rootView = rootView;
    this.chatEngagement = chatEngagement;
    this.inclPinned = inclPinned;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEngagementChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEngagementChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate methods, parent only supplies layout params, and attaching is done
    // afterwards by addView.
    View root = inflater.inflate(R.layout.fragment_engagement_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEngagementChatBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.chat_engagement;
      // A view with this id that is not a ChatView fails with ClassCastException at this
      // assignment.
      ChatView chatEngagement = ViewBindings.findChildViewById(rootView, id);
      if (chatEngagement == null) {
        break missingId;
      }

      id = R.id.incl_pinned;
      // Typed as View because only the include's root is needed here; its inner views are resolved
      // by the nested bind on the next step.
      View inclPinned = ViewBindings.findChildViewById(rootView, id);
      if (inclPinned == null) {
        break missingId;
      }
      // Runs only after both ids are found. An error thrown inside this call names a view of the
      // pinned layout, not of this one.
      ViewEngagementPinnedBinding binding_inclPinned = ViewEngagementPinnedBinding.bind(inclPinned);

      return new FragmentEngagementChatBinding((ConstraintLayout) rootView, chatEngagement,
          binding_inclPinned);
    }
    // Reached only for chat_engagement or incl_pinned. Errors from inside the include never reach
    // this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
