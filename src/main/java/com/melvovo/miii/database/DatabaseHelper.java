/*
 * Gives access to a prebuilt SQLite file of chapters and pages. The constructor builds a path in
 * the app's files directory and copies the bundled asset there when no file exists yet. Every
 * query or update then opens that file directly, reads or writes, and closes it before returning.
 * The open-helper callbacks do nothing, and rows are mapped to Chapter and Pages by column
 * position.
 */
package com.melvovo.miii.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.melvovo.miii.bean.Chapter;
import com.melvovo.miii.bean.Pages;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String TAG = "DatabaseHelper";
    private static final String DATABASE_NAME = "ALQuaranArabic15Lines.db";
    private static final int DATABASE_VERSION = 1;
    /**
     * These names go into the SQL text only; readers use column positions, so each table's column
     * order must match the index reads below.
     */
    private String TABLE_NAME_PAGES = "pages";
    private String PAGE_ID_KEY = "id";
    private String PAGE_CH_ID_KEY = "ch_id";
    private String PAGE_IMG_KEY = "ch_image";
    private String PAGE_IS_FAV_KEY = "is_favourite";
    private String TABLE_NAME_CHAPTER = "chapter";
    private String CH_ID_KEY = "ch_id";
    private String CH_NAME_KEY = "ch_name";
    private String CH_START_PAGE_KEY = "start_page";
    private String CH_END_PAGE_KEY = "end_page";
    private String CH_IS_BOOKMARK_KEY = "is_bookmarked";
    private String CH_BOOKMARK_PAGE_ID_KEY = "bookmark_page_id";
    private String pathToSaveDBFile;
    private final Context myContext;

    /**
     * Each method assigns a fresh connection here and closes it before returning.
     */
    SQLiteDatabase myDB;

    public DatabaseHelper(Context con) {
        super(con, DATABASE_NAME, null, DATABASE_VERSION);
        this.myContext = con;
        // The path is built before prepareDatabase runs, because both the existence check and the
        // copy read it.
        StringBuffer stringBuffer = new StringBuffer(con.getFilesDir().getAbsolutePath());
        pathToSaveDBFile = stringBuffer.append("/").append(DATABASE_NAME).toString();
        try {
            prepareDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies only when the file is missing, so an existing file, with any favourites or bookmarks
     * written to it, is kept.
     */
    public void prepareDatabase() throws IOException {
        boolean dbExist = checkDataBase();
        if (!dbExist) {
            Log.d(TAG, "=== Database does not exists.");
            try {
                copyDataBase();
            } catch (IOException e) {
                Log.e(TAG, "=== Database err" + e.getMessage());
                // A partly copied file would be taken as the database on later starts.
                deleteDb();
            }

        }
    }

    /**
     * Only the file's existence is tested; its content and schema are not checked.
     */
    private boolean checkDataBase() {
        File dbFile = new File(pathToSaveDBFile);
        try {
            return dbFile.exists();
        } catch (SQLiteException e) {
            Log.d(TAG, e.getMessage());
            return false;
        }
    }

    // Copies the bundled database from the assets into the app's files directory.
    private void copyDataBase() throws IOException {
        File f = new File(pathToSaveDBFile);
        try (OutputStream myOutput = new FileOutputStream(f);
             InputStream myInput = myContext.getAssets().open(DATABASE_NAME)) {
            byte[] buffer = new byte[1024];
            int length;
            // Copies in chunks of up to 1024 bytes until read reports end of stream; a 2500-byte
            // asset goes over as 1024, 1024 and 452 bytes.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            myOutput.flush();
        }
    }

    /**
     * Removes the working copy if it exists, so the next construction copies the asset again.
     */
    public void deleteDb() {
        File dbFile = new File(pathToSaveDBFile);
        if (dbFile.exists() == true) {
            dbFile.delete();
        }
    }

    /**
     * Left empty because the tables come from the copied file, and none of the methods here go
     * through getReadableDatabase or getWritableDatabase.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Reads every chapter row in table order, mapping columns 0 to 5 to id, name, start page, end
     * page, bookmark flag and bookmarked page id.
     */
    public ArrayList<Chapter> getAllChapter() {
        ArrayList<Chapter> mArrayList = new ArrayList<>();
        myDB = SQLiteDatabase.openDatabase(pathToSaveDBFile, null, SQLiteDatabase.OPEN_READONLY);
        String query1 = "SELECT * FROM " + TABLE_NAME_CHAPTER;
        Cursor cur = myDB.rawQuery(query1, null);
        while (cur.moveToNext()) {
            Chapter data = new Chapter();
            data.id = cur.getInt(0);
            data.ch_name = cur.getString(1);
            data.start_page = cur.getInt(2);
            data.end_page = cur.getInt(3);
            data.is_bookmarked = cur.getInt(4);
            data.bookmark_page_id = cur.getInt(5);
            mArrayList.add(data);
        }
        cur.close();
        myDB.close();
        return mArrayList;
    }

    /**
     * Returns a new Chapter even when no row matches, with its number fields 0 and ch_name null;
     * if several rows matched, the last one read would win.
     */
    public Chapter getChapter(int CHAPTER_ID) {
        Chapter mData = new Chapter();
        myDB = SQLiteDatabase.openDatabase(pathToSaveDBFile, null, SQLiteDatabase.OPEN_READONLY);
        String query1 = "SELECT * FROM " + TABLE_NAME_CHAPTER + " WHERE " + CH_ID_KEY + "=" + CHAPTER_ID;
        Cursor cur = myDB.rawQuery(query1, null);
        while (cur.moveToNext()) {
            mData.id = cur.getInt(0);
            mData.ch_name = cur.getString(1);
            mData.start_page = cur.getInt(2);
            mData.end_page = cur.getInt(3);
            mData.is_bookmarked = cur.getInt(4);
            mData.bookmark_page_id = cur.getInt(5);
        }
        cur.close();
        myDB.close();
        return mData;
    }

    /**
     * Pages of one chapter, highest page id first; columns 0 to 3 map to id, chapter id, image and
     * favourite flag.
     */
    public ArrayList<Pages> getAllPages(int CHAPTER_ID) {
        ArrayList<Pages> mArrayList = new ArrayList<>();
        myDB = SQLiteDatabase.openDatabase(pathToSaveDBFile, null, SQLiteDatabase.OPEN_READONLY);
        String query1 = "SELECT * FROM " + TABLE_NAME_PAGES + " WHERE " + PAGE_CH_ID_KEY + "=" + CHAPTER_ID + " ORDER BY " + PAGE_ID_KEY + " DESC";
        Cursor cur = myDB.rawQuery(query1, null);
        while (cur.moveToNext()) {
            Pages data = new Pages();
            data.id = cur.getInt(0);
            data.ch_id = cur.getInt(1);
            data.ch_image = cur.getInt(2);
            data.is_favorite = cur.getInt(3);
            mArrayList.add(data);
        }
        cur.close();
        myDB.close();
        return mArrayList;
    }

    /**
     * Selects pages whose favourite column equals 1, in whatever order SQLite returns them, since
     * no ORDER BY is given.
     */
    public ArrayList<Pages> getFavoritePages() {
        ArrayList<Pages> mArrayList = new ArrayList<>();
        myDB = SQLiteDatabase.openDatabase(pathToSaveDBFile, null, SQLiteDatabase.OPEN_READONLY);
        String query1 = "SELECT * FROM " + TABLE_NAME_PAGES + " WHERE " + PAGE_IS_FAV_KEY + "=" + 1;
        Cursor cur = myDB.rawQuery(query1, null);
        while (cur.moveToNext()) {
            Pages data = new Pages();
            data.id = cur.getInt(0);
            data.ch_id = cur.getInt(1);
            data.ch_image = cur.getInt(2);
            data.is_favorite = cur.getInt(3);
            mArrayList.add(data);
        }
        cur.close();
        myDB.close();
        return mArrayList;
    }

    /**
     * Sets the favourite column of the page with that id to isFav; FavoriteGridAdapter passes 0 to
     * remove a favourite.
     */
    public int updateFavorite(int pageId, int isFav) {
        int rowsUpdated = 0;
        // Opens read-write and closes again; the return value is the number of rows changed, so
        // 0 means no page had that id.
        myDB = SQLiteDatabase.openDatabase(pathToSaveDBFile, null, SQLiteDatabase.OPEN_READWRITE);
        ContentValues values = new ContentValues();
        values.put(PAGE_IS_FAV_KEY, isFav);
        rowsUpdated = myDB.update(TABLE_NAME_PAGES, values, PAGE_ID_KEY + "=" + pageId, null);
        myDB.close();
        return rowsUpdated;
    }

    /**
     * Writes the bookmark flag and the bookmarked page id of one chapter in a single update and
     * returns the rows changed, which is 0 when no chapter has that id.
     */
    public int setBookmark(int chapterId, int isBookmarked, int pageId) {
        int rowsUpdated = 0;
        myDB = SQLiteDatabase.openDatabase(pathToSaveDBFile, null, SQLiteDatabase.OPEN_READWRITE);
        ContentValues values = new ContentValues();
        values.put(CH_IS_BOOKMARK_KEY, isBookmarked);
        values.put(CH_BOOKMARK_PAGE_ID_KEY, pageId);
        rowsUpdated = myDB.update(TABLE_NAME_CHAPTER, values, CH_ID_KEY + "=" + chapterId, null);
        myDB.close();
        return rowsUpdated;
    }

}
