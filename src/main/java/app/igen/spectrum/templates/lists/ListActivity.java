/*
 * Hosts one list template screen, chosen by the launch intent's current_index, which picks an
 * entry of ListsType.defaultTypes. onCreate sets up the reveal animator and the system-bar
 * colours. It then turns the chosen type's name into a string resource key for the title and adds
 * a ListTemplateFragment or a CellRenderer into list_activity_frame, passing itself as the
 * callbacks. The fragment ends the screen through clearSelection, or through reloadContent, which
 * hands RESULT_OK to the caller. Back presses are consumed without calling super, so the back
 * button alone does not close this screen.
 */
package app.igen.spectrum.templates.lists;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import app.dashboard.UiUtils;
import app.action.TemplateViewCallbacks;
import app.igen.spectrum.ui.listheader.CellRenderer;
import app.igen.spectrum.ui.listheader.ListTemplateFragment;
import app.igen.spectrum.ui.listheader.ListTypeParams;
import app.igen.spectrum.ui.listheader.ListsType;
import app.alert.sheet.CircularRevealAnimator;
import app.alert.sheet.ThemeColors;
import app.igen.spectrum.R;
import app.igen.spectrum.SpectrumApplication;
import app.igen.spectrum.data.Link;
import app.igen.spectrum.data.Manifest;
import app.igen.spectrum.data.ManifestController;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.emojipicker.EmojiFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ListActivity extends AppCompatActivity implements TemplateViewCallbacks, EmojiFragment.EmojiHost {

    public CircularRevealAnimator mRevealAnimation;
    public boolean isRevealIntent;
    public int themeColor;
    /**
     * Matches one word of a camel-case name: an optional capital followed by lowercase letters, or
     * a lone capital.
     */
    public Pattern wordPattern;

    /**
     * viewCache is created here because its declaration at the end of the class has no
     * initializer.
     */
    public ListActivity() {
        Pattern compile = Pattern.compile("(([A-Z]?[a-z]+)|([A-Z]))");
        this.wordPattern = compile;
        this.viewCache = new LinkedHashMap<Integer, View>();
    }

    @Override
    public void clearSelection() {
        // On a reveal launch the reveal animation runs instead of an immediate finish.
        if (isRevealIntent) {
            mRevealAnimation.startReveal();
        } else {
            finish();
        }
    }

    public void onEmojiconBackspaceClicked(View view) {
    }

    @Override
    public void reloadContent() {
        // The caller receives RESULT_OK as this activity closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onItemSelected(View view, String str, Fragment fragment) {
        UiUtils.onViewUpdated(this, view, str);
    }

    /**
     * Left empty and without a super call, so the system back action does not finish this
     * activity.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The base context is wrapped with the language applied by the application's localeManager
        // when one is set.
        super.attachBaseContext((SpectrumApplication.localeManager == null) ? null : SpectrumApplication.localeManager.applyLanguage(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // No saved fragments are restored: they hold this activity; the editor is built anew below.
        super.onCreate(null);
        setContentView(R.layout.activity_list);
        Intent intent = getIntent();
        // Reveal mode needs both coordinate extras.
        if (intent.hasExtra("reveal_intent_extra_x") && intent.hasExtra("reveal_intent_extra_y")) {
            isRevealIntent = true;
        }

        // Looked up once and memoized in viewCache; the cast below assumes listsMain is a
        // RelativeLayout.
        View mainView = viewCache.get(R.id.listsMain);
        if (mainView == null) {
            mainView = findViewById(R.id.listsMain);
            if (mainView != null) {
                viewCache.put(R.id.listsMain, mainView);
            }
        }
        RelativeLayout mainLayout = (RelativeLayout) mainView;
        mRevealAnimation = new CircularRevealAnimator(mainLayout, intent, this);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        Manifest manifest = ManifestController.Companion.getShared().getManifest();
        themeColor = Color.parseColor(manifest != null ? manifest.getHex_color_schema() : null);
        getWindow().setStatusBarColor(ThemeColors.INSTANCE.blend(themeColor, 0.7f));
        getWindow().setNavigationBarColor(ThemeColors.INSTANCE.blend(themeColor, 0.7f));

        // current_index indexes ListsType.defaultTypes and defaults to the first entry.
        int position = intent.getIntExtra("current_index", 0);
        ListsType listsType = ListsType.defaultTypes.get(position);
        String text = ListsType.defaultTypes.get(position).name();
        Matcher matcher = this.wordPattern.matcher(text);
        ArrayList<String> arrayList = new ArrayList<>();
        // Splits the type name into words; for example, a name RoundedImageTitle yields Rounded,
        // Image and Title.
        while (matcher.find()) {
            String group = matcher.group(0);
            arrayList.add(group);
        }
        String param = "";
        for (String word : arrayList) {
            // These words are left out of the string resource name
            if (word.equals("Square") || word.equals("Rounded") || word.equals("Icon")) {
                continue;
            }
            StringBuilder sb = new StringBuilder();
            sb.append(param);

            Locale locale = Locale.getDefault();
            // A word that starts lowercase gets its first letter capitalized. The title-case form
            // is used when it differs from upper case, as for some digraph characters; otherwise
            // the default-locale upper case is used.
            if (word.length() > 0) {
                char charAt = word.charAt(0);
                if (Character.isLowerCase(charAt)) {
                    StringBuilder sb2 = new StringBuilder();
                    char titleCase = Character.toTitleCase(charAt);
                    if (titleCase != Character.toUpperCase(charAt)) {
                        sb2.append(titleCase);
                    } else {
                        String substring = word.substring(0, 1);
                        String upperCase = substring.toUpperCase(locale);
                        sb2.append(upperCase);
                    }
                    String substring2 = word.substring(1);
                    sb2.append(substring2);
                    word = sb2.toString();
                }
            }
            sb.append(word);
            sb.append('_');
            // Each kept word is followed by an underscore, so RoundedImageTitle builds
            // Image_Title_ once Rounded is skipped.
            param = sb.toString();
        }

        // Appending list and lowercasing gives the key, here image_title_list. An unknown name
        // yields identifier 0, and getString then throws Resources.NotFoundException.
        int identifier = getResources().getIdentifier((param + "list").toLowerCase(Locale.ROOT), "string", getPackageName());
        String name = getResources().getString(identifier);
        Link linkData = ManifestController.Companion.getShared().getLink();
        // A non-empty label on the shared link replaces the resource title.
        if (!"".equals(linkData.getLabel())) {
            name = ManifestController.Companion.getShared().getLink().getLabel();
        }
        ListTypeParams params = new ListTypeParams(listsType, name, "");
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // The choice depends on declaration order: reordering ListsType constants changes which
        // types get ListTemplateFragment.
        int ordinal = params.listsType.ordinal();
        // Ordinals 21 and 24 get ListTemplateFragment; every other type gets CellRenderer.
        Fragment factory = ((ordinal == 21 || ordinal == 24) ? ListTemplateFragment.newInstance(this, false, params, this) : CellRenderer.newInstance(this, false, params, this));
        transaction.add(R.id.list_activity_frame, factory, "lists");
        transaction.commit();
    }

    public Map<Integer, View> viewCache;
}
