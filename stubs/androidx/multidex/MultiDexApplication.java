package androidx.multidex;

import android.app.Application;

/** Stand-in for the multidex support library's Application: one dex file needs no installing. */
public class MultiDexApplication extends Application {
}
