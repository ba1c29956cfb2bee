/* Stand-in for the y_divideritemdecoration library: the top line drawn above one item. */
package com.yanyusong.y_divideritemdecoration;

public class Y_Divider {
    public boolean topShow;
    public int topColor;
    public float topWidthDp, topStartPaddingDp, topEndPaddingDp;
}
