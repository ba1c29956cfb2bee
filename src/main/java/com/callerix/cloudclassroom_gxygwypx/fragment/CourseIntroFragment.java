/*
 * Intro tab of a course; it shows the course intro text given at construction.
 */
package com.callerix.cloudclassroom_gxygwypx.fragment;

import com.callerix.cloudclassroom_gxygwypx.bean.CourseBean;

public class CourseIntroFragment extends TextFragment {

    public CourseIntroFragment(CourseBean bean) {
        super(bean.intro);
    }
}
