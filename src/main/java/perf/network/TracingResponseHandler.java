/*
 * Completes a network metric when an Apache HTTP response arrives, then returns whatever the
 * wrapped handler produces.
 */
package perf.network;

import com.google.firebase.perf.util.Timer;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

import metrics.NetworkMetricBuilder;

/**
 * Logging wrapper around {@link ResponseHandler}.
 * <p>
 * The wrapper uses a delegate to actually handle the response and simply logs the processing time.
 */
public final class TracingResponseHandler<T> implements ResponseHandler<T> {
    public final Timer timer;
    public final ResponseHandler<? extends T> delegate;
    public final NetworkMetricBuilder metricBuilder;

    public TracingResponseHandler(ResponseHandler<? extends T> delegate, Timer timer, NetworkMetricBuilder metricBuilder) {
        this.delegate = delegate;
        this.timer = timer;
        this.metricBuilder = metricBuilder;
    }

    @Override
    public T handleResponse(HttpResponse response) throws IOException {
        // The completion value is taken before the delegate runs, so it does not include the
        // delegate's own work on the response.
        metricBuilder.setTimeToResponseCompletedMicros(timer.a());
        metricBuilder.setHttpResponseCode(response.getStatusLine()
                                .getStatusCode());
        // Length and content type are optional, and a null from NetworkMetricsUtil leaves that
        // field unset rather than writing a default.
        Long responseContentLength = NetworkMetricsUtil.getContentLength(response);
        if (responseContentLength != null) {
            metricBuilder.setResponsePayloadBytes(responseContentLength);
        }
        String contentType = NetworkMetricsUtil.getContentType(response);
        if (contentType != null) {
            metricBuilder.setResponseContentType(contentType);
        }
        // The metric is built before delegation, so it is built even if the delegate then throws.
        metricBuilder.build();
        return delegate.handleResponse(response);
    }
}
