/*
 * Shows a lecturer the screen already has, with no request: the Serializable bean from the Intent
 * supplies the title and the pages. The bean extra is required, because its name is read at once.
 */
package com.callerix.cloudclassroom_gxygwypx.ui;

import android.os.Bundle;

import com.callerix.cloudclassroom_gxygwypx.adapter.DetailLecturerPageAdapter;
import com.callerix.cloudclassroom_gxygwypx.bean.LecturerBean;

/** Lecturer detail: the LecturerBean comes in the Intent's "bean". */
public class LecturerDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LecturerBean bean = (LecturerBean) getIntent().getSerializableExtra("bean");
        setTitle(bean.name);
        showPages(new DetailLecturerPageAdapter(getSupportFragmentManager(), bean));
    }
}
