/*
 * Wraps one of eight channel-handling calls as a Function0, so the m_2 channel can be handed to a
 * callback and acted on later. invoke() tests the selector against 0 to 6 in turn and passes the
 * stored channel to the matching static method, returning its result.
 */
package net.evvoro.evvoro.data.local.repository;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.channels.m_2;

public final class SyncRepositoryAction implements Function0 {
    public final m_2 channel;
    // Chooses which call invoke() makes.
    public final int selector;

    public SyncRepositoryAction(m_2 channel, int selector) {
        this.selector = selector;
        this.channel = channel;
    }

    @Override
    public final Object invoke() {
        // 0 and 1 go to the two upsertHikes helpers. 2 to 5 go to the helpers of putDirtyRecords,
        // putDirtyTrackPoints, putDirtyTrackSegments and putHike. 6 goes to
        // uploadDirtyRecordMedias, and any other value, say 7 or -1, goes to uploadHikeImage.
        int action = this.selector;
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    if (action != 3) {
                        if (action != 4) {
                            if (action != 5) {
                                if (action != 6) {
                                    return SyncHikeRepository$uploadHikeImage$1.closeChannel(this.channel);
                                }
                                return SyncHikeRepository$uploadDirtyRecordMedias$3.closeChannel(this.channel);
                            }
                            return SyncHikeRepository$putHike$1.cancelScope(this.channel);
                        }
                        return SyncHikeRepository$putDirtyTrackSegments$2.cancelScope(this.channel);
                    }
                    return SyncHikeRepository$putDirtyTrackPoints$1.cancelScope(this.channel);
                }
                return SyncHikeRepository$putDirtyRecords$1.cancelScope(this.channel);
            }
            return HikeRepository$upsertHikes$1.cancelFlowScope(this.channel);
        }
        return HikeRepository$upsertHikes$1.cancelProducerScope(this.channel);
    }
}
