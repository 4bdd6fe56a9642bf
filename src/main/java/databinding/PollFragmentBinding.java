/*
 * Gives the poll page typed access to its views: a progress bar, a background image and an
 * ExoPlayer PlayerView, a recycler list with its container and a resize target, and four
 * guidelines with a guide target. The constructor assigns its twelve parameters to the fields, and
 * getRoot returns the ConstraintLayout root.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.torsano.ui.common.recyclerview.PassThroughRecyclerView;

/**
 * Binding of storyteller_fragment_poll: the background image or video, the answer list and the
 * guides that place it.
 */
public final class PollFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ProgressBar storytellerContentProgressBar;
  @NonNull
  public final AppCompatImageView storytellerPollPageBackgroundImage;
  @NonNull
  public final ConstraintLayout storytellerPollPageGuideTarget;
  /**
   * Guidelines are ConstraintLayout anchors. Moving one, e.g. by changing its guidePercent,
   * reshapes the area taken by every view constrained to it.
   */
  @NonNull
  public final Guideline storytellerPollPageGuidelineBottom;
  @NonNull
  public final Guideline storytellerPollPageGuidelineEnd;
  @NonNull
  public final Guideline storytellerPollPageGuidelineStart;
  @NonNull
  public final Guideline storytellerPollPageGuidelineTop;
  /**
   * ExoPlayer's PlayerView shows frames only after a player is attached with setPlayer; this
   * binding holds the view and attaches none.
   */
  @NonNull
  public final PlayerView storytellerPollPagePlayerView;
  @NonNull
  public final PassThroughRecyclerView storytellerPollPageRecyclerView;
  @NonNull
  public final LinearLayout storytellerPollPageRecyclerViewContainer;
  /**
   * Typed as a plain View, so only View members such as size, position and visibility are
   * reachable without a cast.
   */
  @NonNull
  public final View storytellerPollPageRecyclerViewResizeTarget;

  /**
   * The four Guideline parameters come as bottom, end, start, top, and each goes to the matching
   * field. Because they share one type, a swapped pair compiles.
   */
  public PollFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull AppCompatImageView backgroundImage, @NonNull ConstraintLayout guideTarget,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull PlayerView playerView, @NonNull PassThroughRecyclerView recyclerView,
      @NonNull LinearLayout recyclerViewContainer, @NonNull View recyclerViewResizeTarget) {
    this.rootView = rootView;
    this.storytellerContentProgressBar = progressBar;
    this.storytellerPollPageBackgroundImage = backgroundImage;
    this.storytellerPollPageGuideTarget = guideTarget;
    this.storytellerPollPageGuidelineBottom = guidelineBottom;
    this.storytellerPollPageGuidelineEnd = guidelineEnd;
    this.storytellerPollPageGuidelineStart = guidelineStart;
    this.storytellerPollPageGuidelineTop = guidelineTop;
    this.storytellerPollPagePlayerView = playerView;
    this.storytellerPollPageRecyclerView = recyclerView;
    this.storytellerPollPageRecyclerViewContainer = recyclerViewContainer;
    this.storytellerPollPageRecyclerViewResizeTarget = recyclerViewResizeTarget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
