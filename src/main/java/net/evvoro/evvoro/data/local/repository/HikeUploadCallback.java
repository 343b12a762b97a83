/*
 * Carries a Hike and an m_2 channel into eight upload and put callbacks of SyncHikeRepository,
 * presented as one Function1. invoke() picks a handler by selector and casts the single argument
 * to what that handler takes. That is UploadedFiles for 6, a List for 3 and an Error for every
 * other value.
 */
package net.evvoro.evvoro.data.local.repository;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.m_2;

import net.evvoro.evvoro.data.local.room.entity.Hike;
import net.evvoro.evvoro.data.remote.dto.UploadedFiles;

public final class HikeUploadCallback implements Function1 {
    public final m_2 channel;
    public final Hike hike;
    // Chooses which call invoke() makes.
    public final int selector;

    /**
     * The two-argument form fixes selector 6, the image-upload success path. The other constructor
     * takes the channel first and the selector explicitly.
     */
    public HikeUploadCallback(Hike hike, m_2 channel) {
        this.selector = 6;
        this.hike = hike;
        this.channel = channel;
    }

    public HikeUploadCallback(m_2 channel, Hike hike, int selector) {
        this.selector = selector;
        this.channel = channel;
        this.hike = hike;
    }

    @Override
    public final Object invoke(Object argument) {
        // Case order does not affect matching. default catches only values with no label, such as
        // 7 or -1, and sends them to handleUploadError.
        switch (this.selector) {
            case 6: {
                UploadedFiles files = (UploadedFiles) argument;
                return SyncHikeRepository$uploadHikeImage$1.onHikeImageUploaded(this.hike, this.channel, files);
            }
            default: {
                Error error = (Error) argument;
                return SyncHikeRepository$uploadHikeImage$1.handleUploadError(this.channel, this.hike, error);
            }
            case 5: {
                Error error = (Error) argument;
                return SyncHikeRepository$uploadDirtyRecordMedias$3.logUploadFailure(this.channel, this.hike, error);
            }
            case 4: {
                Error error = (Error) argument;
                return SyncHikeRepository$putHike$1.handlePutError(this.channel, this.hike, error);
            }
            case 3: {
                List list = (List) argument;
                return SyncHikeRepository$putHike$1.mergeHike(this.channel, this.hike, list);
            }
            case 2: {
                Error error = (Error) argument;
                return SyncHikeRepository$putDirtyTrackSegments$2.handlePutError(this.channel, this.hike, error);
            }
            case 1: {
                Error error = (Error) argument;
                return SyncHikeRepository$putDirtyTrackPoints$1.handlePutError(this.channel, this.hike, error);
            }
            // Case 0 has no statements, so it leaves the switch and reaches the putDirtyRecords
            // error handler below. No other selector gets there.
            case 0:
        }
        Error error = (Error) argument;
        return SyncHikeRepository$putDirtyRecords$1.handlePutError(this.channel, this.hike, error);
    }
}
