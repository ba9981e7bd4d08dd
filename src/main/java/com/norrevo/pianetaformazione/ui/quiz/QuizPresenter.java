/*
 * Drives the quiz screen's network work. It fetches a quiz's questions for the logged-in user and
 * tells the server that a quiz was ended. Both calls first check connectivity and stop silently if
 * there is none. Each then reads the user id from the stored login response and enqueues a
 * Retrofit call whose callbacks report back to the QuizActivity given to the constructor.
 * getQuestions shows a progress dialog that both of its callbacks dismiss; abortQuiz shows no
 * dialog.
 */
package com.norrevo.pianetaformazione.ui.quiz;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import com.norrevo.pianetaformazione.App;
import com.norrevo.pianetaformazione.model.login.LoginResponse;
import com.norrevo.pianetaformazione.model.quiz.AbortQuizResponse;
import com.norrevo.pianetaformazione.model.quiz.PQuestion;
import com.norrevo.pianetaformazione.net.NetApi;
import com.norrevo.pianetaformazione.utility.MPreferences;
import com.norrevo.pianetaformazione.utility.Utility;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuizPresenter {
    private static final String TAG = "QuizPresenter";

    /**
     * The activity that receives results. It is held for the presenter's lifetime and also serves
     * as the Context for connectivity checks, preferences and toasts.
     */
    QuizActivity view;
    NetApi netApi;

    public QuizPresenter(QuizActivity quizActivity) {
        this.view = quizActivity;
        netApi = App.getNetApi();
    }

    public void getQuestions(String quizId) {
        if(!Utility.hasInternetConnection(view)){
            return; // don't go any further without internet
        }
        // Dismissed in both onResponse and onFailure, so the dialog closes however the request
        // ends.
        ProgressDialog dialog = view.showProgress();

        // Questions are requested per user; the id comes from the login response saved in
        // preferences.
        String userId = MPreferences.getLoginResponse(view).id;
        netApi.getQuestions(quizId, userId)
                .enqueue(new Callback<ArrayList<PQuestion>>() {
                    @Override
                    public void onResponse(Call<ArrayList<PQuestion>> call, Response<ArrayList<PQuestion>> response) {
                        dialog.dismiss();

                        ArrayList<PQuestion> pQuestions = response.body();
                        // A null body, as for a non-2xx reply, shows the HTTP status message.
                        if(pQuestions != null)
                            view.onQuestionsLoaded(pQuestions);
                        else
                            Toast.makeText(view, response.message(), Toast.LENGTH_SHORT).show();
                        Log.d(TAG, "onResponse: " + call.request().url());
                    }

                    @Override
                    public void onFailure(Call<ArrayList<PQuestion>> call, Throwable t) {
                        // Transport failures with no HTTP reply at all land here rather than in
                        // onResponse, and the exception's message is shown to the user.
                        dialog.dismiss();
                        Log.d(TAG, "onResponse f: " + call.request().url());
                        Log.d(TAG, "onResponse f: " + t.getMessage());
                        Toast.makeText(view, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }


    public void abortQuiz(String quizId) {
        if(!Utility.hasInternetConnection(view)){
            return; // don't go any further without internet
        }

        LoginResponse loginResponse = MPreferences.getLoginResponse(view);
        // The last argument is the literal action string "end", sent along with the user, device
        // and quiz ids.
        netApi.abortQuiz(loginResponse.id, App.DEVICE_ID, quizId, "end")
                .enqueue(new Callback<AbortQuizResponse>() {
                    @Override
                    public void onResponse(Call<AbortQuizResponse> call, Response<AbortQuizResponse> response) {
                        // The response body and status are ignored, so any HTTP reply, even an
                        // error status, ends the quiz on the view.
                        view.onQuizAbort();
                    }

                    @Override
                    public void onFailure(Call<AbortQuizResponse> call, Throwable t) {
                        Log.d(TAG, "onFailure: " + t.getLocalizedMessage());
                        // Also ends the quiz when the request fails, so the view's abort path runs
                        // whether or not the server was reached. Only the offline return above
                        // skips onQuizAbort.
                        view.onQuizAbort();
                    }
                });
    }
}
