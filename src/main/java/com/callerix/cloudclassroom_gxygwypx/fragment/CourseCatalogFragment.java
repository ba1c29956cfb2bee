/*
 * Lists a course's catalog titles as plain rows without making a request. A missing catalog
 * becomes an empty list, so the page shows the empty text instead of failing.
 */
package com.callerix.cloudclassroom_gxygwypx.fragment;

import com.callerix.cloudclassroom_gxygwypx.bean.CourseBean;

import java.util.ArrayList;

public class CourseCatalogFragment extends ListPageFragment {

    public CourseBean bean;
    public int type;

    public CourseCatalogFragment(CourseBean bean, int type) {
        this.bean = bean;
        this.type = type;
    }

    @Override
    public void initViewData() {
        // Runs from initViewData, after binding, so lvList is ready.
        showItems(bean.catalog != null ? bean.catalog : new ArrayList<>());
    }
}
