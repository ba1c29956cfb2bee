/*
 * Robolectric tests that drive the real screens against a local HTTP server. Each test stores
 * answers by path, starts activities with extras, waits for pool threads and the main looper, then
 * checks tabs, pages, requests and toasts. A path with no answer gets a 404 with an empty body,
 * which drives the error paths.
 */
package com.callerix.cloudclassroom_gxygwypx;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import androidx.fragment.app.*;
import androidx.viewpager.widget.ViewPager;

import com.callerix.cloudclassroom_gxygwypx.adapter.*;
import com.callerix.cloudclassroom_gxygwypx.bean.*;
import com.callerix.cloudclassroom_gxygwypx.fragment.*;
import com.callerix.cloudclassroom_gxygwypx.ui.*;
import com.sun.net.httpserver.HttpServer;

import java.io.Serializable;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.locks.LockSupport;

import org.greenrobot.eventbus.EventBus;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import events.*;
import http.ParamUtils;
import utils.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Two units: U1 holds C5 lasting 90 seconds and U2 holds C6, so the flat list reads C5 then C6
     * and C5 shows 1:30. The server turns the single quotes into double quotes.
     */
    static final String COURSES = "{'class_unit_course':[{'name':'U1','course':[{'course_id':5,'name':'C5','duration':90}]},"
            + "{'name':'U2','course':[{'course_id':6,'name':'C6'}]}]}";
    /**
     * Keyed by URI path without the query, so class_course_new returns the same body whatever
     * filters are sent.
     */
    final Map<String, String> answers = new ConcurrentHashMap<>();
    /**
     * Each request URI with its query, in arrival order, so lastRequest shows which filters were
     * sent; it is a concurrent list because the server handler runs on other threads.
     */
    final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Controllers kept so that stop can tear down every activity a test started.
     */
    final List<ActivityController<?>> started = new ArrayList<>();
    HttpServer server;

    @Before
    public void serve() throws Exception {
        // Sticky events stay in the default bus between tests, so classes from earlier tests are
        // cleared here.
        EventBus.getDefault().removeAllStickyEvents();
        // The switches are static, so each test starts from the defaults whatever an earlier test
        // set.
        AppConfig.liveRoomEnabled = false;
        AppConfig.courseListExpandable = true;
        // Port 0 asks for any free port, which is read back below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().toString());
            String body = answers.get(exchange.getRequestURI().getPath());
            // A path with no answer gets an empty body and status 404, so HttpClient.fetch throws
            // with the status in its message.
            byte[] bytes = body == null ? new byte[0] : body.replace('\'', '"').getBytes("UTF-8");
            exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        // Replaces the address MyApplication set, so every buildParams call points at this server.
        ParamUtils.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stop() {
        // Pause, stop and destroy walk each activity through its shutdown before the server goes
        // away.
        started.forEach(controller -> controller.pause().stop().destroy());
        server.stop(0);
    }

    <T extends Activity> T start(Class<T> type, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // Extras come as name, value pairs and all go in as Serializable; boxed ints still read
        // back through getIntExtra.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra((String) extras[i], (Serializable) extras[i + 1]);
        // setup runs create, start and resume, so the request from onCreate is already queued.
        started.add(Robolectric.buildActivity(type, intent).setup());
        idle();
        return type.cast(started.get(started.size() - 1).get());
    }

    static void idle() {
        // Thirty rounds of a real 40 ms sleep for pool and server threads, each followed by
        // draining 100 ms of main-looper tasks, come to about 1.2 seconds of wall time per call.
        for (int i = 0; i < 30; i++) {
            LockSupport.parkNanos(40_000_000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    ClassDetailActivity open(String clazz, String courses) {
        answers.put("/api/class/1", clazz);
        // A null course answer leaves that path unanswered, so the course request gets a 404.
        if (courses != null) answers.put("/api/class_course_new", courses);
        return start(ClassDetailActivity.class, "id", 1);
    }

    ClassCourseExpandableFragment list(String clazz) {
        // Page 1 is the course tab, which is the expandable fragment while the expandable switch
        // is on.
        return (ClassCourseExpandableFragment) page(open(clazz, COURSES), 1);
    }

    String lastRequest() {
        return requests.get(requests.size() - 1);
    }

    static Fragment page(BaseActivity activity, int position) {
        return ((FragmentPagerAdapter) activity.vpPager.getAdapter()).getItem(position);
    }

    static String tabs(BaseActivity activity) {
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < activity.tlTabs.getTabCount(); i++) titles.append(activity.tlTabs.getTabAt(i).getText()).append(' ');
        return titles.toString().trim();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String pageText(BaseActivity activity, int position) {
        return text(page(activity, position).getView(), R.id.tv_text);
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void classDetailLoadsTheClassIntoTabsThatShowItsPages() {
        // register_status 2 and ext_learning 1 give four tabs, and the last one is the box page.
        ClassDetailActivity activity = open("{'id':1,'type':1,'register_status':2,'ext_learning':1,'intro':'Hi','ext_learning_text':'Ext'}", COURSES);
        assertEquals("简介 课程 拓展学习 课程盒子", tabs(activity));
        // Moving to the last tab makes the pager create that page's view before its text is read.
        activity.vpPager.setCurrentItem(3);
        idle();
        assertEquals("Hi Ext 班级盒子暂无内容", pageText(activity, 0) + " " + pageText(activity, 2) + " " + pageText(activity, 3));
    }

    @Test
    public void classPagesFollowStatusExtendedLearningAndSwitches() {
        ClazzBean bean = new ClazzBean();
        bean.register_status = 2;
        // Built without a FragmentManager; only the list of titles is checked.
        assertEquals("简介 课程 课程盒子", String.join(" ", new ClassDetailFragmentPageAdapter(null, bean).titles));
        bean.ext_learning = 1;
        AppConfig.liveRoomEnabled = true;
        ClassDetailFragmentPageAdapter adapter = new ClassDetailFragmentPageAdapter(null, bean);
        assertEquals("简介 课程 拓展学习 直播间", String.join(" ", adapter.titles));
        // With status 1 and the expandable switch off, two tabs remain and the course tab is the
        // flat ClassCourseFragment.
        bean.register_status = 1;
        AppConfig.courseListExpandable = false;
        adapter = new ClassDetailFragmentPageAdapter(null, bean);
        assertEquals("简介 课程", String.join(" ", adapter.titles));
        assertTrue(adapter.fragments[1] instanceof ClassCourseFragment);
    }

    @Test
    public void failuresAndEmptyAnswersShowTheirState() {
        // Class 7 has no answer, so the 404 ends in a toast and the pager never gets an adapter.
        assertNull(start(ClassDetailActivity.class, "id", 7).vpPager.getAdapter());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("404"));
        // An empty unit list shows the empty text in the course page's status view.
        assertEquals("暂无数据", ((BaseFragment) page(open("{'id':1}", "{'class_unit_course':[]}"), 1)).tvStatus.getText());
        answers.clear();
        // With no course answer, the course page's status view shows the IOException text, which
        // contains 404.
        assertTrue(((BaseFragment) page(open("{'id':1}", null), 1)).tvStatus.getText().toString().contains("404"));
    }

    @Test
    public void courseListShowsUnitsAsGroupsWithOneOpenAtATime() {
        ClassCourseExpandableFragment list = list("{'id':1,'type':1,'register_status':2}");
        assertEquals(2, list.expandList.getExpandableListAdapter().getGroupCount());
        // The first unit starts expanded, and expanding another unit collapses it.
        assertTrue(list.expandList.isGroupExpanded(0));
        list.expandList.expandGroup(1);
        assertFalse(list.expandList.isGroupExpanded(0));
        // Child view built directly with a null parent; C5's 90 seconds show as 1:30.
        View row = list.adapter.getChildView(0, 0, false, null, null);
        assertEquals("C5 1:30", text(row, R.id.tv_name) + " " + text(row, R.id.tv_duration));
    }

    @Test
    public void filtersFollowTheClassTypeAndSendTheChoice() {
        ClassCourseExpandableFragment list = list("{'id':1,'type':2}");
        // For class type 2, the first load sends first=1 and second=0.
        assertTrue(lastRequest().endsWith("class_id=1&first=1&second=0"));
        // Opening the elective filter shows the popup layer and colours its label with the
        // highlight colour.
        list.mElectiveView.performClick();
        assertEquals(View.VISIBLE, list.mContentLayout.getVisibility());
        assertEquals(0xFFFF734B, list.tvElective.getCurrentTextColor());
        ((LinearLayout) list.popupContainer.getChildAt(0)).getChildAt(1).performClick();
        idle();
        assertTrue(lastRequest().endsWith("first=2&second=0"));
        assertEquals(View.GONE, list.mContentLayout.getVisibility());
        // The same step on the completed filter sets second to 1.
        list.mCompletedView.performClick();
        ((LinearLayout) list.popupContainer.getChildAt(0)).getChildAt(1).performClick();
        idle();
        assertTrue(lastRequest().endsWith("first=2&second=1"));
        list.mCompletedView.performClick();
        // A tap on the background layer closes the popup and sets the label back to black.
        list.mContentLayout.performClick();
        assertEquals(View.GONE, list.mContentLayout.getVisibility());
        assertEquals(0xFF000000, list.tvCompleted.getCurrentTextColor());

        list = list("{'id':1,'type':1}");
        // Type 1 hides the second filter row; top tab 1 then sends first=2 with second empty.
        assertEquals(View.GONE, list.rlCustomizedTwo.getVisibility());
        list.tlTopIndicator.getTabAt(1).select();
        idle();
        assertTrue(lastRequest().endsWith("first=2&second="));
        // Type 3 sends both filters empty.
        list("{'id':1,'type':3}");
        assertTrue(lastRequest().endsWith("first=&second="));
    }

    @Test
    public void aCourseClickOpensItsDetailOnlyWhenRegistered() {
        ClassCourseExpandableFragment list = list("{'id':1,'type':1,'register_status':2}");
        list.tlTopIndicator.getTabAt(1).select();
        // Flat position 1 is the row under the first group header, which is course 5.
        list.expandList.performItemClick(null, 1, 0);
        Intent started = nextStarted();
        assertEquals(CourseDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(5, started.getIntExtra("id", 0));
        // An unregistered class shows its message and starts nothing, and the completion line
        // stays hidden.
        list = list("{'id':1,'type':1,'register_status':1,'learnable_message':'Join first'}");
        list.expandList.performItemClick(null, 1, 0);
        assertEquals("Join first", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, list.adapter.getChildView(0, 0, false, null, null).findViewById(R.id.tv_completed).getVisibility());
        assertNull(nextStarted());
    }

    @Test
    public void eventsSyncCoursesCollapseGroupsAndReplaceTheClass() {
        ClassCourseExpandableFragment list = list("{'id':1,'type':1,'register_status':2}");
        // Only course 5 is synced: its row shows completed with 1:00 studied, while course 6 keeps
        // is_completed 0.
        EventBus.getDefault().post(new CourseSyncEvent(JsonParser.getGson().fromJson(
                "{'course':[{'course_id':5,'study_duration':60,'is_completed':1}]}", JsonCourseSyncBean.class)));
        assertEquals("已修 · 已学1:00", text(list.adapter.getChildView(0, 0, false, null, null), R.id.tv_completed));
        assertEquals(0, list.adapter.getChild(1, 0).is_completed);
        // The expand event collapses the open group.
        EventBus.getDefault().post(new CourseExpandEvent());
        assertFalse(list.expandList.isGroupExpanded(0));
        // A new sticky class makes the list reload for class 2 with both filters cleared.
        EventRegistry.postSticky(new ClassDetailEvent(JsonParser.getGson().fromJson("{'id':2}", ClazzBean.class)));
        idle();
        assertTrue(lastRequest().endsWith("class_id=2&first=&second="));
    }

    @Test
    public void theFlatListShowsTheCoursesWithTheSameClickRule() {
        AppConfig.courseListExpandable = false;
        ListView list = ((ClassCourseFragment) page(open("{'id':1,'register_status':2}", COURSES), 1)).lvList;
        // Two rows; row 0 prints CourseBean.toString, with two spaces before 1:30.
        assertEquals("2 C5  1:30", list.getCount() + " " + list.getItemAtPosition(0));
        // Row 1 is C6 with id 6, because the flat list has no group rows.
        list.performItemClick(null, 1, 0);
        assertEquals(6, nextStarted().getIntExtra("id", 0));
    }

    @Test
    public void courseDetailLoadsTheCourseIntoItsTabs() {
        answers.put("/api/course/5", "{'course_id':5,'user_course_id':9,'intro':'About','catalog':['L1','L2']}");
        CourseDetailActivity activity = start(CourseDetailActivity.class, "id", 5);
        // The loaded course shows four tabs, while a blank CourseBean with type 0 gives only the
        // first two.
        assertEquals("简介 目录 评论 学员文件", tabs(activity));
        assertEquals("About", pageText(activity, 0));
        // Catalog titles are listed in order, so row 1 is L2.
        assertEquals("L2", ((CourseCatalogFragment) page(activity, 1)).lvList.getItemAtPosition(1));
        assertEquals("简介 目录", String.join(" ", new CourseDetailFragmentPageAdapter(null, new CourseBean(), 0).titles));
    }

    @Test
    public void lecturerDetailShowsTheLecturerAndOpensACourse() {
        LecturerBean bean = JsonParser.getGson().fromJson("{'intro':'Teaches','course':[{'course_id':5,'name':'C5'}]}", LecturerBean.class);
        // The lecturer travels as a Serializable extra, with no request made.
        LecturerDetailActivity activity = start(LecturerDetailActivity.class, "bean", bean);
        assertEquals("简介 课程", tabs(activity));
        assertEquals("Teaches", pageText(activity, 0));
        ((LecturerCourseFragment) page(activity, 1)).lvList.performItemClick(null, 0, 0);
        assertEquals(5, nextStarted().getIntExtra("id", 0));
    }

    @Test
    public void photoDetailPagesFromThePositionAndLoadsEachPhoto() {
        // Bytes served at ok.bmp that are expected to decode into a bitmap; no.bmp has no answer
        // and gets a 404.
        answers.put("/ok.bmp", "BM:\0\0\0\0\0\0\0006\0\0\0(\0\0\0\1\0\0\0\1\0\0\0\1\0\30\0\0\0\0\0\4\0\0\0" + "\0".repeat(16) + "@@@\0");
        JPhotosBean.Photo ok = new JPhotosBean.Photo(), missing = new JPhotosBean.Photo();
        ok.photo = ParamUtils.baseUrl + "ok.bmp";
        missing.photo = ParamUtils.baseUrl + "no.bmp";
        // Type 1, starting at position 1 of two photos.
        ViewPager pager = start(PhotoDetailActivity.class, "photos", new ArrayList<>(List.of(ok, missing)), "type", 1, "position", 1).vpPager;
        assertEquals(1, pager.getCurrentItem());
        // Pages are found by a tag equal to their index: the first holds a decoded bitmap, and the
        // missing second holds the error drawable.
        assertTrue(((ImageView) pager.findViewWithTag(0)).getDrawable() instanceof BitmapDrawable);
        assertEquals(R.drawable.icon_no_img_bg, shadowOf(((ImageView) pager.findViewWithTag(1)).getDrawable()).getCreatedFromResId());
        // Type 0 with a missing photo leaves the page with no drawable at all.
        pager = start(PhotoDetailActivity.class, "photos", new ArrayList<>(List.of(missing)), "type", 0).vpPager;
        assertNull(((ImageView) pager.findViewWithTag(0)).getDrawable());
        ImageView view = new ImageView(pager.getContext());
        // A direct call: the placeholder shows first, then the 404 replaces it with the error
        // drawable.
        image.ImageLoader.displayWithPlaceholder(missing.photo, view, R.drawable.top_arrow_gray, R.drawable.icon_no_img_bg);
        idle();
        assertEquals(R.drawable.icon_no_img_bg, shadowOf(view.getDrawable()).getCreatedFromResId());
    }
}
