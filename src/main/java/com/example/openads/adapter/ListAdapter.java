/*
 * Binds a list of categories, each with a title and an icon, and opens that category's grid when
 * its icon is tapped. Every icon comes from the shared CATIMAGE assets folder through Glide and is
 * centre-cropped. A tap calls loadInterstitials and starts GridViewActivity with the category's
 * folder name and display name as the "Folder" and "Name" extras.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.openads.GridViewActivity;
import com.example.openads.R;
import com.example.openads.model.ListItem;
import com.example.openads.util.Methods;

import java.util.ArrayList;

public class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<ListItem> objects;
    private Context context;
    private Methods methods;

    public ListAdapter(Context context, ArrayList<ListItem> objects) {
        this.objects = objects;
        this.context = context;
        this.methods = new Methods(context);
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof MyViewHolder) {

            final MyViewHolder viewHolder = (MyViewHolder) holder;
            // The title comes from getName, the same value later sent as the "Name" extra.
            viewHolder.tv_title.setText(objects.get(position).getName());

            Glide.with(context).load(Uri.parse("file:///android_asset/CATIMAGE/" + objects.get(position).getIconFile())).centerCrop().into(viewHolder.iconFile);

            viewHolder.iconFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // objects.get(position) is read again inside the click, so the extras come
                    // from whatever item sits at that index at tap time.
                    methods.loadInterstitials();
                    Intent intent = new Intent(context, GridViewActivity.class);
                    intent.putExtra("Folder", objects.get(position).getFolderName());
                    intent.putExtra("Name", objects.get(position).getName());
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * There is only one view type, so every holder this adapter creates is a MyViewHolder and the
     * instanceof check in onBindViewHolder passes.
     */
    @Override
    public int getItemViewType(final int position) {
        return super.getItemViewType(position);
    }

    /**
     * Looks up the title and icon views once per holder, so binding does not repeat findViewById.
     */
    private static class MyViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView tv_title;
        AppCompatImageView iconFile;

        MyViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            iconFile = view.findViewById(R.id.iconFile);
        }
    }

}
