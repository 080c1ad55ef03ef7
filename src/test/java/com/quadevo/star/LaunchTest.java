/*
 * Drives the app's launcher activity through its privacy prompt under Robolectric. Accepting must
 * request two permissions once and toast only those denied, and a later launch must show no new
 * prompt; refusing must finish the activity. The click helper presses a dialog button and then
 * runs the main looper's pending work, so the button's handler has run before the assertions.
 */
package com.quadevo.star;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void acceptAsksForPermissionsOnceAndShowsWhatIsDenied() throws Exception {
        String[] permissions = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        Activity launcher = Start.launch();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(launcher.getString(R.string.dcloud_privacy_prompt_message), shadowOf(prompt).getMessage());
        click(prompt, AlertDialog.BUTTON_POSITIVE);
        // The order matters here, because the grant results below are matched to these permissions
        // by position.
        assertArrayEquals(permissions, shadowOf(launcher).getLastRequestedPermission().requestedPermissions);

        // Robolectric only records a permission request, so the answer is delivered by hand with
        // request code 1: the first permission is granted and the second denied. That means only
        // the write-storage message may toast.
        launcher.onRequestPermissionsResult(1, permissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertFalse(ShadowToast.showedToast(launcher.getString(R.string.dcloud_permission_read_phone_state_message)));
        assertTrue(ShadowToast.showedToast(
                launcher.getString(R.string.dcloud_permission_write_external_storage_message)));

        // The dialog count covers every dialog shown in this test, so a size of 1 means the
        // relaunch showed no prompt after the acceptance above.
        Start.launch();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void refuseClosesTheApp() throws Exception {
        Activity launcher = Start.launch();
        click((AlertDialog) ShadowDialog.getLatestDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(launcher.isFinishing());
    }

    private static void click(AlertDialog prompt, int button) {
        prompt.getButton(button).performClick();
        // Running the looper's pending tasks makes the click's effects, such as finish or the
        // permission request, visible before the caller checks them.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
