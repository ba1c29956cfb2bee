/* Stand-in for the y_divideritemdecoration library: builds a Y_Divider. */
package com.yanyusong.y_divideritemdecoration;

public class Y_DividerBuilder {

    private final Y_Divider divider = new Y_Divider();

    public Y_DividerBuilder setTopSideLine(boolean show, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        divider.topShow = show;
        divider.topColor = color;
        divider.topWidthDp = widthDp;
        divider.topStartPaddingDp = startPaddingDp;
        divider.topEndPaddingDp = endPaddingDp;
        return this;
    }

    public Y_Divider create() {
        return divider;
    }
}
