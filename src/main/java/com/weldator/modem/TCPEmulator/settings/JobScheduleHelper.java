/*
 * Schedules ServerService as job 1 with the given extras, and cancels it later. scheduleJob keeps
 * the scheduler in a static field so cancelJob can reach it without a Context.
 */
package com.weldator.modem.TCPEmulator.settings;

import android.app.job.*;
import android.content.*;
import android.os.PersistableBundle;

import com.weldator.modem.TCPEmulator.services.ServerService;

public class JobScheduleHelper {

    private static final int JOB_ID = 1;
    private static JobScheduler jobScheduler;

    public static void scheduleJob(Context context, PersistableBundle extras) {
        jobScheduler = context.getSystemService(JobScheduler.class);
        jobScheduler.schedule(new JobInfo.Builder(JOB_ID, new ComponentName(context, ServerService.class))
                .setExtras(extras).setOverrideDeadline(0).build());
    }

    public static void cancelJob() {
        // Does nothing if scheduleJob has never run.
        if (jobScheduler != null) {
            jobScheduler.cancel(JOB_ID);
        }
    }
}
