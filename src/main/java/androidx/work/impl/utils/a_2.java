/*
 * Callable whose kind 0 delegates to IdGenerator and whose other kinds flush a lane's key map to
 * disk. The flush clears the lane's b reference. Then, under the lane lock, it copies the map only
 * if reference a is marked, and clears the mark. With no copy it returns without touching any
 * file. Otherwise the copy is written as JSON to an internal-keys or keys file chosen by lane.c,
 * and the call returns null in all cases.
 */
package androidx.work.impl.utils;

import com.google.firebase.crashlytics.internal.common.CommonUtils;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicMarkableReference;

import org.json.JSONObject;

import app.taskqueue.FileStore;
import app.taskqueue.MapHolder;
import app.taskqueue.TaskQueue;

public final class a_2 implements Callable {
    public final int a;
    public final Object b;

    public a_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final Object call() {
        switch (this.a) {
            case 0:
                return IdGenerator.b((IdGenerator) this.b);
            default:
                TaskQueue.Lane lane = (TaskQueue.Lane) this.b;
                lane.b.set(null);
                Map map = null;
                synchronized (lane) {
                    // Copying and clearing the mark in one locked block means a second flush, with
                    // no new mark set in between, finds the mark off and writes nothing.
                    if (lane.a.isMarked()) {
                        MapHolder reference = lane.a.getReference();
                        synchronized (reference) {
                            // The entries are copied under the holder's own lock, so the JSON
                            // below is built from this fixed copy rather than from the live map.
                            map = Collections.unmodifiableMap(new HashMap(reference.entries));
                        }
                        AtomicMarkableReference<MapHolder> atomicMarkableReference = lane.a;
                        atomicMarkableReference.set(atomicMarkableReference.getReference(), false);
                    }
                }
                if (map == null) {
                    return null;
                }
                TaskQueue taskQueue = lane.this$0;
                FileStore fileStore = taskQueue.encoderContext;
                String tag = taskQueue.tag;
                File keysFile = lane.c ? fileStore.files.getFile(tag, "internal-keys") : fileStore.files.getFile(tag, "keys");
                Writer writer = null;
                try {
                    String json = JSONObjectInstrumentation.toString(new JSONObject(map));
                    writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(keysFile), FileStore.CHARSET));
                    writer.write(json);
                    writer.flush();
                } catch (Exception e) {
                    FileStore.discard(keysFile);
                } finally {
                    CommonUtils.a(writer);
                }
                return null;
        }
    }
}
