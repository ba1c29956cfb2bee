/*
 * Supplies a fixed two-page pager for a lecturer detail screen: an intro page and a course page.
 * Both pages are built from the LecturerBean given to the constructor, and titles[i] labels
 * fragments[i].
 */
package com.callerix.cloudclassroom_gxygwypx.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.callerix.cloudclassroom_gxygwypx.MyApplication;
import com.callerix.cloudclassroom_gxygwypx.R;
import com.callerix.cloudclassroom_gxygwypx.bean.LecturerBean;
import com.callerix.cloudclassroom_gxygwypx.fragment.LecturerCourseFragment;
import com.callerix.cloudclassroom_gxygwypx.fragment.LecturerIntroFragment;

public class DetailLecturerPageAdapter extends FragmentPagerAdapter {

    public Fragment[] fragments;
    public String[] titles;

    public DetailLecturerPageAdapter(FragmentManager fm, LecturerBean bean) {
        super(fm);
        // Both arrays are built once here and never replaced, so getCount always returns 2.
        titles = new String[] {MyApplication.getStringById(R.string.course_intro), MyApplication.getStringById(R.string.course_)};
        fragments = new Fragment[] {new LecturerIntroFragment(bean), new LecturerCourseFragment(bean)};
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public Fragment getItem(int position) {
        // The position comes from the pager and stays below getCount, so it is 0 or 1.
        return fragments[position];
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
