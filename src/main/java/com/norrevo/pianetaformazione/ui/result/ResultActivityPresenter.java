/*
 * Runs the result screen's two server calls: a session check that gates retaking a quiz, and a log
 * of the finished attempt's counts and duration. Each call returns at once when offline. Otherwise
 * it reads the user id from the saved login response and shows a progress dialog from
 * ResultActivity, which both callbacks dismiss. Only the session check reports an outcome, either
 * through the OnQuizAccessGranted callback or back on the view.
 */
package com.norrevo.pianetaformazione.ui.result;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.norrevo.pianetaformazione.App;
import com.norrevo.pianetaformazione.model.GeneralResponse;
import com.norrevo.pianetaformazione.model.home.StartSessionResponse;
import com.norrevo.pianetaformazione.net.NetApi;
import com.norrevo.pianetaformazione.utility.MPreferences;
import com.norrevo.pianetaformazione.utility.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResultActivityPresenter {
    ResultActivity view;
    NetApi netApi;

    public ResultActivityPresenter(ResultActivity resultActivity) {
        view = resultActivity;
        netApi = App.getNetApi();
    }

    /**
     * When offline, no callback or message is produced, and the retry click simply does nothing.
     */
    public void startSessionCheck(final String quizId, final ResultActivity.OnQuizAccessGranted accessGranted) {
        if(!Utility.hasInternetConnection(view)){
            return; // don't go any further without internet
        }
        ProgressDialog dialog = view.showProgress();
        // Clears the quiz-updating message that showProgress sets, leaving a bare spinner.
        dialog.setMessage("");
        String id = MPreferences.getLoginResponse(view).id;
        // Sends the literal action "start" along with the user, device and quiz ids.
        netApi.startSessionCheck(id, App.DEVICE_ID, quizId, "start")
                .enqueue(new Callback<StartSessionResponse>() {
                    @Override
                    public void onResponse(Call<StartSessionResponse> call, Response<StartSessionResponse> response) {
                        StartSessionResponse body = response.body();
                        dialog.dismiss();
                        if(body != null){
                            // Only a success value of 1 grants access; any other value shows the
                            // server's message in the permission dialog.
                            if(body.success == 1){
                                accessGranted.accessGranted(quizId);
                            } else {
                                view.showPermissionFailed(body);
                            }
                        } else {
                            // With no parsed body, for example on an error status, the HTTP status
                            // message is shown instead.
                            Toast.makeText(view, response.message(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<StartSessionResponse> call, Throwable t) {
                        dialog.dismiss();
                        Toast.makeText(view, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * When offline the attempt is not logged at all. Online, neither the reply nor a failure
     * reaches the user, and nothing is retried.
     */
    public void logSession(String quizId, int correctCount, int wrongCount, int notAnsweredCount, long totalSecondCount) {
        if(!Utility.hasInternetConnection(view)){
            return; // don't go any further without internet
        }
        ProgressDialog dialog = view.showProgress();
        // Replaces the showProgress message while the log request runs.
        dialog.setMessage("Loading...");
        String id = MPreferences.getLoginResponse(view).id;
        netApi.logSession(id, quizId, correctCount, wrongCount, notAnsweredCount, totalSecondCount)
                .enqueue(new Callback<GeneralResponse>() {
                    @Override
                    public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<GeneralResponse> call, Throwable t) {
                        dialog.dismiss();
                    }
                });
    }
}
