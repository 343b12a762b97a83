/*
 * Rebuilds objects from a Parcel for twenty-nine selector values plus a fallback. The selector is
 * fixed when the creator is built, and both methods read it. newArray and createFromParcel must
 * agree: each value of a picks the same type in both, and any value outside 0 to 28 falls to the
 * geojson Feature case. Most branches walk a tagged section: a helper gives its end position, each
 * int header names a field by its low 16 bits, and a closing helper call gets that same end. The
 * health request branches instead switch on a storage int, and the map, timer, image and receiver
 * branches read plain values in a fixed order.
 */
package androidx.health.platform.client.request

import android.app.PendingIntent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.os.ResultReceiver

import androidx.health.platform.client.impl.data.ProtoParcelable
import androidx.health.platform.client.proto.k2_2
import androidx.health.platform.client.proto.n2_2
import androidx.health.platform.client.proto.o3_2
import androidx.health.platform.client.proto.r2_2

import com.cocoahero.android.geojson.GeoJSONObject
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable
import com.google.android.gms.auth.blockstore.RetrieveBytesRequest
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.ClientIdentity
import com.google.android.gms.fido.u2f.api.common.ChannelIdValue
import com.google.android.gms.fido.u2f.api.common.ErrorResponseData
import com.google.android.gms.fido.u2f.api.common.RegisterRequest
import com.google.android.gms.fido.u2f.api.common.RegisterResponseData
import com.google.android.gms.fido.u2f.api.common.RegisteredKey
import com.google.android.gms.fido.u2f.api.common.SignRequestParams
import com.google.android.gms.identitycredentials.ClearRegistryRequest
import com.google.android.gms.identitycredentials.Credential
import com.google.android.gms.identitycredentials.CredentialOption
import com.google.android.gms.identitycredentials.GetCredentialRequest
import com.google.android.gms.identitycredentials.PendingGetCredentialHandle
import com.google.android.gms.identitycredentials.RegisterExportResponse
import com.google.android.gms.identitycredentials.RegistrationResponse
import com.google.android.gms.internal.location.zzee
import com.google.android.gms.internal.location.zzeg
import com.google.android.gms.internal.location.zzei
import com.google.android.gms.internal.location.zzem
import com.google.android.gms.internal.location.zzh
import com.google.android.gms.internal.location.zzl
import com.google.android.gms.location.DeviceOrientationRequest
import com.google.android.material.internal.ParcelableSparseIntArray
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.util.Timer
import com.mapbox.bindgen.Value
import com.mapbox.geojson.Feature
import com.mapbox.maps.GeoJSONSourceData
import com.mapbox.maps.ImageHolder
import com.mapbox.maps.extension.compose.annotation.IconImage
import com.mapbox.maps.extension.compose.style.precipitations.generated.RainState
import com.mapbox.maps.extension.compose.style.sources.SourceState
import com.mapbox.maps.extension.compose.style.sources.c_2
import com.mapbox.maps.plugin.LocationPuck2D

import ipc.ResultReceiverInterface
import ipc.ResultReceiverProxy

