/*
 * Drives MainActivity under Robolectric through its intent, clicks and the main looper, and checks
 * what the user sees, reaching inside only through the mp_l player field. Shared helpers build a
 * screen for a given sound extra, find views by their text, and assert which of the five tab and
 * panel pairs is selected. Media, audio, connectivity, popup menus and toasts go through
 * Robolectric shadows, so sound plays and timers advance only when a test clicks or idles the
 * looper. PANELS, TABS and SOUNDS must keep one index per category, in the same order.
 */
package com.pelnelix.nature_sounds.birds_sounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static final int[] PANELS = {R.id.lv_nature, R.id.lv_city, R.id.lv_animal, R.id.lv_birds, R.id.lv_lullabies};
    static final int[] TABS = {R.id.tv_nature, R.id.tv_city, R.id.tv_animal, R.id.tv_birds, R.id.tv_lullabies};
    static final String[] SOUNDS = {"nature", "city", "animal", "birds", "lullabies"};
    /** Each tile and the clip it must loop. */
    static final int[][] TILES = {
            {R.id.star, R.raw.star}, {R.id.moon, R.raw.moon}, {R.id.storm, R.raw.storm}, {R.id.desert, R.raw.desert},
            {R.id.heart, R.raw.heart}, {R.id.sea, R.raw.sea}, {R.id.rain, R.raw.rain}, {R.id.wind, R.raw.wind},
            {R.id.fire, R.raw.fire}, {R.id.jungle, R.raw.jungle},
            {R.id.train, R.raw.train}, {R.id.tractor, R.raw.tractor}, {R.id.ambulance, R.raw.ambulance},
            {R.id.motorcycle, R.raw.motorcycle}, {R.id.helicopter, R.raw.helicopter}, {R.id.truck, R.raw.truck},
            {R.id.bus, R.raw.bus}, {R.id.car, R.raw.car}, {R.id.aeroplane, R.raw.aeroplan}, {R.id.ship, R.raw.ship},
            {R.id.horse, R.raw.horse}, {R.id.lion, R.raw.lion}, {R.id.cow, R.raw.cow}, {R.id.dog, R.raw.dog},
            {R.id.gorilla, R.raw.gorilla}, {R.id.cat, R.raw.cat}, {R.id.goat, R.raw.goat},
            {R.id.elephant, R.raw.elephant}, {R.id.sheep, R.raw.sheep}, {R.id.frog, R.raw.frog},
            {R.id.sparrow, R.raw.sparrow}, {R.id.crow, R.raw.crow}, {R.id.dove, R.raw.dove}, {R.id.eagle, R.raw.eagle},
            {R.id.parrot, R.raw.parrot}, {R.id.peacock, R.raw.peacock}, {R.id.woodpecker, R.raw.woodpecker},
            {R.id.hen, R.raw.hen}, {R.id.owl, R.raw.owl}, {R.id.penguin, R.raw.penguin},
            {R.id.l1, R.raw.just_sleep_baby}, {R.id.l2, R.raw.sing_me_to_sleep}, {R.id.l3, R.raw.piano},
            {R.id.l4, R.raw.falling_sleep}, {R.id.l5, R.raw.baby}, {R.id.l6, R.raw.deepsleep},
            {R.id.l7, R.raw.peacefullrest}, {R.id.l8, R.raw.joy}, {R.id.l9, R.raw.angrymood}, {R.id.l10, R.raw.relax}};

    /**
     * Runs before every test; the provider answers for any data source, so every clip gets the
     * same duration and a preparation delay of 0 ms.
     */
    @Before
    public void tellHostTheClips() {
        // The host's media stand-in: every clip is an hour long, so no loop comes round while a timer runs.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
    }

    /**
     * Each call builds a new instance with only the sound extra set and takes it through create,
     * start and resume.
     */
    static MainActivity open(String sound) {
        return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("sound", sound)).setup().get();
    }

    /**
     * Matches views whose text contains the string, ignoring case, across the whole decor view,
     * and returns the first; with no match this throws IndexOutOfBoundsException.
     */
    static View withText(Activity a, String text) {
        ArrayList<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /**
     * All five pairs are checked, not only the chosen one: the chosen panel is VISIBLE with text
     * colour #1b0566 and the custom_edittext background, and each other pair is GONE with #80cbfb
     * and custom_view.
     */
    static void assertSelected(Activity a, int index) {
        for (int i = 0; i < PANELS.length; i++) {
            boolean on = i == index;
            assertEquals(on ? View.VISIBLE : View.GONE, a.findViewById(PANELS[i]).getVisibility());
            TextView tab = a.findViewById(TABS[i]);
            assertEquals(Color.parseColor(on ? "#1b0566" : "#80cbfb"), tab.getCurrentTextColor());
            Drawable bg = tab.getBackground();
            assertEquals(on ? R.drawable.custom_edittext : R.drawable.custom_view, shadowOf(bg).getCreatedFromResId());
        }
    }

    @Test
    public void launcherEntryOpensNatureScreen() {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The entry is resolved from the manifest as a home screen would resolve it, and it must
        // be StartActivity.
        ResolveInfo entry = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(home, 0).get(0);
        assertEquals(StartActivity.class.getName(), entry.activityInfo.name);

        StartActivity start = Robolectric.buildActivity(StartActivity.class, home).setup().get();
        // StartActivity finishes inside onCreate, so after setup it is already finishing, and the
        // intent it sent is reused to build MainActivity.
        Intent next = shadowOf(start).getNextStartedActivity();
        assertTrue(start.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertSelected(main, 0);
    }

    @Test
    public void soundExtraPicksFirstMatchingPanelInOrder() {
        for (int i = 0; i < SOUNDS.length; i++) {
            // Each keyword sits inside other text, for example sounds_city, which still selects
            // index 1.
            assertSelected(open("sounds_" + SOUNDS[i]), i);
        }
        // Matched with contains, nature first and lullabies last.
        assertSelected(open("birds_and_city"), 1);
        // No keyword: the layout's defaults stay, which show nature.
        assertSelected(open("rockets"), 0);
        // Without the extra, setup throws NullPointerException; the launcher path avoids this
        // because StartActivity always sets it.
        assertThrows(NullPointerException.class,
                () -> Robolectric.buildActivity(MainActivity.class, new Intent()).setup());
    }

    @Test
    public void tabsSwitchPanelAndLook() {
        MainActivity a = open("nature");
        // The tabs are clicked out of order and the loop ends on nature, so each click must also
        // clear whichever tab was selected before it.
        for (int i : new int[]{3, 1, 4, 2, 0}) {
            a.findViewById(TABS[i]).performClick();
            assertSelected(a, i);
        }
    }

    @Test
    public void everyTileLoopsItsOwnClipAndReleasesTheLast() {
        MainActivity a = open("nature");
        ImageView play = a.findViewById(R.id.play);
        assertEquals(View.GONE, play.getVisibility());
        // mp_l already holds a player before the first tap, and the first iteration expects that
        // player to be released too.
        MediaPlayer before = a.mp_l;
        for (int[] tile : TILES) {
            a.findViewById(tile[0]).performClick();
            ShadowMediaPlayer now = shadowOf(a.mp_l);
            // END is the state after release, so every tap must release the previous player, not
            // merely stop it.
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(before).getState());
            assertEquals(ShadowMediaPlayer.State.STARTED, now.getState());
            assertTrue(a.mp_l.isLooping());
            // The clip must come from an android.resource URI built from the package name and the
            // raw id.
            assertEquals(DataSource.toDataSource("android.resource://" + a.getPackageName() + "/" + tile[1]), now.getDataSource());
            assertEquals(View.VISIBLE, play.getVisibility());
            // While a clip plays, the button shows stop_foreground; playButtonPausesAndResumes
            // checks the switch to play_foreground.
            assertEquals(R.drawable.stop_foreground, shadowOf(play.getDrawable()).getCreatedFromResId());
            before = a.mp_l;
        }
    }

    @Test
    public void playButtonPausesAndResumes() {
        MainActivity a = open("birds");
        ImageView play = a.findViewById(R.id.play);
        a.findViewById(R.id.owl).performClick();
        MediaPlayer owl = a.mp_l;

        // The first click pauses the player; the second resumes the same instance, which
        // assertSame confirms, instead of creating a new one.
        play.performClick();
        assertFalse(owl.isPlaying());
        assertEquals(R.drawable.play_foreground, shadowOf(play.getDrawable()).getCreatedFromResId());
        play.performClick();
        assertSame(owl, a.mp_l);
        assertTrue(owl.isPlaying());
        assertEquals(R.drawable.stop_foreground, shadowOf(play.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void volumeBarFollowsMusicStream() {
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // A maximum of 12 and a music volume of 7 are set before the screen opens, so the bar must
        // read both at creation; the ring stream at 2 shows that other streams are left alone.
        shadowOf(audio).setStreamMaxVolume(12);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        audio.setStreamVolume(AudioManager.STREAM_RING, 2, 0);

        SeekBar bar = open("nature").findViewById(R.id.text_send);
        assertEquals(12, bar.getMax());
        assertEquals(7, bar.getProgress());
        // Moving the bar to 3 writes only the music stream.
        bar.setProgress(3);
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_RING));
    }

    @Test
    public void eachTimerChoiceStatesAndCountsItsDuration() {
        MainActivity a = open("nature");
        TextView label = a.findViewById(R.id.tv_time);
        int[] items = {R.id.m1, R.id.m5, R.id.m10, R.id.m15, R.id.m20, R.id.m30, R.id.m45, R.id.h1};
        String[] toasts = {"1m", "5m", "10m", "15m", "20m", "30m", "45m", "1h"};
        // items, toasts and labels are parallel arrays: index 7 is h1, with the toast "Set for 1h"
        // and the label 01:00:00.
        String[] labels = {"00:01:00", "00:05:00", "00:10:00", "00:15:00", "00:20:00", "00:30:00", "00:45:00", "01:00:00"};
        for (int i = 0; i < items.length; i++) {
            withText(a, "Timer").performClick();
            // Picks the item as a tap would, on the popup that the Timer view has just shown.
            ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(items[i], 0);
            assertEquals("Set for " + toasts[i], ShadowToast.getTextOfLatestToast());
            // idle runs only the tasks already due and does not move the clock, so the label shows
            // the full duration before any tick.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(labels[i], label.getText().toString());
        }
    }

    @Test
    public void sleepTimerCountsDownReplacesAndPausesAtTheEnd() {
        MainActivity a = open("nature");
        TextView label = a.findViewById(R.id.tv_time);
        a.findViewById(R.id.sea).performClick();
        MediaPlayer sea = a.mp_l;

        withText(a, "Timer").performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.m1, 0);
        // Fifteen seconds into the one-minute timer leaves 45 s, shown as 00:00:45.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals("00:00:45", label.getText().toString());

        // A second choice replaces the first: a minute on, the first would have ended.
        withText(a, "Timer").performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.m5, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // By now 75 s have passed since the first choice, and 300 − 60 s leaves 00:04:00 on the
        // second timer.
        assertEquals("00:04:00", label.getText().toString());
        assertTrue(sea.isPlaying());

        // Another 241 s makes 301 s of the 300 s timer, one second past the end, so the final tick
        // has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(241));
        assertEquals("00:00:00", label.getText().toString());
        assertFalse(sea.isPlaying());
        assertEquals(View.GONE, a.findViewById(R.id.play).getVisibility());
        assertEquals("finish", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backClosesTheScreenWithItsClipAndTimer() {
        // The controller is kept so that the test can run pause, stop and destroy itself after
        // Back.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("sound", "city")).setup();
        MainActivity a = screen.get();
        a.findViewById(R.id.train).performClick();
        MediaPlayer train = a.mp_l;
        withText(a, "Timer").performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.m1, 0);

        withText(a, "Back").performClick();
        assertTrue(a.isFinishing());
        // Finishing does not move the activity through its later lifecycle in Robolectric, so
        // those steps are driven here; destroy must release the train player.
        screen.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(train).getState());
        // 61 s passes the end of the one-minute timer, yet the latest toast is still "Set for 1m",
        // so no "finish" toast came after the screen closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("Set for 1m", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannerOnlyWhenOnline() {
        LinearLayout ads = open("nature").findViewById(R.id.linearAds_main);
        // Robolectric reports an active, connected network by default, so exactly one AdView is
        // added.
        assertEquals(1, ads.getChildCount());
        assertTrue(ads.getChildAt(0) instanceof AdView);

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes Constant.isOnline return false, and a fresh screen then adds
        // no view.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(0, ((LinearLayout) open("nature").findViewById(R.id.linearAds_main)).getChildCount());
    }
}
