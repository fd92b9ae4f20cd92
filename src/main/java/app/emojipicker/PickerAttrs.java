/*
 * Exposes one public constant: a fixed array of six integers named attrIds.
 */
package app.emojipicker;

public abstract class PickerAttrs {
  public static final int[] attrIds = new int[]{
      2130969029,
      2130969031,
      2130969032,
      2130969033,
      2130969034,
      2130969170
  };
}
