/*
 * Serves a prebuilt SQLite database shipped in assets. openDataBase copies it into the app's
 * databases directory when the file is missing and then opens it, and the query methods read
 * tables into lists of GrammarObject, EnglishObject and ItemObject. onCreate and onUpgrade do
 * nothing, so the copy has to happen before the first getReadableDatabase call, or the helper
 * opens a new empty file without these tables. Each query opens the database, reads the cursor by
 * column index, then closes both cursor and database.
 */
package com.rensalia.englishconversa.data;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.rensalia.englishconversa.adapter.EnglishObject;
import com.rensalia.englishconversa.adapter.GrammarObject;
import com.rensalia.englishconversa.adapter.ItemObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DbHelper extends SQLiteOpenHelper {
    /**
     * Static so the static getDatabasePath can reach it; each constructor call replaces it for
     * every instance.
     */
    static Context ctx;

    private static final String DB_PATH_SUFFIX = "/databases/";
    private static final String DATABASE_NAME = "grammar_testv20.sqlite";
    private static final int DATABASE_VERSION = 1;

    /**
     * Reassigned by each query method and closed before it returns, so no handle stays open
     * between calls.
     */
    private SQLiteDatabase database;

    public DbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        ctx =context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    //Lay du lieu Grammar
    public ArrayList<GrammarObject> listGrammarTopic(){
        database = getReadableDatabase();
        ArrayList<GrammarObject> mList = new ArrayList<>();
        String sql = "select  * from lesson";
        Cursor cursor = database.rawQuery(sql, null);

        // On an empty table moveToFirst fails and isAfterLast is already true, so the loop is
        // skipped and an empty list is returned; the same holds for each query below.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            GrammarObject object = new GrammarObject(cursor.getString(0),cursor.getString(1),cursor.getString(2));
            mList.add(object);
            cursor.moveToNext();
        }
        cursor.close();
        database.close();
        return mList;
    }

    //Lay du lieu Video
    public ArrayList<GrammarObject> listVideo(){
        database = getReadableDatabase();
        ArrayList<GrammarObject> mList = new ArrayList<>();
        String sql = "select  * from video_learning";
        Cursor cursor = database.rawQuery(sql, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            GrammarObject object = new GrammarObject(cursor.getString(0),cursor.getString(1));
            mList.add(object);
            cursor.moveToNext();
        }
        cursor.close();
        database.close();
        return mList;
    }

    //Lay du lieu Mon thi
    public ArrayList<EnglishObject> listEnglishTest(){
        database = getReadableDatabase();
        ArrayList<EnglishObject> mList = new ArrayList<>();
        String sql = "select  * from catelogy";
        Cursor cursor = database.rawQuery(sql, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            EnglishObject object = new EnglishObject(cursor.getString(0),cursor.getString(1),cursor.getString(2));
            mList.add(object);
            cursor.moveToNext();
        }
        cursor.close();
        database.close();
        return mList;
    }

    public ArrayList<ItemObject> itemEnglishTest(String category){
        database = getReadableDatabase();
        ArrayList<ItemObject> mList = new ArrayList<>();
        String sql = "select distinct choicecategory from question_content WHERE category LIKE ?";
        // Bound as a parameter, but LIKE still treats % and _ in category as wildcards and matches
        // ASCII letters regardless of case; a null category becomes the text "null".
        Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(category)});

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ItemObject mItemObject = new ItemObject(cursor.getString(0));
            mList.add(mItemObject);
            cursor.moveToNext();
        }
        cursor.close();
        database.close();
        return mList;
    }

    public ArrayList<ItemObject> getQuestion(String category){
        database = getReadableDatabase();
        ArrayList<ItemObject> mList = new ArrayList<>();
        // At most 10 rows in random order, so repeated calls with the same category can give
        // different question sets.
        String sql = "select * from question_conversation WHERE category LIKE ? ORDER BY RANDOM() LIMIT 10";
        Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(category)});

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Column 0 is read as an int and columns 1–8 as strings, so the table needs at least
            // nine columns in this order.
            ItemObject mItemObject = new ItemObject(cursor.getInt(0),cursor.getString(1),
                    cursor.getString(2),cursor.getString(3),cursor.getString(4),cursor.getString(5),
                    cursor.getString(6),cursor.getString(7),cursor.getString(8));
            mList.add(mItemObject);
            cursor.moveToNext();
        }
        cursor.close();
        database.close();
        return mList;
    }

    public void CopyDataBaseFromAsset() throws IOException {

        InputStream myInput = ctx.getAssets().open(DATABASE_NAME);

        // Path to the database file
        String outFileName = getDatabasePath();
        // The copy is written beside it and renamed only when complete, so a failed copy never
        // leaves a partial database for openDataBase to find.
        File tmpFile = new File(outFileName + ".tmp");

        try {
            // if the path doesn't exist first, create it
            File f = new File(ctx.getApplicationInfo().dataDir + DB_PATH_SUFFIX);
            if (!f.exists())
                f.mkdir();

            // Open the database file as the output stream
            OutputStream myOutput = new FileOutputStream(tmpFile);

            try {
                // transfer bytes from the input file to the output file
                byte[] buffer = new byte[1024];
                int length;
                // read returns -1 at end of stream, which ends the loop; each chunk of up to 1024
                // bytes is written as soon as it is read.
                while ((length = myInput.read(buffer)) > 0) {
                    myOutput.write(buffer, 0, length);
                }
                myOutput.flush();
            } finally {
                // Close the streams, also when the copy fails
                myOutput.close();
            }
        } finally {
            myInput.close();
        }

        // Reached only when both streams closed without error; a failed rename is reported as an
        // IOException instead of passing silently.
        if (!tmpFile.renameTo(new File(outFileName)))
            throw new IOException("Could not rename " + tmpFile + " to " + outFileName);
    }

    private static String getDatabasePath() {
        return ctx.getApplicationInfo().dataDir + DB_PATH_SUFFIX
                + DATABASE_NAME;
    }

    public SQLiteDatabase openDataBase() throws SQLException {
        File dbFile = ctx.getDatabasePath(DATABASE_NAME);

        // The copy runs only when no file exists, so an existing database file is never replaced.
        if (!dbFile.exists()) {
            try {
                CopyDataBaseFromAsset();
                System.out.println("Copying sucess from Assets folder");
            } catch (IOException e) {
                // The IOException is wrapped because this method declares only the unchecked
                // SQLException.
                throw new RuntimeException("Error creating source database", e);
            }
        }

        // Returns a handle separate from the helper's own, which the caller must close;
        // NO_LOCALIZED_COLLATORS skips Android's locale collator setup on open.
        return SQLiteDatabase.openDatabase(dbFile.getPath(), null,
                SQLiteDatabase.NO_LOCALIZED_COLLATORS | SQLiteDatabase.CREATE_IF_NECESSARY);
    }
}
