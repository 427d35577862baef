/*
 * Shows the start screen, whose inflated root serves as the start button. A click asks for the
 * SMS-sending permission and hands MainActivity an intent for ServerService that carries this
 * phone's maker and model as Device_Info.
 */
package com.weldator.modem.TCPEmulator.logs;

import android.Manifest;
import android.content.Intent;
import android.os.*;
import android.view.*;

import com.weldator.modem.TCPEmulator.R;
import com.weldator.modem.TCPEmulator.activities.MainActivity;
import com.weldator.modem.TCPEmulator.services.ServerService;

public class MainFragment extends BaseFragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View button = inflater.inflate(R.layout.fragment_main, container, false);
        button.setOnClickListener(this);
        return button;
    }

    @Override
    public void onClick(View v) {
        // The cast holds only while this fragment is attached to a MainActivity.
        MainActivity activity = (MainActivity) getActivity();
        // The request is asynchronous, so launchServer runs at once, whatever the user answers.
        activity.requestPermissions(new String[]{Manifest.permission.SEND_SMS}, 0);
        activity.launchServer(new Intent(activity, ServerService.class)
                .putExtra("Device_Info", Build.MANUFACTURER + " " + Build.MODEL));
    }
}
