/*
 * Builds the bottom tab pages of a course detail screen from a CourseBean and a type value.
 * Courses with a non-zero user_course_id get four pages, and all others get only the intro and
 * catalog pages. titles and fragments are parallel arrays indexed by the pager position.
 */
package com.callerix.cloudclassroom_gxygwypx.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.callerix.cloudclassroom_gxygwypx.MyApplication;
import com.callerix.cloudclassroom_gxygwypx.R;
import com.callerix.cloudclassroom_gxygwypx.bean.CourseBean;
import com.callerix.cloudclassroom_gxygwypx.fragment.BoxFragment;
import com.callerix.cloudclassroom_gxygwypx.fragment.CourseCatalogFragment;
import com.callerix.cloudclassroom_gxygwypx.fragment.CourseIntroFragment;

public class CourseDetailFragmentPageAdapter extends FragmentPagerAdapter {

    public Fragment[] fragments;
    public String[] titles;
    /**
     * Passed unchanged to CourseCatalogFragment.
     */
    public int type;

    public CourseDetailFragmentPageAdapter(FragmentManager fm, CourseBean bean, int type) {
        super(fm);
        // type must be set before initPages runs, because initPages passes it into the catalog
        // fragment.
        this.type = type;
        initPages(bean);
    }

    /**
     * 课程底部页
     *
     * @param courseBean
     */
    public void initPages(CourseBean courseBean) {
        // A non-zero user_course_id adds a comment page and a student-file page, both backed by
        // BoxFragment(1). Zero leaves two pages.
        if (courseBean.user_course_id != 0) {
            titles = new String[] {MyApplication.getStringById(R.string.course_intro), MyApplication.getStringById(R.string.course_catalog), MyApplication
                    .getStringById(R.string.course_comment), MyApplication.getStringById(R.string.course_stu_file) };
            fragments = new Fragment[] {new CourseIntroFragment(courseBean), new CourseCatalogFragment(courseBean, type), new BoxFragment(1), new
                    BoxFragment(1) };
        } else {
            titles = new String[] {MyApplication.getStringById(R.string.course_intro), MyApplication.getStringById(R.string.course_catalog), };
            fragments = new Fragment[] {new CourseIntroFragment(courseBean), new CourseCatalogFragment(courseBean, type) };
        }

    }

    /**
     * The page count comes from fragments, so titles must have the same length.
     */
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
