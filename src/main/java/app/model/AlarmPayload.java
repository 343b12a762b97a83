/*
 * Alarm payload built from r_2. It keeps one entry plus three lists, each copied into a new list
 * and wrapped as unmodifiable.
 */
package app.model;

import com.google.firebase.messaging.r_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AlarmPayload {

    public final AlarmEntry alarm;
    public final List activeAlarms;
    public final List snoozedAlarms;
    public final List dismissedAlarms;

    public AlarmPayload(r_2 dto) {
        this.alarm = (AlarmEntry) dto.i;
        // Each source must be an ArrayList; otherwise the cast throws. A null source makes the
        // ArrayList copy throw NullPointerException. The copy keeps later changes to the source
        // out of this payload.
        this.activeAlarms = Collections.unmodifiableList(new ArrayList<>((ArrayList) dto.c));
        this.snoozedAlarms = Collections.unmodifiableList(new ArrayList<>((ArrayList) dto.d));
        this.dismissedAlarms = Collections.unmodifiableList(new ArrayList<>((ArrayList) dto.e));
    }
}
