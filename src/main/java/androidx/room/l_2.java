/*
 * Runnable whose nonzero kinds build and log an app-start performance trace. The parent trace runs
 * from the start timer to timer l. Child traces cover the onCreate phase and, only when timer k
 * was recorded, the onStart and onResume phases. The children and the current session are attached
 * to the parent before it is passed to b.d with the foreground-background state.
 */
package androidx.room;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Constants;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.h_2;

import java.util.ArrayList;

public final class l_2 implements Runnable {
    public final int a;
    public final Object b;

    public l_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                QueryInterceptorDatabase.A((QueryInterceptorDatabase) this.b);
                return;
            default:
                AppStartTrace appStartTrace = (AppStartTrace) this.b;
                Timer timer = AppStartTrace.w;
                appStartTrace.getClass();
                com.google.firebase.perf.v1.i_2.b_2 traceBuilder = com.google.firebase.perf.v1.i_2.S();
                traceBuilder.r(Constants.TraceNames.APP_START_TRACE_NAME.toString());
                // p receives the start timer's a, and q receives a duration taken as the
                // difference of the two timers' b values. For example, a start b of 1000 and an
                // end b of 4500 give 3500.
                traceBuilder.p(appStartTrace.a().a);
                Timer appStart = appStartTrace.a();
                Timer appEnd = appStartTrace.l;
                traceBuilder.q(appEnd.b - appStart.b);
                // A capacity of 3 matches the most children the code can add: onCreate always, and
                // onStart and onResume only as a pair.
                ArrayList arrayList = new ArrayList<>(3);
                com.google.firebase.perf.v1.i_2.b_2 onCreateBuilder = com.google.firebase.perf.v1.i_2.S();
                onCreateBuilder.r(Constants.TraceNames.ON_CREATE_TRACE_NAME.toString());
                onCreateBuilder.p(appStartTrace.a().a);
                Timer createStart = appStartTrace.a();
                Timer createEnd = appStartTrace.j;
                onCreateBuilder.q(createEnd.b - createStart.b);
                arrayList.add((com.google.firebase.perf.v1.i_2) onCreateBuilder.i());
                // Timer j ends onCreate and begins onStart, k divides onStart from onResume, and l
                // ends onResume and the whole trace. Without k neither later phase can be
                // measured, so only onCreate is reported.
                if (appStartTrace.k != null) {
                    com.google.firebase.perf.v1.i_2.b_2 onStartBuilder = com.google.firebase.perf.v1.i_2.S();
                    onStartBuilder.r(Constants.TraceNames.ON_START_TRACE_NAME.toString());
                    onStartBuilder.p(appStartTrace.j.a);
                    Timer startBegin = appStartTrace.j;
                    Timer startEnd = appStartTrace.k;
                    onStartBuilder.q(startEnd.b - startBegin.b);
                    arrayList.add((com.google.firebase.perf.v1.i_2) onStartBuilder.i());
                    com.google.firebase.perf.v1.i_2.b_2 onResumeBuilder = com.google.firebase.perf.v1.i_2.S();
                    onResumeBuilder.r(Constants.TraceNames.ON_RESUME_TRACE_NAME.toString());
                    onResumeBuilder.p(appStartTrace.k.a);
                    Timer resumeBegin = appStartTrace.k;
                    Timer resumeEnd = appStartTrace.l;
                    onResumeBuilder.q(resumeEnd.b - resumeBegin.b);
                    arrayList.add((com.google.firebase.perf.v1.i_2) onResumeBuilder.i());
                }
                // k() is called before each direct write to traceBuilder.b, and the children list
                // is attached only after all of them are built.
                traceBuilder.k();
                com.google.firebase.perf.v1.i_2.C(traceBuilder.b, arrayList);
                h_2 session = appStartTrace.r.a();
                traceBuilder.k();
                com.google.firebase.perf.v1.i_2.E(traceBuilder.b, session);
                appStartTrace.b.d(traceBuilder.i(), ApplicationProcessState.FOREGROUND_BACKGROUND);
                return;
        }
    }
}
