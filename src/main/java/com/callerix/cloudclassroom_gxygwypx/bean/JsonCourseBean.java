/*
 * Gson target for the class course answer: a list of units, each holding its own courses.
 */
package com.callerix.cloudclassroom_gxygwypx.bean;

import java.util.List;

public class JsonCourseBean {
    public List<ModuleCourseBean> class_unit_course;
}
