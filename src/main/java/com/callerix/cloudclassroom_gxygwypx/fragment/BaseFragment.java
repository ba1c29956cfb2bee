/*
 * Base for the tab pages: it inflates the layout a subclass names, binds its views, and then calls
 * initViewData and loadData in that order. The shared tv_status view shows loading, empty or error
 * text over the content. It is also a NetCallback with empty handlers, so a subclass overrides
 * only the handlers its own request needs.
 */
package com.callerix.cloudclassroom_gxygwypx.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.callerix.cloudclassroom_gxygwypx.R;

import butterknife.ButterKnife;
import events.EventRegistry;
import http.NetCallback;
import http.NetErrorEvent;
import http.NetSuccessEvent;

public abstract class BaseFragment extends Fragment implements NetCallback {

    public Context context;
    public TextView tvStatus;

    public abstract int getLayoutId();

    public abstract void initViewData();

    public void loadData() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored for adapters, toasts and activity starts made by subclasses; it is set before
        // onCreateView runs.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // ButterKnife fills the subclass's @BindView fields here, which is why initViewData runs
        // only after this line.
        ButterKnife.bind(this, view);
        // Every layout used must contain tv_status, because hideLoading, showEmpty and showError
        // all write to it.
        tvStatus = view.findViewById(R.id.tv_status);
        initViewData();
        // loadData comes last, so any answer it triggers finds the views already bound and
        // initialised.
        loadData();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Drops any EventBus subscription a subclass made, so a destroyed view receives no more
        // events; EventRegistry does nothing for a fragment that never registered.
        EventRegistry.unregister(this);
        super.onDestroyView();
    }

    public void hideLoading() {
        tvStatus.setVisibility(View.GONE);
    }

    public void showEmpty() {
        showError(getString(R.string.empty));
    }

    public void showError(String message) {
        tvStatus.setText(message);
        tvStatus.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNetSuccess(NetSuccessEvent event) {
    }

    @Override
    public void onNetError(NetErrorEvent event) {
    }
}
