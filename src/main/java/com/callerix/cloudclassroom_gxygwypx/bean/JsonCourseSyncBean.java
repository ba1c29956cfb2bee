/*
 * Gson target for study progress carried by CourseSyncEvent; each entry names a course by
 * course_id, with its studied seconds and its completed flag.
 */
package com.callerix.cloudclassroom_gxygwypx.bean;

import java.util.List;

public class JsonCourseSyncBean {
    public List<Data> course;

    public static class Data {
        public int course_id;
        public int study_duration;
        public int is_completed;
    }
}
