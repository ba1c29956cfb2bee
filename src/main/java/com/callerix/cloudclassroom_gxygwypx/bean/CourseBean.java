/*
 * Course record parsed by Gson from course, class-course and lecturer answers. Its toString is the
 * row text in the flat ArrayAdapter lists, so duration_str must be filled before those rows are
 * shown.
 */
package com.callerix.cloudclassroom_gxygwypx.bean;

import java.io.Serializable;
import java.util.List;

public class CourseBean implements Serializable {
    public int course_id;
    public int user_course_id;
    public String name;
    public String intro;
    public int duration;
    public int study_duration;
    public int is_completed;
    public List<String> catalog;
    /** Filled from duration by CourseHelper.formatCourse. */
    public String duration_str;

    @Override
    public String toString() {
        return duration_str == null ? name : name + "  " + duration_str;
    }
}
