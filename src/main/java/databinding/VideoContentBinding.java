/*
 * Gives the video page typed access to its views: the page frame, a progress bar, a playcard image
 * view and an ExoPlayer PlayerView. The constructor stores the five references unchanged, and
 * getRoot returns the frame passed as root.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Binding of the video page included in storyteller_fragment_multimedia; rootView and
 * storytellerPageVideo are one FrameLayout.
 */
public final class VideoContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final ProgressBar storytellerContentProgressBar;
  @NonNull
  public final FrameLayout storytellerPageVideo;
  /**
   * Typed as a plain View, not an image view, so setting a picture on it needs a cast to the class
   * the layout actually uses.
   */
  @NonNull
  public final View storytellerVideoPagePlaycardImage;
  @NonNull
  public final PlayerView storytellerVideoPagePlayerView;

  public VideoContentBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout pageVideo, @NonNull View playcardImage,
      @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.storytellerContentProgressBar = progressBar;
    this.storytellerPageVideo = pageVideo;
    this.storytellerVideoPagePlaycardImage = playcardImage;
    this.storytellerVideoPagePlayerView = playerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
