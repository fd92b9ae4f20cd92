/*
 * Finds and holds the views of a rich-text content editing screen. bind looks up 45 views by id
 * under a root that must be a RelativeLayout, and it returns a binding only when every lookup
 * succeeds. The lookups run in a fixed nested order, and each one records its id first, so the
 * first missing view is the one named in the thrown NullPointerException. The constructor keeps
 * some of the found views in final public fields, and getRoot returns the root view passed to
 * bind.
 */
package app.igen.spectrum.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.igen.spectrum.R;
import app.igen.spectrum.utilities.CustomViewRichEdit;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * bind checks every view before it calls the public constructor; code that calls the constructor
 * directly skips those checks and can store nulls.
 */
public final class ContentEditorBinding implements ViewBinding {
  /**
   * Always the same view bind received, cast to RelativeLayout; getRoot returns it.
   */
  public final RelativeLayout root;


  /**
   * Set from the view found under R.id.add_new_link_2.
   */
  public final MaterialButton addNewLink2Button;
  /**
   * Set from R.id.btn_content_Done, whose resource name has a capital D that must match the layout
   * exactly.
   */
  public final MaterialButton contentDoneButton;


  /**
   * A LinearLayout found under R.id.content_add_header_btn; its text lives in the separate
   * TextView held in the next field.
   */
  public final LinearLayout contentAddHeaderButton;

  /**
   * Found under R.id.content_add_header_btn_text.
   */
  public final TextView contentAddHeaderButtonText;

  /**
   * The FrameLayout found under R.id.content_add_header_container.
   */
  public final FrameLayout headerContainer;

  /**
   * Found under R.id.content_block_button_container.
   */
  public final LinearLayout blockButtonContainer;


  /**
   * Found under R.id.content_block_container.
   */
  public final RelativeLayout blockContainer;


  /**
   * Keeps the constructor parameter of the same name, which bind finds under
   * R.id.content_block_title.
   */
  public final EditText contentBlockTitle;



  /**
   * Typed as plain View, so any view class at R.id.image_frame_view passes bind without a cast
   * failure.
   */
  public final View imageFrameView;

  /**
   * Found under R.id.richeditor_container; bind requires a MaterialCardView there.
   */
  public final MaterialCardView richEditorContainer;



  /**
   * Like imageFrameView, typed as plain View; found under R.id.video_frame_view.
   */
  public final View videoFrameView;

  /**
   * Arguments are positional and follow bind's lookup order, except that the rootRelativeLayout
   * slot sits between contentMainContainer and contentTempEditTextTitle; bind passes the root view
   * both there and in the first slot. Twenty-one of the parameters are ImageButtons in a row,
   * broken only by actionRedo, so a call with two of them swapped still compiles but wires the
   * wrong view.
   */
  public ContentEditorBinding(RelativeLayout rootLayout, ImageButton actionAlignCenter,
      ImageButton actionAlignLeft, ImageButton actionAlignRight, ImageButton actionBgColor,
      ImageButton actionBold, ImageButton actionHeading1, ImageButton actionHeading2,
      ImageButton actionHeading3, ImageButton actionHeading4, ImageButton actionHeading5,
      ImageButton actionHeading6, ImageButton actionIndent, ImageButton actionInsertBullets,
      ImageButton actionInsertNumbers, ImageButton actionItalic, ImageButton actionOutdent,
      ImageView actionRedo, ImageButton actionStrikethrough, ImageButton actionSubscript,
      ImageButton actionSuperscript, ImageButton actionTxtColor, ImageButton actionUnderline,
      ImageView actionUndo, MaterialButton addNewLink1, MaterialButton addNewLink2,
      ImageView btnContentBack, MaterialButton btnContentDone, LinearLayout contentAddHeaderBtn,
      TextView contentAddHeaderBtnText, FrameLayout contentAddHeaderContainer,
      LinearLayout contentBlockButtonContainer, RelativeLayout contentBlockContainer,
      RelativeLayout contentBlockDescRoundBtnContainer, CustomViewRichEdit contentBlockRoundBtnDescCustomView,
      EditText contentBlockTitle, ImageView contentHeaderImage, RelativeLayout contentMainContainer,
      RelativeLayout rootRelativeLayout, EditText contentTempEditTextTitle,
      RelativeLayout contentVideoFrame, CustomViewRichEdit customRichEditor, HorizontalScrollView horiz,
      View imageFrameView, MaterialCardView richeditorContainer, RelativeLayout topBarContent,
      View videoFrameView) {
    // The fields keep pointing at the views found at bind time even if the view hierarchy changes
    // later.
    this.root = rootLayout;


    this.addNewLink2Button = addNewLink2;
    this.contentDoneButton = btnContentDone;
    this.contentAddHeaderButton = contentAddHeaderBtn;
    this.contentAddHeaderButtonText = contentAddHeaderBtnText;
    this.headerContainer = contentAddHeaderContainer;
    this.blockButtonContainer = contentBlockButtonContainer;
    this.blockContainer = contentBlockContainer;

    this.contentBlockTitle = contentBlockTitle;

    this.imageFrameView = imageFrameView;
    this.richEditorContainer = richeditorContainer;


    this.videoFrameView = videoFrameView;
  }

