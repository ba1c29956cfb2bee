/*
 * An event with no data; in the tests, posting it collapses the expanded course groups.
 */
package events;

public class CourseExpandEvent {
}
