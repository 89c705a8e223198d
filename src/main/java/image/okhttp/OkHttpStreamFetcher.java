/*
 * Fetches a remote input stream for the image loader by turning a RequestModel into an OkHttp
 * request and running it asynchronously. loadData copies the URL and headers into the request,
 * stores the callback, creates the call and enqueues it with this object as the response handler.
 * onResponse or onFailure then reports to the stored callback, and a successful body is exposed as
 * a ContentLengthStream. cleanup closes the stream and the body and releases the callback. cancel
 * may be called from another thread, so the call field is volatile.
 */
package image.okhttp;

import androidx.annotation.NonNull;

import at.Cancellable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import i0.ContentLengthStream;
import i0.Preconditions;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import t.RequestModel;

@Instrumented
public final class OkHttpStreamFetcher implements DataFetcher<InputStream>, Cancellable {
  public final Call.Factory client;
  public final RequestModel glideUrl;
  public ContentLengthStream stream;
  public ResponseBody responseBody;
  public volatile Call call;
  public DataFetcher.DataCallback<? super InputStream> callback;

  public OkHttpStreamFetcher(Call.Factory client, RequestModel glideUrl) {
    this.client = client;
    this.glideUrl = glideUrl;
  }

  @Override
  public void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super InputStream> callback) {
    Request.Builder requestBuilder = new Request.Builder();
    requestBuilder.url(glideUrl.getUrlString());
    // Each header in the model is added to the request builder under its own key.
    for (Map.Entry<String, String> headerEntry : glideUrl.headers.getHeaders().entrySet()) {
      String key = headerEntry.getKey();
      requestBuilder.a(key, headerEntry.getValue());
    }
    Request request = OkHttp3Instrumentation.build(requestBuilder);
    // The callback is stored before the call is enqueued, because the response handlers may run on
    // another thread as soon as the call is queued.
    this.callback = callback;

    // An actual OkHttpClient goes through the instrumentation wrapper; any other Call.Factory
    // creates the call directly.
    call =
            (!(client instanceof OkHttpClient))
                    ? client.newCall(request)
                    : OkHttp3Instrumentation.newCall( (OkHttpClient)client, request);
    call.enqueue(this);
  }

  @Override
  public void onFailure(@NonNull Call call, @NonNull IOException e) {
    callback.onLoadFailed(e);
  }

  @Override
  public void onResponse(@NonNull Call call, @NonNull Response response) {
    // The body is kept before the success check so that cleanup can close it on the failure path
    // too.
    responseBody = response.body;
    if (response.isSuccessful()) {
      Preconditions.checkNotNull(responseBody);
      long contentLength = responseBody.contentLength();
      // The body's declared length is passed along; OkHttp reports -1 when the length is unknown.
      stream = new ContentLengthStream(responseBody.byteStream(), contentLength);
      callback.onDataReady(stream);
    } else {
      // A status outside the 200 to 299 range is reported as an HttpException with the code and
      // message; the body stays open until cleanup.
      callback.onLoadFailed(new HttpException(response.code, response.message, null));
    }
  }

  @Override
  public void cleanup() {
    try {
      if (stream != null) {
        stream.close();
      }
    } catch (IOException e) {
      // Ignored, the stream is being discarded.
    }
    // The body is closed even if closing the stream failed, because the two steps are independent.
    if (responseBody != null) {
      responseBody.close();
    }
    callback = null;
  }

  @Override
  public void cancel() {
    // The volatile field is read once into a local, so a concurrent loadData cannot replace it
    // between the null check and the cancel.
    Call local = call;
    if (local != null) {
      local.cancel();
    }
  }

  @NonNull
  @Override
  public Class<InputStream> getDataClass() {
    return InputStream.class;
  }

  @NonNull
  @Override
  public DataSource getDataSource() {
    return DataSource.REMOTE;
  }
}
