/*
 * Robolectric tests that start MainActivity through the package's launch intent, as a phone
 * launcher would, and then drive it with clicks. launch() runs before each test and stores the
 * controller that every helper and test reads. tap() clicks a view by id, video() exposes the
 * shadow of the VideoView, and settingsTitle() reads the menu title. Together they check the
 * layout, the video chosen for each letter, and the menu text after each language switch.
 */
package com.dalnetec.abcphonics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;

    /** Starts the app as a phone's launcher does. */
    @Before
    public void launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails early if the launcher intent targets another activity.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // setup() drives create, start and resume, so the views exist before any test clicks them.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    private void tap(int id) {
        // performClick runs the view's click handler as a real tap would.
        controller.get().findViewById(id).performClick();
    }

    private ShadowVideoView video() {
        return shadowOf((VideoView) controller.get().findViewById(R.id.videoView));
    }

    private String settingsTitle() {
        // A new menu is inflated on each call, so the title reflects the language set at that
        // moment.
        RoboMenu menu = new RoboMenu(controller.get());
        controller.get().onCreateOptionsMenu(menu);
        return menu.findItem(R.id.action_settings).getTitle().toString();
    }

    @Test
    public void launcherOpensMainScreen() {
        MainActivity activity = controller.get();
        for (char letter = 'A'; letter <= 'Z'; letter++) {
            // Assumes ButtonA to ButtonZ have consecutive ids: for example, 'C' maps to ButtonA +
            // 2.
            int id = R.id.ButtonA + letter - 'A';
            assertEquals(String.valueOf(letter), ((Button) activity.findViewById(id)).getText().toString());
        }
        for (int id : new int[] {R.id.btPTBR, R.id.btENEN, R.id.btESES}) {
            assertEquals(ImageButton.class, activity.findViewById(id).getClass());
        }
        assertEquals(VideoView.class, activity.findViewById(R.id.videoView).getClass());
        System.out.println("Main screen open: " + activity.getTitle());
    }

    @Test
    public void menuShowsSettings() {
        assertEquals("Settings", settingsTitle());
    }

    @Test
    public void lettersPlayTheirVideos() {
        tap(R.id.ButtonH);
        assertEquals("android.resource://com.dalnetec.abcphonics/" + R.raw.phovidheetee, video().getVideoURIString());
        assertEquals(ShadowVideoView.START, video().getCurrentVideoState());
        tap(R.id.ButtonP);
        assertEquals("android.resource://com.dalnetec.abcphonics/" + R.raw.phovidpancake, video().getVideoURIString());
        assertEquals(ShadowVideoView.START, video().getCurrentVideoState());
    }

    @Test
    public void letterWithoutVideoPlaysNothing() {
        tap(R.id.ButtonA);
        assertNull(video().getVideoURIString());
        // ButtonA takes playLetter's default branch, which returns before the VideoView is
        // touched.
        assertEquals(-1, video().getCurrentVideoState());
    }

    @Test
    public void flagsSwitchLanguage() {
        tap(R.id.btPTBR);
        assertEquals("Configurações", settingsTitle());
        tap(R.id.btESES);
        assertEquals("Ajustes", settingsTitle());
        // btENEN has no case of its own in switchLanguage, so it takes the default branch and
        // switches to English.
        tap(R.id.btENEN);
        assertEquals("Settings", settingsTitle());
    }
}
