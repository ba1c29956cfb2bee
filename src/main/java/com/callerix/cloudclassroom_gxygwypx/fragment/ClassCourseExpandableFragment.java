/*
 * Shows a class's courses grouped by module in an ExpandableListView. Two filters are offered:
 * elective or required, and completed or not. requestCourses sends the class id and filters, and
 * onNetSuccess parses the reply into moduleList, formats each course, updates the adapter and
 * opens the first module. The class type decides which filters are shown and sent, and each filter
 * change clears the list and requests again. Events replace the class, patch study progress, or
 * collapse every module. initViewData must create the adapter before any response arrives, because
 * onNetSuccess updates it directly.
 */
package com.callerix.cloudclassroom_gxygwypx.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import http.HttpClient;
import http.NetErrorEvent;
import http.NetSuccessEvent;
import http.ParamUtils;

import com.google.android.material.tabs.TabLayout;
import com.callerix.cloudclassroom_gxygwypx.R;
import com.callerix.cloudclassroom_gxygwypx.bean.ClazzBean;
import com.callerix.cloudclassroom_gxygwypx.bean.CourseBean;
import com.callerix.cloudclassroom_gxygwypx.bean.JsonCourseBean;
import com.callerix.cloudclassroom_gxygwypx.bean.JsonCourseSyncBean;
import com.callerix.cloudclassroom_gxygwypx.bean.ModuleCourseBean;
import com.callerix.cloudclassroom_gxygwypx.ui.CourseDetailActivity;
import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import courselist.CourseListAdapter;

import helper.CourseHelper;

import popup.PopupWindowHelper;

import utils.JsonParser;
import utils.ObjectUtils;
import utils.TabLayoutUtils;
import utils.ToastUtils;

import events.ClassDetailEvent;
import events.CourseExpandEvent;
import events.CourseSyncEvent;
import events.EventRegistry;

/**
 * 班级详情中的课程
 */
@SuppressLint("ValidFragment")
public class ClassCourseExpandableFragment extends BaseFragment {

    public List<CourseBean> courseList = new ArrayList<>();
    @BindView(R.id.tlTopIndicator)
    public TabLayout tlTopIndicator;
    @BindView(R.id.rlTlTop)
    public RelativeLayout rlTlTop;
    /**
     * Source of the class id, type and register_status. The constructor sets it, and onAttach or a
     * ClassDetailEvent may replace it later.
     */
    public ClazzBean clazzBean;
    @BindView(R.id.expandList)
    public ExpandableListView expandList;
    /**
     * Elective filter sent to the server as 1 or 2, which is the tab or popup index plus one. -1
     * leaves it out of the request.
     */
    public int firstFilter = 1;
    /**
     * Completed filter sent as the raw popup index, 0 or 1. -1 leaves it out of the request.
     */
    public int secondFilter = 0;
    public final int requestCode = 4097;
    /**
     * Holds one entry per module, each with its courses. This is the list handed to the adapter,
     * and it is cleared before every refilter.
     */
    public List<ModuleCourseBean> moduleList = new ArrayList<>();
    public CourseListAdapter adapter;
    public View contentView;
    public RelativeLayout popupContainer;
    public PopupWindowHelper electivePopup;
    public PopupWindowHelper completedPopup;

    public int selectedFilter = -1;//选中的筛选项

    @BindView(R.id.tv_a)
    public TextView tvElective;
    @BindView(R.id.tv_b)
    public TextView tvCompleted;
    @BindView(R.id.rl_ts_two)
    public RelativeLayout rlCustomizedTwo;
    @BindView(R.id.rl_elective_view)
    public RelativeLayout mElectiveView;
    @BindView(R.id.rl_completed_view)
    public RelativeLayout mCompletedView;
    @BindView(R.id.tab_layout)
    public LinearLayout tabLayout;
    @BindView(R.id.rl_content_layout)
    public RelativeLayout mContentLayout;
    public List<String> electiveOptions;
    public List<String> completedOptions;
    public OnFilterListener filterListener;

    @SuppressLint("ValidFragment")
    public ClassCourseExpandableFragment(ClazzBean clazzBean) {
        this.clazzBean = clazzBean;
    }

