/*
 * A photo pager. The tab strip is hidden and the pager is filled straight from the Intent's photo
 * list instead of through showPages. setCurrentItem runs after the adapter is set so that there
 * are pages to move to; with two photos and position 1, the second photo shows first.
 */
package com.callerix.cloudclassroom_gxygwypx.ui;

import android.os.Bundle;
import android.view.View;

import com.callerix.cloudclassroom_gxygwypx.adapter.PhotoDetailVPAdapter;
import com.callerix.cloudclassroom_gxygwypx.bean.JPhotosBean;

import java.util.ArrayList;

/** Pages through the Intent's "photos" from its "position"; "type" 0 loads without placeholder. */
public class PhotoDetailActivity extends BaseActivity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tlTabs.setVisibility(View.GONE);
        ArrayList<JPhotosBean.Photo> photos = (ArrayList<JPhotosBean.Photo>) getIntent().getSerializableExtra("photos");
        vpPager.setAdapter(new PhotoDetailVPAdapter(photos, getIntent().getIntExtra("type", 0)));
        vpPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
