/*
 * Fetches the video list for a category and hands it to VideosActivity. It returns silently when
 * offline. Otherwise it shows the activity's progress dialog, sends the category id with the
 * stored user id, and dismisses the dialog on every outcome.
 */
package com.norrevo.pianetaformazione.ui.videos;

import android.app.ProgressDialog;

import com.norrevo.pianetaformazione.App;
import com.norrevo.pianetaformazione.model.video.PVideo;
import com.norrevo.pianetaformazione.net.NetApi;
import com.norrevo.pianetaformazione.utility.MPreferences;
import com.norrevo.pianetaformazione.utility.Utility;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class VideosActivityPresenter {
    private static final String TAG = "VideosActivity";
    VideosActivity view;
    NetApi netApi;

    public VideosActivityPresenter(VideosActivity videosActivity) {
        view = videosActivity;
        netApi = App.getNetApi();
    }

    public void getVideos(String categoryId) {
        if(!Utility.hasInternetConnection(view)){
            return; // don't go any further without internet
        }
        ProgressDialog dialog = view.showProgress();

        String userId = MPreferences.getLoginResponse(view).id;
        netApi.getVideos(categoryId, userId)
                .enqueue(new Callback<ArrayList<PVideo>>() {
                    @Override
                    public void onResponse(Call<ArrayList<PVideo>> call, Response<ArrayList<PVideo>> response) {
                        ArrayList<PVideo> pVideos = response.body();
                        // A null body, as for an error status, is dropped without any message,
                        // leaving the list unchanged.
                        if(pVideos != null)
                            view.onVideoLoaded(pVideos);
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<ArrayList<PVideo>> call, Throwable t) {
                        // Network failures are not shown to the user; only the dialog closes.
                        dialog.dismiss();
                    }
                });
    }
}
