/* Stand-in for the host framework: a small working replacement (see README). */
package com.quicksdk.ex;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps and logs each error that an adapter reports.
 */
public class ExCollector {
    private static final List<String> reports = new ArrayList<>();

    public static void reportError(Throwable e, ExNode node) {
        String report = node + ": " + e;
        reports.add(report);
        Log.e("ExCollector", report, e);
    }

    /**
     * Each report as "NODE: exception".
     */
    public static List<String> getReports() {
        return reports;
    }
}
