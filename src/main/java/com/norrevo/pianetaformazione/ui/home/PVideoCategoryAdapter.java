/*
 * Lists video categories in a RecyclerView, inflating one row_home_video row per item that shows
 * its title and total-links text. HomeActivity fills the list through addAll, which replaces
 * everything. Tapping a row's image, title, info text or container calls the activity's presenter
 * to start that video course. The presenter then either opens the course or shows that it is not
 * available.
 */
package com.norrevo.pianetaformazione.ui.home;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevo.pianetaformazione.R;
import com.norrevo.pianetaformazione.model.home.PVideoCategory;
import com.norrevo.pianetaformazione.utility.Utility;

import java.util.ArrayList;

class PVideoCategoryAdapter extends RecyclerView.Adapter<PVideoCategoryAdapter.ViewHolder> {
  private static final String TAG = "PVideoCategoryAdapter";
  private ArrayList<PVideoCategory> pVideoCategories = new ArrayList<>();
  HomeActivity activity;

  public PVideoCategoryAdapter(HomeActivity homeActivity) {
    this.activity = homeActivity;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    View view =
        LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.row_home_video, viewGroup, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ViewHolder viewHolder, int i) {
    PVideoCategory pVideoCategory = pVideoCategories.get(i);
    viewHolder.title.setText(pVideoCategory.videoTitle);
    viewHolder.info.setText(pVideoCategory.videoTotalLinks);
  }

  @Override
  public int getItemCount() {
    return pVideoCategories.size();
  }

  /**
   * Replaces the whole list with a copy of the given items, notifying once after clearing and
   * again after refilling. Later changes to the caller's list do not reach the adapter.
   */
  void addAll(ArrayList<PVideoCategory> videoCategories) {
    pVideoCategories.clear();
    notifyDataSetChanged();
    pVideoCategories.addAll(videoCategories);
    notifyDataSetChanged();
  }

  class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    TextView title;
    TextView info;
    LinearLayout rowHomeNav, infoHolder;
    ImageView thumb;

    ViewHolder(@NonNull View itemView) {
      super(itemView);
      title = itemView.findViewById(R.id.title);
      info = itemView.findViewById(R.id.info);
      rowHomeNav = itemView.findViewById(R.id.rowHomeNav);
      thumb = itemView.findViewById(R.id.imageView);
      infoHolder = itemView.findViewById(R.id.infoHolder);
      // Four views share this holder as their click listener, and onClick handles them all the
      // same way.
      rowHomeNav.setOnClickListener(this);
      title.setOnClickListener(this);
      info.setOnClickListener(this);
      thumb.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
      switch (v.getId()) {
        case R.id.imageView:
        case R.id.info:
        case R.id.infoHolder:
        case R.id.title:
        case R.id.rowHomeNav:
          // The item is read from the holder's current adapter position; a row being refreshed
          // has none.
          if (getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
          }
          // The item is taken before the connectivity check, so an offline tap just returns
          // without calling the presenter.
          PVideoCategory pVideoCategory = pVideoCategories.get(getAdapterPosition());
          if(!Utility.hasInternetConnection(activity)){
            return;
          }
          // The whole category goes along so the presenter can hand it to goForVideoCourse when
          // the server grants access.
          activity.presenter.startVideoCourse(pVideoCategory.videoId,pVideoCategory);
          Log.d(TAG, "onClick: "+pVideoCategory.videoId);
          break;
        default:
          break;
      }
    }
  }
}
