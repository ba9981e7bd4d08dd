/*
 * Binds a list of videos to rows showing a rounded thumbnail and a title, and opens a tapped
 * video's URL in WebViewActivity. The activity fills the adapter through addAll, which replaces
 * the list held in pVideos. Rows read from that same list both when binding and when handling
 * clicks, so a row and its click refer to the same video.
 */
package com.norrevo.pianetaformazione.ui.videos;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norrevo.pianetaformazione.R;
import com.norrevo.pianetaformazione.model.video.PVideo;
import com.norrevo.pianetaformazione.ui.WebViewActivity;
import com.norrevo.pianetaformazione.ui.views.RoundishImageView;
import com.norrevo.pianetaformazione.utility.Utility;

import java.util.ArrayList;

class VideosAdapter extends RecyclerView.Adapter<VideosAdapter.ViewHolder> {
    /**
     * Backs every row; addAll is the only method here that changes it.
     */
    ArrayList<PVideo> pVideos = new ArrayList<>();

    public VideosAdapter() {
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_video_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PVideo pVideo = pVideos.get(position);

        holder.title.setText(pVideo.title);
        // Glide is scoped to the thumbnail view, so the load follows that view's lifecycle, and a
        // recycled row's new load replaces the previous one.
        Glide.with(holder.thumb)
                .load(pVideo.thumb)
                .into(holder.thumb);
    }

    @Override
    public int getItemCount() {
        return pVideos.size();
    }


    /**
     * Clears the list and then copies in the given one, so a second call replaces the contents
     * rather than appending to them. Elements are copied into this adapter's own list; the
     * caller's list object is not kept.
     */
    public void addAll(ArrayList<PVideo> pVideos){
        this.pVideos.clear();
        notifyDataSetChanged();
        this.pVideos.addAll(pVideos);
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RoundishImageView thumb;
        ImageView playCircle;
        TextView title;
        TextView details;
        TextView playBtn;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            thumb = itemView.findViewById(R.id.videoThumb);
            // The corner radius is 4 dp converted to pixels for the screen's density, set once per
            // holder.
            int corner = Utility.convertDpToPixel(4.0F, itemView.getContext());
            thumb.setCornerRadius(corner);
            playCircle = itemView.findViewById(R.id.playCircle);
            title = itemView.findViewById(R.id.videoTitle);
            details = itemView.findViewById(R.id.videoDetails);
            playBtn = itemView.findViewById(R.id.viewBtn);

            // Only the play circle and the view button respond to taps; the rest of the row does
            // not.
            playCircle.setOnClickListener(this);
            playBtn.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if(id == R.id.playCircle || id == R.id.viewBtn){
                // The holder's current adapter position picks the video, so a recycled holder
                // opens the video it now shows.
                PVideo pVideo = pVideos.get(getAdapterPosition());
                Intent intent = new Intent(v.getContext(), WebViewActivity.class);
                intent.putExtra("TO_LOAD_URL", pVideo.url);
                // Started from the tapped view's context rather than from a stored activity
                // reference.
                v.getContext().startActivity(intent);
            }
        }
    }
}
