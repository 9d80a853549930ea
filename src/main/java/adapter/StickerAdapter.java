/*
 * Binds one tab's emoji items to item_sticker rows: each row loads the item's SVG through
 * MergeRenderer.load, shows it as a picture, shows or hides the featured mark and passes clicks to
 * onSelectedListener. The adapter never sees changes to the list, so callers change items and then
 * call refresh.
 */
package adapter;

import android.graphics.drawable.PictureDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.caverock.androidsvg.SVG;
import com.zenmevan.diystickers.R;
import com.zenmevan.diystickers.view.MergeRenderer;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import model.EmojiItem;

/** A tab's items: each shows its SVG and a mark when featured; a click hands it to onSelectedListener. */
public final class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.Holder> {
    /**
     * Public and mutable, and read directly by getItemCount and onBindViewHolder, so call refresh
     * after any change.
     */
    public List<EmojiItem> items = new ArrayList<>();
    public Function1<EmojiItem, Unit> onSelectedListener;

    public void refresh() {
        notifyDataSetChanged();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final ImageView ivIcon;
        final View tvFeatured;

        Holder(View view) {
            super(view);
            ivIcon = view.findViewById(R.id.ivIcon);
            tvFeatured = view.findViewById(R.id.tvFeatured);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticker, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        EmojiItem item = items.get(position);
        SVG svg = MergeRenderer.load(holder.itemView.getContext(), item.uri);
        // The SVG is drawn into a 96×96 Picture; when the load returns null the icon is cleared,
        // so a recycled row does not keep the previous item's image.
        holder.ivIcon.setImageDrawable(svg != null ? new PictureDrawable(svg.renderToPicture(96, 96)) : null);
        holder.tvFeatured.setVisibility(item.featured ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            // The listener is read at click time, so it can be set after binding; null means
            // clicks do nothing.
            if (onSelectedListener != null) {
                onSelectedListener.invoke(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
