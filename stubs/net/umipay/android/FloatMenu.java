// Stand-in for the Umipay SDK: the float menu; it only records whether it exists and is shown.
package net.umipay.android;

import android.app.Activity;

public class FloatMenu {
    private static final FloatMenu INSTANCE = new FloatMenu();
    /** Recorded state: created (and not recycled) and shown. */
    public boolean created, shown;

    public static FloatMenu getInstance() {
        return INSTANCE;
    }

    public void create(Activity activity) {
        created = true;
    }

    public void show(Activity activity) {
        shown = created;
    }

    public void hide(Activity activity) {
        shown = false;
    }

    public void cancel(Activity activity) {
        shown = false;
    }

    public void recycle() {
        created = false;
    }
}
