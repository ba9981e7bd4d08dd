/*
 * Exercises DBHelper and MPreferences directly on the Robolectric application, with no portal
 * involved. quizExists matches quizzes by id alone, and versionExists by id plus version, where
 * case matters. Deleting a quiz also drops its questions. Storing questions replaces a quiz's set,
 * clears its download flag and calls back, and reads return a random subset up to the limit. Video
 * categories merge by id, and MPreferences round-trips the login, quizzes and per-quiz questions.
 */
package com.norrevo.pianetaformazione;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.norrevo.pianetaformazione.db.DBHelper;
import com.norrevo.pianetaformazione.model.home.PVideoCategory;
import com.norrevo.pianetaformazione.model.home.Quiz;
import com.norrevo.pianetaformazione.model.login.LoginResponse;
import com.norrevo.pianetaformazione.model.quiz.PQuestion;
import com.norrevo.pianetaformazione.utility.MPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocalStoreTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final DBHelper db = new DBHelper(context);

    @Test
    public void quizzesAreFoundByIdAndVersionAndDeletedWithTheirQuestions() {
        // Quiz 7's version v1 differs from V1 only in case, and versionExists treats the two as
        // different.
        db.insertQuiz(quiz("7", "v1"));
        db.insertQuiz(quiz("8", "1"));
        // quizExists matches on id alone, whatever the version.
        assertTrue(db.quizExists(quiz("7", "other")));
        assertTrue(db.versionExists(quiz("7", "v1")));
        assertFalse(db.versionExists(quiz("7", "V1")));
        assertFalse(db.quizExists(quiz("9", "v1")));

        db.downloadFlag("7", false);
        Quiz stored = db.getQuizzes().get(0);
        assertEquals("Quiz 7", stored.quizTitle);
        assertEquals(0, stored.toDownload);
        assertEquals(1, db.getQuizzes().get(1).toDownload);

        db.insertQuestions(questions("a", "b"), "7", () -> { });
        db.insertQuestions(questions("c", "d", "e"), "8", () -> { });
        // deleteQuiz returns the count removed: 1 the first time, then 0 once the quiz is gone.
        // Quiz 8's three questions remain.
        assertEquals(1, db.deleteQuiz(quiz("7", "v1")));
        assertEquals(0, db.deleteQuiz(quiz("7", "v1")));
        assertEquals(1, db.getQuizzes().size());
        assertEquals(0, read("7", 10).size());
        assertEquals(3, read("8", 10).size());
    }

    @Test
    public void storedQuestionsAreReplacedAndReadAtRandomUpToTheLimit() {
        db.insertQuiz(quiz("7", "1"));
        // A one-element array lets the lambda record the call, because a captured local must be
        // effectively final.
        boolean[] done = new boolean[1];
        db.insertQuestions(questions("a", "b", "c", "d"), "7", () -> done[0] = true);
        db.insertQuestions(questions("e", "f", "g", "h"), "7", () -> { });
        // This is checked right after the call, so the callback is expected to have run by then.
        assertTrue(done[0]);
        assertEquals(0, db.getQuizzes().get(0).toDownload);

        List<PQuestion> all = read("7", 10);
        assertEquals(4, all.size());
        HashSet<String> texts = new HashSet<>();
        for (PQuestion question : all) {
            texts.add(question.questionText);
            assertEquals("right " + question.questionText, question.answerA);
        }
        // The second insert replaced a to d entirely; only e to h remain.
        assertEquals(new HashSet<>(Arrays.asList("e", "f", "g", "h")), texts);

        List<PQuestion> some = read("7", 2);
        assertEquals(2, some.size());
        // Which two come back is random, so only that they differ is checked.
        assertFalse(some.get(0).questionText.equals(some.get(1).questionText));
    }

    @Test
    public void videoCategoriesMergeByIdAndVersion() {
        db.insertVideoCategories(new ArrayList<>(Arrays.asList(category("10", "Incendio", "v1"),
                category("11", "HACCP", "1"))));
        // Category 10 is resent as V1 and keeps its stored title and its version v1. Category 11
        // is resent with version 2 and takes that version plus a download flag, but keeps its
        // stored title. Id 12 is new and is added.
        db.insertVideoCategories(new ArrayList<>(Arrays.asList(category("10", "Renamed", "V1"),
                category("11", "Renamed", "2"), category("12", "Nuovo", "1"))));

        ArrayList<PVideoCategory> stored = db.getVideoCategories();
        assertEquals(3, stored.size());
        assertEquals("Incendio", stored.get(0).videoTitle);
        assertEquals("v1", stored.get(0).videoVersion);
        assertEquals("HACCP", stored.get(1).videoTitle);
        assertEquals("2", stored.get(1).videoVersion);
        assertEquals(1, stored.get(1).toDownload);
        assertEquals("Nuovo", stored.get(2).videoTitle);
    }

    @Test
    public void preferencesKeepTheLoginQuizzesAndQuestions() {
        LoginResponse login = new LoginResponse();
        login.id = "101";
        login.fullName = "Mario Rossi";
        login.userType = 1;
        // The numeric userType survives the round trip as well as the text fields.
        MPreferences.putLoginResponse(context, login);
        assertEquals("Mario Rossi", MPreferences.getLoginResponse(context).fullName);
        assertEquals(1, MPreferences.getLoginResponse(context).userType);

        MPreferences.putQuizzes(context, new ArrayList<>(Arrays.asList(quiz("7", "1"), quiz("8", "2"))));
        assertEquals("8", MPreferences.getQuizzes(context).get(1).quizID);

        // Questions are kept per quiz id; an id that was never stored reads back as null.
        MPreferences.putQuestions(context, "7", questions("a", "b"));
        assertEquals("right b", MPreferences.getQuestions(context, "7").get(1).answerA);
        assertNull(MPreferences.getQuestions(context, "8"));

        // Putting null clears the saved login, which LoginActivity treats as logged out.
        MPreferences.putLoginResponse(context, null);
        assertNull(MPreferences.getLoginResponse(context));
    }

    private List<PQuestion> read(String quizId, int limit) {
        List<PQuestion> read = new ArrayList<>();
        // The list is read right after the call, so these tests expect getQuestions to call back
        // before it returns.
        db.getQuestions(quizId, limit, read::addAll);
        return read;
    }

    private static Quiz quiz(String id, String version) {
        Quiz quiz = new Quiz();
        quiz.quizID = id;
        quiz.quizTitle = "Quiz " + id;
        quiz.quizVersion = version;
        return quiz;
    }

    /**
     * Only answers A and B are set, with A the right one by the app's rule; C and D stay null.
     */
    private static ArrayList<PQuestion> questions(String... texts) {
        ArrayList<PQuestion> questions = new ArrayList<>();
        for (String text : texts) {
            PQuestion question = new PQuestion();
            question.questionText = text;
            question.answerA = "right " + text;
            question.answerB = "wrong " + text;
            questions.add(question);
        }
        return questions;
    }

    private static PVideoCategory category(String id, String title, String version) {
        PVideoCategory category = new PVideoCategory();
        category.videoId = id;
        category.videoTitle = title;
        category.videoVersion = version;
        return category;
    }
}
