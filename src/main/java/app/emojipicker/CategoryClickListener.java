/*
 * Handles a tap on a category button by reporting the tab at the stored position. It then makes
 * that tab the only selected one and rebinds the whole list, so CategoryAdapter repaints the
 * highlight.
 */
package app.emojipicker;

import android.view.View;

import app.emojipicker.data.CategoryTab;

public class CategoryClickListener  implements View.OnClickListener {
    public final CategoryAdapter category;
    public final int position;

    public CategoryClickListener(CategoryAdapter category, int position) {
        this.category = category;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        CategoryTab tab = category.tabs.get(position);
        // The picker's listener moves its pager to the tab.
        category.listener.onCategoryClick(tab);
        CategoryAdapter categoryAdapter = category;
        // Every other flag is cleared, so exactly one tab is selected afterwards; for example,
        // tapping position 2 of 5 leaves only tabs[2] selected.
        for (int i = 0; i < categoryAdapter.tabs.size(); i++) {
            CategoryTab item = categoryAdapter.tabs.get(i);
            if (i == position) {
                item.selected = true;
            } else {
                item.selected = false;
            }
        }
        category.notifyDataSetChanged();
    }
}
