/*
 * Stand-in for New Relic's agent (com.newrelic.agent.android), which the registry does not serve.
 * The agent wraps SQLite calls to time them; here they go straight to the database.
 */
package com.newrelic.agent.android.instrumentation;

import android.database.sqlite.SQLiteDatabase;

public final class SQLiteInstrumentation {
    private SQLiteInstrumentation() {
    }

    public static void execSQL(SQLiteDatabase database, String sql) {
        database.execSQL(sql);
    }
}
