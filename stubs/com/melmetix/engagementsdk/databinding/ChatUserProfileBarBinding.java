// Stand-in for the vendor chat/widget SDK (not served by any registry): the view binding of its
// chat_user_profile_bar layout (the profile bar in the chat input), in the generated style, with
// only what ChatInputBinding calls.
package com.melmetix.engagementsdk.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ChatUserProfileBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ChatUserProfileBarBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatUserProfileBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ChatUserProfileBarBinding((LinearLayout) rootView);
  }
}
