/*
 * Relative URL formats for String.format; ParamUtils.buildParams fills each %s with a URL-encoded
 * value, and an empty value leaves that query parameter blank.
 */
package com.callerix.cloudclassroom_gxygwypx.fragment;

/** Paths for ParamUtils.buildParams. first: 1 elective, 2 required; second: 0 completed, 1 uncompleted. */
public class ApiUrls {
    public static final String class_detail = "api/class/%s";
    public static final String class_course_new = "api/class_course_new?class_id=%s&first=%s&second=%s";
    public static final String course_detail = "api/course/%s";
}
