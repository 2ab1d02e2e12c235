/*
 * Prints what a launch produces rather than asserting it, so it fails only through an exception,
 * such as when no launcher activity resolves or nothing is started. Each of the two activities is
 * built from the intent that reaches it, not from a fixed class. The printout covers the entry's
 * class, the class it forwards to with its sound extra, each tab's selected state and panel
 * visibility, the timer label and whether a banner view was added.
 */
package com.pelnelix.nature_sounds.birds_sounds;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app the way a user does, in Robolectric: the launcher entry is resolved from the
 * manifest as a home screen would, started, and the intent it sends is followed into the next
 * screen, which is then printed. Run by the README's start command, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchFromHome {
    @Test
    public void start() throws Exception {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first match; with no launcher entry the list is empty and this throws
        // IndexOutOfBoundsException.
        ResolveInfo entry = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(home, 0).get(0);
        // Making the intent explicit gives the activity the same kind of intent a launcher hands
        // over when it starts a chosen component.
        home.setClassName(entry.activityInfo.packageName, entry.activityInfo.name);
        // Class.forName loads whatever class the manifest names, and setup runs it through create,
        // start and resume.
        Activity start = Robolectric.buildActivity(Class.forName(entry.activityInfo.name).asSubclass(Activity.class), home).setup().get();
        // This is the intent the entry passed to startActivity, or null if it sent none, in which
        // case the next line throws.
        Intent next = shadowOf(start).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();

        System.out.println("launcher entry: " + entry.activityInfo.name + " -> " + next.getComponent().getShortClassName()
                + " (sound=" + next.getStringExtra("sound") + ")");
        // Tabs and panels are paired by index, so both arrays must keep the same category order.
        int[] tabs = {R.id.tv_nature, R.id.tv_city, R.id.tv_animal, R.id.tv_birds, R.id.tv_lullabies};
        int[] panels = {R.id.lv_nature, R.id.lv_city, R.id.lv_animal, R.id.lv_birds, R.id.lv_lullabies};
        for (int i = 0; i < tabs.length; i++) {
            TextView tab = screen.findViewById(tabs[i]);
            // A tab counts as selected when its text colour is #1b0566, the colour
            // MainActivityTest expects on the chosen tab.
            System.out.printf("tab %-10s %-9s panel %s%n", tab.getText(),
                    tab.getCurrentTextColor() == Color.parseColor("#1b0566") ? "selected" : "",
                    screen.findViewById(panels[i]).getVisibility() == View.VISIBLE ? "shown" : "hidden");
        }
        System.out.println("timer label: " + ((TextView) screen.findViewById(R.id.tv_time)).getText());
        // True once MainActivity has added a view to the container; when Constant.isOnline is
        // false it adds none.
        System.out.println("banner in linearAds_main: " + (((ViewGroup) screen.findViewById(R.id.linearAds_main)).getChildCount() > 0));
    }
}
