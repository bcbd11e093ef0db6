/*
 * Queues log strings, saves them one per run to the __lmst table through the database manager, and
 * uploads what is stored. Callers fill a_4; each run of a() inserts one entry, reads back the
 * stored entries and sends them as a JSON object {"logs": [...]}, deleting the table only when the
 * reply is "success". The flag b_3 stops a second run while one, including its upload, is in
 * progress. The reply callbacks and the empty-read path clear it and call a() again, so the queue
 * drains one entry at a time.
 */
package com.umeng.umverify.b;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.text.TextUtils;

import com.umeng.umverify.c.c_2;
import com.umeng.umverify.c.d_2;
import com.umeng.umverify.utils.f_2;
import com.umeng.umverify.utils.g_2;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import org.json.JSONArray;
import org.json.JSONObject;

public final class a {
    /**
     * Context handed to the database manager on each run; it must be non-null before the first
     * run, since the manager initializes only from a non-null context.
     */
    public static Context c;
    /**
     * Pending log strings, taken one per run with poll; an empty or null entry is dropped without
     * an insert but still triggers the upload.
     */
    public Queue<String> a_4;
    /**
     * Busy flag: true from the start of a run until its upload reply arrives or it finds no work,
     * and while true a new run returns at once.
     */
    boolean b_3 = false;

    private a() {
        this.a_4 = new LinkedList();
    }

    // Stores the next queued log, then uploads the stored logs and repeats until the queue is empty
    public final void a() {
        b.a().a(new Runnable() {
            public final void run() {
                try {
                    if (a.this.b_3) {
                        return;
                    }

                    f_2.a("executeTask. size:" + a.this.a_4.size());
                    a.this.b_3 = true;
                    // With nothing queued the run ends without uploading, so rows left by an
                    // earlier failed upload wait until the next queued log starts a run.
                    if (a.this.a_4 != null && a.this.a_4.size() > 0) {
                        com.umeng.umverify.a.b manager = com.umeng.umverify.a.b.a(a.c);
                        String log = a.this.a_4.poll();
                        try {
                            f_2.a("DBManager.insert --");
                            if (!TextUtils.isEmpty(log)) {
                                // Opened here and released by manager.b() below, which runs
                                // whether or not the insert threw.
                                manager.a();
                                manager.a_4.beginTransaction();
                                ContentValues values = new ContentValues();
                                values.put("__ts", System.currentTimeMillis());
                                values.put("__c", log);
                                // Each row gets the current time as __ts, which c() sorts on, the
                                // log as __c and "0" as __s.
                                values.put("__s", "0");
                                manager.a_4.insert("__lmst", null, values);
                                manager.a_4.setTransactionSuccessful();
                            }
                        } catch (Throwable ignored) {
                        }

                        // Kept apart from the insert's try so the transaction still ends when the
                        // insert throws; without setTransactionSuccessful it is rolled back.
                        try {
                            SQLiteDatabase db = manager.a_4;
                            if (db != null) {
                                db.endTransaction();
                            }
                        } catch (Throwable ignored) {
                        }

                        manager.b();
                        // Reads back at most the 50 newest rows, including the one just inserted
                        // when the insert succeeded.
                        List<String> cashLogs = com.umeng.umverify.a.b.a(a.c).c();
                        if (cashLogs.size() > 0) {
                            JSONObject arrayJsonObject = new JSONObject();
                            JSONArray jsonArray = new JSONArray();
                            Iterator<String> logIterator = cashLogs.iterator();

                            while(logIterator.hasNext()) {
                                String cashLog = logIterator.next();
                                jsonArray.put(cashLog);
                            }

                            arrayJsonObject.put("logs", jsonArray);
                            // The request gets g_2.b() and the JSON object; the callback's
                            // a(String) receives the reply and its a() reports a failed request.
                            d_2.a(new com.umeng.umverify.c.b(g_2.b(), arrayJsonObject, new c_2() {
                                public final void a(String result) {
                                    try {
                                        f_2.a("result: " + result);
                                        // Only the exact reply "success" clears the table; any
                                        // other reply keeps the rows and still moves on to the
                                        // next queued log.
                                        if ("success".equals(result)) {
                                            com.umeng.umverify.a.b manager = com.umeng.umverify.a.b.a(a.c);
                                            f_2.a("DBManager.deleteAllData --");
                                            try {
                                                try {
                                                    manager.a();
                                                    manager.a_4.beginTransaction();
                                                    manager.a_4.execSQL("delete from __lmst");
                                                    manager.a_4.setTransactionSuccessful();
                                                } catch (SQLiteDatabaseCorruptException e) {
                                                    e.printStackTrace();
                                                } catch (Throwable e) {
                                                    f_2.b("deleteAllData error.");
                                                }
                                            } finally {
                                                // Transaction end and manager.b() sit in finally so
                                                // the reference taken by manager.a() is released
                                                // even when the delete fails.
                                                try {
                                                    SQLiteDatabase db = manager.a_4;
                                                    if (db != null) {
                                                        db.endTransaction();
                                                    }
                                                } catch (Throwable ignored) {
                                                }

                                                manager.b();
                                                f_2.a("deleteAllData finish.");
                                            }
                                        }

                                        // The flag must be cleared before calling a() again, or
                                        // the new run would return at its busy check.
                                        a.this.b_3 = false;
                                        a.this.a();
                                    } catch (Exception e) {
                                        a.this.b_3 = false;
                                    }

                                }

                                public final void a() {
                                    try {
                                        f_2.a("request failed");
                                        // A failed request keeps the stored rows and moves on; the
                                        // next run sends them again together with its new entry.
                                        a.this.b_3 = false;
                                        a.this.a();
                                    } catch (Exception e) {
                                        a.this.b_3 = false;
                                    }

                                }
                            }));
                        } else {
                            // Reached when the read returned nothing, for example when the
                            // database could not be read; the run still moves on to the next
                            // queued log.
                            a.this.b_3 = false;
                            a.this.a();
                        }

                        return;
                    }

                    a.this.b_3 = false;
                } catch (Exception e) {
                    // Any unexpected exception ends the run with the flag cleared so a later a()
                    // can start again.
                    a.this.b_3 = false;
                }

            }
        });
    }

    /**
     * Holder for the one instance, created when a_2 is first used.
     */
    public static final class a_2 {
        private static final a a = new a();

        public static a a() {
            return a;
        }
    }
}
