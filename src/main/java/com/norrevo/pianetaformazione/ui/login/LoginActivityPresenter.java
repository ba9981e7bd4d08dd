/*
 * Runs the login request for LoginActivity. It checks connectivity, shows a progress dialog and
 * sends the credentials asynchronously through the app-wide NetApi. It then turns the reply into
 * one of three outcomes on the view: a toast, an alert, or a saved login followed by Home.
 */
package com.norrevo.pianetaformazione.ui.login;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.norrevo.pianetaformazione.App;
import com.norrevo.pianetaformazione.model.login.LoginResponse;
import com.norrevo.pianetaformazione.net.NetApi;
import com.norrevo.pianetaformazione.utility.MPreferences;
import com.norrevo.pianetaformazione.utility.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter for LoginActivity: asks the portal's check_login and keeps the answer on SUCCESS 1.
 */
class LoginActivityPresenter {

    private final LoginActivity view;
    private final NetApi netApi;

    LoginActivityPresenter(LoginActivity view) {
        this.view = view;
        netApi = App.getNetApi();
    }

    void login(String username, String password) {
        // With no connection the method returns without showing anything, so the tap has no
        // visible effect.
        if (!Utility.hasInternetConnection(view)) {
            return;
        }
        ProgressDialog dialog = view.showProgress();
        netApi.login(username, password)
                .enqueue(new Callback<LoginResponse>() {
                    @Override
                    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                        // The dismiss comes first in both callbacks, so the progress dialog goes
                        // away whatever the outcome.
                        dialog.dismiss();
                        LoginResponse loginResponse = response.body();
                        // Retrofit gives a null body for a non-2xx reply, and then the HTTP status
                        // message is toasted.
                        if (loginResponse == null) {
                            Toast.makeText(view, response.message(), Toast.LENGTH_SHORT).show();
                        } else if (loginResponse.success == 1) {
                            // The response is saved before Home opens, because the next launch of
                            // LoginActivity reads it to skip the form.
                            MPreferences.putLoginResponse(view, loginResponse);
                            view.gotoHome();
                        } else {
                            view.showLoginFailed(loginResponse.message);
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginResponse> call, Throwable t) {
                        dialog.dismiss();
                        // onFailure covers transport errors and replies that cannot be converted
                        // into a LoginResponse.
                        Toast.makeText(view, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
