/*
 * Finds the launcher activity through the package manager's launch intent instead of naming
 * MainActivity, starts it with that intent, and prints the title of each category row. The output
 * shows what the first screen would list.
 */
package com.example.openads;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, not a test: starts the launcher activity as the launcher intent does, with Robolectric
 * as the host, and prints the title of each category row on the first screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.example.openads");
        // The class named in the launch intent's component must be an Activity, or buildActivity
        // fails; the unchecked cast does not check this.
        Class<Activity> launcher = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Only rows that have been laid out are counted, so a long list would print just its
        // visible part.
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText());
        }
    }
}
