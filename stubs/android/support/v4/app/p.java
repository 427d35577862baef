package android.support.v4.app;

import android.app.FragmentTransaction;

/** Stand-in: the support library's fragment transaction, named p here. */
public class p {
    private final FragmentTransaction transaction;

    p(FragmentTransaction transaction) { this.transaction = transaction; }

    public p a(String name) { transaction.addToBackStack(name); return this; }

    public p a(int containerViewId, g fragment) { transaction.replace(containerViewId, fragment); return this; }

    public int b() { return transaction.commit(); }
}
