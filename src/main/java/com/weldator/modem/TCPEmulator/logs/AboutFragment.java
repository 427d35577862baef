/*
 * Shows the about screen, which has a fixed version string and a close button. The button pops the
 * fragment back stack to return to the screen that MainActivity replaced. The fragment asks for
 * the options menu only so it can clear it, which hides the activity's About and View Logs entries
 * while it is shown.
 */
package com.weldator.modem.TCPEmulator.logs;

import android.app.FragmentManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.weldator.modem.TCPEmulator.R;

public class AboutFragment extends BaseFragment {

    private View rootView;
    private FragmentManager fragmentManager;
    private Button closeButton;
    private TextView versionView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.about_us_new, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onPrepareOptionsMenu below is not called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.clear();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        // Must come before bindListeners, which sets the listener on the closeButton found here;
        // in the other order closeButton would still be null.
        bindViews();
        bindListeners();
        // fragmentManager is set after the listener is attached, but it is only read on a click.
        fragmentManager = getFragmentManager();
        versionView.setText("v.2.0.0.9");
    }


    private void bindViews() {
        versionView = rootView.findViewById(R.id.build_version);
        closeButton = rootView.findViewById(R.id.btnClose);

    }


    private void bindListeners() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops the transaction that MainActivity added with addToBackStack, which puts the
                // previous fragment back in the container.
                fragmentManager.popBackStack();
            }
        });
    }
}
