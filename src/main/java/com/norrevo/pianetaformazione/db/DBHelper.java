/*
 * Stores quizzes, their questions and video categories in a local SQLite database and reads them
 * back as model objects. The tables are created by onCreate. Quizzes and questions are linked only
 * by the quiz_id text column, with no foreign key, so deleteQuiz and insertQuestions keep the two
 * tables in step by deleting questions by quiz_id themselves. A to_download integer on quizzes and
 * video_categories marks rows whose content still has to be fetched: new rows and changed video
 * versions get 1, and insertQuestions sets a quiz back to 0 once its questions are stored. Every
 * cursor a method opens is closed before it returns.
 */
package com.norrevo.pianetaformazione.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.norrevo.pianetaformazione.model.home.PVideoCategory;
import com.norrevo.pianetaformazione.model.home.Quiz;
import com.norrevo.pianetaformazione.model.quiz.PQuestion;
import com.norrevo.pianetaformazione.ui.quiz.QuizActivity;

import java.util.ArrayList;

public class DBHelper extends SQLiteOpenHelper {

    /**
     * Log tag for the debug messages written by downloadFlag and insertVideoCategory.
     */
    private static final String TAG = "DBHelper";

    /**
     * Opens or creates the database file PIANETA_DB_APP at schema version 1. SQLiteOpenHelper
     * calls onCreate only when that file is first created, and calls onUpgrade only when the
     * version passed here is raised.
     */
    public DBHelper(Context context) {
        super(context, "PIANETA_DB_APP", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // quizzes_id is the SQLite row key, while quiz_id is the quiz's own text id used by every
        // lookup here; quiz_id is not declared unique, so the same id can sit in several rows.
        sqLiteDatabase.execSQL("create table IF NOT EXISTS quizzes (quizzes_id integer primary key, " +
                "quiz_id text, " +
                "quiz_title text, " +
                "quiz_version text, " +
                "quiz_start_date text, " +
                "quiz_expire_date text, " +
                "quiz_status text, " +
                "quiz_message text, " +
                "to_download int)"
        );

        // Each question row carries the text quiz_id of its quiz; getQuestions, insertQuestions
        // and deleteQuizQuestions all select on that column.
        sqLiteDatabase.execSQL("create table IF NOT EXISTS questions (questions_id integer primary key, " +
                "quiz_id text, " +
                "test_to_do_monda text, " +
                "ris_posta_a text, " +
                "ris_posta_b text, " +
                "ris_posta_c text, " +
                "ris_posta_d text, " +
                "premium text)"
        );

        // video_id is the lookup key for insertVideoCategories; it has no unique constraint, which
        // is why that method queries for an existing row before it inserts.
        sqLiteDatabase.execSQL("create table IF NOT EXISTS video_categories (video_categories_id integer primary key, " +
                "video_id text, " +
                "video_title text, " +
                "video_version text, " +
                "video_start_date text, " +
                "video_expire_date text, " +
                "video_status text, " +
                "video_status_msg text, " +
                "video_total_links text, " +
                "to_download integer)"
        );

        sqLiteDatabase.execSQL("create table IF NOT EXISTS videos (videos_id integer primary key, " +
                "video_id text, " +
                "title text, " +
                "description text, " +
                "url text, " +
                "thumb text)"
        );
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }

    /**
     * Reads every quizzes row into a Quiz. An empty table gives an empty list, because isAfterLast
     * is already true on a cursor with no rows.
     */
    public ArrayList<Quiz> getQuizzes() {

        SQLiteDatabase db = this.getReadableDatabase();

        String sqlQuery = "select * from quizzes";

        Cursor cursor = db.rawQuery(sqlQuery, null);

        ArrayList<Quiz> quizzes = new ArrayList<>();

        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {

            Quiz quiz = new Quiz();

            quiz.quizID = cursor.getString(cursor.getColumnIndex("quiz_id"));
            quiz.quizTitle = cursor.getString(cursor.getColumnIndex("quiz_title"));
            quiz.quizVersion = cursor.getString(cursor.getColumnIndex("quiz_version"));
            quiz.quizStartDate = cursor.getString(cursor.getColumnIndex("quiz_start_date"));
            quiz.quizExpireDate = cursor.getString(cursor.getColumnIndex("quiz_expire_date"));
            quiz.quizStatus = cursor.getString(cursor.getColumnIndex("quiz_status"));
            quiz.quizMessage = cursor.getString(cursor.getColumnIndex("quiz_message"));
            quiz.toDownload = cursor.getInt(cursor.getColumnIndex("to_download"));

            quizzes.add(quiz);
            cursor.moveToNext();
        }

        cursor.close();

        return quizzes;
    }

    public boolean insertQuiz(Quiz quiz) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("quiz_id", quiz.quizID);
        values.put("quiz_title", quiz.quizTitle);
        values.put("quiz_version", quiz.quizVersion);
        values.put("quiz_start_date", quiz.quizStartDate);
        values.put("quiz_expire_date", quiz.quizExpireDate);
        values.put("quiz_status", quiz.quizStatus);
        values.put("quiz_message", quiz.quizMessage);
        values.put("to_download", 1);

        db.insert("quizzes", null, values);

        return true;
    }

