/*
 * Stand-in for the uni-app runtime's entry activity, which no registry serves: it does only the
 * start-up part that uses this app's resources, the privacy prompt and the permission requests.
 */
package io.dcloud;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import com.quadevo.star.R;

public class PandoraEntry extends Activity {
    private static final String[] PERMISSIONS = {
        Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private static final int[] DENIED_MESSAGES = {
        R.string.dcloud_permission_read_phone_state_message,
        R.string.dcloud_permission_write_external_storage_message
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences privacy = getSharedPreferences("dcloud_privacy", MODE_PRIVATE);
        if (privacy.getBoolean("agreed", false)) {
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.dcloud_privacy_prompt_title)
                .setMessage(R.string.dcloud_privacy_prompt_message)
                .setCancelable(false)
                .setPositiveButton(R.string.dcloud_privacy_prompt_accept_button_text, (dialog, which) -> {
                    privacy.edit().putBoolean("agreed", true).apply();
                    requestPermissions(PERMISSIONS, 1);
                })
                .setNegativeButton(R.string.dcloud_privacy_prompt_refuse_button_text,
                        (dialog, which) -> finish())
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, DENIED_MESSAGES[i], Toast.LENGTH_LONG).show();
            }
        }
    }
}
