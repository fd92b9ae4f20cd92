/*
 * Declares scroll, fling, snap and layout calculations on points, offsets and distances.
 * Implementations receive a LayoutHelper when laying out children and a
 * DiscreteScrollLayoutManager when asked whether scrolling is allowed.
 */
package app.carousel.adapter;

import android.graphics.Point;

import app.igen.spectrum.carousel.DiscreteScrollLayoutManager;

public interface ScrollHelper {
  float computeScrollDistance(Point point, int x, int y);

  boolean canScroll();

  int computeScrollOffset(int dx, int dy);

  void onLayoutChildren(int i, LayoutHelper layoutHelper);

  boolean onFling(Point point, int halfWidth, int halfHeight, int endBound, int extraSpace);

  void onScrollTo(ScrollDirection direction, int i, Point point);

  int getPositionForOffset(int i);

  int getScrollDistance(int dx, int dy);

  int getOffsetForScroll(int dx, int dy);

  void onScrollEnd(Point point, int i, Point outPoint);

  boolean isScrollAllowed(DiscreteScrollLayoutManager discreteScrollLayoutManager);

  boolean isSnapEnabled();

  int getCenterOffset(int i);
}
