/*
 * Gives typed, final references to the views of one inflated story page, so code reaches them as
 * fields rather than by id lookups. The constructor only stores its twenty arguments and checks
 * nothing, so they must all come from the hierarchy under rootView. Three fields are nullable and
 * the rest are marked non-null; getRoot returns the top ConstraintLayout that contains them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.torsano.ui.pager.progress.StoryProgressBar;

/**
 * Binding of storyteller_fragment_story; StoryFragment looks its views up and builds it.
 */
public final class StoryFragmentBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;
  /**
   * Non-null is only an annotation here; nothing enforces it, so a null argument would be stored
   * as is.
   */
  @NonNull
  public final View storytellerStoryFragmentAdIndicator;
  @NonNull
  public final CardView storytellerStoryFragmentCardView;
  /**
   * May be null, so every use needs a null check; the same holds for the bottom guideline and the
   * header title group.
   */
  @Nullable
  public final ConstraintLayout storytellerStoryFragmentCardViewContainer;
  @NonNull
  public final AppCompatImageButton storytellerStoryFragmentCloseBtn;
  @NonNull
  public final FrameLayout storytellerStoryFragmentContentView;
  /**
   * A Guideline only positions other views and draws nothing itself.
   */
  @Nullable
  public final Guideline storytellerStoryFragmentGuideLineCardBottom;
  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View storytellerStoryFragmentHeaderGroup;
  @NonNull
  public final AppCompatImageView storytellerStoryFragmentHeaderProfileImage;
  @NonNull
  public final AppCompatTextView storytellerStoryFragmentHeaderSubTitle;
  @NonNull
  public final AppCompatTextView storytellerStoryFragmentHeaderTimestamp;
  @NonNull
  public final AppCompatTextView storytellerStoryFragmentHeaderTitle;
  @Nullable
  public final LinearLayout storytellerStoryFragmentHeaderTitleGroup;
  @NonNull
  public final AppCompatImageView storytellerStoryFragmentHintGradientTop;
  @NonNull
  public final StoryProgressBar storytellerStoryFragmentIndicator;
  @NonNull
  public final AppCompatImageView storytellerStoryFragmentLeftEdge;
  @NonNull
  public final AppCompatImageButton storytellerStoryFragmentLinkBtn;
  @NonNull
  public final AppCompatTextView storytellerStoryFragmentLinkHint;
  /**
   * A ConstraintLayout Group sets visibility on every view it references, so hiding it hides all
   * of them together.
   */
  @NonNull
  public final Group storytellerStoryFragmentOverlayGroup;
  @NonNull
  public final AppCompatImageView storytellerStoryFragmentShareBtn;

  /**
   * Arguments map to fields strictly by position, and several share a type, such as the three
   * AppCompatTextView header texts, so passing two of them swapped still compiles and binds the
   * wrong views.
   */
  public StoryFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull View adIndicator,
      @NonNull CardView cardView, @Nullable ConstraintLayout cardViewContainer,
      @NonNull AppCompatImageButton closeBtn, @NonNull FrameLayout contentView,
      @Nullable Guideline guideLineCardBottom, @NonNull View headerGroup,
      @NonNull AppCompatImageView headerProfileImage, @NonNull AppCompatTextView headerSubTitle,
      @NonNull AppCompatTextView headerTimestamp, @NonNull AppCompatTextView headerTitle,
      @Nullable LinearLayout headerTitleGroup, @NonNull AppCompatImageView hintGradientTop,
      @NonNull StoryProgressBar indicator, @NonNull AppCompatImageView leftEdge,
      @NonNull AppCompatImageButton linkBtn, @NonNull AppCompatTextView linkHint,
      @NonNull Group overlayGroup, @NonNull AppCompatImageView shareBtn) {
    this.rootView = rootView;
    this.storytellerStoryFragmentAdIndicator = adIndicator;
    this.storytellerStoryFragmentCardView = cardView;
    this.storytellerStoryFragmentCardViewContainer = cardViewContainer;
    this.storytellerStoryFragmentCloseBtn = closeBtn;
    this.storytellerStoryFragmentContentView = contentView;
    this.storytellerStoryFragmentGuideLineCardBottom = guideLineCardBottom;
    this.storytellerStoryFragmentHeaderGroup = headerGroup;
    this.storytellerStoryFragmentHeaderProfileImage = headerProfileImage;
    this.storytellerStoryFragmentHeaderSubTitle = headerSubTitle;
    this.storytellerStoryFragmentHeaderTimestamp = headerTimestamp;
    this.storytellerStoryFragmentHeaderTitle = headerTitle;
    this.storytellerStoryFragmentHeaderTitleGroup = headerTitleGroup;
    this.storytellerStoryFragmentHintGradientTop = hintGradientTop;
    this.storytellerStoryFragmentIndicator = indicator;
    this.storytellerStoryFragmentLeftEdge = leftEdge;
    this.storytellerStoryFragmentLinkBtn = linkBtn;
    this.storytellerStoryFragmentLinkHint = linkHint;
    this.storytellerStoryFragmentOverlayGroup = overlayGroup;
    this.storytellerStoryFragmentShareBtn = shareBtn;
  }

  /**
   * Fulfils ViewBinding by returning the stored root rather than building a view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
