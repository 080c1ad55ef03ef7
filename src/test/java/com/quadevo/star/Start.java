/*
 * Gives the tests one shared way to start the app. As a test itself, it prints the launched
 * activity's title and the latest dialog's title and message.
 */
package com.quadevo.star;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The README's start command: starts the app as the launcher would and prints the screen. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /** Starts what the manifest's MAIN/LAUNCHER intent names. */
    static Activity launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        // This is null when the manifest declares no MAIN/LAUNCHER activity, and the next line
        // would then throw.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<?> launcher = Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // the dialog from onCreate has been shown before this returns.
        return Robolectric.buildActivity(launcher.asSubclass(Activity.class), intent).setup().get();
    }

    @Test
    public void start() throws ClassNotFoundException {
        System.out.println(launch().getTitle());
        // The cast and the prints assume onCreate showed an AlertDialog; getLatestDialog gives
        // null when no dialog was shown.
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        System.out.println(shadowOf(prompt).getTitle() + "\n" + shadowOf(prompt).getMessage());
    }
}
