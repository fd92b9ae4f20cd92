/*
 * Receives the emoji picker's events while one maker item is being edited. It mirrors them into
 * the item's preview view, its Link entry and the shared manifest. Two MakerActivity fields set
 * elsewhere choose the target: screenView, the preview whose labels change, and mSelectedIndexInt,
 * the index into mArrItems and into the manifest's links. Query changes update the preview titles
 * and MakerActivity.title. An emoji choice sets the label glyph and font and saves at once.
 * onEditorDone writes the stored title into the Link, saves, closes the picker and clears both
 * selection fields.
 */
package app.igen.spectrum.maker.actions;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.igen.spectrum.R;
import app.igen.spectrum.data.Link;
import app.igen.spectrum.data.Manifest;
import app.igen.spectrum.data.ManifestController;
import app.igen.spectrum.databinding.ThemeEditorBinding;
import app.igen.spectrum.maker.MakerActivity;

import app.emojipicker.data.Emoji;
import app.emojipicker.EmojiFragment.EmojiListener;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class MakerTitleCallback implements EmojiListener {
    /**
     * The activity whose screenView, mSelectedIndexInt, mArrItems and title fields this callback
     * reads and writes.
     */
    public final MakerActivity activity;

    @Override
    public void onFocusGained() {
    }

    public MakerTitleCallback(MakerActivity makerActivity) {
        this.activity = makerActivity;
    }

    @Override
    public void onQueryChanged(String str) {
        TextView textView;
        TextView textView2;
        TextView textView3;
        // Each lookup runs against the current screenView. A null view, or a layout without that
        // id, leaves that text alone, so one callback serves preview layouts that hold only some
        // of these four title views.
        View view = this.activity.screenView;
        TextView textView4 = null;
        if (view == null) {
            textView = null;
        } else {
            textView = (TextView) view.findViewById(R.id.screen_title_textView);
        }
        if (textView != null) {
            textView.setText(str);
        }
        View view2 = this.activity.screenView;
        if (view2 == null) {
            textView2 = null;
        } else {
            textView2 = (TextView) view2.findViewById(R.id.menu_vertical_text_textView);
        }
        if (textView2 != null) {
            textView2.setText(str);
        }
        View view3 = this.activity.screenView;
        if (view3 == null) {
            textView3 = null;
        } else {
            textView3 = (TextView) view3.findViewById(R.id.menu_horizontel_title_textView);
        }
        if (textView3 != null) {
            textView3.setText(str);
        }
        View view4 = this.activity.screenView;
        if (view4 != null) {
            textView4 = (TextView) view4.findViewById(R.id.side_menu_vertical_text_textView);
        }
        if (textView4 != null) {
            textView4.setText(str);
        }
        MakerActivity makerActivity = this.activity;
        // A null query first clears the preview titles, since setText(null) shows empty text. It
        // then throws NullPointerException here and leaves title unchanged.
        Intrinsics.checkNotNull(str);
        // onEditorDone later copies this stored title into the selected Link, so the last query
        // before done is the one saved.
        makerActivity.title = str;
    }

    @Override
    public void onEmojiSelected(Emoji emoji, String str) {
        TextView textView;
        TextView textView2;
        TextView textView3;
        TextView textView4;
        TextView textView5;
        TextView textView6;
        TextView textView7;
        TextView textView8;
        TextView textView9;
        TextView textView10;
        TextView textView11;
        TextView textView12;
        TextView textView13;
        TextView textView14;
        TextView textView15;
        TextView textView16;
        // A null emoji skips everything, including the save. str names the icon font asset.
        if (emoji != null) {
            // The asset name is str lowercased in the default locale plus ".ttf", so "IconFont"
            // loads "iconfont.ttf". stringPlus turns a null str into "null.ttf", and
            // createFromAsset throws when the asset is missing.
            Typeface createFromAsset = Typeface.createFromAsset(this.activity.getAssets(), Intrinsics.stringPlus(str == null ? null : str.toLowerCase(Locale.getDefault()), ".ttf"));
            // The typeface goes to the four front labels and then the four labels ending in _back.
            // Any view missing from the current layout is skipped.
            View view = this.activity.screenView;
            if (view == null) {
                textView = null;
            } else {
                textView = (TextView) view.findViewById(R.id.screen_label_textView);
            }
            if (textView != null) {
                textView.setTypeface(createFromAsset);
            }
            View view2 = this.activity.screenView;
            if (view2 == null) {
                textView2 = null;
            } else {
                textView2 = (TextView) view2.findViewById(R.id.menu_vertical_label_textView);
            }
            if (textView2 != null) {
                textView2.setTypeface(createFromAsset);
            }
            View view3 = this.activity.screenView;
            if (view3 == null) {
                textView3 = null;
            } else {
                textView3 = (TextView) view3.findViewById(R.id.menu_horizontel_label_textView);
            }
            if (textView3 != null) {
                textView3.setTypeface(createFromAsset);
            }
            View view4 = this.activity.screenView;
            if (view4 == null) {
                textView4 = null;
            } else {
                textView4 = (TextView) view4.findViewById(R.id.side_menu_vertical_label_textView);
            }
            if (textView4 != null) {
                textView4.setTypeface(createFromAsset);
            }
            View view5 = this.activity.screenView;
            if (view5 == null) {
                textView5 = null;
            } else {
                textView5 = (TextView) view5.findViewById(R.id.screen_label_textView_back);
            }
            if (textView5 != null) {
                textView5.setTypeface(createFromAsset);
            }
            View view6 = this.activity.screenView;
            if (view6 == null) {
                textView6 = null;
            } else {
                textView6 = (TextView) view6.findViewById(R.id.menu_vertical_label_textView_back);
            }
            if (textView6 != null) {
                textView6.setTypeface(createFromAsset);
            }
            View view7 = this.activity.screenView;
            if (view7 == null) {
                textView7 = null;
            } else {
                textView7 = (TextView) view7.findViewById(R.id.menu_horizontel_label_textView_back);
            }
            if (textView7 != null) {
                textView7.setTypeface(createFromAsset);
            }
            View view8 = this.activity.screenView;
            if (view8 == null) {
                textView8 = null;
            } else {
                textView8 = (TextView) view8.findViewById(R.id.side_menu_vertical_label_textView_back);
            }
            if (textView8 != null) {
                textView8.setTypeface(createFromAsset);
            }
            // The glyph text goes to the same eight labels, in the same order, only after every
            // typeface has been set.
            View view9 = this.activity.screenView;
            if (view9 == null) {
                textView9 = null;
            } else {
                textView9 = (TextView) view9.findViewById(R.id.screen_label_textView);
            }
            if (textView9 != null) {
                textView9.setText(emoji.glyph);
            }
            View view10 = this.activity.screenView;
            if (view10 == null) {
                textView10 = null;
            } else {
                textView10 = (TextView) view10.findViewById(R.id.menu_vertical_label_textView);
            }
            if (textView10 != null) {
                textView10.setText(emoji.glyph);
            }
            View view11 = this.activity.screenView;
            if (view11 == null) {
                textView11 = null;
            } else {
                textView11 = (TextView) view11.findViewById(R.id.menu_horizontel_label_textView);
            }
            if (textView11 != null) {
                textView11.setText(emoji.glyph);
            }
            View view12 = this.activity.screenView;
            if (view12 == null) {
                textView12 = null;
            } else {
                textView12 = (TextView) view12.findViewById(R.id.side_menu_vertical_label_textView);
            }
            if (textView12 != null) {
                textView12.setText(emoji.glyph);
            }
            View view13 = this.activity.screenView;
            if (view13 == null) {
                textView13 = null;
            } else {
                textView13 = (TextView) view13.findViewById(R.id.screen_label_textView_back);
            }
            if (textView13 != null) {
                textView13.setText(emoji.glyph);
            }
            View view14 = this.activity.screenView;
            if (view14 == null) {
                textView14 = null;
            } else {
                textView14 = (TextView) view14.findViewById(R.id.menu_vertical_label_textView_back);
            }
            if (textView14 != null) {
                textView14.setText(emoji.glyph);
            }
            View view15 = this.activity.screenView;
            if (view15 == null) {
                textView15 = null;
            } else {
                textView15 = (TextView) view15.findViewById(R.id.menu_horizontel_label_textView_back);
            }
            if (textView15 != null) {
                textView15.setText(emoji.glyph);
            }
            View view16 = this.activity.screenView;
            if (view16 == null) {
                textView16 = null;
            } else {
                textView16 = (TextView) view16.findViewById(R.id.side_menu_vertical_label_textView_back);
            }
            if (textView16 != null) {
                textView16.setText(emoji.glyph);
            }
            // A null mArrItems means it was never initialized, and this throws. Otherwise
            // mSelectedIndexInt must be a valid index, and the -1 left after closing the picker
            // makes get throw IndexOutOfBoundsException.
            ArrayList<Link> arrayList = this.activity.mArrItems;
            if (arrayList != null) {
                Link link = arrayList.get(this.activity.mSelectedIndexInt);
                Intrinsics.checkNotNullExpressionValue(link, "mArrItems[mSelectedIndexInt]");
                Link link2 = link;
                // The Link is changed in place, so the list entry and the object passed to the
                // manifest are the same instance.
                link2.setIcon(emoji.glyph);
                link2.setFontName(str);
                // Icon and font name are already set when this check runs, so a null font name
                // throws after partly updating the Link.
                Intrinsics.checkNotNull(str);
                link2.setIconFont(str);
                ManifestController.Companion companion = ManifestController.Companion;
                // When the shared manifest is null, the link is not written into it, yet
                // saveManifest still runs.
                Manifest manifest = companion.getShared().getManifest();
                if (manifest != null) {
                    manifest.setLink(this.activity.mSelectedIndexInt, link2);
                }
                // Saving happens on every emoji choice, not only when editing finishes.
                companion.getShared().saveManifest(this.activity);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mArrItems");
            throw null;
        }
    }

    @Override
    public void onEditorDone() {
        // The tools are hidden before any lookup below, so they stay hidden even if a later check
        // throws.
        this.activity.hideTools(false);
        ThemeEditorBinding themeEditorBinding = this.activity.binding;
        if (themeEditorBinding != null) {
            themeEditorBinding.swatchContainer.setVisibility(View.GONE);
            ArrayList<Link> arrayList = this.activity.mArrItems;
            if (arrayList != null) {
                // The same index rule as in onEmojiSelected applies. mSelectedIndexInt must still
                // point at a valid item, since it is cleared to -1 only at the end of this method.
                Link link = arrayList.get(this.activity.mSelectedIndexInt);
                Intrinsics.checkNotNullExpressionValue(link, "mArrItems[mSelectedIndexInt]");
                Link link2 = link;
                // The label comes from MakerActivity.title, the last text stored by
                // onQueryChanged.
                link2.setLabel(this.activity.title);
                ArrayList<Link> arrayList2 = this.activity.mArrItems;
                if (arrayList2 != null) {
                    arrayList2.get(this.activity.mSelectedIndexInt).setLabel(this.activity.title);
                    ManifestController.Companion companion = ManifestController.Companion;
                    Manifest manifest = companion.getShared().getManifest();
                    if (manifest != null) {
                        // setLink receives the same index used for mArrItems, so the list and the
                        // manifest are updated at matching positions.
                        manifest.setLink(this.activity.mSelectedIndexInt, link2);
                    }
                    companion.getShared().saveManifest(this.activity);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mArrItems");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mArrItems");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The picker fragment is removed only when one is in the iconPicker container, and
        // hideIconPicker runs only in that case.
        Fragment findFragmentById = this.activity.getSupportFragmentManager().findFragmentById(R.id.iconPicker);
        if (findFragmentById != null) {
            MakerActivity makerActivity = this.activity;
            FragmentManager supportFragmentManager = makerActivity.getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.remove(findFragmentById);
            transaction.commit();
            makerActivity.hideIconPicker();
        }
        // The selection is cleared last, after the save has used the index. Another emoji or done
        // event before a new selection would call get(-1).
        this.activity.mSelectedIndexInt = -1;
        this.activity.screenView = null;
    }
}
