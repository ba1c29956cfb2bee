/*
 * Intro tab of a lecturer; it shows the lecturer's intro text.
 */
package com.callerix.cloudclassroom_gxygwypx.fragment;

import com.callerix.cloudclassroom_gxygwypx.bean.LecturerBean;

public class LecturerIntroFragment extends TextFragment {

    public LecturerIntroFragment(LecturerBean bean) {
        super(bean.intro);
    }
}
