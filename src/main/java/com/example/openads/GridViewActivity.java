/*
 * Reads the "Folder" and "Name" extras from the starting intent, shows the name, and fills a
 * two-column grid with one GridItem per file that AssetManager lists in that folder. GridAdapter
 * gets the folder name as well as the items, because each GridItem holds only a bare file name.
 */
package com.example.openads;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.openads.adapter.GridAdapter;
import com.example.openads.model.GridItem;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Shows one category: its name and a grid of the images in its asset folder, in AssetManager
 * order, the order ViewPagerActivity lists them in.
 */
public class GridViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_view);

        String foldername = getIntent().getStringExtra("Folder");
        AppCompatTextView txtName = findViewById(R.id.txtName);
        txtName.setText(getIntent().getStringExtra("Name"));

        ArrayList<GridItem> items = new ArrayList<>();
        try {
            // list returns names relative to the folder, in the order that SetSaveTest and
            // ShareTest also index by, so grid cell i and viewer position i name the same file.
            for (String img : getAssets().list(foldername)) {
                items.add(new GridItem(img));
            }
        } catch (IOException e) {
            // When listing fails, items stays empty and the screen still opens, with an empty
            // grid.
            e.printStackTrace();
        }

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // The 2 is the number of columns.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(new GridAdapter(this, items, foldername));
    }
}