/** Parcelable creator that builds one of several parcelable types, selected by [a].  */
class b_2(@JvmField val a: Int) : Parcelable.Creator<Any?>
{
  /**
   * Returns an array of nulls of the requested size, with an element type that follows a. For
   * example, a = 3 gives arrayOfNulls<ChannelIdValue>(size), and a = 40 reaches the else branch
   * and gives an array of geojson Feature.
   */
  override fun newArray(size: Int): Array<out Any?>
  {
    return when (a)
    {
      0 -> arrayOfNulls<RegisterForDataNotificationsRequest>(size)
      1 -> arrayOfNulls<UnregisterFromDataNotificationsRequest>(size)
      2 -> arrayOfNulls<UpsertExerciseRouteRequest>(size)
      3 -> arrayOfNulls<ChannelIdValue>(size)
      4 -> arrayOfNulls<ErrorResponseData>(size)
      5 -> arrayOfNulls<RegisterRequest>(size)
      6 -> arrayOfNulls<RegisterResponseData>(size)
      7 -> arrayOfNulls<SignRequestParams>(size)
      8 -> arrayOfNulls<GoogleSignInOptionsExtensionParcelable>(size)
      9 -> arrayOfNulls<ClearRegistryRequest>(size)
      10 -> arrayOfNulls<Credential>(size)
      11 -> arrayOfNulls<GetCredentialRequest>(size)
      12 -> arrayOfNulls<PendingGetCredentialHandle>(size)
      13 -> arrayOfNulls<RegisterExportResponse>(size)
      14 -> arrayOfNulls<RegistrationResponse>(size)
      15 -> arrayOfNulls<Trace>(size)
      16 -> arrayOfNulls<zzee>(size)
      17 -> arrayOfNulls<zzei>(size)
      18 -> arrayOfNulls<zzem>(size)
      19 -> arrayOfNulls<zzh>(size)
      20 -> arrayOfNulls<zzl>(size)
      21 -> arrayOfNulls<ParcelableSparseIntArray>(size)
      22 -> arrayOfNulls<Timer>(size)
      23 -> arrayOfNulls<IconImage>(size)
      24 -> arrayOfNulls<RainState.Holder>(size)
      25 -> arrayOfNulls<SourceState.Holder>(size)
      26 -> arrayOfNulls<LocationPuck2D>(size)
      27 -> arrayOfNulls<android.support.v4.os.ResultReceiver>(size)
      28 -> arrayOfNulls<RetrieveBytesRequest>(size)
    else -> arrayOfNulls<com.cocoahero.android.geojson.Feature>(size)
    }
  }

