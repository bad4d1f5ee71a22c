/*
 * Drives the app through Robolectric the way a user would. Each test launches MainActivity from
 * the package's launch intent, taps views, and follows the intent each screen starts into the next
 * activity. Results are checked through a DatabaseHelper on the same application. After each
 * action the main looper is idled, so work posted by the views runs before the assertions.
 */
package com.melvovo.miii.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedDrawable;
import com.melvovo.miii.R;
import com.melvovo.miii.bean.Chapter;
import com.melvovo.miii.database.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Runs each job of the app from its launcher entry on the bundled database.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    private Application app;
    private DatabaseHelper db;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        db = new DatabaseHelper(app);
        // A static field outlives a single test, so a test that opened a page from a notification
        // could otherwise leave this flag set for the next one.
        QuaranPageActivity.isFromNotification = false;
    }

    private static void idle() {
        // Runs everything queued on the main looper, such as AdapterView selection callbacks after
        // setSelection, so icons are up to date when checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ActivityController<MainActivity> launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest's launcher entry must name MainActivity, so every test starts where a user
        // would.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs the activity through create, start and resume, so onResume has already loaded
        // the chapter list.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle();
        return main;
    }

    /** Taps the chapter at this position on the list and opens the reading screen it asks for. */
    private QuaranPageActivity openChapter(MainActivity main, int position) {
        // The click goes through the list's item listener, which ends in
        // MainActivity.onChapterClicked.
        shadowOf(main.lvChapter).performItemClick(position);
        // getNextStartedActivity removes the intent it returns, so a second call gives the next
        // intent or null.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(QuaranPageActivity.class.getName(), intent.getComponent().getClassName());
        // Android hands the extras over as a copy, through a parcel.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // The reading screen therefore gets extras read back from the parcel, not the objects
        // MainActivity put in.
        return open(Intent.CREATOR.createFromParcel(parcel));
    }

    private static QuaranPageActivity open(Intent intent) {
        QuaranPageActivity page = Robolectric.buildActivity(QuaranPageActivity.class, intent).setup().get();
        idle();
        return page;
    }

    private static void tap(View view) {
        view.performClick();
        idle();
    }

    private static void showPosition(QuaranPageActivity page, int position) {
        page.galleryView.setSelection(position);
        idle();
    }

    private static int shownIcon(ImageView view) {
        // Reports the drawable resource the icon was loaded from, so the on and off states are
        // told apart by resource id rather than by pixels.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static int shownPage(GridView grid, int cell) {
        ImageView image = grid.getChildAt(cell).findViewById(R.id.ivPage);
        // Grid cells show a RoundedDrawable that wraps a bitmap, so the resource id is read from
        // the source bitmap's shadow.
        return shadowOf(((RoundedDrawable) image.getDrawable()).getSourceBitmap()).getCreatedFromResId();
    }

    private int shownPageId(QuaranPageActivity page) {
        // The gallery and chapterPagesList share one order, so the selected position indexes the
        // Pages row being shown.
        return page.chapterPagesList.get(page.galleryView.getSelectedItemPosition()).id;
    }

    private static int bookmarkIconVisibility(MainActivity main, int position) {
        // A new row is built from the adapter, so the result reflects the data the adapter
        // currently holds, not a view already on screen.
        View row = main.lvChapter.getAdapter().getView(position, null, main.lvChapter);
        return row.findViewById(R.id.ivBookmark).getVisibility();
    }

    @Test
    public void startListsEveryChapterWithItsBookmark() {
        // This bookmarks page 5 of chapter 2. Chapter 2 is list row 1, so the loop below expects
        // the icon on row 1 only.
        db.setBookmark(2, 1, 5);
        MainActivity main = launch().get();

        ArrayList<Chapter> chapters = db.getAllChapter();
        assertEquals(3, chapters.size());
        assertEquals(chapters.size(), main.lvChapter.getAdapter().getCount());
        for (int i = 0; i < chapters.size(); i++) {
            View row = main.lvChapter.getAdapter().getView(i, null, main.lvChapter);
            assertEquals(chapters.get(i).ch_name, ((TextView) row.findViewById(R.id.tvArticleTitle)).getText().toString());
            assertEquals(i == 1 ? View.VISIBLE : View.GONE, row.findViewById(R.id.ivBookmark).getVisibility());
        }
    }

    @Test
    public void readingAChapterShowsItsPagesFromTheFirstOrTheBookmarkedPage() {
        MainActivity main = launch().get();
        // Row 1 is chapter 2, which covers pages 4 to 7.
        QuaranPageActivity page = openChapter(main, 1);

        assertEquals("Chapter 2", page.tvChapterName.getText().toString());
        assertEquals(4, page.galleryView.getAdapter().getCount());
        for (int i = 0; i < 4; i++) {
            // Pages run from highest to lowest, so index i holds page 7 - i: index 0 is page 7 and
            // index 3 is page 4.
            assertEquals("page_" + (7 - i), app.getResources().getResourceEntryName(page.pageImages[i]));
            assertEquals(7 - i, page.chapterPagesList.get(i).id);
        }
        // With no bookmark, the selection is the last index, 3, which holds page 4, the chapter's
        // first page.
        assertEquals(3, page.galleryView.getSelectedItemPosition());

        db.setBookmark(2, 1, 6);
        main = launch().get();
        page = openChapter(main, 1);
        // With page 6 bookmarked, the screen opens on index 1 (7 - 6) and shows the bookmark icon
        // on.
        assertEquals(6, shownPageId(page));
        assertEquals(R.drawable.ic_bookmark_on, shownIcon(page.ivBookmark));
    }

    @Test
    public void favouriteMarksAndUnmarksTheShownPage() {
        // Row 0 is chapter 1, pages 1 to 3, which opens on page 1 at index 2.
        QuaranPageActivity page = openChapter(launch().get(), 0);
        tap(page.ivFavorite);

        assertEquals(1, db.getFavoritePages().size());
        assertEquals(1, db.getFavoritePages().get(0).id);
        assertEquals(R.drawable.ic_favorite_on, shownIcon(page.ivFavorite));

        page = openChapter(launch().get(), 0);
        // Page 1 is still a favourite after reopening, so the icon starts on. Index 0 holds page
        // 3, which is not a favourite, so the icon turns off there.
        assertEquals(R.drawable.ic_favorite_on, shownIcon(page.ivFavorite));
        showPosition(page, 0);
        assertEquals(R.drawable.ic_favorite_off, shownIcon(page.ivFavorite));
        showPosition(page, 2);
        // Index 2 holds page 1 again, so this tap unmarks it and no favourites remain.
        tap(page.ivFavorite);
        assertEquals(0, db.getFavoritePages().size());
        assertEquals(R.drawable.ic_favorite_off, shownIcon(page.ivFavorite));
    }

    @Test
    public void bookmarkIsSetClearedAndMovedAndShowsOnTheList() {
        ActivityController<MainActivity> main = launch();
        QuaranPageActivity page = openChapter(main.get(), 0);

        // The first tap bookmarks the shown page 1 of chapter 1, and a second tap on the same page
        // clears it.
        tap(page.ivBookmark);
        assertEquals(1, db.getChapter(1).is_bookmarked);
        assertEquals(1, db.getChapter(1).bookmark_page_id);
        assertEquals(R.drawable.ic_bookmark_on, shownIcon(page.ivBookmark));

        tap(page.ivBookmark);
        assertEquals(0, db.getChapter(1).is_bookmarked);
        assertEquals(R.drawable.ic_bookmark_off, shownIcon(page.ivBookmark));

        // The bookmark is set on page 1 again. Moving to index 0 (page 3) shows it off there, and
        // tapping there moves the bookmark to page 3 instead of clearing it.
        tap(page.ivBookmark);
        showPosition(page, 0);
        assertEquals(R.drawable.ic_bookmark_off, shownIcon(page.ivBookmark));
        tap(page.ivBookmark);
        assertEquals(1, db.getChapter(1).is_bookmarked);
        assertEquals(3, db.getChapter(1).bookmark_page_id);
        assertEquals(R.drawable.ic_bookmark_on, shownIcon(page.ivBookmark));

        // The list's adapter still holds the chapters loaded before the bookmark, so the row shows
        // no icon until pause and resume reload them in onResume.
        assertEquals(View.GONE, bookmarkIconVisibility(main.get(), 0));
        page.onBackPressed();
        main.pause().resume();
        assertEquals(View.VISIBLE, bookmarkIconVisibility(main.get(), 0));
    }

    @Test
    public void shareSendsTheShownPageOnlyWithStoragePermissions() {
        QuaranPageActivity page = openChapter(launch().get(), 0);
        View share = page.findViewById(R.id.ivShare);

        tap(share);
        // Without storage permissions, the tap only starts the system permission request, for
        // exactly the array page.storage_permissions.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(page).getNextStartedActivity().getAction());
        assertNull(shadowOf(page).getNextStartedActivity());
        assertTrue(Arrays.equals(page.storage_permissions, shadowOf(page).getLastRequestedPermission().requestedPermissions));

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(share);
        // Once both are granted, the page goes out through a chooser wrapping an ACTION_SEND of a
        // JPEG that is given by a content URI.
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }

    @Test
    public void notificationOpensItsPageWithoutTheBookmarkAndLeavesToTheList() {
        db.setBookmark(2, 1, 5);
        // The page and chapter ids arrive as strings, as a notification would send them.
        Intent intent = new Intent(app, QuaranPageActivity.class)
                .putExtra("page_id", "1").putExtra("chapter_id", "2");
        QuaranPageActivity page = open(intent);

        assertEquals("Chapter 2", page.tvChapterName.getText().toString());
        // Page id "1" opens at index 3, page 4, the chapter's first page, and the bookmark on page
        // 5 set above is ignored.
        assertEquals(3, page.galleryView.getSelectedItemPosition());
        assertEquals(4, shownPageId(page));

        page.onBackPressed();
        assertTrue(page.isFinishing());
        // Leaving a page opened from a notification finishes it, starts the chapter list in its
        // place, and clears the static flag.
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertEquals(false, QuaranPageActivity.isFromNotification);
    }

    @Test
    public void upArrowAndBackCloseTheReadingScreen() {
        MainActivity main = launch().get();
        QuaranPageActivity page = openChapter(main, 0);
        // android.R.id.home is the up arrow. Like back, it finishes the page without starting
        // anything, which returns to the list already open.
        shadowOf(page).clickMenuItem(android.R.id.home);
        assertTrue(page.isFinishing());
        assertNull(shadowOf(page).getNextStartedActivity());

        page = openChapter(main, 0);
        page.onBackPressed();
        assertTrue(page.isFinishing());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void favouritePagesShowInTheGridAndUnmarkFromIt() {
        int[] favourites = {2, 5, 9};
        for (int id : favourites) {
            // A second argument of 1 marks the page as a favourite, so pages 2, 5 and 9 are
            // marked.
            db.updateFavorite(id, 1);
        }
        MainActivity main = launch().get();
        tap(main.findViewById(R.id.ivFavorite));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(FavoriteActivity.class.getName(), intent.getComponent().getClassName());
        FavoriteActivity favorites = Robolectric.buildActivity(FavoriteActivity.class, intent).setup().get();
        idle();

        GridView grid = favorites.gvFavorite;
        // Three favourites give three cells, shown in the order getFavoritePages returns them.
        assertEquals(3, grid.getChildCount());
        for (int i = 0; i < favourites.length; i++) {
            assertEquals("page_" + favourites[i], app.getResources().getResourceEntryName(shownPage(grid, i)));
        }
        int rowHeight = grid.getChildAt(0).getHeight();
        assertTrue(rowHeight > 0);
        // Three items in two columns make two rows, so GridViewHelper sets the height to twice one
        // cell's height.
        assertEquals(2 * rowHeight, grid.getHeight());

        // Tapping the heart in cell 0 unmarks page 2. Pages 5 and 9 remain and fit in one row, so
        // the height drops to a single row.
        tap(grid.getChildAt(0).findViewById(R.id.ivFavorite));
        assertEquals(2, db.getFavoritePages().size());
        assertEquals(5, db.getFavoritePages().get(0).id);
        assertEquals(2, grid.getChildCount());
        assertEquals(R.drawable.page_5, shownPage(grid, 0));
        assertEquals(rowHeight, grid.getLayoutParams().height);

        // Two more taps unmark pages 5 and 9, and zero rows give a height of 0.
        tap(grid.getChildAt(0).findViewById(R.id.ivFavorite));
        tap(grid.getChildAt(0).findViewById(R.id.ivFavorite));
        assertEquals(0, grid.getChildCount());
        assertEquals(0, grid.getLayoutParams().height);
    }
}
