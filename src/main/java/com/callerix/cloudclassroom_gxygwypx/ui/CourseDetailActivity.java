/*
 * The course detail screen. start() launches it for a course id, onCreate fetches the course, and
 * the answer fills the title and the tabs. The optional type extra is passed to the page adapter
 * and is 0 when absent.
 */
package com.callerix.cloudclassroom_gxygwypx.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.callerix.cloudclassroom_gxygwypx.adapter.CourseDetailFragmentPageAdapter;
import com.callerix.cloudclassroom_gxygwypx.bean.CourseBean;
import com.callerix.cloudclassroom_gxygwypx.fragment.ApiUrls;

import http.HttpClient;
import http.NetSuccessEvent;
import http.ParamUtils;
import utils.JsonParser;

/** Course detail: the course id comes in the Intent's "id", an optional catalog "type" beside it. */
public class CourseDetailActivity extends BaseActivity {

    public static void start(Context context, int courseId) {
        // Only the id is sent, so screens opened through start always pass type 0.
        context.startActivity(new Intent(context, CourseDetailActivity.class).putExtra("id", courseId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HttpClient.getInstance().get(0, ParamUtils.buildParams(ApiUrls.course_detail, getIntent().getIntExtra("id", 0)), this);
    }

    @Override
    public void onNetSuccess(NetSuccessEvent event) {
        CourseBean bean = JsonParser.getGson().fromJson(event.body, CourseBean.class);
        setTitle(bean.name);
        // The type is read from the same Intent when the answer arrives; it is not stored earlier.
        showPages(new CourseDetailFragmentPageAdapter(getSupportFragmentManager(), bean, getIntent().getIntExtra("type", 0)));
    }
}
