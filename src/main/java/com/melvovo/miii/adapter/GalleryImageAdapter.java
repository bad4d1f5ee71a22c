/*
 * Shows an array of drawable resource ids, one zoomable image view per position. Each cell keeps a
 * holder in its tag and loads the resource for its current position on every bind.
 */
package com.melvovo.miii.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.melvovo.miii.R;

public class GalleryImageAdapter extends BaseAdapter {
    private Context mContext;
    LayoutInflater inflater;
    /**
     * One entry per item: the array length sets the count, and each value is passed to
     * ImageSource.resource as a resource id.
     */
    private Integer[] parah;

    public GalleryImageAdapter(Context context, Integer[] imageArray) {
        mContext = context;
        parah = imageArray;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return parah.length;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final View view;
        // A new cell is inflated only when no recycled view is given; otherwise the holder is
        // taken from the recycled view's tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_list_gallery_viewer, null);
            holder = new ViewHolder(convertView);
            view = convertView;
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        // Runs on every bind, so a recycled cell switches to the image for its new position.
        holder.imgCoverCount.setImage(ImageSource.resource(parah[position]));
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.img_cover_count)
        SubsamplingScaleImageView imgCoverCount;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
