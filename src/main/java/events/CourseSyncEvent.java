/*
 * Event that carries study progress for the courses in an open course list.
 */
package events;

import com.callerix.cloudclassroom_gxygwypx.bean.JsonCourseSyncBean;

public class CourseSyncEvent {
    public final JsonCourseSyncBean data;

    public CourseSyncEvent(JsonCourseSyncBean data) {
        this.data = data;
    }
}
