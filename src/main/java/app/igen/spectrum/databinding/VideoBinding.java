/*
 * Holds typed references to a RelativeLayout root and the views beneath it, a TextureVideoView
 * among them, behind the ViewBinding interface. There is no bind method, so an instance exists
 * only when a caller resolves every view first and passes them to the constructor, and getRoot
 * returns the root given there.
 */
package app.igen.spectrum.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.igen.spectrum.utilities.TextureVideoView;

public final class VideoBinding implements ViewBinding {
  public final RelativeLayout rootView;
  
  public final RelativeLayout containerPhoneImage;
  
  public final RelativeLayout secondaryContainer;
  
  public final RelativeLayout tertiaryContainer;
  
  public final RelativeLayout quaternaryContainer;
  
  public final View firstDivider;
  
  public final ImageView firstImage;
  
  public final ImageView secondImage;
  
  public final ImageView thirdImage;
  
  public final ImageView fourthImage;
  
  public final ImageView fifthImage;
  
  public final View navGradientAnimator;
  
  public final View secondOverlay;
  
  public final View thirdOverlay;
  
  public final View fourthOverlay;
  
  public final ImageView sixthImage;
  
  public final View secondDivider;
  
  public final RelativeLayout topContainer;
  
  /**
   * The only container field typed LinearLayout; the other container fields are RelativeLayout.
   */
  public final LinearLayout bottomContainer;
  
  public final RelativeLayout sideContainer;
  
  public final TextView firstLabel;
  
  public final TextView secondLabel;
  
  public final TextView thirdLabel;
  
  public final TextView fourthLabel;
  
  public final TextView fifthLabel;
  
  public final ImageView closeImage;
  
  /**
   * Typed as TextureVideoView rather than a platform class, so callers reach its own methods
   * without casting.
   */
  public final TextureVideoView videoView;
  
  public final View footerView;
  
  /**
   * Assigns each kept argument to the field of the same name with no null check, so whatever the
   * caller passes, null included, is exactly what the field holds; the fields are final and cannot
   * be reassigned later.
   */
  public VideoBinding(RelativeLayout rootView, RelativeLayout containerPhoneImage, RelativeLayout secondaryContainer, RelativeLayout tertiaryContainer, RelativeLayout quaternaryContainer, View firstDivider, ImageView firstImage, ImageView secondImage, ImageView thirdImage, ImageView fourthImage, ImageView fifthImage, ImageView overlayImage, View navGradientAnimator, View secondOverlay, View thirdOverlay, View fourthOverlay, ImageView sixthImage, View secondDivider, RelativeLayout topContainer, LinearLayout bottomContainer, RelativeLayout sideContainer, HorizontalScrollView labelsScrollView, TextView firstLabel, TextView secondLabel, TextView thirdLabel, TextView fourthLabel, TextView fifthLabel, ImageView closeImage, TextureVideoView videoView, View footerView) {
    // the overlay image and the labels scroll view are not kept
    this.rootView = rootView;
    this.containerPhoneImage = containerPhoneImage;
    this.secondaryContainer = secondaryContainer;
    this.tertiaryContainer = tertiaryContainer;
    this.quaternaryContainer = quaternaryContainer;
    this.firstDivider = firstDivider;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.navGradientAnimator = navGradientAnimator;
    this.secondOverlay = secondOverlay;
    this.thirdOverlay = thirdOverlay;
    this.fourthOverlay = fourthOverlay;
    this.sixthImage = sixthImage;
    this.secondDivider = secondDivider;
    this.topContainer = topContainer;
    this.bottomContainer = bottomContainer;
    this.sideContainer = sideContainer;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.closeImage = closeImage;
    this.videoView = videoView;
    this.footerView = footerView;
  }
  
  @Override
  public View getRoot() {
    // Returns the stored root reference itself, the one handed to the constructor.
    return this.rootView;
  }
}
