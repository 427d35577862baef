/*
 * Holds one logged message, with no setters: the recipient number, the send time in epoch
 * milliseconds as ServerService records it, and the message text in the report field.
 */
package com.weldator.modem.TCPEmulator.database;

public class SmsRecord {

    private String number;
    private long time;
    private String report;

    public SmsRecord(String number, long time, String report) {
        this.number = number;
        this.time = time;
        this.report = report;
    }

    public String getNumber() {
        return number;
    }

    public long getTime() {
        return time;
    }

    public String getReport() {
        return report;
    }
}
