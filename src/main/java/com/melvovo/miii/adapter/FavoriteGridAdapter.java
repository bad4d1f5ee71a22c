/*
 * Shows favourite pages in a grid, each cell drawing its page from a parallel array of drawable
 * ids and a filled favourite icon. Tapping the icon clears that page's favourite flag in the
 * database. It then reloads the favourite list and the image ids and puts a fresh adapter into the
 * same grid before sizing the grid again.
 */
package com.melvovo.miii.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melvovo.miii.R;
import com.melvovo.miii.bean.Pages;
import com.melvovo.miii.database.DatabaseHelper;
import com.melvovo.miii.util.DrawableImages;
import com.melvovo.miii.util.GridViewHelper;

import java.util.ArrayList;

public class FavoriteGridAdapter extends BaseAdapter {
    public Context mContext;
    ArrayList<Pages> favoriteList;
    /**
     * Must line up with favoriteList index for index, because getCount uses the list while getView
     * reads this array.
     */
    Integer[] favoriteImages;
    private LayoutInflater mInflater;
    DatabaseHelper databaseHelper;
    DrawableImages drawableImages = new DrawableImages();
    GridView gvFavorite;

    public FavoriteGridAdapter(Context context, ArrayList<Pages> favoriteList, Integer[] favoriteImg, GridView gvFavorite) {
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.favoriteList = favoriteList;
        this.favoriteImages = favoriteImg;
        this.gvFavorite = gvFavorite;
        databaseHelper = new DatabaseHelper(mContext);
    }

    public int getCount() {
        return favoriteList.size();
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        View v;
        ViewHolder holder;
        // A recycled cell brings its holder along in the tag, so every value below is set again on
        // each bind.
        if (convertView == null) {
            v = mInflater.inflate(R.layout.list_favorite_item, null);
            holder = new ViewHolder(v);
            v.setTag(holder);
        } else {
            v = convertView;
            holder = (ViewHolder) v.getTag();
        }
        holder.ivPage.setImageResource(favoriteImages[position]);
        holder.ivFavorite.setImageResource(R.drawable.ic_favorite_on);
        // The listener is replaced on each bind, so it always uses the position the cell shows at
        // that moment.
        holder.ivFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // updateFavorite returns the number of rows changed; with 0 nothing is reloaded
                // and the grid stays as it is.
                if (databaseHelper.updateFavorite(favoriteList.get(position).id, 0) > 0) {
                    favoriteList = databaseHelper.getFavoritePages();
                    favoriteImages = drawableImages.getFavoriteResources(mContext, favoriteList);
                    // A new adapter with the reloaded data replaces this one; removing one of
                    // three favourites, for example, leaves a grid of two cells.
                    gvFavorite.setAdapter(new FavoriteGridAdapter(mContext, favoriteList, favoriteImages, gvFavorite));
                    GridViewHelper.getGridViewSize(gvFavorite, 2);
                }
            }
        });
        return v;
    }

    static class ViewHolder {
        @BindView(R.id.ivPage)
        RoundedImageView ivPage;
        @BindView(R.id.ivFavorite)
        ImageView ivFavorite;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
