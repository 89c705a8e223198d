package app.perf.sampler;

import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.d_2;

/**
 * Reads one CPU sample with the given timer and adds it to the sampler's queue.
 */
public final class CpuSampleTask implements Runnable {
    public final CpuSampler sampler;
    public final Timer timer;

    public CpuSampleTask(final CpuSampler sampler, final Timer timer) {
        this.sampler = sampler;
        this.timer = timer;
    }

    @Override
    public final void run() {
        final d_2 sample = sampler.readSample(timer);
        // readSample returns null for a null timer or a failed read, and such results are dropped
        // rather than queued.
        if (sample != null) {
            sampler.samples.add(sample);
        }
    }
}
