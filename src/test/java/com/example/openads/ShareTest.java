package com.example.openads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileNotFoundException;
import java.io.InputStream;

/** The shared URI is served by the app, so the receiving app can open it. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Test
    public void shareSendsUriOfShownImage() throws Exception {
        ViewPagerActivity viewer = BrowseTest.openViewer("warm", 1);
        viewer.findViewById(R.id.share_image).performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());

        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Index 1 of the listing matches viewer position 1, so these are the bytes of the image
        // being shown.
        byte[] shown = viewer.getAssets().open("warm/" + viewer.getAssets().list("warm")[1]).readAllBytes();
        try (InputStream in = viewer.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(shown, in.readAllBytes());
        }
    }

    @Test(expected = FileNotFoundException.class)
    public void missingFileFailsToOpen() throws Exception {
        // warm holds no none.png, so openAssetFile's conversion of the IOException is what the
        // test expects.
        BrowseTest.openViewer("warm", 0).getContentResolver()
                .openInputStream(Uri.parse("content://com.example.openads/warm/none.png"));
    }
}
