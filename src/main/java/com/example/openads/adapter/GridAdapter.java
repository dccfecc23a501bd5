/*
 * Binds a grid of thumbnails for one asset folder and opens the full-screen pager when a cell is
 * tapped. Each cell loads folder/img through Glide from the android_asset file URI, cropped to
 * fill the cell. A tap calls loadInterstitials and then starts ViewPagerActivity, passing the
 * cell's adapter position and the folder name as the "position" and "Folder" extras that activity
 * reads back.
 */
package com.example.openads.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.openads.R;
import com.example.openads.ViewPagerActivity;
import com.example.openads.model.GridItem;
import com.example.openads.util.Methods;

import java.util.ArrayList;

public class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    ArrayList<GridItem> data;
    private final String folderName;
    private Methods methods;
    public GridAdapter(Context context, ArrayList<GridItem> items, String folderName) {
        this.context = context;
        this.data = items;
        this.folderName = folderName;
        this.methods = new Methods(context);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_grid, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof MyViewHolder) {
            final MyViewHolder viewHolder = (MyViewHolder) holder;
            final GridItem m = data.get(position);

            Glide.with(context).load(Uri.parse("file:///android_asset/" + folderName + "/" + m.getImg())).centerCrop().into(viewHolder.iconFile);

            viewHolder.iconFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    methods.loadInterstitials();
                    Intent i = new Intent(context, ViewPagerActivity.class);
                    // position is the index captured at bind time; ViewPagerActivity uses it as an
                    // index into its own asset listing of the same folder.
                    i.putExtra("position", position);
                    i.putExtra("Folder", folderName);
                    context.startActivity(i);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * There is only one view type, so for holders this adapter created the instanceof check in
     * onBindViewHolder always passes.
     */
    @Override
    public int getItemViewType(final int position) {
        return super.getItemViewType(position);
    }

    private static class MyViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView iconFile;

        MyViewHolder(View view) {
            super(view);
            iconFile = view.findViewById(R.id.iconFile);
        }
    }

}
