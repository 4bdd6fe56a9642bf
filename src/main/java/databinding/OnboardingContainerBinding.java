/*
 * Gives the onboarding screen typed access to its views: a title and subtitle, four gesture rows
 * (back, forward, move and pause) each made of an icon, a title and a subtitle, an exit button,
 * and a start button with a CardView container. The constructor stores each reference once, and
 * getRoot returns the frame passed as root. Seven fields may be null: the gesture text container
 * and the six guidelines. All others are marked non-null.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the onboarding container in storyteller_fragment_onboarding; OnboardingActivity
 * looks its views up and builds it.
 */
public final class OnboardingContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final AppCompatImageView backGestureIcon;
  @NonNull
  public final AppCompatTextView backGestureSubTitle;
  @NonNull
  public final AppCompatTextView backGestureTitle;
  /**
   * A ConstraintLayout Barrier takes the position of the outermost edge among the views it
   * references, so views constrained to it shift when any of those views grows.
   */
  @NonNull
  public final Barrier barrier;
  @NonNull
  public final AppCompatImageButton exitButton;
  @NonNull
  public final AppCompatImageView forwardGestureIcon;
  @NonNull
  public final AppCompatTextView forwardGestureSubTitle;
  @NonNull
  public final AppCompatTextView forwardGestureTitle;
  @Nullable
  public final LinearLayoutCompat gesturesTextContainer;
  /**
   * A Guideline is an invisible ConstraintLayout anchor at a fixed offset or percentage. Changing
   * it, for instance through ConstraintLayout.LayoutParams.guidePercent, moves every view
   * constrained to it.
   */
  @Nullable
  public final Guideline guidelineButtonTop;
  @Nullable
  public final Guideline guidelineEnd;
  @Nullable
  public final Guideline guidelineGestureIconEnd;
  @Nullable
  public final Guideline guidelineGesturesTextBottom;
  @Nullable
  public final Guideline guidelineGesturesTextTop;
  @Nullable
  public final Guideline guidelineStart;
  @NonNull
  public final AppCompatImageView moveGestureIcon;
  @NonNull
  public final AppCompatTextView moveGestureSubTitle;
  @NonNull
  public final AppCompatTextView moveGestureTitle;
  @NonNull
  public final AppCompatImageView pauseGestureIcon;
  @NonNull
  public final AppCompatTextView pauseGestureSubTitle;
  @NonNull
  public final AppCompatTextView pauseGestureTitle;
  /**
   * The button and its CardView container are separate fields, so the card's corners and elevation
   * can be changed apart from the button's text and clicks.
   */
  @NonNull
  public final AppCompatButton startButton;
  @NonNull
  public final CardView startButtonContainer;
  @NonNull
  public final AppCompatTextView subTitle;
  @NonNull
  public final AppCompatTextView title;

  /**
   * Takes 26 views, the root first and then one per public field, in declaration order. Many
   * neighbouring parameters share a type, such as the three AppCompatTextView of a gesture row, so
   * swapped arguments still compile and the order must follow the views' roles.
   */
  public OnboardingContainerBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView backGestureIcon, @NonNull AppCompatTextView backGestureSubTitle,
      @NonNull AppCompatTextView backGestureTitle, @NonNull Barrier barrier,
      @NonNull AppCompatImageButton exitButton, @NonNull AppCompatImageView forwardGestureIcon,
      @NonNull AppCompatTextView forwardGestureSubTitle,
      @NonNull AppCompatTextView forwardGestureTitle,
      @Nullable LinearLayoutCompat gesturesTextContainer, @Nullable Guideline guidelineButtonTop,
      @Nullable Guideline guidelineEnd, @Nullable Guideline guidelineGestureIconEnd,
      @Nullable Guideline guidelineGesturesTextBottom, @Nullable Guideline guidelineGesturesTextTop,
      @Nullable Guideline guidelineStart, @NonNull AppCompatImageView moveGestureIcon,
      @NonNull AppCompatTextView moveGestureSubTitle, @NonNull AppCompatTextView moveGestureTitle,
      @NonNull AppCompatImageView pauseGestureIcon, @NonNull AppCompatTextView pauseGestureSubTitle,
      @NonNull AppCompatTextView pauseGestureTitle, @NonNull AppCompatButton startButton,
      @NonNull CardView startButtonContainer, @NonNull AppCompatTextView subTitle,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.backGestureIcon = backGestureIcon;
    this.backGestureSubTitle = backGestureSubTitle;
    this.backGestureTitle = backGestureTitle;
    this.barrier = barrier;
    this.exitButton = exitButton;
    this.forwardGestureIcon = forwardGestureIcon;
    this.forwardGestureSubTitle = forwardGestureSubTitle;
    this.forwardGestureTitle = forwardGestureTitle;
    this.gesturesTextContainer = gesturesTextContainer;
    this.guidelineButtonTop = guidelineButtonTop;
    this.guidelineEnd = guidelineEnd;
    this.guidelineGestureIconEnd = guidelineGestureIconEnd;
    this.guidelineGesturesTextBottom = guidelineGesturesTextBottom;
    this.guidelineGesturesTextTop = guidelineGesturesTextTop;
    this.guidelineStart = guidelineStart;
    this.moveGestureIcon = moveGestureIcon;
    this.moveGestureSubTitle = moveGestureSubTitle;
    this.moveGestureTitle = moveGestureTitle;
    this.pauseGestureIcon = pauseGestureIcon;
    this.pauseGestureSubTitle = pauseGestureSubTitle;
    this.pauseGestureTitle = pauseGestureTitle;
    this.startButton = startButton;
    this.startButtonContainer = startButtonContainer;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
