/*
 * Deferred step of the maker screen, chosen by an action code: 0 refreshes selection for the given
 * view, 1 starts the animating state of the app-list adapter for the current layout mode and posts
 * its reset task three seconds later, 2 opens the icon picker for the manifest link at index and
 * moves the active list clear of it, and any other code hides blurBottom. Action 2 writes the
 * captured icon reference and FontIcon and reads them back to seed the picker, and every branch
 * that uses the binding needs it already set.
 */
package app.igen.spectrum.maker.actions;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.emojipicker.EmojiFragment;
import app.igen.spectrum.R;
import app.igen.spectrum.data.FontIcon;
import app.igen.spectrum.data.Link;
import app.igen.spectrum.data.Manifest;
import app.igen.spectrum.data.ManifestController;
import app.igen.spectrum.databinding.ThemeEditorBinding;
import app.lists.ui.MenuAdapter;
import app.igen.spectrum.maker.MakerActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.Locale;

public final class MakerPanelRunnable implements Runnable {
	/**
	 * Selects the branch in run: 0, 1, 2, or any other value.
	 */
	public final int action;
	/**
	 * Position of the link looked up in the shared manifest; only action 2 reads it.
	 */
	public final int index;
	public final MakerActivity activity;
	/**
	 * Mutable holder for the icon string: action 2 overwrites it from the link and then passes its
	 * value to the picker.
	 */
	public final Ref.ObjectRef<String> icon;
	/**
	 * Updated in place with the link's font name and icon code; its font name must be non-null by
	 * the time action 2 lowercases it.
	 */
	public final FontIcon fontIcon;
	/**
	 * The tapped view: action 0 passes it to updateSelection and action 2 measures its bottom edge
	 * against the picker.
	 */
	public final View view;

