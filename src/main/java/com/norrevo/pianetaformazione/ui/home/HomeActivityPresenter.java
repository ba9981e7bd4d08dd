/*
 * Runs the home screen's server calls and routes each reply back to the HomeActivity that created
 * it. Every method except logout reads the student id from the login stored in MPreferences. It
 * then enqueues a Retrofit call on the NetApi taken from App, and the callbacks show results,
 * messages or navigation on the view. All methods except logout and endVideoCourse return early
 * when Utility reports no connection. Any progress dialog a method opens is dismissed in both
 * onResponse and onFailure. A stored login must exist, because its id is read without a null
 * check.
 */
package com.norrevo.pianetaformazione.ui.home;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import com.norrevo.pianetaformazione.App;
import com.norrevo.pianetaformazione.R;
import com.norrevo.pianetaformazione.interfaces.GeneralResponseCallback;
import com.norrevo.pianetaformazione.model.home.EndVideoResponse;
import com.norrevo.pianetaformazione.model.home.LogoutResponse;
import com.norrevo.pianetaformazione.model.home.PVideoCategory;
import com.norrevo.pianetaformazione.model.home.Quiz;
import com.norrevo.pianetaformazione.model.home.RegisterResponse;
import com.norrevo.pianetaformazione.model.home.StartSessionResponse;
import com.norrevo.pianetaformazione.model.home.StartVideoCourseResponse;
import com.norrevo.pianetaformazione.model.home.UserStatusResponse;
import com.norrevo.pianetaformazione.model.login.LoginResponse;
import com.norrevo.pianetaformazione.net.NetApi;
import com.norrevo.pianetaformazione.utility.MPreferences;
import com.norrevo.pianetaformazione.utility.Utility;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

class HomeActivityPresenter {

  private static final String TAG = "HomeActivityPresenter";
  /**
   * The activity serves as the Context for connectivity checks, preferences, toasts and strings,
   * and also receives every result.
   */
  private HomeActivity view;
  /**
   * Taken once from App in the constructor and shared by all calls.
   */
  private NetApi netApi;

  HomeActivityPresenter(HomeActivity view) {
    this.view = view;
    netApi = App.getNetApi();
  }

  /**
   * Loads the student's quizzes and passes a non-null body to onQuizLoaded. A null body, which
   * Retrofit gives for a non-2xx reply, or a network failure only closes the dialog, so the list
   * already on screen stays as it was.
   */
  void getQuizzes() {
    // The method returns before any dialog is shown, so nothing is left to dismiss.
    if (!Utility.hasInternetConnection(view)) {
      return;
    }
    ProgressDialog dialog = view.showProgress();
    LoginResponse loginResponse = MPreferences.getLoginResponse(view);
    String studentId = loginResponse.id;
    netApi
        .getQuizzes(studentId)
        .enqueue(
            new Callback<ArrayList<Quiz>>() {
              @Override
              public void onResponse(
                  Call<ArrayList<Quiz>> call, Response<ArrayList<Quiz>> response) {
                dialog.dismiss();
                ArrayList<Quiz> quizzes = response.body();
                if (quizzes != null) {
                  view.onQuizLoaded(quizzes);
                }
              }

              @Override
              public void onFailure(Call<ArrayList<Quiz>> call, Throwable t) {
                dialog.dismiss();
              }
            });
  }

