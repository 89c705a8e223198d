/*
 * Samples this process's CPU time from its /proc stat file. startCollecting schedules a repeating
 * task on a private single-thread executor, starting immediately. readSample reads the stat line,
 * converts user and kernel jiffies (including waited-for children) to microseconds, and builds a
 * d_2 stamped from the timer. A failed read returns null after logging, and CpuSampleTask appends
 * only non-null results to samples.
 */
package app.perf.sampler;

import android.annotation.SuppressLint;
import android.system.Os;
import android.system.OsConstants;

import androidx.annotation.Nullable;

import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.d_2;
import com.google.protobuf.GeneratedMessageLite;

import perflog.PerfLogger;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import tasks.SamplerTask;

/**
 * Reads, collects and stores a list of cpu samples using a provided source of data.
 */
public final class CpuSampler {
  public static final PerfLogger logger = PerfLogger.getInstance();
  /**
   * Equals 1,000,000, used to turn seconds of CPU time into microseconds.
   */
  public static final long microsPerSecond = TimeUnit.SECONDS.toMicros(1);
  /**
   * A concurrent queue, so a task on the executor thread can append while other threads use it.
   */
  public final ConcurrentLinkedQueue<d_2> samples;
  @Nullable public ScheduledFuture collectionTask = null;
  public final ScheduledExecutorService executor;
  /**
   * Stays -1 until startCollecting runs.
   */
  public long samplingIntervalMicros = -1;
  public final String statPath;
  public final long clockTicksPerSecond;

  @SuppressLint("ThreadPoolCreation")
  public CpuSampler() {
    // A single thread means scheduled reads never overlap each other.
    final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    samplingIntervalMicros = -1;

    this.executor = executor;

    samples = new ConcurrentLinkedQueue<>();

    // For a process with pid 1234 this becomes /proc/1234/stat.
    statPath = "/proc/" + Integer.toString(android.os.Process.myPid()) + "/stat";

    // Clock ticks per second, the unit of the jiffy fields read from the stat line.
    clockTicksPerSecond = Os.sysconf(OsConstants._SC_CLK_TCK);
  }

  /**
   * Starts collecting CPU samples at a fixed rate.
   *
   * @param frequencyMs - The frequency at which samples must be taken in milliseconds.
   * @param timer - The timer the sample timestamps are taken from.
   */
  public final synchronized void startCollecting(final long frequencyMs, final Timer timer) {
    this.samplingIntervalMicros = frequencyMs;

    // frequencyMs must be positive, because scheduleAtFixedRate throws an uncaught
    // IllegalArgumentException otherwise. Each call schedules another task without cancelling the
    // earlier one, and collectionTask keeps only the newest future.
    try {
      this.collectionTask =
          executor.scheduleAtFixedRate(
              new SamplerTask(this, timer, 2), 0L, frequencyMs, TimeUnit.MILLISECONDS);
    } catch (final RejectedExecutionException e) {
      // A rejected schedule, for example after the executor is shut down, is logged and leaves
      // collectionTask unchanged.
      e.getMessage();
      logger.warn();
    }
  }

  @Nullable
  public final d_2 readSample(final Timer timer) {
    if (timer == null) {
      return null;
    }

    // try-with-resources closes the file even when parsing fails below.
    try (final BufferedReader reader = new BufferedReader(new FileReader(statPath))) {
      final long timestamp = timer.a + timer.a();
      // The whole stat line is split on single spaces, and the four values come from the 0-based
      // positions that proc(5) assigns to utime, stime, cutime and cstime.
      final String[] parts = reader.readLine().split(" ");
      final long uTime = Long.parseLong(parts[/* utime = */ 13]); // User mode time jiffies
      final long cuTime = Long.parseLong(parts[/* cutime = */ 15]); // Child user mode time jiffies
      final long sTime = Long.parseLong(parts[/* stime = */ 14]); // Kernel mode time jiffies
      final long csTime = Long.parseLong(parts[/* cstime = */ 16]); // Child kernel mode time jiffies

      final GeneratedMessageLite.a_2 b = d_2.C();
      b.k();
      d_2.z((d_2) b.b, timestamp);
      // For example, at 100 ticks per second, 200 stime plus 50 cstime jiffies gives 250 / 100 *
      // 1,000,000 = 2,500,000 microseconds.
      final long kernelTimeMicros = Math.round((double) (sTime + csTime) / clockTicksPerSecond * microsPerSecond);
      b.k();
      d_2.B((d_2) b.b, kernelTimeMicros);
      final long userTimeMicros = Math.round((double) (uTime + cuTime) / clockTicksPerSecond * microsPerSecond);
      b.k();
      d_2.A((d_2) b.b, userTimeMicros);
      return (d_2) b.i();
    } catch (final IOException e) {
      e.getMessage();
      logger.warn();
    } catch (final ArrayIndexOutOfBoundsException | NumberFormatException | NullPointerException e) {
      e.getMessage();
      logger.warn();
    }

    return null;
  }
}
