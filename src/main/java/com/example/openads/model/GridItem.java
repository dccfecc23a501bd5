/*
 * Holds one image file name, without its folder, for one grid cell.
 */
package com.example.openads.model;

/**
 * One image of a category: its file name in the category's asset folder.
 */
public class GridItem {

    private final String img;

    public GridItem(String img) {
        this.img = img;
    }

    public String getImg() {
        return img;
    }
}
