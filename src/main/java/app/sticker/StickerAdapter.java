package app.sticker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import hjg.hggfh.hgh.R;

import java.util.ArrayList;
import java.util.List;

public class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Relative asset paths. The adapter does not watch this list, so after changing it the caller
     * must notify the adapter for rows to update.
     */
    public List<String> paths = new ArrayList<>();
    public Context context;

    public StickerClickListener clickListener;

    public StickerAdapter(Context context) {
        this.context = context;
    }

    public interface StickerClickListener {

        // Receives the asset path of the tapped sticker.
        void onStickerClick(String path);
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_sticker, parent, false);
        return new StickerHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StickerHolder stickerHolder = (StickerHolder) holder;
        String path = paths.get(position);
        Glide.with(stickerHolder.image).load("file:///android_asset/" + path).override(160, 160).into(
            stickerHolder.image);
        // The tag lets the click handler report this row's current path, even after the holder has
        // been rebound to another position.
        stickerHolder.image.setTag(path);
        stickerHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps do nothing.
                if (clickListener != null) {
                    clickListener.onStickerClick((String) v.getTag());
                }
            }
        });
    }

    public class StickerHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        public StickerHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img);
        }
    }
}
