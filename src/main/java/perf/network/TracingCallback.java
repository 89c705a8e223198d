/*
 * Callback wrapper that records an OkHttp call's network metric and then forwards the event to the
 * wrapped callback. A failure writes the URL, method, start and completion values into its own
 * builder and logs it as an error. A response is passed with the start and end values to
 * FirebasePerfOkHttpClient.a.
 */
package perf.network;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.firebase.perf.util.Timer;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import callback.Cancellable;
import metrics.NetworkMetricBuilder;
import transport.TransportManager;

public final class TracingCallback implements Cancellable {
    public final Cancellable delegate;
    public final NetworkMetricBuilder metricBuilder;
    public final Timer timer;
    public final long requestStartTimeUs;

    public TracingCallback(Cancellable delegate, TransportManager config, Timer timer, long requestStartTimeUs) {
        this.delegate = delegate;
        this.metricBuilder = new NetworkMetricBuilder(config);
        this.requestStartTimeUs = requestStartTimeUs;
        this.timer = timer;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Each missing value here leaves that part of the metric unset instead of failing.
        Request request = call.request();
        if (request != null) {
            HttpUrl url = request.a;
            if (url != null) {
                metricBuilder.setUrl(url.m()
                                   .toString());
            }
            String method = request.b;
            if (method != null) {
                metricBuilder.setHttpMethod(method);
            }
        }
        metricBuilder.setRequestStartTimeMicros(requestStartTimeUs);
        metricBuilder.setTimeToResponseCompletedMicros(timer.a());
        NetworkMetricsUtil.logError(metricBuilder);
        // The delegate is called only after the error is logged, so the metric work always comes
        // before the wrapped failure handling.
        delegate.onFailure(call, e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        long requestEndTimeUs = timer.a();
        FirebasePerfOkHttpClient.a(response, metricBuilder, requestStartTimeUs, requestEndTimeUs);
        delegate.onResponse(call, response);
    }
}
