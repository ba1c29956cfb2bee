/*
 * Fetches one class by id; on success it sets the screen title, posts the class as a sticky event
 * and builds the tab pages. On failure BaseActivity only shows a toast, so the pager is left
 * without an adapter.
 */
package com.callerix.cloudclassroom_gxygwypx.ui;

import android.os.Bundle;

import com.callerix.cloudclassroom_gxygwypx.adapter.ClassDetailFragmentPageAdapter;
import com.callerix.cloudclassroom_gxygwypx.bean.ClazzBean;
import com.callerix.cloudclassroom_gxygwypx.fragment.ApiUrls;

import events.ClassDetailEvent;
import events.EventRegistry;
import http.HttpClient;
import http.NetSuccessEvent;
import http.ParamUtils;
import utils.JsonParser;

/** Class detail: the class id comes in the Intent's "id". */
public class ClassDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing id extra requests class 0.
        HttpClient.getInstance().get(0, ParamUtils.buildParams(ApiUrls.class_detail, getIntent().getIntExtra("id", 0)), this);
    }

    @Override
    public void onNetSuccess(NetSuccessEvent event) {
        ClazzBean bean = JsonParser.getGson().fromJson(event.body, ClazzBean.class);
        setTitle(bean.name);
        // The event is sticky, so pages that register later still receive this class; a later post
        // of another class makes the course list reload for that class.
        EventRegistry.postSticky(new ClassDetailEvent(bean));
        showPages(new ClassDetailFragmentPageAdapter(getSupportFragmentManager(), bean));
    }
}
