/*
 * Declares the portal's HTTP API as Retrofit GET calls and holds the client that runs them.
 * Interface fields are implicitly static and final, so the OkHttp client and the Retrofit instance
 * are built once, when the interface is first initialised, and are shared by every user of it.
 * Each request sends all its parameters as query strings. Lenient Gson parses each reply into a
 * model object or a list of them.
 */
package com.norrevo.pianetaformazione.net;

import com.norrevo.pianetaformazione.model.GeneralResponse;
import com.norrevo.pianetaformazione.model.home.EndVideoResponse;
import com.norrevo.pianetaformazione.model.home.LogoutResponse;
import com.norrevo.pianetaformazione.model.home.PVideoCategory;
import com.norrevo.pianetaformazione.model.home.Quiz;
import com.norrevo.pianetaformazione.model.home.RegisterResponse;
import com.norrevo.pianetaformazione.model.home.StartSessionResponse;
import com.norrevo.pianetaformazione.model.home.StartVideoCourseResponse;
import com.norrevo.pianetaformazione.model.home.UserStatusResponse;
import com.norrevo.pianetaformazione.model.login.LoginResponse;
import com.norrevo.pianetaformazione.model.quiz.AbortQuizResponse;
import com.norrevo.pianetaformazione.model.quiz.PQuestion;
import com.norrevo.pianetaformazione.model.video.PVideo;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface NetApi {

    /**
     * Logs each request and response in full, bodies included, but masks any password query value
     * first. For example, ?username=a&password=xyz HTTP/1.1 is logged with &password=****, because
     * the regex stops at the next & or whitespace. The connect, write and read phases may each
     * take up to 30 seconds, and the whole call is also capped at 30 seconds.
     */
    OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(
                    new HttpLoggingInterceptor(message -> HttpLoggingInterceptor.Logger.DEFAULT.log(
                            message.replaceAll("([?&]password=)[^&\\s]*", "$1****")))
                            .setLevel(HttpLoggingInterceptor.Level.BODY)
            )
            .callTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * The base URL comes from the portal.url system property, with a built-in default when it is
     * unset. Lenient Gson accepts loosely formed JSON that strict parsing would reject.
     */
    Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(System.getProperty("portal.url", "https://training-portal.example"))
            .client(client)
            .addConverterFactory(GsonConverterFactory
                    .create(new GsonBuilder().setLenient().create()))
            .build();

    @GET("/api/v2/check_login.php")
    Call<LoginResponse> login(@Query("username") String username, @Query("password") String password);

    @GET("/api/v2/get_quizzes.php")
    Call<ArrayList<Quiz>> getQuizzes(@Query("user_id") String userID);

    @GET("/api/v2/get_questions.php")
    Call<ArrayList<PQuestion>> getQuestions(@Query("quiz_id") String quizId, @Query("user_id") String userID);

    /**
     * Registering and unregistering a device use the same endpoint and differ only in the action
     * value and the response type. Retrofit resolves paths without a leading slash against the
     * base URL's path, and paths with one against the host root.
     */
    @GET("api/v2/manage_device.php")
    Call<RegisterResponse> registerDevice(@Query("user_id") String userId, @Query("action") String action, @Query("device_id") String androidId);

    @GET("api/v2/manage_device.php")
    Call<LogoutResponse> unregisterDevice(@Query("user_id") String userId, @Query("action") String action, @Query("device_id") String androidId);

    @GET("api/v2/user_status.php")
    Call<UserStatusResponse> userStatus(@Query("user_id") String userId);

    @GET("/api/v2/get_videos.php")
    Call<ArrayList<PVideoCategory>> getVideoCategories(@Query("user_id") String userId);

    /**
     * Reports a quiz session's correct, incorrect and unanswered counts together with its elapsed
     * time.
     */
    @GET("api/v2/log_session.php")
    Call<GeneralResponse> logSession(
            @Query("user_id") String userId,
            @Query("quiz_id") String quizId,
            @Query("correct_answers") int correctAnswers,
            @Query("incorrect_answers") int incorrectAnswers,
            @Query("no_answers") int noAnswers,
            @Query("time_elapsed") long elapsedTime
    );

    @GET("/api/v2/get_links.php?")
    Call<ArrayList<PVideo>> getVideos(@Query("video_id") String videoId, @Query("user_id") String userId);

    /**
     * Four calls share start_session.php: the quiz session check, quiz abort, video course start
     * and video course end. The action value tells them apart, and the video calls send
     * videoquiz_id instead of quiz_id.
     */
    @GET("api/v2/start_session.php")
    Call<StartSessionResponse> startSessionCheck(@Query("user_id") String userId, @Query("device_id") String deviceId, @Query("quiz_id") String quizId, @Query("action") String action);

    @GET("api/v2/start_session.php")
    Call<AbortQuizResponse> abortQuiz(@Query("user_id") String userId, @Query("device_id") String deviceId, @Query("quiz_id") String quizId, @Query("action") String action);

    // VIDEOS Start
    @GET("api/v2/start_session.php")
    Call<StartVideoCourseResponse> startVideoCourse(@Query("user_id") String userId, @Query("device_id") String deviceId, @Query("videoquiz_id") String videoQuizId, @Query("action") String action);
    @GET("api/v2/start_session.php")
    Call<EndVideoResponse> endVideoCourse(@Query("user_id") String userId, @Query("device_id") String deviceId, @Query("videoquiz_id") String videoQuizId, @Query("action") String action);
}