    /**
     * No-argument form: clazzBean then comes only from the "bean" argument in onAttach or from a
     * ClassDetailEvent.
     */
    public ClassCourseExpandableFragment() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_class_course_expandable;
    }

    @Override
    public void loadData() {
        requestCourses();
    }

    @Override
    public void initViewData() {
        // Registers for the events below before the views are set up. initListAndFilters creates
        // the adapter that onNetSuccess and the sync handler both use.
        EventRegistry.register(this);
        initListAndFilters();
        initTabs();
        initContentView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bd = getArguments();
        if (bd != null) {
            clazzBean = (ClazzBean) bd.getSerializable("bean");
        }
    }

    @Subscribe(sticky = true)
    public void onEvsClassDetailData(ClassDetailEvent event) {
        // Replaces the class and refetches with the current filters. updateFilterVisibility,
        // called inside requestCourses, then adjusts those filters to the new class type.
        clazzBean = event.bean;
        requestCourses();
    }

    // 用同步事件中的学习时长和完成状态更新课程列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvsCourseListUpdate(CourseSyncEvent event) {
        // Copies progress from the sync payload onto courses with a matching course_id. For
        // example, a sync entry with course_id 12 overwrites study_duration and is_completed on
        // course 12 in every module that lists it. Courses without a match keep their values.
        List<JsonCourseSyncBean.Data> data = event.data.course;
        for (ModuleCourseBean moduleCourseBean : moduleList) {
            for (CourseBean course : moduleCourseBean.course) {
                for (JsonCourseSyncBean.Data d : data) {
                    if (course.course_id == d.course_id) {
                        course.study_duration = d.study_duration;
                        course.is_completed = d.is_completed;
                        // Stops at the first sync entry for this course, so later entries with the
                        // same id are ignored.
                        break;
                    }
                }
            }
        }

        // The event can arrive before initListAndFilters has built the adapter.
        if (adapter != null) {
            adapter.updateData(moduleList);
        }
    }

    @Override
    public void onNetError(NetErrorEvent event) {
        super.onNetError(event);
        showError(event.message);
    }

    @Override
    public void onNetSuccess(NetSuccessEvent event) {
        super.onNetSuccess(event);
        hideLoading();
        JsonCourseBean jsonCourseBean = JsonParser.getGson().fromJson(event.body, JsonCourseBean.class);
        // The contents are replaced in place rather than with a new list, so moduleList stays the
        // same object the adapter was built with.
        moduleList.clear();
        moduleList.addAll(jsonCourseBean.class_unit_course);
        for (ModuleCourseBean bean : moduleList) {
            for (CourseBean item : bean.course) {
                CourseHelper.formatCourse(item);
            }
        }
        adapter.updateData(moduleList);

        // Expanding group 0 also runs the expand listener, which collapses any other open module.
        if (moduleList.size() > 0) expandList.expandGroup(0);
        // Pushes the current register_status to the adapter after every load.
        updateAdapterStatus();
        if (moduleList.size() == 0) showEmpty();//没有数据在这个位置判断
    }

    /**
     * Lets a host react to the filter bar. onFilterViewShown receives the tapped filter view
     * before its popup opens. onFilterChanged receives the new filter number as a string, 1 or 2,
     * with an empty value.
     */
    public interface OnFilterListener {
        void onFilterViewShown(View view);

        void onFilterChanged(String key, String value);
    }

    /**
     * 选修、必修筛选
     */
    public void initListAndFilters() {
        electiveOptions = new ArrayList<>();
        electiveOptions.add(getString(R.string.tab_ts_two_opt1));
        electiveOptions.add(getString(R.string.tab_ts_two_opt2));
        completedOptions = new ArrayList<>();
        completedOptions.add(getString(R.string.completed));
        completedOptions.add(getString(R.string.uncompleted));
        electivePopup = new PopupWindowHelper(context);
        electivePopup.setData(electiveOptions, 0);
        electivePopup.setOnItemSelectListener(new PopupWindowHelper.OnItemSelectListener() {
            @Override
            public void onItemSelect(int index, String value) {
                // Index 0 or 1 becomes filter 1 or 2. The popup is then closed and the list
                // cleared before the new request.
                firstFilter = index + 1;
                if (filterListener != null) {
                    filterListener.onFilterChanged(firstFilter + "", "");
                }

                hideFilterContent();
                tvElective.setText(value);
                moduleList.clear();
                requestCourses();
            }
        });
        completedPopup = new PopupWindowHelper(context);
        completedPopup.setData(completedOptions, 0);
        completedPopup.setOnItemSelectListener(new PopupWindowHelper.OnItemSelectListener() {
            @Override
            public void onItemSelect(int index, String value) {

                // The index is stored as is, unlike the elective filter. So picking the second
                // option requests 1 while the listener is told 2.
                secondFilter = index;
                if (filterListener != null) {
                    filterListener.onFilterChanged(secondFilter + 1 + "", "");
                }
                hideFilterContent();
                tvCompleted.setText(value);
                moduleList.clear();
                requestCourses();
            }
        });
        new Y_DividerItemDecoration(context) {

            @Override
            public Y_Divider getDivider(int position) {
                Y_DividerBuilder dividerBuilder = new Y_DividerBuilder();
                if (position > 0) {
                    dividerBuilder.setTopSideLine(true, getResources()
                            .getColor(R.color.colorF6f6f6), 5.0F, 0.0F, 0.0F);
                }
                return dividerBuilder.create();
            }
        };
        expandList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return false;
            }
        });
        expandList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Only a class with register_status 2 can open a course; other classes show the
                // class's learnable_message instead. Returning true marks the tap as handled.
                if (clazzBean.register_status == 2) {
                    CourseBean course = adapter.getChild(groupPosition, childPosition);
                    CourseDetailActivity.start(context, course.course_id);
                } else {
                    ToastUtils.show(clazzBean.learnable_message);
                }
                return true;
            }
        });
        expandList.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {

            }
        });
        expandList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // 获取ExpandableListView中的Adapter中的Group数目
                int groupCount = expandList.getExpandableListAdapter().getGroupCount();
                // Keeps only one module open at a time by collapsing every other group when one
                // expands.
                for (int i = 0; i < groupCount; i++) {
                    // 判断：如果groupPosition不是当前的i值，则关闭
                    if (groupPosition != i) {
                        expandList.collapseGroup(i);
                    }
                }
            }
        });
        // An empty register_status is treated as 2, so the adapter starts as for a registered
        // class until updateAdapterStatus passes it the real value.
        int registerStatus = ObjectUtils.isEmpty(clazzBean.register_status) ? 2 : clazzBean.register_status;
        // The adapter receives moduleList, the same list that onNetSuccess fills and the sync
        // handler patches.
        adapter = new CourseListAdapter(context, moduleList, registerStatus);
        expandList.setAdapter(adapter);
    }

    @OnClick({R.id.rl_elective_view, R.id.rl_completed_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_elective_view:
                if (filterListener != null) {
                    filterListener.onFilterViewShown(mElectiveView);
                }
                showElectiveFilter();
                break;
            case R.id.rl_completed_view:
                if (filterListener != null) {
                    filterListener.onFilterViewShown(mCompletedView);
                }
                showCompletedFilter();
                break;
        }
    }

    /**
     * 请求数据
     */
    public void requestCourses() {
        // Runs first because it resets filters to -1 according to the class type, and those values
        // decide the parameters below.
        updateFilterVisibility();
        String firstParam = "", secondParam = "";
        // A filter of -1 is sent as an empty string. For example, a type 1 class on the second tab
        // sends "2" and "". A type 2 class with default filters sends "1" and "0". Any other type
        // sends two empty strings.
        if (firstFilter != -1) {
            firstParam = firstFilter + "";
        }
        if (secondFilter != -1) {
            secondParam = secondFilter + "";
        }
        HttpClient.getInstance().get(requestCode, ParamUtils.buildParams(
                ApiUrls.class_course_new, clazzBean.id, firstParam, secondParam), this);
    }

    /**
     * 顶部选项卡点击修改筛选条件
     */
    public void initTabs() {
        tlTopIndicator.removeAllTabs();
        tlTopIndicator.addTab(tlTopIndicator.newTab().setText(R.string.tab_ts_two_opt1));
        tlTopIndicator.addTab(tlTopIndicator.newTab().setText(R.string.tab_ts_two_opt2));
        // The listener is added after the tabs, so TabLayout's automatic selection of the first
        // tab does not fire a request.
        tlTopIndicator.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab position 0 or 1 maps to firstFilter 1 or 2, the same scale the elective
                // popup uses.
                firstFilter = tab.getPosition() + 1;
                moduleList.clear();
                requestCourses();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        TabLayoutUtils.fixTabWidth(tlTopIndicator);
    }

    /**
     * 收起全部item
     */
    public void collapseAllGroups() {
        int length = moduleList.size();
        for (int i = 0; i < length; i++) {
            expandList.collapseGroup(i);
        }
    }

    /**
     * 初始化筛选界面
     */
    public void initContentView() {
        // The popup frame is inflated once and reused; showContentView reattaches it each time a
        // filter opens.
        contentView = View.inflate(context, R.layout.item_child_event_pop_expandable, null);
        popupContainer = contentView.findViewById(R.id.rl_popup_container);
        // Tapping the overlay outside a popup closes it and resets both filter labels.
        mContentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideFilterContent();
            }
        });
    }

    /**
     * 根据班级类型切换筛选项
     */
    public void updateFilterVisibility() {
        // Type 2 shows both dropdown filters. Type 1 shows only the elective tabs and drops the
        // completed filter. Any other type hides both and drops both filters.
        if (clazzBean.type == 2) {//自定义显示两条
            rlTlTop.setVisibility(View.GONE);
            rlCustomizedTwo.setVisibility(View.VISIBLE);
        } else if (clazzBean.type == 1) {
            rlTlTop.setVisibility(View.VISIBLE);
            rlCustomizedTwo.setVisibility(View.GONE);
            secondFilter = -1;
        } else {
            rlTlTop.setVisibility(View.GONE);
            rlCustomizedTwo.setVisibility(View.GONE);
            firstFilter = -1;
            secondFilter = -1;
        }
        updateAdapterStatus();
    }

    /**
     * 展示选必修筛选
     */
    public final void showElectiveFilter() {
        popupContainer.removeAllViews();
        popupContainer.addView(electivePopup.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        selectFilter(1);
    }

    /**
     * 展示已修未修筛选
     */
    public final void showCompletedFilter() {
        popupContainer.removeAllViews();
        popupContainer.addView(completedPopup.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        selectFilter(2);
    }

    /**
     * 更改item点击状态
     *
     * @param filterType 1 选必修 2 已修未修
     */
    public final void selectFilter(int filterType) {
        // Un-highlights the previously open filter, attaches the popup frame, then highlights the
        // new filter and records it. As a result, at most one label is orange at a time.
        mContentLayout.setVisibility(View.VISIBLE);
        if (selectedFilter != -1) {
            deselectFilter(selectedFilter);
        }
        showContentView();
        highlightFilter(filterType);
        selectedFilter = filterType;
    }

    public void deselectFilter(int filterType) {
        if (filterType == 1) {
            setFilterStyle(tvElective, R.drawable.top_arrow_gray, R.color.black);
        } else if (filterType == 2) {
            setFilterStyle(tvCompleted, R.drawable.top_arrow_gray, R.color.black);
        }
    }

    public void updateAdapterStatus() {
        if (adapter != null) adapter.setRegisterStatus(clazzBean.register_status);
    }

    /**
     * 显示展开的内容
     */
    public final void showContentView() {
        // The layout is cleared first because contentView can have only one parent at a time.
        mContentLayout.removeAllViews();
        mContentLayout.addView(contentView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * 隐藏展开内容
     */
    public final void hideFilterContent() {
        mContentLayout.setVisibility(View.GONE);
        mContentLayout.removeAllViews();
        resetFilterStyles();
    }

    /**
     * 重置筛选选项卡样式
     */
    public void resetFilterStyles() {
        //重置样式
        setFilterStyle(tvElective, R.drawable.top_arrow_gray, R.color.black);
        setFilterStyle(tvCompleted, R.drawable.top_arrow_gray, R.color.black);
    }

    /**
     * 设置筛选选项卡样式
     *
     * @param view
     * @param drawableId
     * @param colorId
     */
    public void setFilterStyle(TextView view, int drawableId, int colorId) {
        view.setVisibility(View.VISIBLE);
        // setBounds is needed because setCompoundDrawables draws the drawable at its bounds and
        // does not size it. The text colour changes only when the drawable loads.
        Drawable drawableRes = getResources().getDrawable(drawableId);
        if (drawableRes != null) {
            drawableRes.setBounds(0, 0, drawableRes.getMinimumWidth(), drawableRes
                    .getMinimumHeight());
            view.setCompoundDrawables(null, null, drawableRes, null);
            view.setTextColor(getResources().getColor(colorId));
        }
    }

    /**
     * 选中按钮
     */
    public void highlightFilter(int filterType) {
        // An orange arrow and orange text mark the filter whose popup is open: 1 is elective, 2 is
        // completed.
        if (filterType == 1) {
            setFilterStyle(tvElective, R.drawable.top_arrow_orange, R.color.colorFF734B);
        } else if (filterType == 2) {
            setFilterStyle(tvCompleted, R.drawable.top_arrow_orange, R.color.colorFF734B);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvsCourseExpand(CourseExpandEvent ignoredEvent) {
        // Collapses every module whenever a CourseExpandEvent is posted, running on the main
        // thread.
        collapseAllGroups();
    }
}
