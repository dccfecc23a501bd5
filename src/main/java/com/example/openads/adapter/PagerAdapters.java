package com.example.openads.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

/**
 * One page per image file of an asset folder.
 */
public class PagerAdapters extends PagerAdapter {

    private final Context context;
    private final String[] files;
    private final String folder;

    public PagerAdapters(Context context, String[] files, String folder) {
        this.context = context;
        this.files = files;
        this.folder = folder;
    }

    @Override
    public int getCount() {
        // Page positions are indexes into files, so the pager's position and the order of files
        // must agree with the grid's.
        return files.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        Glide.with(context).load(Uri.parse("file:///android_asset/" + folder + "/" + files[position])).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
