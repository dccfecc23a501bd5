/*
 * Read-only holder for one category row, built by MainActivity from one index of three resource
 * arrays; the fields are final and have no setters.
 */
package com.example.openads.model;

/**
 * One category: its display name, its icon file in CATIMAGE/ and its asset folder.
 */
public class ListItem {

    private final String name;
    private final String iconFile;
    private final String folderName;

    public ListItem(String name, String iconFile, String folderName) {
        this.name = name;
        this.iconFile = iconFile;
        this.folderName = folderName;
    }

    public String getName() {
        return name;
    }

    public String getIconFile() {
        return iconFile;
    }

    public String getFolderName() {
        return folderName;
    }
}
