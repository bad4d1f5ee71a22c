/*
 * Shows one chapter's pages as a swipeable gallery of image resources and lets the user favorite
 * the current page, bookmark it for the chapter, or share it as a JPEG. initUI picks the chapter
 * from either notification extras (page_id, chapter_id) or the list screen's extras. It then loads
 * the chapter's page rows from DatabaseHelper and its images from DrawableImages, and chooses a
 * starting page. The selection listener keeps select_page_position current, and onViewClicked and
 * shareImg read it to decide which page row or image to act on. Each database update is written
 * first, and the in-memory Pages or Chapter fields and the icons change only when the update
 * reports a positive count.
 */
package com.melvovo.miii.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvovo.miii.R;
import com.melvovo.miii.adapter.GalleryImageAdapter;
import com.melvovo.miii.bean.Chapter;
import com.melvovo.miii.bean.Pages;
import com.melvovo.miii.database.DatabaseHelper;
import com.melvovo.miii.util.DrawableImages;
import com.melvovo.miii.util.GalleryCustom;
import com.melvovo.miii.util.Permission;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class QuaranPageActivity extends AppCompatActivity {


    @BindView(R.id.galleryView)
    GalleryCustom galleryView;


    @BindView(R.id.ivFavorite)
    ImageView ivFavorite;

    @BindView(R.id.ivBookmark)
    ImageView ivBookmark;


    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tvChapterName)
    TextView tvChapterName;


    DatabaseHelper databaseHelper;
    Chapter selectedChapter;
    ArrayList<Chapter> chapterList;
    /**
     * Page rows of the selected chapter; the same gallery position indexes this list and
     * pageImages.
     */
    ArrayList<Pages> chapterPagesList;
    DrawableImages drawableImages = new DrawableImages();
    /**
     * Drawable resource ids of the chapter's pages in gallery order; shareImg decodes the entry at
     * select_page_position.
     */
    Integer[] pageImages;
    int chapter_position;
    /**
     * Current gallery position, set at start-up and updated by the selection listener; every
     * button handler reads it.
     */
    int select_page_position;
    public String[] storage_permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };


    /**
     * Static, so it outlives this instance; it is set when the activity is opened from a
     * notification and cleared in onBackPressed after MainActivity is started.
     */
    public static boolean isFromNotification = false;

    static {
        // Allows vector drawables to be used through resource references; this runs once, when the
        // class loads.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_quaran_page);

        // Must run after setContentView so the annotated views exist, and before initUI, which
        // uses them.
        ButterKnife.bind(this);


        // setStatusBarColor exists only from Lollipop on, so older platforms keep their default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            getWindow().setStatusBarColor(getResources().getColor(R.color.black));


        initUI();


    }


    private void initUI() {




        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        // Tints the stock back arrow white; SRC_ATOP keeps the arrow's shape and replaces only its
        // colour.
        Drawable upArrow = getResources().getDrawable(R.drawable.abc_ic_ab_back_material);
        upArrow.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        ab.setHomeAsUpIndicator(upArrow);


        databaseHelper = new DatabaseHelper(QuaranPageActivity.this);

        // The full chapter list is used only to find the chapter by id on the notification path.
        chapterList = databaseHelper.getAllChapter();

        // A page_id extra marks a start from a notification; both ids arrive as strings.
        if (getIntent().hasExtra("page_id")) {
            isFromNotification = true;


            String page_id = getIntent().getStringExtra("page_id");
            String chapter_id = getIntent().getStringExtra("chapter_id");


            for (int i = 0; i < chapterList.size(); i++) {

                // Ids are compared as strings, so a chapter_id of "7" matches a chapter whose
                // numeric id is 7.
                if (chapter_id.equals(String.valueOf(chapterList.get(i).id))) {
                    selectedChapter = chapterList.get(i);
                    break;
                }

            }


            chapterPagesList = databaseHelper.getAllPages(selectedChapter.id);


            // Gallery positions count back from the end of the list: with 20 pages, page_id "1"
            // gives position 19 and page_id "20" gives position 0.
            select_page_position = chapterPagesList.size() - Integer.parseInt(page_id);

            pageImages = drawableImages.getGalleryResources(getApplicationContext(), selectedChapter);
            galleryView.setAdapter(new GalleryImageAdapter(this, pageImages));


        } else {

            // The position extra arrives as a string and must parse as an int, or parseInt throws.
            chapter_position = Integer.parseInt(getIntent().getStringExtra("selectPosition"));

            selectedChapter = (Chapter) getIntent().getSerializableExtra("selected_chapter");

            chapterPagesList = databaseHelper.getAllPages(selectedChapter.id);

            pageImages = drawableImages.getGalleryResources(getApplicationContext(), selectedChapter);
            galleryView.setAdapter(new GalleryImageAdapter(this, pageImages));


            //Select the latest page
            select_page_position = galleryView.getCount() - 1;
        }


        // A saved bookmark overrides the last-page default only on a normal start; on the
        // notification path the notified page is kept.
        if (!isFromNotification) {
            //select bookmarked page

            if (selectedChapter.is_bookmarked == 1) {
                for (int i = 0; i < chapterPagesList.size(); i++) {

                    // The bookmark is stored as a page id, so the loop maps it back to a list
                    // position; if no row matches, the last-page default stays.
                    if (selectedChapter.bookmark_page_id == chapterPagesList.get(i).id) {
                        select_page_position = i;
                        break;
                    }
                }
            }

        }

        galleryView.setSelection(select_page_position);


        tvChapterName.setText(selectedChapter.ch_name);


        galleryView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Keeps the shared position in step with the visible page, so the buttons and
                // shareImg act on that page.
                select_page_position = i;

                if (chapterPagesList.get(select_page_position).is_favorite == 1) {
                    ivFavorite.setImageResource(R.drawable.ic_favorite_on);
                } else {
                    ivFavorite.setImageResource(R.drawable.ic_favorite_off);
                }


                // When the chapter has no bookmark, the bookmark icon is left unchanged.
                if (selectedChapter.is_bookmarked == 1) {

                    if (chapterPagesList.get(select_page_position).id == selectedChapter.bookmark_page_id) {

                        ivBookmark.setImageResource(R.drawable.ic_bookmark_on);
                    } else {

                        ivBookmark.setImageResource(R.drawable.ic_bookmark_off);

                    }

                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow behaves like Back, so the notification return path in onBackPressed
        // also runs.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.ivFavorite, R.id.ivShare, R.id.ivBookmark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivFavorite:

                // Toggles the flag: a value of 0 writes 1, and any other value writes 0; the row
                // and the icon change only when updateFavorite returns a positive count.
                if (chapterPagesList.get(select_page_position).is_favorite == 0) {

                    //add to favorite
                    if (databaseHelper.updateFavorite(chapterPagesList.get(select_page_position).id, 1) > 0) {


                        chapterPagesList.get(select_page_position).is_favorite = 1;
                        ivFavorite.setImageResource(R.drawable.ic_favorite_on);


                    }

                } else {

                    //remove from favourite
                    if (databaseHelper.updateFavorite(chapterPagesList.get(select_page_position).id, 0) > 0) {


                        chapterPagesList.get(select_page_position).is_favorite = 0;
                        ivFavorite.setImageResource(R.drawable.ic_favorite_off);
                    }
                }


                break;

            case R.id.ivShare:

                // From Marshmallow on, storage access needs a runtime permission; when it is
                // missing, the permission is requested and this tap shares nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (Permission.checkPermission(QuaranPageActivity.this, storage_permissions)) {
                        shareImg();
                    } else {
                        Permission.requestPermission(QuaranPageActivity.this, storage_permissions);
                    }
                } else {

                    shareImg();

                }


                break;


            case R.id.ivBookmark:

                // There are three cases: with no bookmark, this page gets it; tapping the
                // bookmarked page clears it; tapping another page moves it there. setBookmark
                // takes the chapter id, the flag and the page id.
                if (selectedChapter.is_bookmarked == 0) {
                    //if not set any bookmark

                    if (databaseHelper.setBookmark(this.selectedChapter.id, 1, chapterPagesList.get(select_page_position).id) > 0) {

                        //bookmark has been updated in local database
                        selectedChapter.is_bookmarked = 1;
                        selectedChapter.bookmark_page_id = chapterPagesList.get(select_page_position).id;
                        ivBookmark.setImageResource(R.drawable.ic_bookmark_on);

                    }


                } else {
                    //if chapter already bookmarked

                    if (selectedChapter.bookmark_page_id == chapterPagesList.get(select_page_position).id) {

                        //Remove bookmark from page


                        if (this.databaseHelper.setBookmark(this.selectedChapter.id, 0, chapterPagesList.get(select_page_position).id) > 0) {

                            // bookmark_page_id is kept; only the flag marks the bookmark as
                            // cleared, and the selection listener checks the flag first.
                            selectedChapter.is_bookmarked = 0;
                            ivBookmark.setImageResource(R.drawable.ic_bookmark_off);

                        }


                    } else {

                        //change bookmark
                        if (this.databaseHelper.setBookmark(this.selectedChapter.id, 1, chapterPagesList.get(select_page_position).id) > 0) {
                            selectedChapter.is_bookmarked = 1;
                            selectedChapter.bookmark_page_id = chapterPagesList.get(select_page_position).id;
                            ivBookmark.setImageResource(R.drawable.ic_bookmark_on);
                        }

                    }


                }

                break;
        }
    }

    private void shareImg() {
        // Decodes the page resource at the current position into a full bitmap.
        Bitmap icon = BitmapFactory.decodeResource(getResources(), pageImages[select_page_position]);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpeg");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        icon.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // insertImage saves the bitmap to the device image store and returns its content URI as a
        // string, which is then attached as EXTRA_STREAM.
        String path = MediaStore.Images.Media.insertImage(getContentResolver(), icon, "", null);
        Uri imageUri = Uri.parse(path);
        share.putExtra(Intent.EXTRA_STREAM, imageUri);
        // A chooser titled "Select" lets the user pick the receiving app.
        startActivity(Intent.createChooser(share, "Select"));
    }

    @Override
    public void onBackPressed() {
        // Finishes the activity first. After a notification start, MainActivity is then opened so
        // Back leads to the main screen, and the static flag is reset for the next launch.
        super.onBackPressed();

        if (isFromNotification) {
            startActivity(new Intent(QuaranPageActivity.this, MainActivity.class));

            isFromNotification = false;
        }
    }
}
