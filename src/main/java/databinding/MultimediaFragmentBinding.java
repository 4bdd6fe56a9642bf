/*
 * Nests the image page binding and the video page binding under the fragment's root frame. A
 * caller reaches a page's views through two levels, e.g.
 * storytellerPageVideo.storytellerVideoPagePlayerView, and the constructor just stores what it is
 * given.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of storyteller_fragment_multimedia: the image page and the video page it includes.
 */
public final class MultimediaFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final ImageContentBinding storytellerPageImage;
  @NonNull
  public final VideoContentBinding storytellerPageVideo;

  public MultimediaFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageContentBinding pageImage, @NonNull VideoContentBinding pageVideo) {
    this.rootView = rootView;
    this.storytellerPageImage = pageImage;
    this.storytellerPageVideo = pageVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
