/*
 * When run, passes the stored event to host.F and then calls host.R with the event, the long and
 * the boolean. Every kind value takes the same two steps, so kind does not change the outcome.
 */
package app.measurement;

import com.google.android.gms.measurement.internal.b_2;

public final class ServiceEventRunnable implements Runnable {
    public final int kind;
    public final boolean booleanArg;
    public final ServiceEvent event;
    public final b_2 host;
    public final long longArg;

    /**
     * Arguments are matched by position, and the parameter order (host, event, long, boolean,
     * kind) differs from the field order.
     */
    public ServiceEventRunnable(b_2 host, ServiceEvent serviceEvent, long longArg, boolean booleanArg, int i) {
        this.kind = i;
        this.event = serviceEvent;
        this.longArg = longArg;
        this.booleanArg = booleanArg;
        this.host = host;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                this.host.F(this.event);
                this.host.R(this.event, this.longArg, this.booleanArg);
                break;
            default:
                this.host.F(this.event);
                this.host.R(this.event, this.longArg, this.booleanArg);
                break;
        }
    }
}
