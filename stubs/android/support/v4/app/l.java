package android.support.v4.app;

import android.app.FragmentManager;

/** Stand-in: the support library's fragment manager, shrunk to l. */
public class l {
    private final FragmentManager manager;

    public l(FragmentManager manager) { this.manager = manager; }

    public p a() { return new p(manager.beginTransaction()); }

    public void b() { manager.popBackStack(); }
}
