/*
 * Turns second counts into minutes:seconds text for course rows.
 */
package helper;

import com.callerix.cloudclassroom_gxygwypx.bean.CourseBean;

public class CourseHelper {

    /** Fills the display duration (minutes:seconds) from duration in seconds. */
    public static void formatCourse(CourseBean course) {
        course.duration_str = formatSeconds(course.duration);
    }

    public static String formatSeconds(int seconds) {
        // Example: 90 gives 1:30 and 3600 gives 60:00; minutes are never split into hours.
        return String.format("%d:%02d", seconds / 60, seconds % 60);
    }
}
