/*
 * Handles a choice in a single-choice dialog opened for the menu's gender, country or language
 * button, where num is the chosen index into items. The target TextView decides the effect. Gender
 * and country store both the index and the text in the user's social data. Language saves the
 * matching locale key and restarts the dashboard. In every case the button then shows the chosen
 * text.
 */
package app.dashboard;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import app.alert.sheet.LanguageHelper;
import app.igen.spectrum.SpectrumApplication;
import app.igen.spectrum.dashboard.DashboardContainerActivity;
import app.igen.spectrum.data.UserDataKt;
import app.igen.spectrum.data.responseModels.SocialData;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class SelectionDialogClickListener implements DialogInterface.OnClickListener {
    public final MenuFragment fragment;
    public final String[] items;
    public final TextView textView;

    public SelectionDialogClickListener(TextView textView, MenuFragment menuFragment, String[] strArr) {
        this.textView = textView;
        this.fragment = menuFragment;
        this.items = strArr;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int num) {
        TextView textView = this.textView;
        MenuFragment menuFragment = this.fragment;
        String[] strArr = this.items;
        Intrinsics.checkNotNullParameter(textView, "$textView");
        Intrinsics.checkNotNullParameter(menuFragment, "this$0");
        Intrinsics.checkNotNullParameter(strArr, "$items");
        // TextView equality is identity, so gender is updated only when this listener was built
        // for the gender button.
        if (Intrinsics.areEqual(textView, menuFragment.getBottomView().menuBtnGender)) {
            SocialData socialData = UserDataKt.getUserInfo().getSocialData();
            // If social data is absent, the choice is only shown on the button and is not stored.
            if (socialData != null) {
                socialData.setGenderId(num);
            }
            SocialData socialData2 = UserDataKt.getUserInfo().getSocialData();
            if (socialData2 != null) {
                socialData2.setGender(strArr[num]);
            }
        }
        if (Intrinsics.areEqual(textView, menuFragment.getBottomView().menuBtnCountry)) {
            SocialData socialData3 = UserDataKt.getUserInfo().getSocialData();
            if (socialData3 != null) {
                socialData3.setCountryId(num);
            }
            SocialData socialData4 = UserDataKt.getUserInfo().getSocialData();
            if (socialData4 != null) {
                socialData4.setCountry(strArr[num]);
            }
        }
        if (Intrinsics.areEqual(textView, menuFragment.getBottomView().menuBtnLanguage)) {
            // languages pairs locale keys with display names. The entry whose value equals
            // items[num] supplies the key that gets saved.
            for (Map.Entry<String, String> entry : menuFragment.languages.entrySet()) {
                if (Intrinsics.areEqual(entry.getValue(), strArr[num])) {
                    LanguageHelper localeManager = SpectrumApplication.localeManager;
                    if (localeManager != null) {
                        Context requireContext = menuFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        String key = entry.getKey();
                        Intrinsics.checkNotNullParameter(requireContext, "c");
                        Intrinsics.checkNotNullParameter(key, "language");
                        // commit writes the preference synchronously, so the new key is saved
                        // before applyLanguage and the restart.
                        localeManager.getPrefs().edit().putString("language_key", key).commit();
                        localeManager.applyLanguage(requireContext);
                    }
                }
            }
            // The dashboard activity is restarted even if no entry matched, so its screens are
            // rebuilt after the language change.
            menuFragment.startActivity(new Intent(menuFragment.requireActivity(), DashboardContainerActivity.class).addFlags(268468224));
        }
        // Runs for every button, including language after the restart has been requested.
        textView.setText(strArr[num]);
    }
}
