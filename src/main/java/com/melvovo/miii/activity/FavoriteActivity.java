package com.melvovo.miii.activity;

import android.os.Bundle;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvovo.miii.R;
import com.melvovo.miii.adapter.FavoriteGridAdapter;
import com.melvovo.miii.bean.Pages;
import com.melvovo.miii.database.DatabaseHelper;
import com.melvovo.miii.util.DrawableImages;
import com.melvovo.miii.util.GridViewHelper;

import java.util.ArrayList;

/**
 * Shows every favourite page's image in a grid of two columns inside a scroll view.
 */
public class FavoriteActivity extends AppCompatActivity {

    @BindView(R.id.gvFavorite)
    GridView gvFavorite;

    DatabaseHelper databaseHelper;
    DrawableImages drawableImages = new DrawableImages();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_favorite);

        ButterKnife.bind(this);

        databaseHelper = new DatabaseHelper(FavoriteActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        ArrayList<Pages> favoriteList = databaseHelper.getFavoritePages();
        Integer[] favoriteImages = drawableImages.getFavoriteResources(FavoriteActivity.this, favoriteList);
        gvFavorite.setAdapter(new FavoriteGridAdapter(FavoriteActivity.this, favoriteList, favoriteImages, gvFavorite));
        // The grid sits in a ScrollView, so it is made tall enough for all its rows.
        GridViewHelper.getGridViewSize(gvFavorite, 2);
    }
}
