package com.example.openads;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Serves the bundled asset named by the path of content://&lt;package&gt;/&lt;folder&gt;/&lt;file&gt;,
 * so the app that receives a shared image can open it.
 */
public class AssetProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        // No setup is needed here because each open goes straight to the AssetManager.
        return true;
    }

    @Override
    public AssetFileDescriptor openAssetFile(@NonNull Uri uri, @NonNull String mode) throws FileNotFoundException {
        try {
            // Without substring(1) the path would start with "/", and an asset path is relative to
            // the assets root.
            return getContext().getAssets().openFd(uri.getPath().substring(1));
        } catch (IOException e) {
            // Every IOException, including a name that is not in the folder, reaches the caller as
            // FileNotFoundException carrying the whole URI; ShareTest expects this for none.png.
            throw new FileNotFoundException(uri.toString());
        }
    }

    @Override
    public Cursor query(@NonNull Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
