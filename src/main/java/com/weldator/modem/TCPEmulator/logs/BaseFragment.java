package com.weldator.modem.TCPEmulator.logs;

import android.app.Fragment;

/**
 * Common superclass for the app's fragments; it adds nothing to Fragment.
 */
public class BaseFragment extends Fragment {
}
