/*
 * Holds shared static values: a base URL, a second URL string, one integer code, and a set of
 * string keys whose values each equal their own field names.
 */
package com.norrevo.pianetaformazione.utility;

public class Constants {
    public static final String API_BASE_URL = "http://learning-platform.dev.example";
    public static final String PDF_URL = "";
    public static final int GOTO_VIDEO_COURSE = 10001;

    public static final String TOTAL_QUIZ_COUNT = "TOTAL_QUIZ_COUNT";
    public static final String TOTAL_SECOND_COUNT = "TOTAL_SECOND_COUNT";
    public static final String CORRECT_COUNT = "CORRECT_COUNT";
    public static final String WRONG_COUNT = "WRONG_COUNT";
    public static final String NOT_ANSWERED_COUNT = "NOT_ANSWERED_COUNT";
    public static final String QUIZ_ID ="QUIZ_ID";
    public static final String QUIZ_TO_DOWNLOAD ="QUIZ_TO_DOWNLOAD";
    public static final String QUIZ_TITLE ="QUIZ_TITLE";
    public static final String TO_LOAD_URL ="TO_LOAD_URL";
    public static final String VIDEO_MESSAGE ="VIDEO_MESSAGE";
    public static final String VIDEO_CATEGORY_ID ="VIDEO_CATEGORY_ID";
    public static final String VIDEO_CATEGORY_TITLE ="VIDEO_CATEGORY_TITLE";

    /**
     * The private constructor blocks instantiation, so the class is used only through its static
     * fields.
     */
    private Constants() {}
}