	@Override
	public final void run() {
		int action = this.action;
		int index = this.index;
		MakerActivity makerActivity = this.activity;
		Ref.ObjectRef<String> iconRef = this.icon;
		FontIcon fontIcon = this.fontIcon;
		View view = this.view;
		// These checks throw at once if any captured value is null, before any branch runs.
		Intrinsics.checkNotNullParameter(makerActivity, "this$0");
		Intrinsics.checkNotNullParameter(iconRef, "$icon");
		Intrinsics.checkNotNullParameter(fontIcon, "$selectItemFont");
		Intrinsics.checkNotNullParameter(view, "$view");
		if (action != 0) {
			if (action != 1) {
				if (action != 2) {
					ThemeEditorBinding binding = makerActivity.binding;
					if (binding == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					// Codes other than 0, 1 and 2 only hide the blur overlay.
					binding.blurBottom.setVisibility(View.GONE);
				} else {
					// With no manifest, or no link at index, the icon reference and FontIcon keep
					// the values they were built with; a found link must have a non-null icon
					// string and label.
					Manifest manifest = ManifestController.Companion.getShared().getManifest();
					if (manifest != null) {
						Link link = manifest.getLink(index);
						if (link != null) {
							String linkIcon = link.getIconString();
							Intrinsics.checkNotNull(linkIcon);
							iconRef.element = linkIcon;
							fontIcon.setFontName(link.getIconFont());
							fontIcon.setIconCode(linkIcon);
							String label = link.getLabel();
							Intrinsics.checkNotNull(label);
							makerActivity.title = label;
						}
					}
					String iconName = iconRef.element;
					String fontName = fontIcon.getFontName();
					Intrinsics.checkNotNull(fontName);
					Locale locale = Locale.getDefault();
					Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
					// The font name is lowercased with the device's default locale before it
					// reaches the picker fragment.
					String lowerCase = fontName.toLowerCase(locale);
					Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
					ThemeEditorBinding binding = makerActivity.binding;
					if (binding == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					// The swatch container is emptied and hidden while the fragment transaction is
					// built, then shown again after the commit call.
					binding.swatchContainer.removeAllViews();
					ThemeEditorBinding binding2 = makerActivity.binding;
					if (binding2 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					binding2.swatchContainer.setVisibility(View.GONE);

					FragmentManager supportFragmentManager = makerActivity.getSupportFragmentManager();
					FragmentTransaction transaction = supportFragmentManager.beginTransaction();
					// MakerTitleCallback receives the picker's result; title is the link label
					// when one was found above, else the activity's current title.
					transaction.replace(R.id.iconPicker, EmojiFragment.newInstance(makerActivity, true, new MakerTitleCallback(makerActivity), makerActivity.title, iconName, lowerCase, true));
					transaction.commit();
					ThemeEditorBinding binding3 = makerActivity.binding;
					if (binding3 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					binding3.swatchContainer.setVisibility(View.VISIBLE);
					// height of the icon picker: 390dp
					float pickerHeight = makerActivity.getResources().getDisplayMetrics().density * 390.0f;
					ThemeEditorBinding binding4 = makerActivity.binding;
					if (binding4 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					// height is the y position of the picker's top within leftPanel, e.g. density
					// 2.0 gives a 780 px picker, so a 1800 px panel leaves height 1020.
					float height = binding4.leftPanel.getHeight() - pickerHeight;
					// y is the tapped view's bottom edge, e.g. a top of 900 plus a height of 200
					// gives 1100.
					float y = view.getY() + view.getHeight();
					// Each layout-mode ordinal first saves its list's current y in the activity,
					// then decides whether that list moves; ordinals outside 0 to 3 leave
					// everything in place.
					int ordinal = makerActivity.layoutMode.ordinal();
					float offset;
					ViewGroup panel;
					if (ordinal != 0) {
						if (ordinal != 1) {
							if (ordinal == 2) {
								ThemeEditorBinding binding5 = makerActivity.binding;
								if (binding5 == null) {
									Intrinsics.throwUninitializedPropertyAccessException("binding");
									throw null;
								}
								// Ordinal 2 always moves paletteList so its bottom rests on the
								// picker's top, e.g. 1020 minus a 300 px list puts it at 720,
								// whatever the tapped view's position.
								makerActivity.paletteListY = binding5.paletteList.getY();
								ThemeEditorBinding binding6 = makerActivity.binding;
								if (binding6 == null) {
									Intrinsics.throwUninitializedPropertyAccessException("binding");
									throw null;
								}
								ViewGroup paletteList = binding6.paletteList;
								float panelTop = binding6.leftPanel.getHeight() - pickerHeight;
								ThemeEditorBinding binding7 = makerActivity.binding;
								if (binding7 == null) {
									Intrinsics.throwUninitializedPropertyAccessException("binding");
									throw null;
								}
								paletteList.setY(panelTop - binding7.paletteList.getHeight());
								return;
							}
							if (ordinal != 3) {
								return;
							}
							ThemeEditorBinding binding5 = makerActivity.binding;
							if (binding5 == null) {
								Intrinsics.throwUninitializedPropertyAccessException("binding");
								throw null;
							}
							makerActivity.historyListY = binding5.historyList.getY();
							// Ordinals 1 and 3 move their list only when the view's bottom lies
							// strictly below the picker's top.
							if (!(height < y)) {
								return;
							}
							offset = y - height;
							ThemeEditorBinding binding6 = makerActivity.binding;
							if (binding6 == null) {
								Intrinsics.throwUninitializedPropertyAccessException("binding");
								throw null;
							}
							panel = binding6.historyList;
						} else {
							ThemeEditorBinding binding5 = makerActivity.binding;
							if (binding5 == null) {
								Intrinsics.throwUninitializedPropertyAccessException("binding");
								throw null;
							}
							makerActivity.presetListY = binding5.presetList.getY();
							if (!(height < y)) {
								return;
							}
							offset = y - height;
							ThemeEditorBinding binding6 = makerActivity.binding;
							if (binding6 == null) {
								Intrinsics.throwUninitializedPropertyAccessException("binding");
								throw null;
							}
							panel = binding6.presetList;
						}
					} else {
						ThemeEditorBinding binding5 = makerActivity.binding;
						if (binding5 == null) {
							Intrinsics.throwUninitializedPropertyAccessException("binding");
							throw null;
						}
						makerActivity.swatchListY = binding5.swatchList.getY();
						// Ordinal 0 stops only when the picker's top is strictly below the view's
						// bottom, so an exact tie still sets swatchList to y 0.
						if (height > y) {
							return;
						}
						offset = y - height;
						ThemeEditorBinding binding6 = makerActivity.binding;
						if (binding6 == null) {
							Intrinsics.throwUninitializedPropertyAccessException("binding");
							throw null;
						}
						panel = binding6.swatchList;
					}
					// This sets an absolute y rather than a shift from the y saved above, e.g. an
					// overlap of 1100 minus 1020 sets the list to y -80.
					panel.setY(-offset);
				}
			} else {
				// Ordinals 0 to 3 map to mAppsGrid, mAppVer, mAppHor and mAppSideVer in turn, each
				// paired with its own reset task; other ordinals schedule nothing.
				int ordinal = makerActivity.layoutMode.ordinal();
				Handler handler;
				Runnable runnable;
				if (ordinal != 0) {
					if (ordinal != 1) {
						if (ordinal != 2) {
							if (ordinal != 3) {
								return;
							}
							MenuAdapter menuAdapter = makerActivity.mAppSideVer;
							if (menuAdapter == null) {
								Intrinsics.throwUninitializedPropertyAccessException("mAppSideVer");
								throw null;
							}
							menuAdapter.animating = true;
							menuAdapter.notifyDataSetChanged();
							handler = new Handler(Looper.getMainLooper());
							runnable = new AppSideVerResetTask(makerActivity);
						} else {
							MenuAdapter menuAdapter = makerActivity.mAppHor;
							if (menuAdapter == null) {
								Intrinsics.throwUninitializedPropertyAccessException("mAppHor");
								throw null;
							}
							menuAdapter.animating = true;
							menuAdapter.notifyDataSetChanged();
							handler = new Handler(Looper.getMainLooper());
							runnable = new AppHorResetTask(makerActivity);
						}
					} else {
						MenuAdapter menuAdapter = makerActivity.mAppVer;
						if (menuAdapter == null) {
							Intrinsics.throwUninitializedPropertyAccessException("mAppVer");
							throw null;
						}
						menuAdapter.animating = true;
						menuAdapter.notifyDataSetChanged();
						handler = new Handler(Looper.getMainLooper());
						runnable = new AppVerResetTask(makerActivity);
					}
				} else {
					MenuAdapter menuAdapter = makerActivity.mAppsGrid;
					if (menuAdapter == null) {
						Intrinsics.throwUninitializedPropertyAccessException("mAppsGrid");
						throw null;
					}
					// Setting animating and notifying makes the adapter rebind its rows; the
					// paired reset task later clears the flag and notifies again.
					menuAdapter.animating = true;
					menuAdapter.notifyDataSetChanged();
					// The main-looper Handler runs the reset task on the UI thread, where adapter
					// notifications belong.
					handler = new Handler(Looper.getMainLooper());
					runnable = new AppsGridResetTask(makerActivity);
				}
				// stop the animation again after three seconds
				handler.postDelayed(runnable, 3000L);
			}
		} else {
			int flag = MakerActivity.FLAG_NONE;
			// Action 0 only forwards the tapped view to updateSelection with false.
			makerActivity.updateSelection(false, view);
		}
	}

	/**
	 * The references are stored as given, so changes run makes to icon and fontIcon are seen by
	 * any other holder of the same objects.
	 */
	public MakerPanelRunnable(int action, int index, MakerActivity makerActivity, Ref.ObjectRef<String> icon, FontIcon fontIcon, View view) {
		this.action = action;
		this.index = index;
		this.activity = makerActivity;
		this.icon = icon;
		this.fontIcon = fontIcon;
		this.view = view;
	}
}
