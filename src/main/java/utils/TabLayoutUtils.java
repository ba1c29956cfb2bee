/*
 * Makes tabs share the strip's width evenly instead of scrolling.
 */
package utils;

import com.google.android.material.tabs.TabLayout;

public class TabLayoutUtils {

    public static void fixTabWidth(TabLayout tabLayout) {
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    }
}
