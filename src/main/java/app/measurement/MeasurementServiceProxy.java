/*
 * Implements MeasurementService over an IBinder, so every call is packed into an android.os.Parcel
 * instead of running locally. Each method starts from the parcel returned by S and adds its
 * arguments in a fixed order: Parcelable objects through x_2.b, callbacks through x_2.c, and
 * strings, longs and flags through Parcel's own writers. It then passes the parcel with an integer
 * code unique to that method, to R when a reply is read and to U when nothing is returned. Because
 * the arguments are positional, both their order and each code have to stay as they are.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.common.a_2;
import com.google.android.gms.internal.measurement.x_2;
import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzao;
import com.google.android.gms.measurement.internal.zzbg;
import com.google.android.gms.measurement.internal.zzoo;
import com.google.android.gms.measurement.internal.zzpl;
import com.google.android.gms.measurement.internal.zzr;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends a_2 implements MeasurementService {
    public MeasurementServiceProxy(IBinder iBinder) {
        // The descriptor string names the remote interface, and it is given to the base class
        // together with the binder and the value 2.
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService", 2);
    }

    @Override // app.measurement.MeasurementService
    public final byte[] transformBytes(zzbg zzbgVar, String str) {
        Parcel parcel = S();
        x_2.b(parcel, zzbgVar);
        parcel.writeString(str);
        Parcel reply = R(9, parcel);
        // createByteArray returns null when a null array was written. The reply is recycled right
        // after the read, which returns it to Parcel's pool, so it must not be read again.
        byte[] bytes = reply.createByteArray();
        reply.recycle();
        return bytes;
    }

    @Override // app.measurement.MeasurementService
    public final void resetAnalyticsData(zzr zzrVar) {
        Parcel parcel = S();
        x_2.b(parcel, zzrVar);
        U(25, parcel);
    }

    @Override // app.measurement.MeasurementService
    public final zzao fetchConfig(zzr zzrVar) {
        Parcel parcel = S();
        x_2.b(parcel, zzrVar);
        Parcel reply = R(21, parcel);
        // The object produced from the reply with zzao.CREATOR is cast to zzao and kept, while the
        // reply itself is recycled.
        zzao zzaoVar = (zzao) x_2.a(reply, zzao.CREATOR);
        reply.recycle();
        return zzaoVar;
    }

    @Override // app.measurement.MeasurementService
    public final void stopSession(zzr zzrVar) {
        Parcel parcel = S();
        x_2.b(parcel, zzrVar);
        U(26, parcel);
    }

    @Override // app.measurement.MeasurementService
    public final void startSession(zzr zzrVar) {
        Parcel parcel = S();
        x_2.b(parcel, zzrVar);
        U(6, parcel);
    }

    @Override // app.measurement.MeasurementService
    public final void setConditionalUserProperty(zzah zzahVar, zzr zzrVar) {
        Parcel parcel = S();
        x_2.b(parcel, zzahVar);
        x_2.b(parcel, zzrVar);
        U(12, parcel);
    }

    @Override // app.measurement.MeasurementService
    public final void endSession(zzr zzrVar) {
        Parcel parcel = S();
        x_2.b(parcel, zzrVar);
        U(18, parcel);
    }

    @Override // app.measurement.MeasurementService
    public final String getAppInstanceId(zzr zzrVar) {
        Parcel parcel = S();
        x_2.b(parcel, zzrVar);
        Parcel reply = R(11, parcel);
        // readString yields null when the remote side wrote a null string, so callers can receive
        // null here.
        String string = reply.readString();
        reply.recycle();
        return string;
    }

    @Override // app.measurement.MeasurementService
    public final void disconnect(zzr zzrVar) {
        Parcel parcel = S();
        x_2.b(parcel, zzrVar);
        U(27, parcel);
    }

    @Override // app.measurement.MeasurementService
    public final List queryConditionalUserProperties(String str, String str2, String str3) {
        Parcel parcel = S();
        parcel.writeString(null);
        parcel.writeString(str2);
        parcel.writeString(str3);
        Parcel reply = R(17, parcel);
        // createTypedArrayList builds a new ArrayList whose elements come from zzah.CREATOR, or
        // returns null if a null list was written.
        ArrayList list = reply.createTypedArrayList(zzah.CREATOR);
        reply.recycle();
        return list;
    }

    @Override // app.measurement.MeasurementService
    public final List queryUserProperties(String str, String str2, String str3, boolean flag) {
        Parcel parcel = S();
        parcel.writeString(null);
        parcel.writeString(str2);
        parcel.writeString(str3);
        ClassLoader classLoader = x_2.a;
        // The flag travels as an int, 1 for true and 0 for false, between the strings and the end
        // of the payload.
        parcel.writeInt(flag ? 1 : 0);
        Parcel reply = R(15, parcel);
        ArrayList list = reply.createTypedArrayList(zzpl.CREATOR);
        reply.recycle();
        return list;
    }

    @Override // app.measurement.MeasurementService
    public final void setUserProperty(zzpl zzplVar, zzr zzrVar) {
        Parcel parcel = S();
        x_2.b(parcel, zzplVar);
        x_2.b(parcel, zzrVar);
        U(2, parcel);
    }

    @Override // app.measurement.MeasurementService
    public final void requestDataCallback(zzr zzrVar, Bundle bundle, MeasurementCallback measurementCallback) {
        Parcel parcel = S();
        x_2.b(parcel, zzrVar);
        x_2.b(parcel, bundle);
        // The callback goes through x_2.c rather than x_2.b and is written last, after the two
        // data arguments.
        x_2.c(parcel, measurementCallback);
        U(31, parcel);
    }

    @Override // app.measurement.MeasurementService
    public final void logTimedEvent(long time, String str, String str2, String str3) {
        Parcel parcel = S();
        // The long is written before the three strings, and no Parcelable goes with this call.
        parcel.writeLong(time);
        parcel.writeString(str);
        parcel.writeString(str2);
        parcel.writeString(str3);
        U(10, parcel);
    }

    @Override // app.measurement.MeasurementService
    public final void resetData(zzr zzrVar) {
        Parcel parcel = S();
        x_2.b(parcel, zzrVar);
        U(4, parcel);
    }

    @Override // app.measurement.MeasurementService
    public final void logEvent(Bundle bundle, zzr zzrVar) {
        Parcel parcel = S();
        x_2.b(parcel, bundle);
        x_2.b(parcel, zzrVar);
        U(19, parcel);
    }

    @Override // app.measurement.MeasurementService
    public final List getConditionalUserProperties(String str, String str2, zzr zzrVar) {
        Parcel parcel = S();
        parcel.writeString(str);
        parcel.writeString(str2);
        // Code 16 separates this call from queryConditionalUserProperties (17), which sends a
        // third string instead of a zzr.
        x_2.b(parcel, zzrVar);
        Parcel reply = R(16, parcel);
        ArrayList list = reply.createTypedArrayList(zzah.CREATOR);
        reply.recycle();
        return list;
    }

    @Override // app.measurement.MeasurementService
    public final void initialize(zzr zzrVar) {
        Parcel parcel = S();
        x_2.b(parcel, zzrVar);
        U(20, parcel);
    }

    @Override // app.measurement.MeasurementService
    public final void logEventWithParams(zzbg zzbgVar, zzr zzrVar) {
        Parcel parcel = S();
        x_2.b(parcel, zzbgVar);
        x_2.b(parcel, zzrVar);
        // logEventWithParams (code 1) and logEvent (code 19) differ in whether a zzbg or a Bundle
        // is sent, and in its position relative to the zzr.
        U(1, parcel);
    }

    @Override // app.measurement.MeasurementService
    public final void registerEventCallback(zzr zzrVar, zzoo zzooVar, EventCallback eventCallback) {
        Parcel parcel = S();
        x_2.b(parcel, zzrVar);
        x_2.b(parcel, zzooVar);
        x_2.c(parcel, eventCallback);
        U(29, parcel);
    }

    @Override // app.measurement.MeasurementService
    public final void registerListener(zzr zzrVar, zzaf zzafVar) {
        Parcel parcel = S();
        x_2.b(parcel, zzrVar);
        x_2.b(parcel, zzafVar);
        U(30, parcel);
    }

    @Override // app.measurement.MeasurementService
    public final List getUserProperties(String str, String str2, boolean flag, zzr zzrVar) {
        Parcel parcel = S();
        parcel.writeString(str);
        parcel.writeString(str2);
        ClassLoader classLoader = x_2.a;
        // The flag sits between the strings and the zzr, so its position, not just its value, must
        // match what the receiver expects.
        parcel.writeInt(flag ? 1 : 0);
        x_2.b(parcel, zzrVar);
        Parcel reply = R(14, parcel);
        ArrayList list = reply.createTypedArrayList(zzpl.CREATOR);
        reply.recycle();
        return list;
    }
}
