/*
 * Reference-counted access to one SQLite database holding the __lmst log table. a(Context) keeps
 * the application context and builds the open helper once, then returns the singleton. Calls to
 * a() and b() must balance: the first a() opens the database and the b() that brings the count
 * back to zero closes it. c() reads the newest stored contents inside such a pair.
 */
package com.umeng.umverify.a;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.database.sqlite.SQLiteOpenHelper;

import com.umeng.umverify.utils.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class b {
    private static SQLiteOpenHelper c;
    private static Context d;
    public SQLiteDatabase a_4;
    /**
     * Count of a() calls not yet matched by b(); shared by all users of the singleton, so one
     * caller's b() cannot close the database while another still holds it.
     */
    private AtomicInteger b_3 = new AtomicInteger();

    private b() {
    }

    public static b a(Context context) {
        // Only the first non-null context initializes; later contexts are ignored, and while none
        // has been given the helper stays unset, so a() cannot open anything.
        if (d == null && context != null) {
            d = context.getApplicationContext();
            c = com.umeng.umverify.a.a.a(d);
        }

        return a.a;
    }

    // Opens the database on the first of nested calls; later calls share it
    public final synchronized SQLiteDatabase a() {
        if (this.b_3.incrementAndGet() == 1) {
            this.a_4 = c.getWritableDatabase();
        }

        return this.a_4;
    }

    // Closes the database once every open call has been matched
    public final synchronized void b() {
        try {
            if (this.b_3.decrementAndGet() == 0) {
                this.a_4.close();
            }
        } catch (Throwable ignored) {
        }

    }

    // Returns the stored log entries, newest first, at most 50
    public final List<String> c() {
        f_2.a("DBManager.select --");
        List<String> result = new ArrayList();

        try {
            Cursor cursor = null;

            try {
                // Balanced by the b() after the try, which still runs when the query throws, since
                // every Throwable is swallowed.
                this.a();
                this.a_4.beginTransaction();
                String sql = "select *  from __lmst order by __ts desc LIMIT 50 ";
                cursor = this.a_4.rawQuery(sql, null);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        String content = cursor.getString(cursor.getColumnIndex("__c"));
                        result.add(content);
                    }
                }

                this.a_4.setTransactionSuccessful();
            } catch (SQLiteDatabaseCorruptException e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }

                if (this.a_4 != null) {
                    this.a_4.endTransaction();
                }

            }
        } catch (Throwable ignored) {
        }

        this.b();
        return result;
    }

    static final class a {
        private static final b a = new b();
    }
}
