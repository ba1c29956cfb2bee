/*
 * Intro tab of a class; it shows the class intro text given at construction.
 */
package com.callerix.cloudclassroom_gxygwypx.fragment;

import com.callerix.cloudclassroom_gxygwypx.bean.ClazzBean;

public class ClassIntroFragment extends TextFragment {

    public ClassIntroFragment(ClazzBean bean) {
        super(bean.intro);
    }
}
