/*
 * Wraps an HttpURLConnection so each delegated call also fills one shared network metric builder.
 * The URL is set at construction, and the request start and HTTP method are recorded by the first
 * call that needs them. Response code and content type are captured as the response is read, and
 * returned streams are wrapped with the same builder and timer. Inside the guarded blocks, an
 * IOException records the completion value and logs the builder through NetworkMetricsUtil before
 * being rethrown. Both timestamp fields use -1 as a not-yet-set sentinel, so only the first call
 * sets each one.
 */
package perf.network;

import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import logging.PerfLogger;
import metrics.NetworkMetricBuilder;

/**
 * Wrapper for an {@link HttpURLConnection} that records network metrics while
 * <p>
 * delegating to the wrapped connection.
 */
public final class TracedHttpConnection {
    public static final PerfLogger logger = PerfLogger.getInstance();
    /**
     * equals, hashCode and toString all delegate to this connection object.
     */
    public final HttpURLConnection connection;

    /**
     * When tracing begins, in microseconds.
     */
    public long connectStartTimeUs = -1L;

    /**
     * When the response starts, in microseconds.
     */
    public long responseStartTimeUs = -1L;
    public final NetworkMetricBuilder metricBuilder;
    public final Timer timer;

    /**
     * @param connection
     *         The underlying connection.
     * @param timer
     *         The Timer to measure elapsed time
     * @param metricBuilder
     *         Builder for producing network request metric data to be recorded.
     */
    public TracedHttpConnection(final HttpURLConnection connection, Timer timer, NetworkMetricBuilder metricBuilder) {
        this.connection = connection;
        this.metricBuilder = metricBuilder;
        this.timer = timer;
        // The URL is recorded when the wrapper is built, so it is present even if the connection
        // is never used.
        metricBuilder.setUrl(connection.getURL()
                                  .toString());
    }

    @Override
    public boolean equals(Object obj) {
        return connection.equals(obj);
    }

    /**
     * Starts tracing if it has not started yet, then calls
     * <p>
     * {@link HttpURLConnection#connect()}. A failure is recorded before it is rethrown.
     */
    public final void connect() throws IOException {
        // Uses the same guarded start as recordRequestMethod, so connect and later reads share one
        // start value; calling connect again does not reset it.
        if (connectStartTimeUs == -1) {
            timer.s();
            long connectStartTimeUs = timer.a;
            this.connectStartTimeUs = connectStartTimeUs;
            metricBuilder.setRequestStartTimeMicros(connectStartTimeUs);
        }
        try {
            connection.connect();
        } catch (IOException e) {
            // On failure the builder gets timer.a() as the completion value and is logged as an
            // error before the exception propagates unchanged.
            metricBuilder.setTimeToResponseCompletedMicros(timer.a());
            NetworkMetricsUtil.logError(metricBuilder);
            throw e;
        }
    }

    public final Object getContent() throws IOException {
        recordRequestMethod();
        // getResponseCode runs before the guarded block, so an IOException from it reaches the
        // caller without the completion value being set here.
        metricBuilder.setHttpResponseCode(connection.getResponseCode());
        final Object content;
        try {
            content = connection.getContent();
        } catch (IOException e) {
            metricBuilder.setTimeToResponseCompletedMicros(timer.a());
            NetworkMetricsUtil.logError(metricBuilder);
            throw e;
        }
        // A stream result is returned wrapped in TracedInputStream with the same builder and
        // timer. Any other content is finished immediately with its type, declared length and
        // completion value, and the builder is then built.
        if (content instanceof InputStream) {
            metricBuilder.setResponseContentType(connection.getContentType());
            return new TracedInputStream((InputStream) content, metricBuilder, timer);
        } else {
            metricBuilder.setResponseContentType(connection.getContentType());
            metricBuilder.setResponsePayloadBytes(connection.getContentLength());

            metricBuilder.setTimeToResponseCompletedMicros(timer.a());
            metricBuilder.build();
            return content;
        }
    }

    /**
     * Mirrors getContent, but asks the connection for content matching the given classes.
     */
    public final Object getContentOfTypes(Class[] types) throws IOException {
        recordRequestMethod();
        metricBuilder.setHttpResponseCode(connection.getResponseCode());
        final Object content;
        try {
            content = connection.getContent(types);
        } catch (IOException e) {
            metricBuilder.setTimeToResponseCompletedMicros(timer.a());
            NetworkMetricsUtil.logError(metricBuilder);
            throw e;
        }
        if (content instanceof InputStream) {
            metricBuilder.setResponseContentType(connection.getContentType());
            return new TracedInputStream((InputStream) content, metricBuilder, timer);
        } else {
            metricBuilder.setResponseContentType(connection.getContentType());
            metricBuilder.setResponsePayloadBytes(connection.getContentLength());

            metricBuilder.setTimeToResponseCompletedMicros(timer.a());
            metricBuilder.build();
            return content;
        }
    }

