/*
 * Finds and holds the views of a screen that holds a WebView, edit fields and buttons. bind looks
 * up 11 views by id under a RelativeLayout root and builds a binding only when every one is
 * present. Each lookup stores its id before the search, so a missing view leads to a
 * NullPointerException naming that id. The constructor keeps the found views in final fields, and
 * getRoot returns the root passed to bind.
 */
package app.igen.spectrum.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import app.igen.spectrum.R;

import com.google.android.material.button.MaterialButton;

public final class FeedsBinding implements ViewBinding {
  public final RelativeLayout root;


  public final ImageView backButton;


  public final MaterialButton doneButton;


  public final ImageView feedImageView;

  public final ImageView closeImageView;

  public final EditText tempTitleEditText;


  public final EditText topEditText;

  public final WebView webView;

  public final FrameLayout searchButtonContainer;

  public final ImageView serviceImageView;

  /**
   * Set from the view bind finds at R.id.top_bar_feeds.
   */
  public final RelativeLayout topBarLayout;

  /**
   * Arguments are positional in bind's lookup order; feedsTopBtnContainer sits between the two
   * EditText parameters, and a call with those two swapped still compiles but fills the wrong
   * fields.
   */
  public FeedsBinding(RelativeLayout rootLayout, ImageView btnBack, MaterialButton btnDone,
      ImageView feedImage, ImageView feedsEditTextClose, EditText feedsTempEditTextTitle,
      RelativeLayout feedsTopBtnContainer, EditText feedsTopEditText, WebView feedsWebView,
      FrameLayout searchBtnContainer, ImageView serviceImage, RelativeLayout topBarLayout) {
    this.root = rootLayout;


    this.backButton = btnBack;
    this.doneButton = btnDone;
    this.feedImageView = feedImage;
    this.closeImageView = feedsEditTextClose;
    this.tempTitleEditText = feedsTempEditTextTitle;

    this.topEditText = feedsTopEditText;
    this.webView = feedsWebView;
    this.searchButtonContainer = searchBtnContainer;
    this.serviceImageView = serviceImage;
    this.topBarLayout = topBarLayout;
  }

  /**
   * Returns a binding only if all 11 views exist; otherwise it throws NullPointerException naming
   * the first missing id, or ClassCastException if a view or the root has an unexpected type.
   */
  public static FeedsBinding bind(View rootView) {
    int id;
    missingId: {
      // Recording the id first means a null result here leaves id pointing at btn_feeds_back for
      // the error message.
      id = R.id.btn_feeds_back;
      ImageView btnBack = rootView.findViewById(R.id.btn_feeds_back);
      if (btnBack != null) {
        id = R.id.btn_feeds_Done;
        MaterialButton btnDone = rootView.findViewById(R.id.btn_feeds_Done);
        if (btnDone != null) {
          id = R.id.feed_imageView;
          ImageView feedImage = rootView.findViewById(R.id.feed_imageView);
          if (feedImage != null) {
            id = R.id.feeds_editText_close;
            ImageView feedsEditTextClose = rootView.findViewById(R.id.feeds_editText_close);
            if (feedsEditTextClose != null) {
              id = R.id.feeds_temp_edit_text_title;
              EditText feedsTempEditTextTitle = rootView.findViewById(R.id.feeds_temp_edit_text_title);
              if (feedsTempEditTextTitle != null) {
                id = R.id.feeds_top_btn_container;
                RelativeLayout feedsTopBtnContainer = rootView.findViewById(R.id.feeds_top_btn_container);
                if (feedsTopBtnContainer != null) {
                  id = R.id.feeds_top_edit_text;
                  EditText feedsTopEditText = rootView.findViewById(R.id.feeds_top_edit_text);
                  if (feedsTopEditText != null) {
                    id = R.id.feeds_webView;
                    // The WebView is only looked up here; bind applies no settings and loads
                    // nothing.
                    WebView feedsWebView = rootView.findViewById(R.id.feeds_webView);
                    if (feedsWebView != null) {
                      id = R.id.search_btn_container;
                      FrameLayout searchBtnContainer = rootView.findViewById(R.id.search_btn_container);
                      if (searchBtnContainer != null) {
                        id = R.id.service_imageView;
                        ImageView serviceImage = rootView.findViewById(R.id.service_imageView);
                        if (serviceImage != null) {
                          id = R.id.top_bar_feeds;
                          RelativeLayout topBarFeeds = rootView.findViewById(R.id.top_bar_feeds);
                          if (topBarFeeds != null) {
                            // Reached only when every check has passed; rootView is cast here, so
                            // a root that is not a RelativeLayout fails only after all 11 lookups.
                            return new FeedsBinding((RelativeLayout) rootView, btnBack, btnDone,
                                feedImage, feedsEditTextClose, feedsTempEditTextTitle,
                                feedsTopBtnContainer, feedsTopEditText, feedsWebView,
                                searchBtnContainer, serviceImage, topBarFeeds);
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      // Control gets here only after a null lookup, with id holding the failed id; for example, a
      // layout without R.id.search_btn_container exits after 8 successful lookups with that id.
      break missingId;
    }
    // Resolves the numeric id to its resource name for the message; an id missing from the
    // resources raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return root;
  }

}
