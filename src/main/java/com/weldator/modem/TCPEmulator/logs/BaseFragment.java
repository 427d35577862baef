package com.weldator.modem.TCPEmulator.logs;

import android.support.v4.app.g;

/**
 * Common superclass for the app's fragments; it adds nothing to g.
 */
public class BaseFragment extends g {
}
