/*
 * Sticky event that hands a loaded class to any page subscribed to it.
 */
package events;

import com.callerix.cloudclassroom_gxygwypx.bean.ClazzBean;

public class ClassDetailEvent {
    public final ClazzBean bean;

    public ClassDetailEvent(ClazzBean bean) {
        this.bean = bean;
    }
}
