/*
 * Hosts the app's screens in one fragment container, starting with MainFragment, and controls how
 * long the server runs. launchServer starts ServerService directly before Oreo and otherwise hands
 * the device info to JobScheduleHelper. onDestroy stops both unless the activity is only being
 * recreated. The menu swaps in the About or Logs screen on the back stack, and the back key goes
 * through a confirmation dialog whose Yes calls onBackPressed.
 */
package com.weldator.modem.TCPEmulator.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import com.weldator.modem.TCPEmulator.R;
import com.weldator.modem.TCPEmulator.logs.AboutFragment;
import com.weldator.modem.TCPEmulator.logs.LogsFragment;
import com.weldator.modem.TCPEmulator.logs.MainFragment;
import com.weldator.modem.TCPEmulator.services.ServerService;
import com.weldator.modem.TCPEmulator.settings.JobScheduleHelper;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_new);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // After a recreation the fragment manager restores the fragments itself, so MainFragment
        // is added only on a fresh start; adding it again would reset the shown screen.
        if (savedInstanceState == null)
            getFragmentManager().beginTransaction().replace(R.id.container, new MainFragment()).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }


    /**
     * App closes after asking the user for confirmation
     */
    private void showExitDialog() {
        AlertDialog qaDialog = new AlertDialog.Builder(this).create();
        qaDialog.setCancelable(false);
        qaDialog.setCanceledOnTouchOutside(false);
        qaDialog.setMessage("Close App?");
        qaDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Goes through onBackPressed, so if a fragment is on the back stack Yes
                        // only pops it and the app stays open; the activity finishes only when the
                        // stack is empty.
                        onBackPressed();
                    }
                });
        qaDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        qaDialog.show();
    }

    @Override
    public boolean onKeyDown(int keycode, KeyEvent e) {
        switch (keycode) {
            case KeyEvent.KEYCODE_BACK:
                // Consuming the back key here keeps the system from calling onBackPressed
                // directly, so every back press shows the dialog first.
                showExitDialog();
                return true;
        }
        return super.onKeyDown(keycode, e);
    }


    @Override
    protected void onDestroy() {

        // A rotation or other configuration change also destroys the activity; this check keeps
        // the server running across it.
        if (!isChangingConfigurations()) {
            stopService(new Intent(this, ServerService.class));
            Log.e("onDestroyBeforeOreo", "Before Oreo Destroyed");

            // Runs on every API level, so the server is stopped whichever way launchServer started
            // it.
            JobScheduleHelper.cancelJob();
            Log.e("onDestroyOreo", "Oreo Destroyed");
        }

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Matches the item's string form against the titles "About" and "View Logs"; an item whose
        // text differs falls through to the default handling.
        switch (item.toString()) {
            case "About":
                // addToBackStack lets the back key or the About close button return to the
                // previous screen.
                getFragmentManager().beginTransaction().addToBackStack(null)
                        .replace(R.id.container, new AboutFragment()).commit();
                break;
            case "View Logs":
                getFragmentManager().beginTransaction().addToBackStack(null)
                        .replace(R.id.container, new LogsFragment()).commit();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void launchServer(Intent intent) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            startService(intent);
        } else {
            // A job can carry only a PersistableBundle, so just the Device_Info string is copied;
            // other extras on the intent do not reach the job.
            PersistableBundle extras = new PersistableBundle();
            extras.putString("Device_Info", intent.getStringExtra("Device_Info"));
            JobScheduleHelper.scheduleJob(this, extras);
        }

    }

    @Override
    public void onBackPressed() {
        // Pops one stacked fragment if there is one; with an empty stack the default behaviour
        // finishes the activity.
        if (!getFragmentManager().popBackStackImmediate())
            super.onBackPressed();
    }
}
