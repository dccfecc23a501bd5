/*
 * Walks from the category list to the grid and then to the viewer under Robolectric, and depends
 * on the bundled data: two categories, "Warm" and "Cool", with three images in the cool folder.
 * The helpers start an activity through setup, tap an icon in a row or cell and take the intent
 * that the tap started, or open the viewer directly with the "Folder" and "position" extras it
 * reads. The tests then check labels, button visibility, paging and the ad views.
 */
package com.example.openads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.openads.util.CustomViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** From the first screen to one image and back, with the ads on the way. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs create, start, resume and visible, so the RecyclerView has laid out its
        // children before a test looks at them.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps the icon in row or cell i of the screen's list and returns the intent that it started. */
    static Intent tapIcon(Activity activity, int i) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // getChildAt counts laid-out child views, not adapter positions, so i must be a row or
        // cell that is on screen.
        list.getChildAt(i).findViewById(R.id.iconFile).performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, and gives null if the
        // tap started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    static ViewPagerActivity openViewer(String folder, int position) {
        Intent intent = new Intent().putExtra("Folder", folder).putExtra("position", position);
        return start(ViewPagerActivity.class, intent);
    }

    static String label(Activity viewer) {
        return ((TextView) viewer.findViewById(R.id.txtAppName)).getText().toString();
    }

    @Test
    public void firstScreenListsCategories() {
        RecyclerView list = start(MainActivity.class, null).findViewById(R.id.recyclerView);
        // Two rows, one for each entry of the category arrays.
        assertEquals(2, list.getChildCount());
        assertEquals("Warm", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Cool", ((TextView) list.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void tappingCategoryOpensItsGrid() {
        // Row 1 is "Cool", so its intent must carry the cool folder and name into the grid.
        Intent intent = tapIcon(start(MainActivity.class, null), 1);
        assertEquals(GridViewActivity.class.getName(), intent.getComponent().getClassName());
        GridViewActivity grid = start(GridViewActivity.class, intent);
        assertEquals("Cool", ((TextView) grid.findViewById(R.id.txtName)).getText().toString());
        RecyclerView cells = grid.findViewById(R.id.recyclerView);
        // getItemCount counts adapter items, so this does not depend on how many cells fit on
        // screen.
        assertEquals(3, cells.getAdapter().getItemCount());
    }

    @Test
    public void tappingGridImageOpensViewerThatSteps() {
        Intent toGrid = new Intent().putExtra("Folder", "cool").putExtra("Name", "Cool");
        // Cell 1 is position 1, and the viewer label counts from 1: "Image 2 of 3".
        Intent intent = tapIcon(start(GridViewActivity.class, toGrid), 1);
        assertEquals(1, intent.getIntExtra("position", -1));
        ViewPagerActivity viewer = start(ViewPagerActivity.class, intent);
        assertEquals("Image 2 of 3", label(viewer));
        CustomViewPager pager = viewer.findViewById(R.id.view_pager);
        long now = SystemClock.uptimeMillis();
        // The viewer's pager must refuse touch, so only the arrow buttons change the image.
        assertFalse(pager.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0)));

        View next = viewer.findViewById(R.id.next_image);
        View prev = viewer.findViewById(R.id.prev_image);
        // From position 1, next goes to 2, the last image, which hides next; two taps on prev then
        // go 2 to 1 to 0, which hides prev and shows next again.
        next.performClick();
        // The tap also starts an animation on the button itself.
        assertNotNull(next.getAnimation());
        assertEquals("Image 3 of 3", label(viewer));
        assertEquals(View.INVISIBLE, next.getVisibility());
        assertEquals(View.VISIBLE, prev.getVisibility());
        prev.performClick();
        prev.performClick();
        assertEquals("Image 1 of 3", label(viewer));
        assertEquals(View.INVISIBLE, prev.getVisibility());
        assertEquals(View.VISIBLE, next.getVisibility());
    }

    @Test
    public void backButtonFinishesViewer() {
        ViewPagerActivity viewer = openViewer("warm", 0);
        viewer.findViewById(R.id.back_button).performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void viewerShowsBannerAndTapsShowInterstitial() {
        // The banner container must hold the stub AdView as its first child, whose fixed text is
        // "Ad".
        ViewGroup adView = openViewer("warm", 2).findViewById(R.id.adView);
        assertEquals("Ad", ((TextView) adView.getChildAt(0)).getText().toString());

        // Tapping a category row triggers an interstitial; the stub reports it loaded at once, so
        // the dialog is already showing here.
        tapIcon(start(MainActivity.class, null), 0);
        AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ad.isShowing());
        assertEquals("Ad", shadowOf(ad).getMessage().toString());
    }
}
