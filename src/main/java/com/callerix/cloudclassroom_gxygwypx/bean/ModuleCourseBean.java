/*
 * One unit of a class's course list: the group title and the courses under it.
 */
package com.callerix.cloudclassroom_gxygwypx.bean;

import java.util.List;

public class ModuleCourseBean {
    public String name;
    public List<CourseBean> course;
}
