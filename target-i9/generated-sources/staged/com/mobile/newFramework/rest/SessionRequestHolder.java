package com.mobile.newFramework.rest;

import com.mobile.newFramework.pojo.Session;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holder that caches the Session object together with its session id.
 */
public class SessionRequestHolder {

    /**
     * volatile is required for double-checked locking. Without it, another thread could see the
     * reference before construction completes.
     */
    private static volatile SessionRequestHolder sInstance;

    private final AtomicReference<Session> mSession;

    private SessionRequestHolder() {
        mSession = new AtomicReference<>();
    }

    private static SessionRequestHolder getInstance() {
        if (sInstance == null) {
            synchronized (SessionRequestHolder.class) {
                // Second check under the lock stops two threads that both passed the first check
                // from creating two instances.
                if (sInstance == null) {
                    sInstance = new SessionRequestHolder();
                }
            }
        }

        return sInstance;
    }

    public static Session getSession() {
        return getInstance().mSession.get();
    }

    /**
     * Returns null until a session has been stored.
     */
    public static String getSessionId() {
        Session session = getInstance().mSession.get();
        return session == null ? null : session.getId();
    }

    /**
     * A null argument is ignored, so a stored session can be replaced but never cleared.
     */
    public static void setSession(final Session session) {
        if (session != null) {
            getInstance().mSession.set(session);
        }
    }
}
