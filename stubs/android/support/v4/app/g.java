package android.support.v4.app;

import android.app.Fragment;
import android.os.Bundle;
import android.view.*;

/** Stand-in: the support library's fragment, shrunk to g. */
public class g extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { return a(inflater, container, savedInstanceState); }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { return null; }

    @Override
    public void onCreate(Bundle savedInstanceState) { f(savedInstanceState); }

    public void f(Bundle savedInstanceState) { super.onCreate(savedInstanceState); }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) { a(view, savedInstanceState); }

    public void a(View view, Bundle savedInstanceState) { }

    @Override
    public void onPrepareOptionsMenu(Menu menu) { a(menu); }

    public void a(Menu menu) { }

    public void b(boolean hasMenu) { setHasOptionsMenu(hasMenu); }

    public l j() { return new l(getFragmentManager()); }
}
