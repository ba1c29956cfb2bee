/*
 * Lists a lecturer's courses straight from the bean it already holds, with no request, and opens
 * the detail screen of the tapped course.
 */
package com.callerix.cloudclassroom_gxygwypx.fragment;

import com.callerix.cloudclassroom_gxygwypx.bean.LecturerBean;
import com.callerix.cloudclassroom_gxygwypx.ui.CourseDetailActivity;

public class LecturerCourseFragment extends ListPageFragment {

    public LecturerBean bean;

    public LecturerCourseFragment(LecturerBean bean) {
        this.bean = bean;
    }

    @Override
    public void initViewData() {
        showItems(bean.course);
    }

    @Override
    public void onItemClick(int position) {
        // Positions match bean.course because showItems was given that same list.
        CourseDetailActivity.start(context, bean.course.get(position).course_id);
    }
}
