/*
 * Base for the detail screens. Every screen uses the tabs-and-pager layout, and subclasses supply
 * their pages through showPages. A network failure shows the error message as a toast by default.
 */
package com.callerix.cloudclassroom_gxygwypx.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.callerix.cloudclassroom_gxygwypx.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import http.NetCallback;
import http.NetErrorEvent;
import http.NetSuccessEvent;
import utils.ToastUtils;

public abstract class BaseActivity extends AppCompatActivity implements NetCallback {

    @BindView(R.id.tl_tabs)
    public TabLayout tlTabs;
    @BindView(R.id.vp_pager)
    public ViewPager vpPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);
        // Binding happens inside onCreate, so subclasses can use tlTabs and vpPager right after
        // calling super.onCreate.
        ButterKnife.bind(this);
    }

    public void showPages(PagerAdapter adapter) {
        vpPager.setAdapter(adapter);
        // Runs after the adapter is set, so the tabs take their titles from the adapter's pages.
        tlTabs.setupWithViewPager(vpPager);
    }

    @Override
    public void onNetSuccess(NetSuccessEvent event) {
    }

    @Override
    public void onNetError(NetErrorEvent event) {
        ToastUtils.show(event.message);
    }
}
