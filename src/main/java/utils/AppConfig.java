/*
 * Process-wide switches that the class page builder reads; tests set them and reset them before
 * each run.
 */
package utils;

public class AppConfig {

    public static boolean liveRoomEnabled = false;
    public static boolean courseListExpandable = true;

    public static boolean isLiveRoomEnabled() {
        return liveRoomEnabled;
    }

    public static boolean isCourseListExpandable() {
        return courseListExpandable;
    }
}
