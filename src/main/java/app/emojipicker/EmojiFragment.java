/*
 * Hosts an emoji picker made of a search field, a horizontal tab row and a pager with one
 * EmojiconFragment page per tab. newInstance stores the listener, variant, starting tab and search
 * text in fields that onCreateView reads, so they must be set before the view is built. Search
 * edits, focus gains and the Done action go to the EmojiListener, and emoji taps reach it through
 * pageListener along with the current tab's name. Tabs and pages are built in one order, so a tab
 * index is also a pager index.
 */
package app.emojipicker;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.igen.spectrum.R;

import app.emojipicker.data.CategoryTab;
import app.emojipicker.data.Emoji;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import io.emojicon.util.CustomViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EmojiFragment extends Fragment {

  public RelativeLayout iconContainer;
  public EditText searchField;
  public CustomViewPager emojiPager;
  public String variant;
  public CategoryAdapter adapter;
  /**
   * Name of the tab to open first. Hyphens become underscores before it is compared with
   * CategoryTab.name, and it must not be null once onCreateView runs.
   */
  public String selectedTab;
  public String initialQuery;
  public Context context;
  /**
   * Rebuilt in each onCreateView in the pages' order. pageListener and the tab click handler both
   * index it by pager position.
   */
  public ArrayList<CategoryTab> tabs;
  /**
   * Every handler here calls it directly, so it must be set before the view takes input or a page
   * is tapped.
   */
  public EmojiListener listener;
  /**
   * Forwards page taps with the shown tab's font name. listener must be set before the first tap.
   */
  public OnEmojiconClickedListener pageListener = new OnEmojiconClickedListener() {
    @Override public void onEmojiconClicked(Emoji emoji) {
      // The shown page's tab names the emoji's font (pages and tabs share their order).
      listener.onEmojiSelected(emoji, tabs.get(emojiPager.getCurrentItem()).name);
    }
  };

  /**
   * On Done, hides the keyboard, tells the listener, drops focus from the search field and shows
   * the icon container, then returns true to mark the action handled. Other actions return false
   * and get default handling.
   */
  public TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        listener.onEditorDone();
        searchField.clearFocus();
        iconContainer.setVisibility(View.VISIBLE);
        return true;
      }
      return false;
    }
  };

  /**
   * Sends the whole field text on each change, so clearing the field sends an empty string.
   */
  public TextWatcher textWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      listener.onQueryChanged(charSequence.toString());
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
  };

  /**
   * For the search field, gaining focus notifies the listener and losing it does nothing. For any
   * other view the icon container is shown whatever the focus state.
   */
  public View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
      if(view instanceof EditText) {
        if (hasFocus) {
          listener.onFocusGained();
        }
      } else {
        iconContainer.setVisibility(View.VISIBLE);
      }
    }
  };

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.emojicons, container, false);
    emojiPager = (CustomViewPager) view.findViewById(R.id.emojis_pager);
    RecyclerView tabsRecyclerView = (RecyclerView) view.findViewById(R.id.emojis_tab_RC);
    searchField = (EditText) view.findViewById(R.id.KeyBoardEditText);
    iconContainer = (RelativeLayout) view.findViewById(R.id.icon_container);

    // The starting text is set before textWatcher is added, so it is not reported to the listener
    // as a change.
    searchField.setText(initialQuery);
    searchField.setImeOptions(EditorInfo.IME_ACTION_DONE);
    searchField.addTextChangedListener(textWatcher);
    searchField.setOnEditorActionListener(editorActionListener);
    searchField.setOnFocusChangeListener(focusListener);

    tabsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

    emojiPager.swipeDisabled = true;

    adapter = new CategoryAdapter();
    // Eleven pages, indexes 0 to 10, all sharing variant and pageListener. Page i must stay
    // aligned with tabs.get(i), because pageListener takes the font name from the tab at the
    // current pager position.
    EmojiPagerAdapter pagerAdapter =
        new EmojiPagerAdapter(getChildFragmentManager(), Arrays.asList(
            EmojiconFragment.newInstance(0, variant, false, pageListener),
            EmojiconFragment.newInstance(1, variant, false, pageListener),
            EmojiconFragment.newInstance(2, variant, false, pageListener),
            EmojiconFragment.newInstance(3, variant, false, pageListener),
            EmojiconFragment.newInstance(4, variant, false, pageListener),
            EmojiconFragment.newInstance(5, variant, false, pageListener),
            EmojiconFragment.newInstance(6, variant, false, pageListener),
            EmojiconFragment.newInstance(7, variant, false, pageListener),
          EmojiconFragment.newInstance(8, variant, false, pageListener),
            EmojiconFragment.newInstance(9, variant, false, pageListener),
            EmojiconFragment.newInstance(10, variant, false, pageListener)
        ));

    emojiPager.setAdapter(pagerAdapter);
    // Each tab holds icon text, name, font file and an unselected flag. Its name is what the
    // listener receives as the variant, and what selectedTab is matched against.
    tabs = new ArrayList<>();
    tabs.add(new CategoryTab("\uF000", "igenkit", "igenkit.ttf", false));
    tabs.add(new CategoryTab("\u2620", "fun", "fun.ttf", false));
    tabs.add(new CategoryTab("q", "general", "general.ttf", false));
    tabs.add(new CategoryTab("&", "business", "business.ttf", false));
    tabs.add(new CategoryTab("+", "general2", "general2.ttf", false));
    tabs.add(new CategoryTab("\u2615", "food", "food.ttf", false));
    tabs.add(new CategoryTab("\u26bd", "health_fitness", "health_fitness.ttf", false));
    tabs.add(new CategoryTab("\u231a", "home", "home.ttf", false));
    tabs.add(new CategoryTab("a", "location_weather", "location_weather.ttf", false));
    tabs.add(new CategoryTab("\u2399", "media", "media.ttf", false));
    tabs.add(new CategoryTab("\u21ab", "misc", "misc.ttf", false));


    // Marks the matching tab and moves the pager to it. For example, "location-weather" becomes
    // "location_weather" and matches index 8. With no match, nothing is marked and the tab row
    // scrolls to 0.
    int selectedTab = 0;
    for (int i = 0; i < tabs.size(); i++) {
      if (tabs.get(i).name.equals(this.selectedTab.replace("-", "_"))) {
        tabs.get(i).selected = true;
        emojiPager.setCurrentItem(i);
        selectedTab = i;
      }
    }
    // A click clears every tab's selected flag and moves the pager to the clicked tab, which is
    // found by reference comparison with the list entries.
    adapter = new CategoryAdapter(context, tabs, new CategoryAdapter.OnCategoryClickListener() {
      @Override
      public void onCategoryClick(CategoryTab categoryTab) {
        for (int i = 0; i < tabs.size(); i++) {
          tabs.get(i).selected = false;
          if (tabs.get(i) == categoryTab) {
            emojiPager.setCurrentItem(i);
          }
        }
      }
    });
    tabsRecyclerView.setAdapter(adapter);
    tabsRecyclerView.scrollToPosition(selectedTab);
    return view;
  }

  /**
   * Inputs go straight onto fields, and only useSystemDefaults is put in the arguments Bundle.
   */
  public static EmojiFragment newInstance(Context context, boolean useSystemDefaults, EmojiListener listener,
      String search, String variant, String selectedTab, boolean translucent) {
    EmojiFragment fragment = new EmojiFragment();
    fragment.listener = listener;
    fragment.variant = variant;
    fragment.selectedTab = selectedTab;
    fragment.initialQuery = search;
    fragment.context = context;
    Bundle args = new Bundle();
    args.putBoolean("useSystemDefaults", useSystemDefaults);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    EmojiHost host;
    if (getActivity() instanceof EmojiHost) {
      host = (EmojiHost) getActivity();
    } else if (getParentFragment() instanceof EmojiHost) {
      host = (EmojiHost) getParentFragment();
    } else {
      throw new IllegalArgumentException(
          context + " must implement interface " + EmojiHost.class.getSimpleName());
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
  }

  /**
   * Returns the caller's prebuilt fragment for each position instead of creating one, and reports
   * the list size as the page count.
   */
  public static class EmojiPagerAdapter extends FragmentPagerAdapter {
    public List<EmojiconFragment> emojiFragments;

    public EmojiPagerAdapter(FragmentManager fm, List<EmojiconFragment> emojiFragments) {
      super(fm);
      this.emojiFragments = emojiFragments;
    }

    @Override
    public int getCount() {
      return emojiFragments.size();
    }

    @Override
    public androidx.fragment.app.Fragment getItem(int position) {
      return emojiFragments.get(position);
    }
  }

  public interface EmojiHost {
  }

  public interface EmojiListener {
    void onQueryChanged(String string);

    void onFocusGained();

    void onEditorDone();

    /**
     * variant receives the shown tab's name, such as "food" while the food page is current.
     */
    void onEmojiSelected(Emoji emoji, String variant);
  }
}
