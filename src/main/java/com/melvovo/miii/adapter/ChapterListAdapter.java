/*
 * Feeds a list of chapters to a list view. Each row shows the chapter name and, when that
 * chapter's bookmark flag is 1, a visible bookmark icon; every row is inflated afresh and filled
 * through its holder.
 */
package com.melvovo.miii.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvovo.miii.R;
import com.melvovo.miii.bean.Chapter;

import java.util.ArrayList;

public class ChapterListAdapter extends BaseAdapter {
    public Context mContext;
    private LayoutInflater mInflater;
    ArrayList<Chapter> chapterList;

    public ChapterListAdapter(Context context, ArrayList<Chapter> chapters) {
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.chapterList = chapters;
    }

    /**
     * The count is the size of the list passed to the constructor, which is kept by reference, so
     * later changes to that list change the count.
     */
    public int getCount() {
        return chapterList.size();
    }

    /**
     * Returns the boxed position, not the Chapter; code needing the chapter has to index the list
     * itself.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        View v = mInflater.inflate(R.layout.list_chapter_item, null);
        ViewHolder holder = new ViewHolder(v);
        v.setTag(holder);
        holder.tvArticleTitle.setText(chapterList.get(position).ch_name);
        // Only the value 1 makes the icon visible; any other value leaves the icon as the layout
        // defines it.
        if (chapterList.get(position).is_bookmarked == 1)
            holder.ivBookmark.setVisibility(View.VISIBLE);
        return v;
    }

    static class ViewHolder {
        @BindView(R.id.tvArticleTitle)
        TextView tvArticleTitle;
        @BindView(R.id.ivBookmark)
        ImageView ivBookmark;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
