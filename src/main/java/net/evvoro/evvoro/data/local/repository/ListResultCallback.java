/*
 * Binds an m_2 channel and a list of local items to one of four SyncHikeRepository result
 * handlers. The handler receives the server's reply as the single argument to invoke().
 */
package net.evvoro.evvoro.data.local.repository;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.m_2;

import net.evvoro.evvoro.data.remote.dto.UploadedFiles;

public final class ListResultCallback implements Function1 {
    public final m_2 channel;
    public final List items;
    // Chooses which call invoke() makes.
    public final int selector;

    public ListResultCallback(m_2 channel, List items, int selector) {
        this.selector = selector;
        this.channel = channel;
        this.items = items;
    }

    @Override
    public final Object invoke(Object argument) {
        // 2 passes UploadedFiles to the media-upload handler and 1 merges track segments. 0 leaves
        // the switch and reaches mergeTrackPoints below, and any other value merges records.
        switch (this.selector) {
            case 2: {
                UploadedFiles files = (UploadedFiles) argument;
                return SyncHikeRepository$uploadDirtyRecordMedias$3.onUploadSuccess(this.channel, this.items, files);
            }
            default: {
                // Only this branch casts items to ArrayList, so with such a selector the items
                // must be an ArrayList or invoke() throws ClassCastException.
                ArrayList records = (ArrayList) this.items;
                List list = (List) argument;
                return SyncHikeRepository$putDirtyRecords$1.mergeRecords(this.channel, records, list);
            }
            case 1: {
                List list = (List) argument;
                return SyncHikeRepository$putDirtyTrackSegments$2.mergeTrackSegments(this.channel, this.items, list);
            }
            case 0:
        }
        List list = (List) argument;
        return SyncHikeRepository$putDirtyTrackPoints$1.mergeTrackPoints(this.channel, this.items, list);
    }
}
