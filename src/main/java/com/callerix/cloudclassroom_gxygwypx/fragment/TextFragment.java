/*
 * A page that shows one fixed text handed to its constructor. The text is set in initViewData,
 * after binding, so tvText already exists at that point.
 */
package com.callerix.cloudclassroom_gxygwypx.fragment;

import android.widget.TextView;

import com.callerix.cloudclassroom_gxygwypx.R;

import butterknife.BindView;

public class TextFragment extends BaseFragment {

    @BindView(R.id.tv_text)
    public TextView tvText;
    public CharSequence text;

    public TextFragment(CharSequence text) {
        this.text = text;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_text;
    }

    @Override
    public void initViewData() {
        tvText.setText(text);
    }
}
