/*
 * Robolectric tests drive MainActivity through its screens, menu and back key, and exercise
 * ServerService over a real local socket. Each test gets a fresh, fully set-up activity. find
 * idles the main looper first so that posted fragment work finishes before views are looked up,
 * and select fills a detached menu and then picks an item by position.
 */
package com.weldator.modem.TCPEmulator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.os.Build;
import android.telephony.SmsManager;
import android.view.*;
import android.widget.*;

import com.weldator.modem.TCPEmulator.activities.MainActivity;
import com.weldator.modem.TCPEmulator.database.*;
import com.weldator.modem.TCPEmulator.services.ServerService;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.io.*;
import java.net.*;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();
    /**
     * The anchorless PopupMenu serves only to supply an empty Menu for onCreateOptionsMenu to
     * fill.
     */
    private final Menu menu = new PopupMenu(activity, null).getMenu();

    private TextView find(int id) {
        ShadowLooper.idleMainLooper();
        // Looks up through the controller because recreate swaps in a new activity, while the
        // activity field keeps the first one.
        return controller.get().findViewById(id);
    }

    private void select(int menuItem) {
        activity.onCreateOptionsMenu(menu);
        // Position 0 opens About and position 1 opens the log, as the tests below use them.
        activity.onOptionsItemSelected(menu.getItem(menuItem));
    }

    @Test
    public void startShowsMainFragmentWithScreenOn() {
        assertEquals("Start Server", find(R.id.btnStart).getText());
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Test
    public void aboutShowsVersionWithoutMenuAndCloses() {
        select(0);
        assertEquals("v.2.0.0.9", find(R.id.build_version).getText());
        // Preparing the options panel while About is showing must leave the menu empty.
        activity.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        assertEquals(0, menu.size());
        // The About screen must survive recreation for its close button to be found.
        controller.recreate();
        find(R.id.btnClose).performClick();
        assertNotNull(find(R.id.btnStart));
    }

    @Test
    public void backKeyAsksBeforeClosing() {
        // The first pass cancels the dialog, and the activity must stay open. The second pass
        // confirms, and the activity must finish.
        for (int button : new int[]{AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            assertFalse(activity.isFinishing());
            for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP})
                activity.dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Close App?", shadowOf(dialog).getMessage().toString());
            dialog.getButton(button).performClick();
            ShadowLooper.idleMainLooper();
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void serverSendsAndLogsSms() throws Exception {
        ServerService server = Robolectric.setupService(ServerService.class);
        server.onStartCommand(new Intent().putExtra("Device_Info", "Phone"), 0, 1);
        try (Socket socket = new Socket("localhost", ServerService.PORT)) {
            // Two lines in one write: ",Weld" has no number and gets ERROR, then "+1555,Weld done"
            // gets OK, both after the greeting line.
            new PrintWriter(socket.getOutputStream(), true).println(",Weld\n+1555,Weld done");
            Scanner in = new Scanner(socket.getInputStream());
            assertEquals("Phone ERROR OK", in.nextLine() + " " + in.nextLine() + " " + in.nextLine());
        }
        assertEquals("Weld done", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());
        // The service prints OK only after addRecord returns, so once the third line has been read
        // the row is already stored.
        assertEquals("+1555", new SmsDatabase(activity).getRecords().get(0).getNumber());
        // Closes the server socket so that later tests can bind the port again.
        server.onDestroy();
    }

    @Test
    public void startServerSchedulesJobWithDeviceInfoUntilAppCloses() {
        find(R.id.btnStart).performClick();
        // The pending job must outlive recreation of the activity, and destroying the activity
        // must cancel it.
        controller.recreate();
        JobScheduler scheduler = activity.getSystemService(JobScheduler.class);
        assertEquals(Build.MANUFACTURER + " " + Build.MODEL,
                scheduler.getAllPendingJobs().get(0).getExtras().getString("Device_Info"));
        controller.destroy();
        assertTrue(scheduler.getAllPendingJobs().isEmpty());
    }

    @Test
    public void viewLogsListsStoredSmsNewestFirst() {
        SmsDatabase database = new SmsDatabase(activity);
        database.addRecord(new SmsRecord("+1555", 1000000000000L, "Weld done"));
        database.addRecord(new SmsRecord("+1666", 1700000000000L, "Weld failed"));
        select(1);
        // The later time must come first, so the first time view shows the newer record in the
        // format the pattern expects.
        assertTrue(find(R.id.time).getText().toString().matches("Time : \\d\\d/Nov/23 .*"));
        ViewGroup rows = activity.findViewById(R.id.logs);
        assertEquals(2, rows.getChildCount());
        // Only the last row hides its divider.
        assertEquals(View.INVISIBLE, rows.getChildAt(1).findViewById(R.id.divider).getVisibility());
        // Going back from the log returns to the start screen.
        activity.onBackPressed();
        assertNotNull(find(R.id.btnStart));
    }
}