  /**
   * Asks the server to start a quiz session for this student on this device. accessGranted runs
   * with the same quizId only when success equals 1; any other value makes the view show the
   * refusal.
   */
  public void startSessionCheck(String quizId, HomeActivity.OnQuizAccessGranted accessGranted) {
    if (!Utility.hasInternetConnection(view)) {
      return;
    }
    ProgressDialog dialog = view.showProgress();
    dialog.setMessage("");
    LoginResponse loginResponse = MPreferences.getLoginResponse(view);
    String studentId = loginResponse.id;
    Log.d(TAG, "startSessionCheck: " + App.DEVICE_ID);
    netApi
        .startSessionCheck(studentId, App.DEVICE_ID, quizId, "start")
        .enqueue(
            new Callback<StartSessionResponse>() {
              @Override
              public void onResponse(
                  Call<StartSessionResponse> call, Response<StartSessionResponse> response) {
                StartSessionResponse startSessionResponse = response.body();
                // The dialog is dismissed before branching, so it is gone whether access is
                // granted, refused or the body is missing.
                dialog.dismiss();
                if (startSessionResponse != null) {
                  if (startSessionResponse.success == 1) {
                    accessGranted.accessGranted(quizId);
                  } else {
                        Log.d(TAG, "onResponse: " + call.request().url());
                    view.showPermissionFailed(startSessionResponse);
                  }
                } else {
                    Log.d(TAG, "onResponse: null " + response.message());
                  // response.message() is the HTTP reason phrase, so this toast shows the status
                  // text rather than anything from a body.
                  Toast.makeText(view, response.message(), Toast.LENGTH_SHORT).show();
                }
              }

              @Override
              public void onFailure(Call<StartSessionResponse> call, Throwable t) {
                dialog.dismiss();
                    Log.d(TAG, "onResponse: fail " + call.request().url());
                    Log.d(TAG, "onResponse: fail " + t.getLocalizedMessage());
                Toast.makeText(view, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
              }
            });
  }

  /**
   * Loads the video categories without a progress dialog. A null body or a failure is silently
   * ignored, so the category list keeps its previous contents.
   */
  public void getVideos() {
    if (!Utility.hasInternetConnection(view)) {
      return;
    }
    LoginResponse loginResponse = MPreferences.getLoginResponse(view);
    String studentId = loginResponse.id;
    netApi
        .getVideoCategories(studentId)
        .enqueue(
            new Callback<ArrayList<PVideoCategory>>() {
              @Override
              public void onResponse(
                  Call<ArrayList<PVideoCategory>> call,
                  Response<ArrayList<PVideoCategory>> response) {
                ArrayList<PVideoCategory> body = response.body();
                if (body != null) {
                  // Success
                  view.onPVideoCategoryLoaded(body);
                }
              }

              @Override
              public void onFailure(Call<ArrayList<PVideoCategory>> call, Throwable t) {}
            });
  }

  /**
   * Unregisters this device for the given login. This method makes no connectivity check, so when
   * offline the call fails and onFailure still clears the stored login and returns to the login
   * screen. A reply whose body is null or whose status is not 1 only closes the dialog, and the
   * user stays logged in.
   */
  public void logout(LoginResponse loginResponse) {
    ProgressDialog progressDialog = view.showProgress();
    progressDialog.setMessage(view.getString(R.string.loging_out));
    netApi
        .unregisterDevice(loginResponse.id, "unregister", App.DEVICE_ID)
        .enqueue(
            new Callback<LogoutResponse>() {
              @Override
              public void onResponse(
                  Call<LogoutResponse> call, Response<LogoutResponse> response) {
                progressDialog.dismiss();
                LogoutResponse logoutResponse = response.body();
                if (logoutResponse != null && logoutResponse.status == 1) {
                  // Storing null removes the saved login, so the next screens see no logged-in
                  // student.
                  MPreferences.putLoginResponse(view, null);
                  view.gotoLogin();
                }
              }

              @Override
              public void onFailure(Call<LogoutResponse> call, Throwable t) {
                progressDialog.dismiss();
                Timber.d("onFailure: %s", t.getLocalizedMessage());
                MPreferences.putLoginResponse(view, null);
                view.gotoLogin();
              }
            });
  }

  /**
   * Registers android_id for the student. Status 1 hands the response to the view, while another
   * status or a network failure shows the same failure toast. A null body does nothing.
   */
  public void registerDevice(String studentId, final String android_id) {
    if (!Utility.hasInternetConnection(view)) {
      return;
    }
    netApi
        .registerDevice(studentId, "register", android_id)
        .enqueue(
            new Callback<RegisterResponse>() {
              @Override
              public void onResponse(
                  Call<RegisterResponse> call, Response<RegisterResponse> response) {
                RegisterResponse registerResponse = response.body();
                if (registerResponse != null) {
                  if (registerResponse.status == 1) {
                        Log.d(TAG, "onResponse: " + android_id);
                    view.deviceRegistered(registerResponse);
                  } else {
                    Toast.makeText(
                            view, view.getString(R.string.failed_to_register_device), Toast.LENGTH_SHORT)
                        .show();
                  }
                }
              }

              @Override
              public void onFailure(Call<RegisterResponse> call, Throwable t) {
                    Log.d(TAG, "onFailure: " + t.getLocalizedMessage());
                Toast.makeText(
                        view, view.getString(R.string.failed_to_register_device), Toast.LENGTH_SHORT)
                    .show();
              }
            });
  }

  /**
   * Asks the server whether this video course can start on this device. pVideoCategory is not
   * sent; it is only passed on unchanged to goForVideoCourse when success equals 1. A network
   * failure is only logged, so the tap appears to do nothing.
   */
  public void startVideoCourse(String videoId, PVideoCategory pVideoCategory) {
      if (!Utility.hasInternetConnection(view)) {
          return;
      }
    LoginResponse loginResponse = MPreferences.getLoginResponse(view);
    netApi
        .startVideoCourse(loginResponse.id, App.DEVICE_ID, videoId, "start")
        .enqueue(
            new Callback<StartVideoCourseResponse>() {
              @Override
              public void onResponse(
                  Call<StartVideoCourseResponse> call,
                  Response<StartVideoCourseResponse> response) {
                StartVideoCourseResponse responseBody = response.body();
                if (responseBody != null) {
                  if (responseBody.success == 1) {
                    view.goForVideoCourse(pVideoCategory);
                  } else {
                        view.showCourseNotAvailable(responseBody);
                  }
                    // Logged for both the granted and the refused case.
                    Log.d(TAG, "onResponse: " + responseBody.message);
                } else {
                  Toast.makeText(view, response.message(),Toast.LENGTH_LONG).show();
                }
              }

              @Override
              public void onFailure(Call<StartVideoCourseResponse> call, Throwable t) {
                    Log.d(TAG, "onFailure: " + call.request().url());
                    Log.d(TAG, "onFailure: " + t.getLocalizedMessage());
              }
            });
  }

  /**
   * Notifies the server that the video ended and shows no UI. It makes no connectivity check, and
   * both the reply and any failure are only logged.
   */
  public void endVideoCourse(String videoId) {
      LoginResponse loginResponse = MPreferences.getLoginResponse(view);
      netApi
              .endVideoCourse(loginResponse.id, App.DEVICE_ID, videoId, "end")
              .enqueue(
                      new Callback<EndVideoResponse>() {
                          @Override
                          public void onResponse(Call<EndVideoResponse> call, Response<EndVideoResponse> response) {
                              EndVideoResponse body = response.body();
                              if(body!=null){
                                  Log.d(TAG, "onResponse: "+body.message);
                              }
                          }

                          @Override
                          public void onFailure(Call<EndVideoResponse> call, Throwable t) {
                              Log.d(TAG, "onFailure: " + call.request().url());
                              Log.d(TAG, "onFailure: " + t.getLocalizedMessage());
                          }

                      });
  }


  /**
   * onSuccess receives response.body(). For a non-2xx reply, whose body is null, or on network
   * failure the callback is never invoked.
   */
  public void getUserStatus(GeneralResponseCallback<UserStatusResponse> generalResponseCallback) {
    // When offline the method returns here, before any dialog is shown, so the callback is never
    // invoked in that case either.
    if (!Utility.hasInternetConnection(view)) {
      return;
    }
    LoginResponse loginResponse = MPreferences.getLoginResponse(view);
    ProgressDialog progressDialog = view.showProgress();
    progressDialog.setMessage("Loading...");
    netApi
        .userStatus(loginResponse.id)
        .enqueue(
            new Callback<UserStatusResponse>() {
              @Override
              public void onResponse(
                  Call<UserStatusResponse> call, Response<UserStatusResponse> response) {
                progressDialog.dismiss();
                if (response.body() != null) {
                  generalResponseCallback.onSuccess(response.body());
                }
              }

              @Override
              public void onFailure(Call<UserStatusResponse> call, Throwable t) {
                progressDialog.dismiss();
              }
            });
  }
}
