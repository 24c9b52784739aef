/*
 * Runs one of three jobs on execute(), chosen by mode. Mode 1 builds a single packet from cache
 * and writes it through StatsManager.write. Mode 2 joins the packets of the non-null entries in
 * chunks, in list order, and writes them as one buffer. Mode 3 fills in StatsManager's config
 * (stream chain, timeout, key and store, each only where needed) and hands it to
 * CacheManager.apply. The writes in modes 1 and 2 hold the StatsManager class lock, and errors in
 * every branch are caught and passed to ErrorLog.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Vector;

public final class CacheTask extends BaseTask {
    /**
     * Must be set before execute() in mode 1; while it is null, mode 1 does nothing.
     */
    public PayloadBuilder cache;
    /**
     * Raw list whose entries are cast to PayloadBuilder; null entries are skipped, and an entry of
     * another type throws inside the inner try and is reported there.
     */
    public List chunks;
    public final Context context;
    /**
     * Only 1, 2 and 3 select a job; any other value makes execute() a no-op.
     */
    public final int mode;

    public CacheTask(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    @Override
    public final void execute() {
        ByteArrayOutputStream by = null;
        if (this.mode == 1) {
            try {
                if (!(this.context == null || this.cache == null)) {
                    // Writes are serialised with every other holder of the StatsManager class
                    // lock. The null check runs again inside the lock because cache is a public,
                    // non-final field and can change while waiting.
                    synchronized (StatsManager.class) {
                        if (!(this.context == null || this.cache == null)) {
                            StatsManager.write(this.context, this.cache.buildPacket());
                        }
                    }
                }
            } catch (Throwable e) {
                ErrorLog.report("stm", "as", e);
            }
        } else if (this.mode == 2) {
            try {
                synchronized (StatsManager.class) {
                    if (!(this.chunks == null || this.context == null)) {
                        // Stays zero-length when building fails, so the write below still runs
                        // with an empty array. Example: two builders that yield 10 and 5 bytes
                        // give a 15-byte buffer, in list order.
                        byte[] buffer = new byte[0];
                        try {
                            by = new ByteArrayOutputStream();
                            for (PayloadBuilder pb : (List<PayloadBuilder>) this.chunks) {
                                if (pb != null) {
                                    by.write(pb.buildPacket());
                                }
                            }
                            buffer = by.toByteArray();
                            try {
                                by.close();
                            } catch (Throwable closeError) {
                                closeError.printStackTrace();
                            }
                        } catch (Throwable e) {
                            try {
                                ErrorLog.report("stm", "aStB", e);
                                if (by != null) {
                                    try {
                                        by.close();
                                    } catch (Throwable closeError) {
                                        closeError.printStackTrace();
                                    }
                                }
                            } catch (Throwable reportError) {
                                if (by != null) {
                                    try {
                                        by.close();
                                    } catch (Throwable closeError) {
                                        closeError.printStackTrace();
                                    }
                                }
                                // If reporting itself fails, the stream is closed and the error is
                                // rethrown to the outer catch, so the write below is skipped.
                                throw reportError;
                            }
                        }
                        StatsManager.write(this.context, buffer);
                    }
                }
            } catch (Throwable e) {
                ErrorLog.report("stm", "apb", e);
            }
        } else {
            try {
                if (this.mode == 3 && this.context != null) {
                    // initConfig runs on every call, but the stream and the store are only created
                    // while missing, so later runs reuse them.
                    CacheConfig cacheConfig = StatsManager.getConfig();
                    Context context = this.context;
                    Vector items = ItemStore.items;
                    StatsManager.initConfig(context, cacheConfig, "e", 1000, 307200, "2");
                    if (cacheConfig.stream == null) {
                        context = this.context;
                        // Build the step chain: codec, then context, then an in-memory output stream
                        StreamStep baseStep = new StreamStep();
                        StreamStep wrappedStep = new StreamStep(baseStep);
                        // Each ByteSink wraps the sink built before it and carries its own next
                        // object; only the outermost one, of type 0, is stored on the config.
                        ByteSink codecSink = new ByteSink(wrappedStep, 1);
                        codecSink.next = new CodecStep(4);
                        ByteSink contextSink = new ByteSink(codecSink, 2);
                        contextSink.next = context;
                        ByteSink mapStepToJavaStreams = new ByteSink(contextSink, 0);
                        mapStepToJavaStreams.next = new ByteArrayOutputStream();
                        cacheConfig.stream = mapStepToJavaStreams;
                    }
                    // Set on every run, before the store below reads it.
                    cacheConfig.timeout = 3600000;
                    // isEmpty is true for both null and "", so either case gets the default key.
                    if (TextUtils.isEmpty(cacheConfig.key)) {
                        cacheConfig.key = "cKey";
                    }
                    if (cacheConfig.store == null) {
                        context = this.context;
                        // The store is built from the timeout, key and name read here. Because it
                        // is only created while null, later changes to these config fields do not
                        // rebuild it.
                        int timeout = cacheConfig.timeout;
                        String key = cacheConfig.key;
                        String name = cacheConfig.name;
                        boolean debug = StatsManager.debug;
                        // Converts sizeKb to bytes; for example 64 becomes 65536.
                        int maxSize = StatsManager.sizeKb * 1024;
                        ConfigBuilder configBuilder = new ConfigBuilder(context, debug, 20480, 20480, "staticUpdate", maxSize);
                        CacheOptions cacheOptions = new CacheOptions(configBuilder);
                        cacheOptions.name = name;
                        cacheConfig.store = new CacheStore(context, timeout, key, cacheOptions);
                    }
                    // Runs on every mode-3 call, including when the stream and store already
                    // existed.
                    CacheManager.apply(cacheConfig);
                }
            } catch (Throwable e) {
                ErrorLog.report("stm", "usd", e);
            }
        }
    }
}
