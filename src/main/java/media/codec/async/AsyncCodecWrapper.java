package media.codec.async;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.HandlerThread;

import com.google.common.base.Ascii;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import media.util.CacheNameUtils;
import media.util.ConditionVariable;

/**
 * Queues input buffers into a MediaCodec from a handler thread and rethrows errors raised
 * there on the caller's thread.
 */
public class AsyncCodecWrapper {

    /** The codec that receives the queued input buffers. */
    public final MediaCodec codec;

    /**
     * The thread the handler runs on.
     */
    public final HandlerThread thread;
    /**
     * True if secure input buffers are queued while holding {@link #queueLock}.
     */
    public final boolean requiresSyncWorkaround;
    /**
     * The handler that queues the input buffers.
     */
    public Handler handler;
    /** Opened by the handler thread once the messages queued before it have been handled. */
    public final ConditionVariable blockingCondition;
    /**
     * Gates flush: while false, flush does nothing.
     */
    public boolean started;
    /** Error raised on the handler thread, rethrown by {@link #maybeThrowPendingError()}. */
    public final AtomicReference<RuntimeException> pendingError;

    /** Serializes secure input buffer queueing across all wrappers. */
    public static final Object queueLock = new Object();

    /** Pool of reusable buffer parameter holders. */
    public static final ArrayDeque<PendingBuffer> pendingPool = new ArrayDeque<>();

    /** Takes a holder from the pool, or creates one if the pool is empty. */
    public static PendingBuffer obtainPendingBuffer() {
        final ArrayDeque<PendingBuffer> pendingPool = AsyncCodecWrapper.pendingPool;
        synchronized (pendingPool) {
            // An empty pool is not an error. A new holder is made, and the pool grows when it is
            // returned.
            if (pendingPool.isEmpty()) {
                return new PendingBuffer();
            }
            return pendingPool.removeFirst();
        }
    }

    // Samsung and Motorola devices always get the secure queueing lock.
    public static boolean isWorkaroundDevice() {
        String model = CacheNameUtils.model;
        // The model is matched case-insensitively, anywhere in the string.
        String lowerCase = Ascii.toLowerCase(model);
        return lowerCase.contains("samsung") || lowerCase.contains("motorola");
    }

    public AsyncCodecWrapper(
            @NotNull final MediaCodec codec,
            @NotNull final HandlerThread thread,
            final boolean forceSyncDrm
    ) {
        // Uses a fresh condition variable. The other constructor takes one from the caller.
        this(codec, thread, forceSyncDrm, new ConditionVariable());
    }

    public AsyncCodecWrapper(
            @NotNull final MediaCodec codec,
            @NotNull final HandlerThread thread,
            final boolean forceSyncDrm,
            @NotNull final ConditionVariable blockingCondition
    ) {
        super();
        this.codec = codec;
        this.thread = thread;
        this.blockingCondition = blockingCondition;
        this.pendingError = new AtomicReference<>();
        // Either the caller's flag or a matching device model turns on the lock.
        this.requiresSyncWorkaround = (forceSyncDrm || isWorkaroundDevice());
    }

    /**
     * Mutable holder reused through pendingPool. Its cryptoInfo is allocated once per holder and
     * filled in place.
     */
    public static class PendingBuffer {
        public int bufferIndex;
        public int offset;
        public int size;
        public long presentationTimeUs;
        public int flags;
        public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
    }

    /**
     * Copies source into dest when dest is long enough, else returns a new exact-length copy. A
     * null source returns dest unchanged, even when dest is null. A longer dest keeps its tail:
     * copying 4 bytes into 16 leaves bytes 4 to 15 as they were.
     */
    public static byte[] copyOrReuse(@Nullable final byte[] byteSource, @Nullable final byte[] byteDest) {
        if (byteSource == null) {
            return byteDest;
        }
        if (byteDest == null || byteDest.length < byteSource.length) {
            return Arrays.copyOf(byteSource, byteSource.length);
        }
        System.arraycopy(byteSource, 0, byteDest, 0, byteSource.length);
        return byteDest;
    }

    /**
     * Same rules as copyOrReuse, for int arrays.
     */
    public static int[] copyOrReuseInts(@Nullable final int[] intSource, @Nullable final int[] intDest) {
        if (intSource == null) {
            return intDest;
        }
        if (intDest == null || intDest.length < intSource.length) {
            return Arrays.copyOf(intSource, intSource.length);
        }
        System.arraycopy(intSource, 0, intDest, 0, intSource.length);
        return intDest;
    }

    // Posts a message to the handler thread and blocks until it has been handled.
    public final void waitForPendingMessages() throws InterruptedException {
        // Closed before posting, so an open left over from an earlier wait cannot end this one
        // early.
        blockingCondition.close();
        final Handler handler = this.handler;
        // Message 2 lands behind every message already queued, so handling it means they are all
        // done.
        handler.obtainMessage(2).sendToTarget();
        final ConditionVariable condition = blockingCondition;
        synchronized (condition) {
            // The loop rechecks isOpen after every wakeup.
            while (!condition.isOpen) {
                condition.wait();
            }
        }
    }

    /**
     * If pending error is set, clears it and throws it.
     */
    public final void maybeThrowPendingError() {
        // getAndSet clears the error atomically, so each error is thrown at most once.
        RuntimeException pendingError = this.pendingError.getAndSet(null);
        if (pendingError != null) {
            throw pendingError;
        }
    }

    /**
     * Drops the queued messages, waits for the handler thread and rethrows any pending error.
     * Does nothing unless started.
     */
    public void flush() {

        if (!started) {
            return;
        }

        try {
            Handler _handler = this.handler;
            // A null token removes every pending message and callback, so buffers not yet handled
            // are never queued.
            _handler.removeCallbacksAndMessages(null);
            waitForPendingMessages();
        } catch (InterruptedException e) {
            // Restores the interrupt flag before turning the interrupt into an unchecked
            // exception.
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
        // Errors from buffers handled before the flush surface here.
        maybeThrowPendingError();
    }
}
