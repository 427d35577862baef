/*
 * Shows the message log: the inflated layout root is itself the RecyclerView, filled once from
 * every stored record, newest first.
 */
package com.weldator.modem.TCPEmulator.logs;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.*;

import com.weldator.modem.TCPEmulator.R;
import com.weldator.modem.TCPEmulator.adapters.SmsLogAdapter;
import com.weldator.modem.TCPEmulator.database.SmsDatabase;

public class LogsFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView logs = (RecyclerView) inflater.inflate(R.layout.fragment_logs, container, false);
        // Records are read on the main thread when the view is created, so messages logged later
        // appear only after the view is created again.
        logs.setAdapter(new SmsLogAdapter(getActivity(), new SmsDatabase(getActivity()).getRecords()));
        return logs;
    }
}
