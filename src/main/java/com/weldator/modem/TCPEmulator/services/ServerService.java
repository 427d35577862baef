/*
 * Runs a TCP server that turns each text line from a client into an SMS and logs it. Both start
 * paths, as a started service or as a scheduled job, reach startServer, which opens the socket
 * once and hands the accept loop to a background thread. That thread serves one client at a time
 * until onDestroy closes the socket.
 */
package com.weldator.modem.TCPEmulator.services;

import android.app.job.*;
import android.content.Intent;
import android.telephony.SmsManager;

import com.weldator.modem.TCPEmulator.database.*;

import java.io.*;
import java.net.*;
import java.util.Scanner;

public class ServerService extends JobService implements Runnable {

    public static final int PORT = 5000;
    private ServerSocket server;
    private String deviceInfo;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startServer(intent.getStringExtra("Device_Info"));
        // The system does not restart the service if it is killed.
        return START_NOT_STICKY;
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        startServer(params.getExtras().getString("Device_Info"));
        // True keeps the job running after this returns, since the work continues on the server
        // thread.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // onDestroy, which follows, closes the server.
        return false;
    }

    @Override
    public void onDestroy() {
        try {
            if (server != null) {
                server.close();
            }
        } catch (IOException e) {
            // Closed already.
        }
    }

    private void startServer(String info) {
        try {
            // A second start while the socket exists is ignored and keeps the first device info.
            if (server == null) {
                deviceInfo = info;
                server = new ServerSocket(PORT);
                new Thread(this).start();
            }
        } catch (IOException e) {
            // The port is taken.
        }
    }

    @Override
    public void run() {
        SmsDatabase database = new SmsDatabase(this);
        while (!server.isClosed()) {
            // The client closes before the next accept, so a second client waits until the first
            // disconnects. Closing the server makes accept throw, which ends the loop.
            try (Socket client = server.accept()) {
                Scanner in = new Scanner(client.getInputStream());
                PrintWriter out = new PrintWriter(client.getOutputStream(), true);
                // Greets each client with the device info before any reply.
                out.println(deviceInfo);
                while (in.hasNextLine()) {
                    String line = in.nextLine();
                    int comma = line.indexOf(',');
                    // Needs text on both sides of the first comma. "+1555,Weld done" gives the
                    // number +1555 and the text "Weld done", while ",Weld" and "+1555," are
                    // errors. Later commas stay in the text.
                    boolean valid = comma > 0 && comma < line.length() - 1;
                    if (valid) {
                        String number = line.substring(0, comma), text = line.substring(comma + 1);
                        SmsManager.getDefault().sendTextMessage(number, null, text, null, null);
                        database.addRecord(new SmsRecord(number, System.currentTimeMillis(), text));
                    }
                    out.println(valid ? "OK" : "ERROR");
                }
            } catch (IOException e) {
                // The server was closed.
            }
        }
    }
}