    public final InputStream getErrorStream() {
        recordRequestMethod();

        // Unlike the other getters, a failing response code here is only logged at debug level,
        // and the error stream is still returned.
        try {
            metricBuilder.setHttpResponseCode(connection.getResponseCode());
        } catch (IOException e) {
            logger.debug();
        }

        InputStream inputStream = connection.getErrorStream();
        // A null error stream, which HttpURLConnection returns when there is no error response, is
        // passed through unwrapped.
        return inputStream != null ? new TracedInputStream(inputStream, metricBuilder, timer) : inputStream;
    }

    public final InputStream getInputStream() throws IOException {
        recordRequestMethod();
        // Code and content type are recorded before the stream is requested, and an IOException
        // from these two calls is not handled here.
        metricBuilder.setHttpResponseCode(connection.getResponseCode());
        metricBuilder.setResponseContentType(connection.getContentType());
        try {
            InputStream inputStream = connection.getInputStream();
            return inputStream != null ? new TracedInputStream(inputStream, metricBuilder, timer) : inputStream;
        } catch (IOException e) {
            metricBuilder.setTimeToResponseCompletedMicros(timer.a());
            NetworkMetricsUtil.logError(metricBuilder);
            throw e;
        }
    }

    /**
     * Obtaining the output stream records neither the start value nor the method, but a failure
     * still records completion and logs the error.
     */
    public final OutputStream getOutputStream() throws IOException {
        try {
            OutputStream outputStream = connection.getOutputStream();
            return outputStream != null ? new TracedOutputStream(outputStream, metricBuilder, timer) : outputStream;
        } catch (IOException e) {
            metricBuilder.setTimeToResponseCompletedMicros(timer.a());
            NetworkMetricsUtil.logError(metricBuilder);
            throw e;
        }
    }

    public final int fetchResponseCode() throws IOException {
        recordRequestMethod();
        // The response start is set once, guarded by the -1 sentinel, and the guard is shared with
        // fetchResponseMessage, so whichever runs first fixes the value.
        if (responseStartTimeUs == -1) {
            long responseStartTimeUs = timer.a();
            this.responseStartTimeUs = responseStartTimeUs;
            GeneratedMessageLite.a_2 protoBuilder = metricBuilder.builder;
            protoBuilder.k();
            NetworkRequestMetric.G((NetworkRequestMetric) protoBuilder.b, responseStartTimeUs);
        }
        try {
            int responseCode = connection.getResponseCode();
            metricBuilder.setHttpResponseCode(responseCode);
            return responseCode;
        } catch (IOException e) {
            metricBuilder.setTimeToResponseCompletedMicros(timer.a());
            NetworkMetricsUtil.logError(metricBuilder);
            throw e;
        }
    }

    public final String fetchResponseMessage() throws IOException {
        recordRequestMethod();
        if (responseStartTimeUs == -1) {
            long responseStartTimeUs = timer.a();
            this.responseStartTimeUs = responseStartTimeUs;
            GeneratedMessageLite.a_2 protoBuilder = metricBuilder.builder;
            protoBuilder.k();
            NetworkRequestMetric.G((NetworkRequestMetric) protoBuilder.b, responseStartTimeUs);
        }
        try {
            String responseMessage = connection.getResponseMessage();
            metricBuilder.setHttpResponseCode(connection.getResponseCode());
            return responseMessage;
        } catch (IOException e) {
            metricBuilder.setTimeToResponseCompletedMicros(timer.a());
            NetworkMetricsUtil.logError(metricBuilder);
            throw e;
        }
    }

    @Override
    public int hashCode() {
        return connection.hashCode();
    }

    /**
     * Sets the request start on first use with the same -1 guard as connect, then records the
     * method on every call. Each response-reading method calls this first.
     */
    public void recordRequestMethod() {
        if (connectStartTimeUs == -1) {
            timer.s();
            long connectStartTimeUs = timer.a;
            this.connectStartTimeUs = connectStartTimeUs;
            metricBuilder.setRequestStartTimeMicros(connectStartTimeUs);
        }
        // An explicit request method wins; otherwise doOutput decides. For example, a connection
        // with doOutput true and no method is recorded as POST, and one without output as GET.
        String requestMethod = connection.getRequestMethod();
        if (requestMethod != null) {
            metricBuilder.setHttpMethod(requestMethod);
        } else if (connection.getDoOutput()) {
            metricBuilder.setHttpMethod("POST");
        } else {
            metricBuilder.setHttpMethod("GET");
        }
    }

    @Override
    public final String toString() {
        return connection.toString();
    }

}
