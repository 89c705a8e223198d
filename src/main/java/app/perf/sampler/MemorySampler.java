package app.perf.sampler;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import app.events.ScheduledTask;

import com.google.firebase.perf.util.StorageUnit;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.b_2;
import com.google.protobuf.GeneratedMessageLite;

import perflog.PerfLogger;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import perfutil.NumberUtils;

/**
 * Periodically gets data from an available source of data
 * and reads memory information represented together
 * with additional information into the class {@link com.google.firebase.perf.v1.b_2}.
 */
public final class MemorySampler {
  public static final PerfLogger logger = PerfLogger.getInstance();

  @Nullable
  public ScheduledFuture collectionTask;
  public long samplingIntervalMicros;

  public final ConcurrentLinkedQueue<b_2> samples;
  /**
   * Heap figures come from this JVM's runtime only.
   */
  public final Runtime runtime;
  public final ScheduledExecutorService executor;

  @SuppressLint("ThreadPoolCreation")
  public MemorySampler() {
    final ScheduledExecutorService scheduledExec = Executors.newSingleThreadScheduledExecutor();
    final Runtime runtime = Runtime.getRuntime();

    collectionTask = null;
    samplingIntervalMicros = -1;

    executor = scheduledExec;
    samples = new ConcurrentLinkedQueue<>();
    this.runtime = runtime;
  }

  /**
   * Starts collecting memory samples at a fixed rate.
   *
   * @param frequencyMs - The frequency at which samples must be taken in milliseconds.
   * @param timer - The timer the sample timestamps are taken from.
   */
  public final synchronized void startCollecting(final long frequencyMs, final Timer timer) {
    this.samplingIntervalMicros = frequencyMs;
    try {
      // An initial delay of 0 takes the first sample at once. frequencyMs must be positive, or
      // scheduleAtFixedRate throws an IllegalArgumentException that is not caught here.
      collectionTask =
          executor.scheduleAtFixedRate(
              new ScheduledTask(2, this, timer), 0L, frequencyMs, TimeUnit.MILLISECONDS);
    } catch (final RejectedExecutionException e) {
      // A shut-down executor rejects the task, and collectionTask keeps its previous value.
      e.getMessage();
      logger.warn();
    }
  }

  /**
   * Returns null only for a null timer. Unlike the CPU read, nothing here is caught.
   */
  @Nullable
  public final b_2 readSample(final Timer timer) {
    if (timer == null) {
      return null;
    }

    final long timestamp = timer.a + timer.a();
    final GeneratedMessageLite.a_2 total =
        b_2.B();
    total.k();
    b_2.z((b_2) total.b, timestamp);
    // Used heap is allocated minus free. For example, 64 MB total with 16 MB free records 48 MB.
    final long bytes = runtime.totalMemory() - runtime.freeMemory();
    // The long kilobyte count is narrowed through NumberUtils.toInt because the sample field takes
    // an int.
    final int kilobytes = NumberUtils.toInt(StorageUnit.BYTES.toKilobytes(bytes));
    total.k();
    b_2.A((b_2) total.b, kilobytes);
    return (b_2) total.i();
  }
}
