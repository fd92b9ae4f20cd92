package app.carousel.adapter;

/** The way a carousel scrolls, towards its first item or its last; ScrollHelper.onScrollTo takes it. */
public enum ScrollDirection {
  START,
  END
}
