package com.beloo.widget.chipslayoutmanager.util.logging;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public class TraceLog {

    private static IdSet blockedIds = new IdSet();
    private static NullSink nullSink = new NullSink();

    /**
     * Ids consulted by i(String, String, int); containsId is false for any id not added.
     */
    public static class IdSet {
        private Set<Integer> ids = new HashSet<>();

        boolean containsId(int id) {
            return ids.contains(id);
        }
    }

    /**
     * Calls {@link #i(String, String)} if passed ID is in {@link #blockedIds} list.
     *
     * @param tag tag for log
     * @param msg message for log
     * @param id  id to check
     */
    public static int i(String tag, String msg, int id) {
        // Forwards only when the id has been added to blockedIds, which starts empty.
        if (blockedIds.containsId(id)) {
            i(tag, msg);
        }
        return 0;
    }

    /**
     * dummy for  {@link android.util.Log#i(String, String)}
     *
     * @param tag tag for log
     * @param msg message for log
     */
    public static int i(String tag, String msg) {
        // Output is discarded; every logging method here always returns 0.
        Objects.requireNonNull(nullSink);
        return 0;
    }

    public static int d(String tag, String msg) {
        Objects.requireNonNull(nullSink);
        return 0;
    }

}
