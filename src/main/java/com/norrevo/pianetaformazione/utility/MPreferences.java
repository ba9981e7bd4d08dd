/*
 * Saves and loads app data as JSON in a single private SharedPreferences file, using Gson to
 * convert a login response, a quiz list and per-quiz question lists. Every method goes through
 * getPreferences, which opens the file on first use and caches it in a static field shared by all
 * callers. Writes use apply, so they are queued rather than written synchronously. Each read
 * deserialises whatever JSON is stored under its key.
 */
package com.norrevo.pianetaformazione.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.norrevo.pianetaformazione.model.home.Quiz;
import com.norrevo.pianetaformazione.model.login.LoginResponse;
import com.norrevo.pianetaformazione.model.quiz.PQuestion;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MPreferences {
    private static final String PREF_KEY = "SHARED_PREFENCES_PIANETA";

    private static final String QUIZZES_KEY = "QUIZZES_KEY";
    private static final String LOGIN_RESPONSE_KEY = "LOGIN_RESPONSE_KEY";

    private static final String TAG = "MPreferences";

    /**
     * Once set, this instance is reused for the life of the process.
     */
    private static SharedPreferences instance;

    /**
     * The context matters only on the first call, and later calls return the cached object
     * whatever context they pass.
     */
    private static SharedPreferences getPreferences(Context context) {
        if (instance == null) {
            instance = context.getSharedPreferences(PREF_KEY, Context.MODE_PRIVATE);
        }
        return instance;
    }

    public static void putLoginResponse(Context context, LoginResponse response) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        Gson gson = new Gson();
        String json = gson.toJson(response);
        editor.putString(LOGIN_RESPONSE_KEY, json).apply();
    }

    public static LoginResponse getLoginResponse(Context context) {
        // With nothing stored, getString returns null and Gson.fromJson returns null, so callers
        // get null rather than an empty object.
        String json = getPreferences(context).getString(LOGIN_RESPONSE_KEY, null);
        Gson gson = new Gson();
        return gson.fromJson(json, LoginResponse.class);
    }

    public static void putQuizzes(Context context, ArrayList<Quiz> quizzes) {
        // The TypeToken keeps the generic element type, which erasure would otherwise lose, so
        // Gson can write and read Quiz elements instead of plain maps.
        Type type = new TypeToken<ArrayList<Quiz>>() {
        }.getType();
        Gson gson = new Gson();
        String jsonString = gson.toJson(quizzes, type);
        Log.d(TAG, "putQuizzes: "+jsonString);
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString(QUIZZES_KEY, jsonString).apply();
    }

    public static ArrayList<Quiz> getQuizzes(Context context) {

        Type type = new TypeToken<ArrayList<Quiz>>() {
        }.getType();
        String gsonString = getPreferences(context).getString(QUIZZES_KEY, null);
        Gson gson = new Gson();
        return gson.fromJson(gsonString, type);
    }

    /**
     * Stores the questions of a quiz, using the quiz id as the preference key.
     */
    public static void putQuestions(Context context, String quizId, ArrayList<PQuestion> pQuestions) {
        Type type = new TypeToken<ArrayList<PQuestion>>() {
        }.getType();
        Gson gson = new Gson();
        String gsonString = gson.toJson(pQuestions, type);
        SharedPreferences.Editor editor = getPreferences(context).edit();
        // Quiz ids share the key space with the fixed keys above, so an id equal to one of them
        // would overwrite that entry.
        editor.putString(quizId, gsonString).apply();
    }

    public static ArrayList<PQuestion> getQuestions(Context context, String quizId) {
        Type type = new TypeToken<ArrayList<PQuestion>>() {
        }.getType();
        // An id with no saved questions yields null here, not an empty list.
        String gsonString = getPreferences(context).getString(quizId, null);
        Gson gson = new Gson();
        return gson.fromJson(gsonString, type);
    }
}
