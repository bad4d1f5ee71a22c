/*
 * Checks DatabaseHelper against the bundled data in a Robolectric application. The database file
 * is copied into the app's files directory on first use and kept afterward, and deleteDb removes
 * it so the next helper copies it again. Lookups and updates with ids that match no row are also
 * checked.
 */
package com.melvovo.miii.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.melvovo.miii.bean.Chapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final File dbFile = new File(app.getFilesDir(), "ALQuaranArabic15Lines.db");

    @Test
    public void bundledDatabaseIsCopiedOnceKeptAndCopiedAfreshAfterDeleteDb() {
        assertFalse(dbFile.exists());
        DatabaseHelper first = new DatabaseHelper(app);
        assertTrue(dbFile.exists());
        // The update methods return the number of changed rows, so 1 means the row for page 5, and
        // then for chapter 2, was found.
        assertEquals(1, first.updateFavorite(5, 1));
        assertEquals(1, first.setBookmark(2, 1, 5));

        // A second helper must open the existing file rather than copy it again, or these two
        // changes would be lost.
        DatabaseHelper later = new DatabaseHelper(app);
        assertEquals(5, later.getFavoritePages().get(0).id);
        assertEquals(5, later.getChapter(2).bookmark_page_id);

        later.deleteDb();
        assertFalse(dbFile.exists());
        // After deleteDb, a new helper starts again from the bundled copy, with no favourites and
        // no bookmark.
        DatabaseHelper fresh = new DatabaseHelper(app);
        assertEquals(0, fresh.getFavoritePages().size());
        assertEquals(0, fresh.getChapter(2).is_bookmarked);
    }

    @Test
    public void getChapterReturnsThatChapterOrAnEmptyOne() {
        DatabaseHelper db = new DatabaseHelper(app);
        Chapter chapter = db.getChapter(3);
        assertEquals(3, chapter.id);
        assertEquals("Chapter 3", chapter.ch_name);
        assertEquals(8, chapter.start_page);
        assertEquals(10, chapter.end_page);

        // An id with no row gives a Chapter with default fields, id 0 and a null name, rather than
        // null.
        Chapter unknown = db.getChapter(99);
        assertEquals(0, unknown.id);
        assertNull(unknown.ch_name);
    }

    @Test
    public void updatesOfAnUnknownRowChangeNothing() {
        DatabaseHelper db = new DatabaseHelper(app);
        // Ids that match no row change 0 rows, and no favourite appears as a side effect.
        assertEquals(0, db.updateFavorite(99, 1));
        assertEquals(0, db.setBookmark(99, 1, 1));
        assertEquals(0, db.getFavoritePages().size());
    }
}
