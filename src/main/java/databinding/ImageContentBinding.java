/*
 * Gives code typed access to the image page's views: a progress bar, the page frame and the image
 * view. The constructor stores the four references unchanged, and getRoot returns the frame passed
 * as root, which the multimedia binding then holds as a nested field.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the image page included in storyteller_fragment_multimedia; rootView and
 * storytellerPageImage are one FrameLayout.
 */
public final class ImageContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final ProgressBar storytellerContentProgressBar;
  @NonNull
  public final FrameLayout storytellerPageImage;
  @NonNull
  public final View storytellerImagePageImageView;

  public ImageContentBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout pageImage, @NonNull View imageView) {
    this.rootView = rootView;
    this.storytellerContentProgressBar = progressBar;
    this.storytellerPageImage = pageImage;
    this.storytellerImagePageImageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
