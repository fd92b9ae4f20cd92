/*
 * Static lookup table for switching on ListsType values: a 26-slot int array, filled once when the
 * class loads, in which eight slots hold case numbers 1 to 8, each slot set beside a read of one
 * ListsType constant; every other slot stays 0.
 */
package app.lists.ui;

import app.igen.spectrum.ui.listheader.ListsType;

public abstract class RoundedStyleSwitchMap {
    public static final int[] $SwitchMap$studio$shared$core$builder$cells$CellStyle;

    static {
        ListsType.values();
        $SwitchMap$studio$shared$core$builder$cells$CellStyle = new int[26];
        // Each write has its own try, so if a ListsType constant is absent at run time, the
        // NoSuchFieldError only leaves that slot at 0 and the rest still load.
        try {
            ListsType productRounded = ListsType.productRounded;
            $SwitchMap$studio$shared$core$builder$cells$CellStyle[5] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ListsType sortedRounded = ListsType.sortedRounded;
            $SwitchMap$studio$shared$core$builder$cells$CellStyle[11] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ListsType categoryRounded = ListsType.categoryRounded;
            $SwitchMap$studio$shared$core$builder$cells$CellStyle[15] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ListsType sectionRounded = ListsType.sectionRounded;
            $SwitchMap$studio$shared$core$builder$cells$CellStyle[19] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ListsType contactRounded = ListsType.contactRounded;
            $SwitchMap$studio$shared$core$builder$cells$CellStyle[24] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            ListsType event = ListsType.event;
            $SwitchMap$studio$shared$core$builder$cells$CellStyle[21] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            ListsType simpleDescription = ListsType.simpleDescription;
            $SwitchMap$studio$shared$core$builder$cells$CellStyle[7] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            ListsType simpleRounded = ListsType.simpleRounded;
            $SwitchMap$studio$shared$core$builder$cells$CellStyle[3] = 8;
        } catch (NoSuchFieldError e) {
        }
    }
}
