/*
 * Shows every course of one class as a flat list. loadData asks for the class's courses with both
 * filters empty, the answer's units are flattened in order with their display durations filled in,
 * and a tap opens a course only when the class is registered.
 */
package com.callerix.cloudclassroom_gxygwypx.fragment;

import com.callerix.cloudclassroom_gxygwypx.bean.ClazzBean;
import com.callerix.cloudclassroom_gxygwypx.bean.CourseBean;
import com.callerix.cloudclassroom_gxygwypx.bean.JsonCourseBean;
import com.callerix.cloudclassroom_gxygwypx.bean.ModuleCourseBean;
import com.callerix.cloudclassroom_gxygwypx.ui.CourseDetailActivity;

import java.util.ArrayList;
import java.util.List;

import helper.CourseHelper;
import http.HttpClient;
import http.NetErrorEvent;
import http.NetSuccessEvent;
import http.ParamUtils;
import utils.JsonParser;
import utils.ToastUtils;

public class ClassCourseFragment extends ListPageFragment {

    public ClazzBean clazzBean;

    public ClassCourseFragment(ClazzBean clazzBean) {
        this.clazzBean = clazzBean;
    }

    @Override
    public void loadData() {
        // Empty first and second ask for the unfiltered list; for class 1 the request is
        // api/class_course_new?class_id=1&first=&second=. Request code 0 is not checked by the
        // handlers.
        HttpClient.getInstance().get(0, ParamUtils.buildParams(ApiUrls.class_course_new, clazzBean.id, "", ""), this);
    }

    @Override
    public void onNetSuccess(NetSuccessEvent event) {
        List<CourseBean> courses = new ArrayList<>();
        // Units are walked in answer order, so with U1 holding C5 and U2 holding C6 the rows are
        // C5 then C6, and position 1 is C6.
        for (ModuleCourseBean module : JsonParser.getGson().fromJson(event.body, JsonCourseBean.class).class_unit_course) {
            for (CourseBean course : module.course) {
                // Fills duration_str, which CourseBean.toString uses as the row text.
                CourseHelper.formatCourse(course);
                courses.add(course);
            }
        }
        showItems(courses);
    }

    @Override
    public void onNetError(NetErrorEvent event) {
        // The error text, such as an IOException naming HTTP 404, replaces the list in tv_status.
        showError(event.message);
    }

    @Override
    public void onItemClick(int position) {
        // Only status 2 counts as registered here; any other value shows the class's own message
        // as a toast.
        if (clazzBean.register_status == 2) {
            // items holds the CourseBean list given to showItems, so the position maps straight to
            // the tapped course.
            CourseDetailActivity.start(context, ((CourseBean) items.get(position)).course_id);
        } else {
            ToastUtils.show(clazzBean.learnable_message);
        }
    }
}
