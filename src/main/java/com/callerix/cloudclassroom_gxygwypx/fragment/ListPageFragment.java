/*
 * A single-list page: showItems puts the data into a plain ArrayAdapter, and ButterKnife routes
 * row taps to onItemClick, which subclasses override.
 */
package com.callerix.cloudclassroom_gxygwypx.fragment;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.callerix.cloudclassroom_gxygwypx.R;

import java.util.List;

import butterknife.BindView;
import butterknife.OnItemClick;

public class ListPageFragment extends BaseFragment {

    @BindView(R.id.lv_list)
    public ListView lvList;
    public List<?> items;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    public void initViewData() {
    }

    public void showItems(List<?> items) {
        // Kept so that subclasses can map a tapped position back to its object.
        this.items = items;
        hideLoading();
        // Each row shows the item's toString, so CourseBean rows read the name and the duration.
        lvList.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        // The empty list stays in place, and tv_status then shows the empty text over it.
        if (items.isEmpty()) showEmpty();
    }

    @OnItemClick(R.id.lv_list)
    public void onItemClick(int position) {
    }
}