  /**
   * Reads one object from the parcel's current position, so each branch must read values in the
   * order the matching writer wrote them; a mismatch shifts every later read.
   */
  override fun createFromParcel(parcel: Parcel): Any? {
    when (a)
    {
      0 ->
      {
        // Storage 0 carries the proto bytes inline, storage 1 is read through a separate reader.
        val storage = parcel.readInt()
        // Any storage value other than 0 or 1 is rejected with an exception rather than being read
        // as either layout.
        if (storage != 0)
        {
          if (storage != 1)
          {
            throw IllegalArgumentException("Unknown storage: $storage")
          }
          // Storage 1 hands the whole parcel to the reader along with a newly built creator for
          // this request type. The result is cast to ProtoParcelable, which throws
          // ClassCastException if the reader returns anything else.
          return androidx.health.platform.client.impl.data.b_2.a(
            parcel,
            `RegisterForDataNotificationsRequest$special$$inlined$newCreator$connect_client_release$1$1`(),
          ) as ProtoParcelable<*>
        }
        // A null byte array makes the whole call return null instead of a request.
        val bytes = parcel.createByteArray() ?: return null
        return RegisterForDataNotificationsRequest(k2_2.q(bytes))
      }

      // Same storage scheme as branch 0; only the storage 1 creator and the n2_2 step for inline
      // bytes differ.
      1 ->
      {
        val storage = parcel.readInt()
        if (storage != 0)
        {
          if (storage != 1)
          {
            throw IllegalArgumentException("Unknown storage: $storage")
          }
          return androidx.health.platform.client.impl.data.b_2.a(
            parcel,
            `UnregisterFromDataNotificationsRequest$special$$inlined$newCreator$connect_client_release$1$1`(),
          ) as ProtoParcelable<*>
        }
        val bytes = parcel.createByteArray() ?: return null
        return UnregisterFromDataNotificationsRequest(n2_2.q(bytes))
      }

      2 ->
      {
        val storage = parcel.readInt()
        if (storage != 0)
        {
          if (storage != 1)
          {
            throw IllegalArgumentException("Unknown storage: $storage")
          }
          return androidx.health.platform.client.impl.data.b_2.a(
            parcel,
            `UpsertExerciseRouteRequest$special$$inlined$newCreator$connect_client_release$1$1`(),
          ) as ProtoParcelable<*>
        }
        val bytes = parcel.createByteArray() ?: return null
        // The !! throws NullPointerException if r2_2.v yields null, so a failed read stops here
        // rather than later.
        val proto = r2_2.v(bytes)!!
        val sessionUid = proto.t()
        val exerciseRoute = proto.s()
        // The constructor takes the route first and the session uid second, the reverse of the
        // order they are taken from the proto.
        return UpsertExerciseRouteRequest(exerciseRoute, sessionUid)
      }

      // Fields 2, 3 and 4 go to the constructor in that order. A field missing from the parcel
      // keeps its default: 0 for the int, null for the strings.
      3 ->
      {
        val end = o3_2.Q(parcel)
        var field3: String? = null
        var field4: String? = null
        var field2: Int = 0
        // The loop runs until the parcel's position reaches end, so every branch, the else branch
        // included, must move the position forward or the loop would not finish.
        while (parcel.dataPosition() < end)
        {
          val header = parcel.readInt()
          when (header.toChar())
          {
            '\u0002' -> field2 = o3_2.F(header, parcel)
            '\u0003' ->
              field3 = o3_2.l(header, parcel)

            '\u0004' ->
              field4 = o3_2.l(header, parcel)

            else -> o3_2.K(header, parcel)
          }
        }
        // Called once, after the loop stops, with the same end value that bounded the loop.
        o3_2.t(end, parcel)
        return ChannelIdValue(field2, field3, field4)
      }

      // Same loop as branch 3 but with only fields 2 and 3; a field 4 header would go to the else
      // branch.
      4 ->
      {
        val end = o3_2.Q(parcel)
        var field3: String? = null
        var field2: Int = 0
        while (parcel.dataPosition() < end)
        {
          val header = parcel.readInt()
          when (header.toChar())
          {
            '\u0002' -> field2 = o3_2.F(header, parcel)
            '\u0003' ->
              field3 = o3_2.l(header, parcel)

            else -> o3_2.K(header, parcel)
          }
        }
        o3_2.t(end, parcel)
        return ErrorResponseData(field2, field3)
      }

      // Fields are numbered from 1 here. The byte array from field 3 is passed last, after the
      // string from field 4, so the constructor order differs from the field order.
      5 ->
      {
        val end = o3_2.Q(parcel)
        var field2: String? = null
        var field1: Int = 0
        var field3: ByteArray? = null
        var field4: String? = null
        while (parcel.dataPosition() < end)
        {
          val header = parcel.readInt()
          when (header.toChar())
          {
            '\u0001' -> field1 = o3_2.F(header, parcel)
            '\u0002' ->
              field2 = o3_2.l(header, parcel)

            '\u0003' -> field3 = o3_2.f(header, parcel)
            '\u0004' ->
              field4 = o3_2.l(header, parcel)

            else -> o3_2.K(header, parcel)
          }
        }
        o3_2.t(end, parcel)
        return RegisterRequest(field1, field2, field4, field3)
      }

      // The byte array from field 2 goes last to the constructor, after the two strings from
      // fields 3 and 4.
      6 ->
      {
        val end = o3_2.Q(parcel)
        var field3: String? = null
        var field4: String? = null
        var field2: ByteArray? = null
        while (parcel.dataPosition() < end)
        {
          val header = parcel.readInt()
          when (header.toChar())
          {
            '\u0002' ->
              field2 = o3_2.f(header, parcel)

            '\u0003' ->
              field3 = o3_2.l(header, parcel)

            '\u0004' ->
              field4 = o3_2.l(header, parcel)

            else -> o3_2.K(header, parcel)
          }
        }
        o3_2.t(end, parcel)
        return RegisterResponseData(field3, field4, field2)
      }

      // All seven values start null, including the boxed Int and Double, so an absent field
      // reaches the constructor as null rather than 0.
      7 ->
      {
        val end = o3_2.Q(parcel)
        var field2: Int? = null
        var field3: Double? = null
        var field4: Uri? = null
        var field5: ByteArray? = null
        var field6: List<RegisteredKey>? = null
        // Field 7 nests a whole ChannelIdValue, read through that class's own CREATOR, and field 6
        // is a list read with the RegisteredKey creator.
        var field7: ChannelIdValue? = null
        // Field 8 is matched by the '\b' escape, which in Kotlin is the character with code 8.
        var field8: String? = null
        while (parcel.dataPosition() < end)
        {
          val header = parcel.readInt()
          when (header.toChar())
          {
            '\u0002' -> field2 = o3_2.G(header, parcel)
            '\u0003' -> field3 = o3_2.C(header, parcel)
            '\u0004' ->
              field4 =
                (o3_2.k(parcel, header, Uri.CREATOR) as Uri?)

            '\u0005' -> field5 = o3_2.f(header, parcel)
            '\u0006' ->
              field6 =
                o3_2.p(parcel, header, RegisteredKey.CREATOR)

            '\u0007' ->
              field7 =
                (o3_2.k(parcel, header, ChannelIdValue.CREATOR) as ChannelIdValue?)

            '\b' ->
              field8 = o3_2.l(header, parcel)

            else -> o3_2.K(header, parcel)
          }
        }
        o3_2.t(end, parcel)
        return SignRequestParams(
          field2,
          field3,
          field4,
          field5,
          field6,
          field7,
          field8,
        )
      }

      // Two int fields and a Bundle, passed to the constructor in field order 1, 2, 3.
      8 ->
      {
        val end = o3_2.Q(parcel)
        var field1: Int = 0
        var field2: Int = 0
        var field3: Bundle? = null
        while (parcel.dataPosition() < end)
        {
          val header = parcel.readInt()
          when (header.toChar())
          {
            '\u0001' -> field1 = o3_2.F(header, parcel)
            '\u0002' -> field2 = o3_2.F(header, parcel)
            '\u0003' -> field3 = o3_2.e(header, parcel)
            else -> o3_2.K(header, parcel)
          }
        }
        o3_2.t(end, parcel)
        return GoogleSignInOptionsExtensionParcelable(field1, field2, field3)
      }

      // Every header, whatever its number, goes to o3_2.K and nothing is stored. The object is
      // built with no arguments once the position reaches end.
      9 ->
      {
        val end = o3_2.Q(parcel)
        while (parcel.dataPosition() < end)
        {
          val header = parcel.readInt()
          o3_2.K(header, parcel)
        }
        o3_2.t(end, parcel)
        return ClearRegistryRequest()
      }

      // The constructor takes the Bundle from field 2 before the string from field 1.
      10 ->
      {
        val end = o3_2.Q(parcel)
        var field2: Bundle? = null
        var field1: String? = null
        while (parcel.dataPosition() < end)
        {
          val header = parcel.readInt()
          when (header.toChar())
          {
            '\u0001' -> field1 = o3_2.l(header, parcel)
            '\u0002' -> field2 = o3_2.e(header, parcel)
            else -> o3_2.K(header, parcel)
          }
        }
        o3_2.t(end, parcel)
        return Credential(field2, field1)
      }

      // Field 1 is a list read with the CredentialOption creator and field 4 a ResultReceiver. The
      // constructor takes the fields in order 1, 2, 3, 4.
      11 ->
      {
        val end = o3_2.Q(parcel)
        var field2: Bundle? = null
        var field1: List<CredentialOption>? = null
        var field3: String? = null
        var field4: ResultReceiver? = null
        while (parcel.dataPosition() < end)
        {
          val header = parcel.readInt()
          when (header.toChar())
          {
            '\u0001' ->
              field1 =
                o3_2.p(parcel, header, CredentialOption.CREATOR)

            '\u0002' -> field2 = o3_2.e(header, parcel)
            '\u0003' ->
              field3 = o3_2.l(header, parcel)

            '\u0004' ->
              field4 = (o3_2.k(parcel, header, ResultReceiver.CREATOR) as ResultReceiver?)

            else -> o3_2.K(header, parcel)
          }
        }
        o3_2.t(end, parcel)
        return GetCredentialRequest(field1, field2, field3, field4)
      }

      // A single PendingIntent field; if field 1 is absent, the handle is built with null.
      12 ->
      {
        val end = o3_2.Q(parcel)
        var field1: PendingIntent? = null
        while (parcel.dataPosition() < end)
        {
          val header = parcel.readInt()
          when (header.toChar())
          {
            '\u0001' ->
              field1 =
                (o3_2.k(parcel, header, PendingIntent.CREATOR) as PendingIntent?)

            else -> o3_2.K(header, parcel)
          }
        }
        o3_2.t(end, parcel)
        return PendingGetCredentialHandle(field1)
      }

      // As in branch 9, no field is kept, and an empty response is built.
      13 ->
      {
        val end = o3_2.Q(parcel)
        while (parcel.dataPosition() < end)
        {
          val header = parcel.readInt()
          o3_2.K(header, parcel)
        }
        o3_2.t(end, parcel)
        return RegisterExportResponse()
      }

      // Same empty pattern as branches 9 and 13.
      14 ->
      {
        val end = o3_2.Q(parcel)
        while (parcel.dataPosition() < end)
        {
          val header = parcel.readInt()
          o3_2.K(header, parcel)
        }
        o3_2.t(end, parcel)
        return RegistrationResponse()
      }

      // The parcel goes straight to the Trace constructor with false as the second argument, so no
      // tagged section is walked here.
      15 -> return Trace(parcel, false)

      // Fields 2 and 3 are binders. Field 5 has no branch and goes to the else branch, and the
      // constructor gets fields 1, 2, 3, 4 and 6.
      16 ->
      {
        val end = o3_2.Q(parcel)
        var field1: Int = 0
        var field2: IBinder? = null
        var field3: IBinder? = null
        var field4: PendingIntent? = null
        var field6: String? = null
        while (parcel.dataPosition() < end)
        {
          val header = parcel.readInt()
          when (header.toChar())
          {
            '\u0001' -> field1 = o3_2.F(header, parcel)
            '\u0002' -> field2 = o3_2.E(header, parcel)
            '\u0003' -> field3 = o3_2.E(header, parcel)
            '\u0004' ->
              field4 =
                (o3_2.k(parcel, header, PendingIntent.CREATOR) as PendingIntent?)

            '\u0006' -> field6 = o3_2.l(header, parcel)
            else -> o3_2.K(header, parcel)
          }
        }
        o3_2.t(end, parcel)
        return zzee(field1, field2, field3, field4, field6)
      }

      17 ->
      {
        val end = o3_2.Q(parcel)
        // Field 1 starts at 1 rather than 0, so a parcel without it still yields 1.
        var field1: Int = 1
        var field2: zzeg? = null
        var field3: IBinder? = null
        var field5: IBinder? = null
        var field4: PendingIntent? = null
        var field6: IBinder? = null
        var field8: String? = null
        while (parcel.dataPosition() < end)
        {
          val header = parcel.readInt()
          when (header.toChar())
          {
            '\u0001' -> field1 = o3_2.F(header, parcel)
            '\u0002' ->
              field2 =
                (o3_2.k(parcel, header, zzeg.CREATOR) as zzeg?)

            '\u0003' -> field3 = o3_2.E(header, parcel)
            '\u0004' ->
              field4 =
                (o3_2.k(parcel, header, PendingIntent.CREATOR) as PendingIntent?)

            '\u0005' -> field5 = o3_2.E(header, parcel)
            '\u0006' -> field6 = o3_2.E(header, parcel)
            '\b' -> field8 = o3_2.l(header, parcel)
            else -> o3_2.K(header, parcel)
          }
        }
        o3_2.t(end, parcel)
        // The constructor takes field 5 before field 4, unlike the numeric order of the field
        // numbers.
        return zzei(field1, field2, field3, field5, field4, field6, field8)
      }

      18 ->
      {
        val end = o3_2.Q(parcel)
        var field1: List<String>? = null
        var field2: PendingIntent? = null
        // Field 3 starts as an empty string rather than null, so only an explicit field 3 replaces
        // it.
        var field3: String? = ""
        while (parcel.dataPosition() < end)
        {
          val header = parcel.readInt()
          when (header.toChar())
          {
            '\u0001' ->
              field1 = o3_2.n(header, parcel)

            '\u0002' ->
              field2 =
                (o3_2.k(parcel, header, PendingIntent.CREATOR) as PendingIntent?)

            '\u0003' ->
              field3 = o3_2.l(header, parcel)

            else -> o3_2.K(header, parcel)
          }
        }
        o3_2.t(end, parcel)
        return zzem(field1, field2, field3)
      }

      19 ->
      {
        val end = o3_2.Q(parcel)
        // Fields 1 and 2 start from zzh.i and zzh.e. When the parcel lacks them, the object gets
        // those static values rather than null.
        var field1: DeviceOrientationRequest? = zzh.i
        var field2: List<ClientIdentity>? = zzh.e
        var field3: String? = null
        while (parcel.dataPosition() < end)
        {
          val header = parcel.readInt()
          when (header.toChar())
          {
            '\u0001' ->
              field1 =
                (o3_2.k(parcel, header, DeviceOrientationRequest.CREATOR) as DeviceOrientationRequest?)

            '\u0002' ->
              field2 =
                o3_2.p(parcel, header, ClientIdentity.CREATOR)

            '\u0003' ->
              field3 = o3_2.l(header, parcel)

            else -> o3_2.K(header, parcel)
          }
        }
        o3_2.t(end, parcel)
        return zzh(field1, field2, field3)
      }

      // One Status field, read through Status.CREATOR; if it is absent, zzl gets null.
      20 ->
      {
        val end = o3_2.Q(parcel)
        var field1: Status? = null
        while (parcel.dataPosition() < end)
        {
          val header = parcel.readInt()
          when (header.toChar())
          {
            '\u0001' ->
              field1 = (o3_2.k(parcel, header, Status.CREATOR) as Status?)

            else -> o3_2.K(header, parcel)
          }
        }
        o3_2.t(end, parcel)
        return zzl(field1)
      }

      // Reads a count, then a key array and a value array, and pairs them by index. For size 2
      // with keys [5, 9] and values [1, 4], the result maps 5 to 1 and 9 to 4.
      21 ->
      {
        val size = parcel.readInt()
        val array = ParcelableSparseIntArray(size)
        val keys = IntArray(size)
        val values = IntArray(size)
        // readIntArray fills the array already made and throws if the stored length differs from
        // size, so the count and both arrays must come from the same writer.
        parcel.readIntArray(keys)
        parcel.readIntArray(values)

        // With size 0 the loop does nothing and an empty array is returned.
        for (i in 0 until size)
        {
          array.put(keys[i], values[i])
        }
        return array
      }

      22 ->
      {
        // The two longs are passed in the order read; a writer that swapped them would swap the
        // timer's values.
        val readLong = parcel.readLong()
        val readLong2 = parcel.readLong()
        return Timer(readLong, readLong2)
      }

      23 ->
      {
        // A string and then a Bitmap loaded with IconImage's class loader; either may come back
        // null.
        val imageId = parcel.readString()
        val bitmap: Bitmap? = parcel.readParcelable(IconImage::class.java.getClassLoader())
        return IconImage(imageId, bitmap)
      }

      24 ->
      {
        // A count, then that many pairs of key string and JSON string, and finally an int flag
        // that is true for any non-zero value.
        val count = parcel.readInt()
        // LinkedHashMap keeps entries in parcel order; a repeated key keeps its first position but
        // takes the later value.
        val map = LinkedHashMap<String?, Value>(count)

        for (i in 0 until count)
        {
          val key: String? = parcel.readString()
          // Each value is stored as JSON text and rebuilt with Value.fromJson. The !! calls throw
          // if the string is null or the parse yields no value.
          val value = Value.fromJson(parcel.readString()!!).getValue()!!
          map[key] = value
        }
        @Suppress("UNCHECKED_CAST")
        val properties = map as Map<String, Value>
        // The flag int is read after all entries, so the writer must put it last.
        return RainState.Holder(properties, parcel.readInt() != 0)
      }

      25 ->
      {
        // The order is source id, entry count, entries of key, flag int and JSON value, then the
        // data type name and a body shaped by that type.
        val sourceId = parcel.readString()
        val count = parcel.readInt()
        val map = LinkedHashMap<String?, Pair<Boolean, Value>>(count)
        for (i in 0 until count)
        {
          val key: String? = parcel.readString()
          // This flag is true only for exactly 1, unlike the non-zero test in branch 24; any other
          // int gives false.
          val flag: Boolean = parcel.readInt() == 1
          val value = Value.fromJson(parcel.readString()!!).getValue()!!
          map[key] = Pair(flag, value)
        }
        // valueOf throws IllegalArgumentException if the stored name matches no Type constant.
        val type: GeoJSONSourceData.Type = GeoJSONSourceData.Type.valueOf(parcel.readString()!!)
        val data: c_2 =
          when (type) {
            // FEATURE reads one feature's JSON. GEOMETRY also reads feature JSON but keeps only
            // its geometry, and the !! throws if there is none.
            GeoJSONSourceData.Type.FEATURE -> c_2(Feature.fromJson(parcel.readString()!!))
            GeoJSONSourceData.Type.GEOMETRY -> c_2(
              GeoJSONSourceData.valueOf(Feature.fromJson(parcel.readString()!!).geometry()!!))
            GeoJSONSourceData.Type.LIST -> {
              // LIST reads a count, then that many feature JSON strings; a count of 0 gives an
              // empty list.
              val size = parcel.readInt()
              val features = ArrayList<Feature>()
              for (i in 0 until size)
              {
                features.add(Feature.fromJson(parcel.readString()!!))
              }
              c_2(features)
            }
            // STRING keeps the raw string read from the parcel as the data.
            GeoJSONSourceData.Type.STRING -> c_2(parcel.readString()!!)
            else -> {
              // Any other Type constant ends the read with IllegalStateException.
              throw IllegalStateException("Cannot create GeoJSONData from parcel $parcel")
            }
          }
        @Suppress("UNCHECKED_CAST")
        val properties = map as Map<String, Pair<Boolean, Value>>
        // The cast of sourceId throws if the id read at the start was null.
        return SourceState.Holder(sourceId as String, properties, data)
      }

      // Each of the three images is preceded by an int. 0 means null; any other value means an
      // ImageHolder follows, read through its CREATOR.
      26 ->
      {
        val firstImage: com.mapbox.maps.ImageHolder? =
          if (parcel.readInt() == 0) null
          else ImageHolder.CREATOR.createFromParcel(parcel)
        val secondImage: com.mapbox.maps.ImageHolder? =
          if (parcel.readInt() == 0) null
          else ImageHolder.CREATOR.createFromParcel(parcel)
        val thirdImage: com.mapbox.maps.ImageHolder? =
          if (parcel.readInt() == 0) null
          else ImageHolder.CREATOR.createFromParcel(parcel)
        // After the images come a string and a float, read in that order and passed last to the
        // constructor.
        val readString: String? = parcel.readString()
        return LocationPuck2D(firstImage, secondImage, thirdImage, readString, parcel.readFloat())
      }

      27 ->
      {
        // The receiver is created empty, and only its a field is set from the parcel.
        val receiver = android.support.v4.os.ResultReceiver()
        // A null binder leaves callback null, so a is set to null.
        val binder: IBinder? = parcel.readStrongBinder()
        var callback: ResultReceiverInterface? = null
        if (binder != null)
        {
          // Use the local implementation when the binder lives in this process, otherwise wrap it.
          val local = binder.queryLocalInterface(ResultReceiverInterface.DESCRIPTOR)
          // The is check also catches a local interface of another type; that case is wrapped in a
          // proxy like a binder from another process.
          if (local is ResultReceiverInterface)
          {
            callback = local
          }
          else
          {
            val proxy = ResultReceiverProxy()
            callback = proxy
            proxy.remote = binder
          }
        }
        receiver.a = callback
        return receiver
      }

      // A list of strings from field 1 and a Boolean from field 2, which stays false if absent.
      28 ->
      {
        val end = o3_2.Q(parcel)
        var field1: List<String>? = null
        var field2: Boolean = false
        while (parcel.dataPosition() < end)
        {
          val header = parcel.readInt()
          when (header.toChar())
          {
            '\u0001' ->
              field1 = o3_2.n(header, parcel)
            '\u0002' -> field2 = o3_2.B(header, parcel)
            else -> o3_2.K(header, parcel)
          }
        }
        o3_2.t(end, parcel)
        return RetrieveBytesRequest(field1, field2)
      }

      else -> return GeoJSONObject.b(parcel) as com.cocoahero.android.geojson.Feature
    }
  }
}
