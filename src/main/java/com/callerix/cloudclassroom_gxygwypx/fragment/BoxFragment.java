/*
 * A placeholder text page whose message is chosen by type at construction: 0 picks the class text
 * and any other value the course text. MyApplication.instance must already exist when the
 * constructor runs.
 */
package com.callerix.cloudclassroom_gxygwypx.fragment;

import com.callerix.cloudclassroom_gxygwypx.MyApplication;
import com.callerix.cloudclassroom_gxygwypx.R;

/** The box page: type 0 for a class, 1 for a course. */
public class BoxFragment extends TextFragment {

    public int type;

    public BoxFragment(int type) {
        super(MyApplication.getStringById(type == 0 ? R.string.box_class : R.string.box_course));
        this.type = type;
    }
}
