/*
 * Builds the tab pages of a class detail screen from the ClazzBean passed to the constructor.
 * initPages fills two parallel arrays, titles and fragments, so that titles[i] labels
 * fragments[i]. getCount, getItem and getPageTitle only index into these arrays. A class whose
 * register_status is 2 gets three or four pages, and any other class gets two. The course page is
 * either an expandable or a flat course list, as AppConfig decides.
 */
package com.callerix.cloudclassroom_gxygwypx.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.callerix.cloudclassroom_gxygwypx.MyApplication;
import com.callerix.cloudclassroom_gxygwypx.R;
import com.callerix.cloudclassroom_gxygwypx.bean.ClazzBean;
import com.callerix.cloudclassroom_gxygwypx.fragment.BoxFragment;
import com.callerix.cloudclassroom_gxygwypx.fragment.ClassCourseExpandableFragment;
import com.callerix.cloudclassroom_gxygwypx.fragment.ClassCourseFragment;
import com.callerix.cloudclassroom_gxygwypx.fragment.ClassIntroFragment;
import com.callerix.cloudclassroom_gxygwypx.fragment.ExtLearningFragment;

import utils.AppConfig;
import utils.ObjectUtils;

public class ClassDetailFragmentPageAdapter extends FragmentPagerAdapter {

    /**
     * Parallel to titles, and both are rebuilt together by initPages. Their lengths must stay
     * equal, or getPageTitle will index past the end of titles.
     */
    public Fragment[] fragments;
    public String[] titles;

    public ClassDetailFragmentPageAdapter(FragmentManager fm, ClazzBean clazzBean) {
        super(fm);
        initPages(clazzBean);
    }

    public void initPages(ClazzBean clazzBean) {
        // Status 2 adds a box page at the end. It also adds an extension-learning page just before
        // the box page when ext_learning is non-empty and equals 1. For example, status 2 with
        // ext_learning 1 gives four pages: intro, courses, extension learning, box.
        if (clazzBean.register_status == 2) {
            if (!ObjectUtils.isEmpty(clazzBean.ext_learning) && clazzBean.ext_learning == 1) {
                // The last title is a literal string when the live room is enabled, and the course
                // box resource otherwise. The page behind it is a BoxFragment(0) in both cases.
                titles = new String[] { MyApplication
                        .getStringById(R.string.course_intro), MyApplication
                        .getStringById(R.string.course_), MyApplication
                        .getStringById(R.string.ext_learning), !AppConfig
                        .isLiveRoomEnabled() ? MyApplication.getStringById(R.string.course_box) : "直播间" };
                fragments = new Fragment[] { new ClassIntroFragment(clazzBean), AppConfig
                        .isCourseListExpandable() ? new ClassCourseExpandableFragment(clazzBean) : new ClassCourseFragment(clazzBean), new ExtLearningFragment(clazzBean), new BoxFragment(0) };
            } else {
                titles = new String[] { MyApplication
                        .getStringById(R.string.course_intro), MyApplication
                        .getStringById(R.string.course_), !AppConfig
                        .isLiveRoomEnabled() ? MyApplication.getStringById(R.string.course_box) : "直播间" };
                fragments = new Fragment[] { new ClassIntroFragment(clazzBean), AppConfig
                        .isCourseListExpandable() ? new ClassCourseExpandableFragment(clazzBean) : new ClassCourseFragment(clazzBean), new BoxFragment(0) };
            }

        } else {
            titles = new String[] { MyApplication
                    .getStringById(R.string.course_intro), MyApplication
                    .getStringById(R.string.course_) };
            fragments = new Fragment[] { new ClassIntroFragment(clazzBean), AppConfig
                    .isCourseListExpandable() ? new ClassCourseExpandableFragment(clazzBean) : new ClassCourseFragment(clazzBean) };
        }
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