    /**
     * Adds one questions row linked to quizId, with the PQuestion fields mapped one to one onto
     * the text columns; returns true whether or not the insert succeeded.
     */
    public boolean insertQuestion(PQuestion pQuestion, String quizId){

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("quiz_id", quizId);
        values.put("test_to_do_monda", pQuestion.questionText);
        values.put("ris_posta_a", pQuestion.answerA);
        values.put("ris_posta_b", pQuestion.answerB);
        values.put("ris_posta_c", pQuestion.answerC);
        values.put("ris_posta_d", pQuestion.answerD);
        values.put("premium", pQuestion.premium);

        db.insert("questions", null, values);

        return true;
    }

    /**
     * Sets to_download to 1 or 0 on every quizzes row whose quiz_id equals quizID. An unknown id
     * updates nothing, and the method still returns true.
     */
    public boolean downloadFlag(String quizID, boolean flag) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues cv = new ContentValues();

        cv.put("to_download", flag? 1 : 0);
        Log.d(TAG, "downloadFlag: ");

        db.update("quizzes", cv, "quiz_id = ? ", new String[]{quizID});

        return true;
    }

    /**
     * True when at least one quizzes row has this quiz_id, whatever its version. String.valueOf
     * turns a null id into the text "null" rather than passing null as the bind argument.
     */
    public boolean quizExists(Quiz quiz) {

        SQLiteDatabase db = this.getReadableDatabase();

        String query = "select * from quizzes where quiz_id = ?";

        Cursor result = db.rawQuery(query, new String[]{String.valueOf(quiz.quizID)});

        int count = result.getCount();

        result.close();

        return count > 0;

    }

    /**
     * True only when a row matches both the id and the version, compared as exact text, so "2" and
     * "2.0" differ. Example: a stored row ("7", "2") and an incoming quiz ("7", "3") make
     * quizExists true but versionExists false, which separates a known quiz from a new version of
     * it.
     */
    public boolean versionExists(Quiz quiz) {

        SQLiteDatabase db = this.getReadableDatabase();

        String query = "select * from quizzes where quiz_id = ?" +
                " and quiz_version = ?";

        Cursor result = db.rawQuery(query,
                new String[]{String.valueOf(quiz.quizID), String.valueOf(quiz.quizVersion)});

        int count = result.getCount();

        result.close();

        return count > 0;

    }

    /**
     * Deletes the quiz's questions first, then its quizzes rows, on the same writable handle.
     * Returns the number of quizzes rows removed, so 0 means no row had that quiz_id; any
     * questions with that id are deleted even then.
     */
    public int deleteQuiz(Quiz quiz){
        SQLiteDatabase db = this.getWritableDatabase();

        deleteQuizQuestions(quiz, db);

        return db.delete("quizzes", "quiz_id = ? ", new String[]{quiz.quizID});
    }

    /**
     * Returns the count of deleted question rows, which deleteQuiz does not use.
     */
    private int deleteQuizQuestions(Quiz quiz, SQLiteDatabase db) {
        return db.delete("questions", "quiz_id = ?", new String[]{quiz.quizID});
    }

    // The runnable is invoked directly, so this executes on the calling thread.
    public void getQuestions(final String quizId, final int limitOfQuestions, final QuizActivity.QuestionReadCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                SQLiteDatabase db = DBHelper.this.getReadableDatabase();

                ArrayList<PQuestion> pQuestions = new ArrayList<>();

                // order by random() with limit returns a different random subset of up to
                // limitOfQuestions rows on each call. The int is appended as text, so 10 yields
                // "limit 10", and in SQLite a negative limit means no bound.
                String query = "select * from questions where quiz_id = ? order by random() limit " + limitOfQuestions;

                Cursor result = db.rawQuery(query, new String[]{String.valueOf(quizId)});

                result.moveToFirst();

                while (!result.isAfterLast()) {

                    PQuestion pQuestion = new PQuestion();

                    pQuestion.questionText = result.getString(result.getColumnIndex("test_to_do_monda"));
                    pQuestion.answerA = result.getString(result.getColumnIndex("ris_posta_a"));
                    pQuestion.answerB = result.getString(result.getColumnIndex("ris_posta_b"));
                    pQuestion.answerC = result.getString(result.getColumnIndex("ris_posta_c"));
                    pQuestion.answerD = result.getString(result.getColumnIndex("ris_posta_d"));
                    pQuestion.premium = result.getString(result.getColumnIndex("premium"));

                    pQuestions.add(pQuestion);

                    result.moveToNext();
                }

                result.close();

                // The callback gets the list before getQuestions returns; the list is empty when
                // the quiz has no stored questions.
                callback.readQuestions(pQuestions);
            }
        }).run();
    }

    // Replaces the stored questions of a quiz and clears its download flag; executes on the calling thread.
    public void insertQuestions(final ArrayList<PQuestion> questions, final String quizId, final QuizActivity.QuestionInsertCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                SQLiteDatabase db = DBHelper.this.getWritableDatabase();

                // Old questions for the quiz are removed first, so a re-download replaces them
                // instead of adding duplicates.
                db.delete("questions", "quiz_id = ? ", new String[]{quizId});

                for (PQuestion pQuestion : questions) {
                    // Each question goes in through its own insert statement, with no surrounding
                    // transaction.
                    DBHelper.this.insertQuestion(pQuestion, quizId);
                }

                // Clearing the flag only after the inserts marks the quiz's questions as present
                // before the callback runs.
                DBHelper.this.downloadFlag(quizId, false);

                callback.onInsertionComplete();

            }
        }).run();
    }

    /**
     * Merges a downloaded list of categories into video_categories, keyed by video_id. For an id
     * not yet stored, insertVideoCategory adds a full row with to_download 1. For a stored id,
     * each matching row's version is compared ignoring case; when they differ, only video_version
     * and to_download=1 are written, and the title, dates and status stay as stored. Categories
     * missing from the list are left untouched. Example: stored "v1" with incoming "V1" gives no
     * update, while incoming "v2" updates the row and sets the flag.
     */
    public void insertVideoCategories(final ArrayList<PVideoCategory> pVideoCategories) {

        SQLiteDatabase db = this.getWritableDatabase();

        SQLiteDatabase db2 = this.getReadableDatabase();

        // flag is reset for each category and stays true only when no stored row was found,
        // meaning the category must be inserted.
        boolean flag = true;

        for (PVideoCategory videoCategory: pVideoCategories) {
            flag = true;
            String query = "select * from video_categories where video_id = ?";
            Cursor result = db2.rawQuery(query, new String[]{String.valueOf(videoCategory.videoId)});
            if(result.getCount() > 0){
                flag = false;
                result.moveToFirst();
                while (!result.isAfterLast()) {
                    String vidVersion = result.getString(result.getColumnIndex("video_version"));
                    if (!vidVersion.equalsIgnoreCase(videoCategory.videoVersion)) {
                        ContentValues values = new ContentValues();
                        values.put("video_version", videoCategory.videoVersion);
                        values.put("to_download", 1);
                        // The update hits every row with this video_id, so with duplicate rows it
                        // runs once per row with the same values.
                        db.update("video_categories", values, "video_id=?", new String[]{videoCategory.videoId});
                    }
                    result.moveToNext();
                }
            }
            if(flag) {
                insertVideoCategory(videoCategory);
            }
            // The cursor for this category is closed only after any insert or update, once in each
            // loop pass.
            result.close();
        }
    }

    private boolean insertVideoCategory(PVideoCategory videoCategory) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("video_id", videoCategory.videoId);
        values.put("video_title", videoCategory.videoTitle);
        values.put("video_version", videoCategory.videoVersion);
        values.put("video_start_date", videoCategory.videoStartDate);
        values.put("video_expire_date", videoCategory.videoExpirationDate);
        values.put("video_status", videoCategory.videoStatus);
        values.put("video_status_msg", videoCategory.videoStatusMessage);
        values.put("video_total_links", videoCategory.videoTotalLinks);
        values.put("to_download", 1);

        db.insert("video_categories", null, values);

        Log.d(TAG, "insertVideoCategory: ");

        return true;
    }

    /**
     * Reads all video_categories rows into PVideoCategory objects; to_download comes back as the
     * stored int, and an empty table gives an empty list.
     */
    public ArrayList<PVideoCategory> getVideoCategories() {

        SQLiteDatabase db = this.getReadableDatabase();

        String query = "select * from video_categories";

        Cursor result = db.rawQuery(query, null);

        ArrayList<PVideoCategory> videoCategories = new ArrayList<>();

        result.moveToFirst();

        while (!result.isAfterLast()) {

            PVideoCategory pVideoCategory = new PVideoCategory();

            pVideoCategory.videoId = result.getString(result.getColumnIndex("video_id"));
            pVideoCategory.videoTitle = result.getString(result.getColumnIndex("video_title"));
            pVideoCategory.videoVersion = result.getString(result.getColumnIndex("video_version"));
            pVideoCategory.videoStartDate = result.getString(result.getColumnIndex("video_start_date"));
            pVideoCategory.videoExpirationDate = result.getString(result.getColumnIndex("video_expire_date"));
            pVideoCategory.videoStatus = result.getString(result.getColumnIndex("video_status"));
            pVideoCategory.videoStatusMessage = result.getString(result.getColumnIndex("video_status_msg"));
            pVideoCategory.videoTotalLinks = result.getString(result.getColumnIndex("video_total_links"));
            pVideoCategory.toDownload = result.getInt(result.getColumnIndex("to_download"));

            videoCategories.add(pVideoCategory);

            result.moveToNext();
        }

        result.close();

        return videoCategories;
    }
}
