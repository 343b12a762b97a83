/*
 * Alarm entry read from d_2. It casts four of d_2's fields into typed values, including an
 * attached post.
 */
package app.model;

import com.obvarex.alarmscheduler.storage.d_2;

public final class AlarmEntry {

    public final String label;
    public final String note;
    public final String ringtoneUri;
    public final Post post;

    public AlarmEntry(d_2 entry) {
        this.label = (String) entry.c;
        this.note = (String) entry.d;
        this.ringtoneUri = (String) entry.e;
        this.post = (Post) entry.i;
    }
}