  /**
   * Returns a binding only when all 45 required views exist under rootView; otherwise it throws
   * NullPointerException naming the first missing id. rootView must also be a RelativeLayout, or
   * the cast partway through the chain throws ClassCastException.
   */
  public static ContentEditorBinding bind(View rootView) {
    // Holds the id of the lookup in progress; when control reaches the error code after the
    // labeled block, it still holds the id of the lookup that returned null.
    int id;
    // The label lets the failure path leave the deep nesting in one step. A null at any depth
    // falls through the closing braces to the break and then to the shared error code, while full
    // success returns from the innermost level.
    missingId: {
      // The id is written before the lookup, not after it, so when this lookup returns null the
      // error message names this view and not the previous one.
      id = R.id.action_align_center;
      // findViewById checks rootView itself and then its descendants, returning the view with this
      // id or null.
      ImageButton actionAlignCenter = rootView.findViewById(R.id.action_align_center);
      // Each test guards the rest of the chain, so later lookups run only after every earlier view
      // was found; a null here skips all 44 that follow.
      if (actionAlignCenter != null) {
        id = R.id.action_align_left;
        ImageButton actionAlignLeft = rootView.findViewById(R.id.action_align_left);
        if (actionAlignLeft != null) {
          id = R.id.action_align_right;
          ImageButton actionAlignRight = rootView.findViewById(R.id.action_align_right);
          if (actionAlignRight != null) {
            id = R.id.action_bg_color;
            ImageButton actionBgColor = rootView.findViewById(R.id.action_bg_color);
            if (actionBgColor != null) {
              id = R.id.action_bold;
              ImageButton actionBold = rootView.findViewById(R.id.action_bold);
              if (actionBold != null) {
                // The six heading buttons are looked up from heading1 to heading6; if two were
                // missing, only the lower-numbered one would be reported.
                id = R.id.action_heading1;
                ImageButton actionHeading1 = rootView.findViewById(R.id.action_heading1);
                if (actionHeading1 != null) {
                  id = R.id.action_heading2;
                  ImageButton actionHeading2 = rootView.findViewById(R.id.action_heading2);
                  if (actionHeading2 != null) {
                    id = R.id.action_heading3;
                    ImageButton actionHeading3 = rootView.findViewById(R.id.action_heading3);
                    if (actionHeading3 != null) {
                      id = R.id.action_heading4;
                      ImageButton actionHeading4 = rootView.findViewById(R.id.action_heading4);
                      if (actionHeading4 != null) {
                        id = R.id.action_heading5;
                        ImageButton actionHeading5 = rootView.findViewById(R.id.action_heading5);
                        if (actionHeading5 != null) {
                          id = R.id.action_heading6;
                          ImageButton actionHeading6 = rootView.findViewById(R.id.action_heading6);
                          if (actionHeading6 != null) {
                            id = R.id.action_indent;
                            ImageButton actionIndent = rootView.findViewById(R.id.action_indent);
                            if (actionIndent != null) {
                              id = R.id.action_insert_bullets;
                              ImageButton actionInsertBullets = rootView.findViewById(R.id.action_insert_bullets);
                              if (actionInsertBullets != null) {
                                id = R.id.action_insert_numbers;
                                ImageButton actionInsertNumbers = rootView.findViewById(R.id.action_insert_numbers);
                                if (actionInsertNumbers != null) {
                                  id = R.id.action_italic;
                                  ImageButton actionItalic = rootView.findViewById(R.id.action_italic);
                                  if (actionItalic != null) {
                                    id = R.id.action_outdent;
                                    ImageButton actionOutdent = rootView.findViewById(R.id.action_outdent);
                                    if (actionOutdent != null) {
                                      id = R.id.action_redo;
                                      // Declared as ImageView rather than ImageButton;
                                      // findViewById casts to the declared type, so a view of an
                                      // unrelated class at this id throws ClassCastException
                                      // instead of the missing-view error.
                                      ImageView actionRedo = rootView.findViewById(R.id.action_redo);
                                      if (actionRedo != null) {
                                        id = R.id.action_strikethrough;
                                        ImageButton actionStrikethrough = rootView.findViewById(R.id.action_strikethrough);
                                        if (actionStrikethrough != null) {
                                          id = R.id.action_subscript;
                                          ImageButton actionSubscript = rootView.findViewById(R.id.action_subscript);
                                          if (actionSubscript != null) {
                                            id = R.id.action_superscript;
                                            ImageButton actionSuperscript = rootView.findViewById(R.id.action_superscript);
                                            if (actionSuperscript != null) {
                                              id = R.id.action_txt_color;
                                              ImageButton actionTxtColor = rootView.findViewById(R.id.action_txt_color);
                                              if (actionTxtColor != null) {
                                                id = R.id.action_underline;
                                                ImageButton actionUnderline = rootView.findViewById(R.id.action_underline);
                                                if (actionUnderline != null) {
                                                  id = R.id.action_undo;
                                                  // Undo, like redo, is taken as an ImageView;
                                                  // ImageButton extends ImageView, so either class at
                                                  // this id passes the cast.
                                                  ImageView actionUndo = rootView.findViewById(R.id.action_undo);
                                                  if (actionUndo != null) {
                                                    id = R.id.add_new_link_1;
                                                    // These two lookups require MaterialButton instances
                                                    // at add_new_link_1 and add_new_link_2.
                                                    MaterialButton addNewLink1 = rootView.findViewById(R.id.add_new_link_1);
                                                    if (addNewLink1 != null) {
                                                      id = R.id.add_new_link_2;
                                                      MaterialButton addNewLink2 = rootView.findViewById(R.id.add_new_link_2);
                                                      if (addNewLink2 != null) {
                                                        id = R.id.btnContentBack;
                                                        ImageView btnContentBack = rootView.findViewById(R.id.btnContentBack);
                                                        if (btnContentBack != null) {
                                                          // Resource names are case-sensitive, so
                                                          // btn_content_Done must match the layout's id
                                                          // exactly.
                                                          id = R.id.btn_content_Done;
                                                          MaterialButton btnContentDone = rootView.findViewById(R.id.btn_content_Done);
                                                          if (btnContentDone != null) {
                                                            id = R.id.content_add_header_btn;
                                                            // Typed as LinearLayout; a Button at this id would
                                                            // fail the cast, since Button does not extend
                                                            // LinearLayout.
                                                            LinearLayout contentAddHeaderBtn = rootView.findViewById(R.id.content_add_header_btn);
                                                            if (contentAddHeaderBtn != null) {
                                                              id = R.id.content_add_header_btn_text;
                                                              TextView contentAddHeaderBtnText = rootView.findViewById(R.id.content_add_header_btn_text);
                                                              if (contentAddHeaderBtnText != null) {
                                                                id = R.id.content_add_header_container;
                                                                FrameLayout contentAddHeaderContainer = rootView.findViewById(R.id.content_add_header_container);
                                                                if (contentAddHeaderContainer != null) {
                                                                  id = R.id.content_block_button_container;
                                                                  LinearLayout contentBlockButtonContainer = rootView.findViewById(R.id.content_block_button_container);
                                                                  if (contentBlockButtonContainer != null) {
                                                                    id = R.id.content_block_container;
                                                                    RelativeLayout contentBlockContainer = rootView.findViewById(R.id.content_block_container);
                                                                    if (contentBlockContainer != null) {
                                                                      id = R.id.content_block_desc_round_btn_container;
                                                                      RelativeLayout contentBlockDescRoundBtnContainer = rootView.findViewById(R.id.content_block_desc_round_btn_container);
                                                                      if (contentBlockDescRoundBtnContainer != null) {
                                                                        id = R.id.content_block_round_btn_desc_customView;
                                                                        // The layout must declare CustomViewRichEdit, or a
                                                                        // subclass of it, at this id; a plain view there
                                                                        // fails the cast.
                                                                        CustomViewRichEdit contentBlockRoundBtnDescCustomView = rootView.findViewById(R.id.content_block_round_btn_desc_customView);
                                                                        if (contentBlockRoundBtnDescCustomView != null) {
                                                                          id = R.id.content_block_title;
                                                                          EditText contentBlockTitle = rootView.findViewById(R.id.content_block_title);
                                                                          if (contentBlockTitle != null) {
                                                                            id = R.id.content_header_image;
                                                                            ImageView contentHeaderImage = rootView.findViewById(R.id.content_header_image);
                                                                            if (contentHeaderImage != null) {
                                                                              id = R.id.content_main_container;
                                                                              RelativeLayout contentMainContainer = rootView.findViewById(R.id.content_main_container);
                                                                              if (contentMainContainer != null) {
                                                                                // The root cast happens here, after 37 lookups have
                                                                                // succeeded, so a root that is not a RelativeLayout
                                                                                // throws ClassCastException at this point and not
                                                                                // earlier. The same cast is repeated for the first
                                                                                // constructor argument.
                                                                                RelativeLayout rootLayout = (RelativeLayout) rootView;
                                                                                id = R.id.content_temp_edit_text_title;
                                                                                EditText contentTempEditTextTitle = rootView.findViewById(R.id.content_temp_edit_text_title);
                                                                                if (contentTempEditTextTitle != null) {
                                                                                  id = R.id.content_video_frame;
                                                                                  RelativeLayout contentVideoFrame = rootView.findViewById(R.id.content_video_frame);
                                                                                  if (contentVideoFrame != null) {
                                                                                    id = R.id.customRichEditor;
                                                                                    // A second CustomViewRichEdit, separate from the one
                                                                                    // at content_block_round_btn_desc_customView because
                                                                                    // each id resolves to its own view.
                                                                                    CustomViewRichEdit customRichEditor = rootView.findViewById(R.id.customRichEditor);
                                                                                    if (customRichEditor != null) {
                                                                                      id = R.id.horiz;
                                                                                      // Worked case: if the layout lacks R.id.horiz, the
                                                                                      // first 40 lookups succeed, id holds R.id.horiz when
                                                                                      // this returns null, control falls out to the break,
                                                                                      // and the exception names horiz.
                                                                                      HorizontalScrollView horiz = rootView.findViewById(R.id.horiz);
                                                                                      if (horiz != null) {
                                                                                        id = R.id.image_frame_view;
                                                                                        View imageFrameView = rootView.findViewById(R.id.image_frame_view);
                                                                                        if (imageFrameView != null) {
                                                                                          id = R.id.richeditor_container;
                                                                                          MaterialCardView richeditorContainer = rootView.findViewById(R.id.richeditor_container);
                                                                                          if (richeditorContainer != null) {
                                                                                            id = R.id.top_bar_content;
                                                                                            RelativeLayout topBarContent = rootView.findViewById(R.id.top_bar_content);
                                                                                            if (topBarContent != null) {
                                                                                              id = R.id.video_frame_view;
                                                                                              // Last of the 45 checks; bind builds the binding
                                                                                              // only after this one succeeds.
                                                                                              View videoFrameView = rootView.findViewById(R.id.video_frame_view);
                                                                                              if (videoFrameView != null) {
                                                                                                // Passes 47 arguments in the constructor's order:
                                                                                                // the root cast again, the 37 views found before the
                                                                                                // root cast, rootLayout, then the last 8 views.
                                                                                                return new ContentEditorBinding((RelativeLayout) rootView,
                                                                                                    actionAlignCenter, actionAlignLeft, actionAlignRight,
                                                                                                    actionBgColor, actionBold, actionHeading1, actionHeading2,
                                                                                                    actionHeading3, actionHeading4, actionHeading5, actionHeading6,
                                                                                                    actionIndent, actionInsertBullets, actionInsertNumbers,
                                                                                                    actionItalic, actionOutdent, actionRedo, actionStrikethrough,
                                                                                                    actionSubscript, actionSuperscript, actionTxtColor, actionUnderline,
                                                                                                    actionUndo, addNewLink1, addNewLink2, btnContentBack, btnContentDone,
                                                                                                    contentAddHeaderBtn, contentAddHeaderBtnText, contentAddHeaderContainer,
                                                                                                    contentBlockButtonContainer, contentBlockContainer,
                                                                                                    contentBlockDescRoundBtnContainer, contentBlockRoundBtnDescCustomView,
                                                                                                    contentBlockTitle, contentHeaderImage, contentMainContainer,
                                                                                                    rootLayout, contentTempEditTextTitle, contentVideoFrame,
                                                                                                    customRichEditor, horiz, imageFrameView, richeditorContainer,
                                                                                                    topBarContent, videoFrameView);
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
      }
      // Reached only when some lookup returned null, because full success has already returned; it
      // ends the labeled block so control moves to the error path with id set to the missing view.
      break missingId;
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry for the
    // message; an id unknown to the resources would throw Resources.NotFoundException here
    // instead. The local variable shares the label's name, which Java allows because labels and
    // variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding whose fields were
    // left unchecked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return root;
  }

}
