/*
 * Shows each ThumbItem's drawable resource in a padded ImageView for a RecyclerView. The list
 * passed in is held by reference, so later changes to it appear once the adapter is notified.
 */
package adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import models.ThumbItem;

/**
 * List adapter of ThumbsActivity: each item is an image of one thumbnail.
 */
public class ThumbAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private final ArrayList<ThumbItem> thumbItems;
    private final Context context;

    public ThumbAdapter(ArrayList<ThumbItem> thumbItems, Context context)
    {
        this.thumbItems = thumbItems;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        ImageView image = new ImageView(context);
        image.setPadding(8, 8, 8, 8);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the image;
        // onBindViewHolder reads it back through itemView.
        return new RecyclerView.ViewHolder(image)
        {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        ((ImageView) holder.itemView).setImageResource(thumbItems.get(position).getImage());
    }

    @Override
    public int getItemCount()
    {
        return thumbItems.size();
    }
}
