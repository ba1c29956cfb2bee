/*
 * Launches ClassDetailActivity under Robolectric for the class id in the system property id
 * (default 1), switches its pager to the second page, then prints the text of every visible
 * TextView in the window and the latest toast. AppTest.idle runs after setup and again after the
 * page switch, before anything is read.
 */
package com.callerix.cloudclassroom_gxygwypx;

import android.content.Intent;
import android.graphics.Rect;
import android.view.*;
import android.widget.TextView;

import com.callerix.cloudclassroom_gxygwypx.ui.ClassDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

/** The app's start on Robolectric, its host: prints the class detail screen of class -Did=N. See README. */
@RunWith(RobolectricTestRunner.class)
public class ClassDetailStart {

    @Test
    public void start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassDetailActivity.class).putExtra("id", Integer.getInteger("id", 1));
        ClassDetailActivity activity = Robolectric.buildActivity(ClassDetailActivity.class, intent).setup().get();
        AppTest.idle();
        // Index 1 is the second page; false switches without the scroll animation.
        activity.vpPager.setCurrentItem(1, false);
        AppTest.idle();
        print(activity.vpPager.getRootView());
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
    }

    static void print(View view) {
        // A hidden view, or one with no visible on-screen rectangle, is skipped along with its
        // whole subtree, so children of such a parent never print.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        }
        // Walks depth-first in child order; for a view that is not a ViewGroup, the instanceof
        // test in the condition ends the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
