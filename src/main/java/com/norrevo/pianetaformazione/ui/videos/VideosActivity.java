/*
 * Lists the videos of one category, identified by the Intent's category id and title extras.
 * onCreate sets the toolbar title and attaches a VideosAdapter. It then asks
 * VideosActivityPresenter to fetch the videos, which come back through onVideoLoaded. Leaving
 * through onBackPressed returns RESULT_OK with the category id to the caller.
 */
package com.norrevo.pianetaformazione.ui.videos;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevo.pianetaformazione.R;
import com.norrevo.pianetaformazione.model.video.PVideo;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

public class VideosActivity extends AppCompatActivity implements View.OnClickListener {
    RecyclerView videosRecyclerView;
    private VideosAdapter videosAdapter;
    VideosActivityPresenter presenter;
    TextView toolbarTitle;
    String videoCategoryId;
    String videoCategoryTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos);

        presenter = new VideosActivityPresenter(this);
        toolbarTitle = findViewById(R.id.toolbarTitle);

        videoCategoryTitle = getIntent().getStringExtra("VIDEO_CATEGORY_TITLE");
        videoCategoryId = getIntent().getStringExtra("VIDEO_CATEGORY_ID");
        toolbarTitle.setText(videoCategoryTitle);

        videosAdapter = new VideosAdapter();
        videosRecyclerView = findViewById(R.id.videosRecyclerView);
        // A grid with a span of 1 lays the videos out as a single column.
        GridLayoutManager videosLayoutManager = new GridLayoutManager(this, 1);
        videosRecyclerView.setLayoutManager(videosLayoutManager);
        videosRecyclerView.setAdapter(videosAdapter);

        presenter.getVideos(videoCategoryId);
    }

    /**
     * Called by the presenter with a non-null list; it replaces whatever the adapter held before.
     */
    public void onVideoLoaded(ArrayList<PVideo> pVideos) {
        videosAdapter.addAll(pVideos);
    }

    /**
     * Used by the presenter; the dialog is shown at once, and the caller dismisses it.
     */
    public ProgressDialog showProgress() {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.show();
        return progressDialog;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump's inflation interceptors apply to this
        // activity's views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The back holder takes the same path as the system back key, so the result is set either
        // way.
        if(id == R.id.backBtnHolder)
            onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // sending back the category we loaded videos for
        Intent intent = new Intent();
        intent.putExtra("VIDEO_CATEGORY_ID", videoCategoryId);
        // Set before finish so the caller's activity-result callback receives the category id.
        setResult(RESULT_OK, intent);
        finish();
    }
}
