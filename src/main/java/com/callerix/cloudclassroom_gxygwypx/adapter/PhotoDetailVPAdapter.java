/*
 * Shows a list of photos as swipeable pages. One image view is inflated per position the pager
 * asks for and removed when the pager drops it. The type field chooses between plain loading and
 * loading with a fallback image.
 */
package com.callerix.cloudclassroom_gxygwypx.adapter;

import image.ImageLoader;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.callerix.cloudclassroom_gxygwypx.R;
import com.callerix.cloudclassroom_gxygwypx.bean.JPhotosBean;

import java.util.ArrayList;

public class PhotoDetailVPAdapter extends PagerAdapter {
    public ArrayList<JPhotosBean.Photo> photos;
    /**
     * With 0, photos load with no placeholder. Any other value passes icon_no_img_bg to
     * displayWithPlaceholder.
     */
    public int type;

    public PhotoDetailVPAdapter(ArrayList<JPhotosBean.Photo> photos, int type) {
        this.photos = photos;
        this.type = type;
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the inflated view itself as the page key, so an identity
        // comparison is enough.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated with attachToRoot set to false and then added to the container by hand below,
        // so the view is added exactly once.
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.pager_item_photo, container, false);
        ImageView image = view.findViewById(R.id.photo);
        JPhotosBean.Photo photo = photos.get(position);
        if (type == 0) {
            ImageLoader.display(photo.photo, image);
        } else {
            ImageLoader.displayWithPlaceholder(photo.photo, image, R.drawable.icon_no_img_bg, R.drawable.icon_no_img_bg);
        }
        view.setTag(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
