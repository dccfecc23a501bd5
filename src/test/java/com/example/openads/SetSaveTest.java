/*
 * Opens the viewer at a folder and position, taps its set-as or download button, and checks the
 * result through Robolectric shadows: the wallpaper bitmap, the bytes written to the public
 * Pictures folder, the latest toast, and the permission dialog. The tests rely on cool listing
 * blue.png first, since positions and file names are taken from AssetManager order.
 */
package com.example.openads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.os.Environment;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Set the shown image as wallpaper, save it to Pictures. */
@RunWith(RobolectricTestRunner.class)
public class SetSaveTest {

    private final File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

    private void tapDownload(ViewPagerActivity viewer, boolean granted) {
        // Storage permission is granted only when asked for, so a call with false leaves the
        // viewer to request it.
        if (granted) {
            shadowOf(viewer.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        viewer.findViewById(R.id.download_image).performClick();
    }

    @Test
    public void setMakesShownImageTheWallpaper() {
        ViewPagerActivity viewer = BrowseTest.openViewer("warm", 1);
        viewer.findViewById(R.id.setas_image).performClick();
        // Only checks that a system wallpaper bitmap was set, not its pixels.
        assertNotNull(shadowOf(WallpaperManager.getInstance(viewer)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals(viewer.getString(R.string.set_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveWritesShownImageToPictures() throws Exception {
        ViewPagerActivity viewer = BrowseTest.openViewer("cool", 2);
        tapDownload(viewer, true);
        // The file name comes from the same listing order the viewer uses, so index 2 names the
        // shown image, and the saved file keeps that name.
        String name = viewer.getAssets().list("cool")[2];
        byte[] asset = viewer.getAssets().open("cool/" + name).readAllBytes();
        // Byte-for-byte equality shows that the asset was copied as is, not decoded and written
        // again.
        assertArrayEquals(asset, Files.readAllBytes(new File(pictures, name).toPath()));
        assertEquals(viewer.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveWithoutPermissionAsksFirst() {
        ViewPagerActivity viewer = BrowseTest.openViewer("cool", 0);
        tapDownload(viewer, false);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Permission Storage", shadowOf(dialog).getTitle().toString());
        // Nothing may be written before the user answers the dialog.
        assertFalse(new File(pictures, "blue.png").exists());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work queued by the click on the main looper before the request is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        // Both write and read storage are requested, in that order.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                shadowOf(viewer).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void saveFailsWhenFileCannotBeWritten() {
        ViewPagerActivity viewer = BrowseTest.openViewer("cool", 0);
        // With a directory at the target path, opening the file for writing fails, and the viewer
        // must report save_failed.
        new File(pictures, "blue.png").mkdir(); // a folder where the file would go
        tapDownload(viewer, true);
        assertEquals(viewer.getString(R.string.save_failed), ShadowToast.getTextOfLatestToast());
    }
}
