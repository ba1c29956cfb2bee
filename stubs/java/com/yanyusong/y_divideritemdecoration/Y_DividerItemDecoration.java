/* Stand-in for the y_divideritemdecoration library (served by no registry here): the members this app calls. */
package com.yanyusong.y_divideritemdecoration;

import android.content.Context;

public abstract class Y_DividerItemDecoration {

    public Y_DividerItemDecoration(Context context) {
    }

    /** The divider of the item at position. */
    public abstract Y_Divider getDivider(int position);
}
