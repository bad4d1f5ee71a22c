/*
 * Reloads the chapter list from DatabaseHelper each time the screen resumes, and passes the tapped
 * chapter and its row position to the reading screen. Views are bound in onCreate before the
 * helper is built. chapterList is only filled in onResume, so row taps depend on onResume having
 * run.
 */
package com.melvovo.miii.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.melvovo.miii.R;
import com.melvovo.miii.adapter.ChapterListAdapter;
import com.melvovo.miii.bean.Chapter;
import com.melvovo.miii.database.DatabaseHelper;

import java.util.ArrayList;

/**
 * The launcher: lists every chapter and opens the tapped one in QuaranPageActivity; the toolbar's
 * heart opens the favourite pages.
 */
public class MainActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.lvChapter)
    ListView lvChapter;

    DatabaseHelper databaseHelper;
    ArrayList<Chapter> chapterList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        ButterKnife.bind(this);

        // This must come after bind, because bind is what fills the toolbar field.
        setSupportActionBar(toolbar);

        databaseHelper = new DatabaseHelper(MainActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloaded on every return, so a bookmark changed on the reading screen shows here.
        chapterList = databaseHelper.getAllChapter();
        lvChapter.setAdapter(new ChapterListAdapter(MainActivity.this, chapterList));
    }

    @OnItemClick(R.id.lvChapter)
    public void onChapterClicked(int position) {
        Intent intent = new Intent(MainActivity.this, QuaranPageActivity.class);
        // The position is sent as its decimal text, so row 1 goes out as "1", and the receiver has
        // to parse it.
        intent.putExtra("selectPosition", String.valueOf(position));
        // This is the chapter at the same index in the list the adapter was built from, so the row
        // tapped and the chapter sent match.
        intent.putExtra("selected_chapter", chapterList.get(position));
        startActivity(intent);
    }

    @OnClick(R.id.ivFavorite)
    public void onFavoriteClicked() {
        startActivity(new Intent(MainActivity.this, FavoriteActivity.class));
    }
}
