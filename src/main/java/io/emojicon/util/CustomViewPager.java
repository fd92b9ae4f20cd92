/*
 * A ViewPager whose finger swiping can be switched off through swipeDisabled; the other overrides
 * pass their calls straight to ViewPager.
 */
package io.emojicon.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import androidx.viewpager.widget.PagerAdapter;

public class CustomViewPager extends ViewPager {

    /**
     * While this is TRUE, both touch hooks return false, so drags are neither intercepted from the
     * pages' children nor used to change pages; setCurrentItem still moves between pages.
     */
    public Boolean swipeDisabled = Boolean.FALSE;

    /**
     * Set while setCurrentItemWithoutNotification changes the current item.
     */
    public boolean suppressNotification = false;

    /**
     * Moves to the given item without smooth scrolling while suppressNotification is set.
     */
    private void setCurrentItemWithoutNotification(int item) {
        suppressNotification = true;
        super.setCurrentItem(item, false);
        suppressNotification = false;
    }

    @Override
    public void removeOnPageChangeListener(final ViewPager.OnPageChangeListener listener) {
        super.removeOnPageChangeListener(listener);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addOnPageChangeListener(final ViewPager.OnPageChangeListener listener) {
        super.addOnPageChangeListener(listener);
    }

    @Override
    public int getCurrentItem() {
        return super.getCurrentItem();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The && short-circuits, so while swiping is disabled ViewPager never receives the event
        // and builds no drag state from it.
        return !swipeDisabled && super.onInterceptTouchEvent(event);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !swipeDisabled && super.onTouchEvent(event);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }
}
