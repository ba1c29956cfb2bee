/*
 * Lecturer record that travels whole in an Intent extra, so it and its CourseBean list must stay
 * Serializable.
 */
package com.callerix.cloudclassroom_gxygwypx.bean;

import java.io.Serializable;
import java.util.List;

public class LecturerBean implements Serializable {
    public String name;
    public String intro;
    public List<CourseBean> course;
}
