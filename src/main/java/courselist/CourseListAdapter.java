/*
 * Adapter for an expandable course list. Each unit is a group row showing its name, and each
 * course is a child row showing its name, display duration and, for a registered class, a line
 * with completion and studied time. It keeps its own copy of the unit list; updateData and
 * setRegisterStatus each replace state and trigger a redraw.
 */
package courselist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.callerix.cloudclassroom_gxygwypx.R;
import com.callerix.cloudclassroom_gxygwypx.bean.CourseBean;
import com.callerix.cloudclassroom_gxygwypx.bean.ModuleCourseBean;

import java.util.ArrayList;
import java.util.List;

import helper.CourseHelper;

public class CourseListAdapter extends BaseExpandableListAdapter {

    public Context context;
    /** A copy: the caller's list may change before updateData is called. */
    public List<ModuleCourseBean> list;
    public int registerStatus;

    public CourseListAdapter(Context context, List<ModuleCourseBean> list, int registerStatus) {
        this.context = context;
        this.list = new ArrayList<>(list);
        this.registerStatus = registerStatus;
    }

    public void updateData(List<ModuleCourseBean> list) {
        // Only the outer list is copied; the unit and course objects stay shared with the caller,
        // so changes to them appear on the next redraw.
        this.list = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void setRegisterStatus(int registerStatus) {
        // A redraw is needed because the visibility of each completion line depends on this value.
        this.registerStatus = registerStatus;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every unit must have a non-null course list.
        return list.get(groupPosition).course.size();
    }

    @Override
    public ModuleCourseBean getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public CourseBean getChild(int groupPosition, int childPosition) {
        return getGroup(groupPosition).course.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds is false, so the list does not rely on ids
        // across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A reused convertView is a group row from the same platform layout, whose root is a
        // TextView, so the cast holds.
        View view = convertView != null ? convertView : LayoutInflater.from(context)
                .inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        ((TextView) view).setText(getGroup(groupPosition).name);
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Child rows come from item_course, which must contain tv_name, tv_duration and
        // tv_completed.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_course, parent, false);
        CourseBean course = getChild(groupPosition, childPosition);
        ((TextView) view.findViewById(R.id.tv_name)).setText(course.name);
        ((TextView) view.findViewById(R.id.tv_duration)).setText(course.duration_str);
        TextView completed = view.findViewById(R.id.tv_completed);
        // The text below is set even when the line is hidden, so a row stays correct if the status
        // changes.
        completed.setVisibility(registerStatus == 2 ? View.VISIBLE : View.GONE);
        // Example: is_completed 1 and study_duration 60 fill study_format with the completed label
        // and 1:00.
        completed.setText(context.getString(R.string.study_format, context.getString(course.is_completed == 1
                ? R.string.completed : R.string.uncompleted), CourseHelper.formatSeconds(course.study_duration)));
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children must be selectable for child taps to reach the list's click listener.
        return true;
    }
}
