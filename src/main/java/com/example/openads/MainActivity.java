/*
 * Builds the category list from three string arrays in resources and shows it in a vertical
 * RecyclerView through ListAdapter.
 */
package com.example.openads;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.openads.adapter.ListAdapter;
import com.example.openads.model.ListItem;

import java.util.ArrayList;

/**
 * The launcher screen: one row per category of the category table in res/values.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        String[] names = getResources().getStringArray(R.array.category_names);
        String[] icons = getResources().getStringArray(R.array.category_icons);
        String[] folders = getResources().getStringArray(R.array.category_folders);
        ArrayList<ListItem> items = new ArrayList<>();
        // The arrays are read at the same index, so they must line up in length and order:
        // names[1] "Cool" goes with icons[1] and folders[1]. The loop follows names, so if icons
        // or folders is shorter it throws ArrayIndexOutOfBoundsException, and extra entries there
        // are ignored.
        for (int i = 0; i < names.length; i++) {
            items.add(new ListItem(names[i], icons[i], folders[i]));
        }

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new ListAdapter(this, items));
    }
}
