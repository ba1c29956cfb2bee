/*
 * Extended-learning tab of a class; it shows the class's ext_learning_text.
 */
package com.callerix.cloudclassroom_gxygwypx.fragment;

import com.callerix.cloudclassroom_gxygwypx.bean.ClazzBean;

public class ExtLearningFragment extends TextFragment {

    public ExtLearningFragment(ClazzBean bean) {
        super(bean.ext_learning_text);
    }
}
