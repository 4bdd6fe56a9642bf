package media.codec.async;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayDeque;

/**
 * Handler that queues input buffers into the owner's codec on the handler thread.
 * Buffers with crypto info are queued as secure input buffers. Used buffer parameter
 * holders are returned to the owner's pool.
 */
public class CodecHandler extends Handler {

    @NotNull public final AsyncCodecWrapper owner;

    public CodecHandler(
            @NotNull final AsyncCodecWrapper owner,
            @NotNull final Looper looper
    ) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(final Message msg) {
        AsyncCodecWrapper owner = this.owner;
        AsyncCodecWrapper.PendingBuffer toRecycle = null;
        switch (msg.what) {
            // Queue a regular input buffer
            case 0:
                AsyncCodecWrapper.PendingBuffer current = (AsyncCodecWrapper.PendingBuffer) msg.obj;
                // Set before queueing so the holder goes back to the pool even when the codec
                // throws.
                toRecycle = current;
                int index = current.bufferIndex;
                int offset = current.offset;
                int size = current.size;
                long presentationTimeUs = current.presentationTimeUs;
                int flags = current.flags;
                try {
                    owner.codec.queueInputBuffer(index, offset, size, presentationTimeUs, flags);
                } catch (RuntimeException e) {
                    // Codec errors are not thrown on this thread. They are kept for
                    // maybeThrowPendingError, and a later error replaces an unread earlier one.
                    owner.pendingError.set(e);
                }
                break;
            // Queue a secure input buffer
            case 1:
                current = (AsyncCodecWrapper.PendingBuffer) msg.obj;
                toRecycle = current;
                index = current.bufferIndex;
                offset = current.offset;
                // The holder's own CryptoInfo goes straight to the codec. The holder is recycled
                // only after this call returns.
                MediaCodec.CryptoInfo cryptoInfo = current.cryptoInfo;
                presentationTimeUs = current.presentationTimeUs;
                flags = current.flags;
                try {
                    // Some devices need secure queueing serialized across all codecs.
                    if (owner.requiresSyncWorkaround) {
                        // queueLock is static, so every wrapper using the workaround takes turns
                        // here.
                        synchronized (AsyncCodecWrapper.queueLock) {
                            owner.codec
                                    .queueSecureInputBuffer(
                                            index,
                                            offset,
                                            cryptoInfo,
                                            presentationTimeUs,
                                            flags
                                    );
                        }
                    } else {
                        owner.codec
                                .queueSecureInputBuffer(
                                        index,
                                        offset,
                                        cryptoInfo,
                                        presentationTimeUs,
                                        flags
                                );
                    }
                } catch (RuntimeException e) {
                    owner.pendingError.set(e);
                }
                break;
            // When we receive a flush message, it means that no pending encode/decode jobs
            // will be executed.  Therefore, unblock the thread invoking flush().
            case 2:
                // Wakes the caller blocked in waitForPendingMessages.
                owner.blockingCondition.open();
                break;
            default:
                // An unknown code becomes a pending error whose message is the code, rather than
                // being thrown here.
                IllegalStateException ise =
                        new IllegalStateException(String.valueOf(msg.what));
                owner.pendingError.set(ise);
        }

        if (toRecycle != null) {
            // The pool is static and shared by all wrappers, so every access locks it.
            final ArrayDeque<AsyncCodecWrapper.PendingBuffer> pendingPool = AsyncCodecWrapper.pendingPool;
            synchronized (pendingPool) {
                pendingPool.add(toRecycle);
            }
        }
    }
}
