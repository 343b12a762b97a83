/*
 * Rebuilds objects of one of twenty-nine library types, plus a fallback, from a Parcel, with the
 * type chosen by the kind fixed at construction. createFromParcel and newArray switch on the same
 * kind values, so one instance always produces, and sizes arrays for, a single type, and any kind
 * outside 0 to 28 falls to DataHolder in both. Some kinds hand the parcel straight to a type's own
 * Parcel constructor. Others read fields here in a fixed order: a header-tagged loop bounded by an
 * end position, a storage flag followed by bytes, or a plain sequence of reads.
 */
package app.parcel.creators

import android.content.Intent
import android.content.IntentSender
import android.database.CursorWindow
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import androidx.activity.result.IntentSenderRequest
import androidx.health.platform.client.impl.data.ProtoParcelable
import androidx.health.platform.client.impl.data.b_2
import androidx.health.platform.client.proto.o3_2
import androidx.health.platform.client.proto.t2_2
import androidx.health.platform.client.proto.w2_2
import androidx.health.platform.client.proto.y2_2
import androidx.health.platform.client.response.GetChangesResponse
import androidx.health.platform.client.response.InsertDataResponse
import androidx.health.platform.client.response.ReadDataResponse
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.scheduler.Requirements

import com.cocoahero.android.geojson.GeoJSONObject
import com.cocoahero.android.geojson.LineString
import com.cocoahero.android.geojson.MultiPoint
import com.cocoahero.android.geojson.Point
import com.cocoahero.android.geojson.Position
import com.cocoahero.android.geojson.Ring
import com.facebook.AuthenticationToken
import com.facebook.AuthenticationTokenHeader
import com.facebook.GraphRequest
import com.facebook.share.model.AppGroupCreationContent
import com.facebook.share.model.CameraEffectArguments
import com.facebook.share.model.CameraEffectTextures
import com.facebook.share.model.ShareCameraEffectContent
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.model.ShareMessengerURLActionButton
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.model.ShareVideo
import com.google.android.gms.auth.blockstore.restorecredential.ClearRestoreCredentialRequest
import com.google.android.gms.auth.blockstore.restorecredential.CreateRestoreCredentialResponse
import com.google.android.gms.auth.blockstore.restorecredential.GetRestoreCredentialResponse
import com.google.android.gms.common.data.DataHolder
import com.google.android.gms.internal.auth.zzav
import com.google.android.gms.internal.auth.zzaz
import com.google.android.gms.internal.auth.zzbw
import com.google.firebase.messaging.p_2
import com.google.firebase.perf.session.PerfSession

import app.adapters.MultiTypeWrapper

/**
 * Parcelable creator for several library types; [kind] selects the type.
 */
class ParcelableCreatorByKind(
    val kind: Int,
) : Parcelable.Creator<Any> {

    /**
     * Reads must consume the parcel in exactly the order it was written, and the branch picked by
     * kind sets that order, so a kind that does not match the written data misreads every later
     * value.
     */
    override fun createFromParcel(source: Parcel): Any? {
        return when (kind) {
            // Kind 0 returns whatever GeoJSONObject.b yields, uncast. Kinds 1 to 3 cast the same
            // result to a subtype, which throws ClassCastException when the parcel holds a
            // different subtype. A null result passes through the nullable cast.
            0 -> GeoJSONObject.b(source)
            1 -> GeoJSONObject.b(source) as LineString?
            2 -> GeoJSONObject.b(source) as MultiPoint?
            3 -> GeoJSONObject.b(source) as Point?
            4 -> Position(source)
            5 -> Ring(source)
            // Kinds 6 to 8 share one loop. The value from o3_2.Q is the bound that dataPosition is
            // compared against, and each field starts with an int header that is read before the
            // field's own data.
            6 -> {
                val end = o3_2.Q(source)
                var bundle: Bundle? = null
                while (source.dataPosition() < end) {
                    val header = source.readInt()
                    if (header.toChar() != '\u0001') {
                        o3_2.K(header, source)
                        continue
                    }
                    // A repeated field 1 overwrites the earlier Bundle. If field 1 never appears,
                    // bundle stays null and the constructor receives null.
                    bundle = o3_2.e(header, source)
                }
                // o3_2.t always receives the same end value once the loop finishes, and this
                // happens before the object is constructed.
                o3_2.t(end, source)
                ClearRestoreCredentialRequest(bundle)
            }
            // Kinds 7 and 8 use the same layout as kind 6; only the constructed type differs.
            7 -> {
                val end = o3_2.Q(source)
                var bundle: Bundle? = null
                while (source.dataPosition() < end) {
                    val header = source.readInt()
                    if (header.toChar() != '\u0001') {
                        o3_2.K(header, source)
                        continue
                    }
                    bundle = o3_2.e(header, source)
                }
                o3_2.t(end, source)
                CreateRestoreCredentialResponse(bundle)
            }
            8 -> {
                val end = o3_2.Q(source)
                var bundle: Bundle? = null
                while (source.dataPosition() < end) {
                    val header = source.readInt()
                    if (header.toChar() != '\u0001') {
                        o3_2.K(header, source)
                        continue
                    }
                    bundle = o3_2.e(header, source)
                }
                o3_2.t(end, source)
                GetRestoreCredentialResponse(bundle)
            }
            // Field 3 supplies the int and field 2 the string, defaulting to 0 or null when
            // absent. zzav takes them in string, int order, which differs from the field
            // numbering.
            9 -> {
                val end = o3_2.Q(source)
                var intValue = 0
                var stringValue: String? = null
                while (source.dataPosition() < end) {
                    val header = source.readInt()
                    val field = header.toChar()
                    if (field != '\u0001') {
                        if (field != '\u0002') {
                            if (field != '\u0003') {
                                o3_2.K(header, source)
                                continue
                            }
                            intValue = o3_2.F(header, source)
                            continue
                        }
                        stringValue = o3_2.l(header, source)
                        continue
                    }
                    // Field 1 is read and discarded.
                    o3_2.F(header, source)
                }
                o3_2.t(end, source)
                zzav(stringValue, intValue)
            }
            // Field 2 is read as a String and field 3 as a byte array, which stays null if absent.
            // As in kind 9, field 1 is still read so that the position moves past it.
            10 -> {
                val end = o3_2.Q(source)
                var stringValue: String? = null
                var bytes: ByteArray? = null
                while (source.dataPosition() < end) {
                    val header = source.readInt()
                    val field = header.toChar()
                    if (field != '\u0001') {
                        if (field != '\u0002') {
                            if (field != '\u0003') {
                                o3_2.K(header, source)
                                continue
                            }
                            bytes = o3_2.f(header, source)
                            continue
                        }
                        stringValue = o3_2.l(header, source)
                        continue
                    }
                    // Field 1 is read and discarded.
                    o3_2.F(header, source)
                }
                o3_2.t(end, source)
                zzaz(stringValue, bytes)
            }
            // Here field 1 is the int and field 2 the string, the reverse of kind 9's numbering,
            // and zzbw takes the int first.
            11 -> {
                val end = o3_2.Q(source)
                var stringValue: String? = null
                var intValue = 0
                while (source.dataPosition() < end) {
                    val header = source.readInt()
                    val field = header.toChar()
                    if (field != '\u0001') {
                        if (field != '\u0002') {
                            o3_2.K(header, source)
                            continue
                        }
                        stringValue = o3_2.l(header, source)
                        continue
                    }
                    intValue = o3_2.F(header, source)
                }
                o3_2.t(end, source)
                zzbw(intValue, stringValue)
            }
            // Kinds 12 to 16 and 18 to 22 delegate every read to the type's own Parcel
            // constructor, so those types define their layout.
            12 -> AuthenticationToken(source)
            13 -> AuthenticationTokenHeader(source)
            14 -> GraphRequest.ParcelableResourceWithMimeType<Parcelable>(source)
            15 -> AppGroupCreationContent(source)
            16 -> CameraEffectTextures(source)
            // After the constructor reads from the parcel, three more values follow in order: a
            // string stored in w, a CameraEffectArguments and a CameraEffectTextures. Reordering
            // these reads would shift every value after them.
            17 -> {
                val result = ShareCameraEffectContent(source)
                result.w = source.readString()

                // The parcelled arguments are not stored as read. Their entries are copied with
                // putAll into the a of a fresh p_2, and a new CameraEffectArguments is built from
                // that. A null parcelable skips the copy.
                val argumentsBuilder = p_2()
                val effectArguments: CameraEffectArguments? =
                    source.readParcelable(CameraEffectArguments::class.java.getClassLoader())
                if (effectArguments != null) {
                    argumentsBuilder.a.putAll(effectArguments.a)
                }
                result.x = CameraEffectArguments(argumentsBuilder)

                // Textures follow the same copy pattern through MultiTypeWrapper(1). Its value is
                // cast to Bundle, and that cast throws ClassCastException if the value is anything
                // else.
                val texturesBuilder = MultiTypeWrapper(1)
                val cameraEffectTextures: CameraEffectTextures? =
                    source.readParcelable(CameraEffectTextures::class.java.getClassLoader())
                if (cameraEffectTextures != null) {
                    (texturesBuilder.value as Bundle).putAll(cameraEffectTextures.a)
                }
                result.y = CameraEffectTextures(texturesBuilder)

                result
            }
            18 -> ShareLinkContent(source)
            19 -> ShareMessengerURLActionButton(source)
            20 -> SharePhotoContent(source)
            21 -> ShareVideo(source)
            22 -> PerfSession(source)
            // Four reads in fixed order: IntentSender, Intent, flags mask, flag values. A null
            // sender throws NullPointerException at !!, while a null Intent is passed on as is.
            23 -> {
                val sender: IntentSender =
                    source.readParcelable<IntentSender>(IntentSender::class.java.getClassLoader())!!
                val intent: Intent? = source.readParcelable(Intent::class.java.getClassLoader())
                val flagsMask = source.readInt()
                val flagsValues = source.readInt()
                IntentSenderRequest(sender, intent, flagsMask, flagsValues)
            }
            24 -> DownloadRequest(source)
            // Kinds 25 to 27 read a storage flag first. With 0, the bytes are read inline here;
            // with 1, the parcel and a byte-array parsing lambda go to b_2.a; any other value
            // throws IllegalArgumentException.
            25 -> {
                val storage = source.readInt()
                val parcelable: ProtoParcelable<*>?
                if (storage != 0) {
                    if (storage != 1) {
                        throw IllegalArgumentException("Unknown storage: $storage")
                    }
                    parcelable = b_2.a(source) { byteArray: ByteArray ->
                        GetChangesResponse(t2_2.q(byteArray)!!)
                    } as ProtoParcelable<*>?
                } else {
                    // createByteArray returns null when the written length is negative, so that
                    // case gives a null result instead of an exception.
                    val byteArray = source.createByteArray()
                    if (byteArray == null) {
                        parcelable = null
                    } else {
                        // !! throws NullPointerException if t2_2.q returns null for these bytes.
                        val response = t2_2.q(byteArray)!!
                        parcelable = GetChangesResponse(response)
                    }
                }
                parcelable
            }
            26 -> {
                val storage = source.readInt()
                val parcelable: ProtoParcelable<*>?
                if (storage != 0) {
                    if (storage != 1) {
                        throw IllegalArgumentException("Unknown storage: $storage")
                    }
                    // Unlike kinds 25 and 27, the constructor here gets response.r() rather than
                    // the parsed object, in both storage paths.
                    parcelable = b_2.a(source) { byteArray: ByteArray ->
                        InsertDataResponse(w2_2.t(byteArray)!!.r())
                    } as ProtoParcelable<*>?
                } else {
                    val byteArray = source.createByteArray()
                    if (byteArray == null) {
                        parcelable = null
                    } else {
                        val response = w2_2.t(byteArray)!!
                        val dataPointUids = response.r()
                        parcelable = InsertDataResponse(dataPointUids)
                    }
                }
                parcelable
            }
            // Kind 27 matches kind 25 except for the parser, y2_2.q, and the built type,
            // ReadDataResponse.
            27 -> {
                val storage = source.readInt()
                val parcelable: ProtoParcelable<*>?
                if (storage != 0) {
                    if (storage != 1) {
                        throw IllegalArgumentException("Unknown storage: $storage")
                    }
                    parcelable = b_2.a(source) { byteArray: ByteArray ->
                        ReadDataResponse(y2_2.q(byteArray)!!)
                    } as ProtoParcelable<*>?
                } else {
                    val byteArray = source.createByteArray()
                    if (byteArray == null) {
                        parcelable = null
                    } else {
                        val response = y2_2.q(byteArray)!!
                        parcelable = ReadDataResponse(response)
                    }
                }
                parcelable
            }
            // The whole record is a single int, read once and passed to Requirements.
            28 -> Requirements(source.readInt())
            else -> {
                val end = o3_2.Q(source)
                // windowIndex is only used by the window loop after parsing, which relies on it
                // starting at 0.
                var windowIndex = 0
                var strArr: Array<String>? = null
                var cursorWindowArr: Array<CursorWindow>? = null
                var bundle: Bundle? = null
                var versionCode = 0
                var statusCode = 0
                while (source.dataPosition() < end) {
                    val header = source.readInt()
                    val field = header.toChar()
                    if (field != '\u0001') {
                        if (field != '\u0002') {
                            if (field != '\u0003') {
                                if (field != '\u0004') {
                                    if (field != '\u03e8') {
                                        o3_2.K(header, source)
                                        continue
                                    }
                                    versionCode = o3_2.F(header, source)
                                    continue
                                }
                                bundle = o3_2.e(header, source)
                                continue
                            }
                            statusCode = o3_2.F(header, source)
                            continue
                        }
                        // Field 2 is read with CursorWindow.CREATOR, and the result is cast
                        // unchecked to Array<CursorWindow>.
                        @Suppress("UNCHECKED_CAST")
                        cursorWindowArr = o3_2.o(source, header, CursorWindow.CREATOR) as Array<CursorWindow>?
                        continue
                    }
                    strArr = o3_2.m(header, source)
                }
                o3_2.t(end, source)
                // The constructor takes versionCode, strArr, cursorWindowArr, statusCode, bundle,
                // which is not the field-id order.
                val dataHolder = DataHolder(versionCode, strArr, cursorWindowArr, statusCode, bundle)

                // Map each column name to its index.
                dataHolder.d = Bundle()
                // Each entry of c is written as a key with its position. A duplicate name keeps
                // the later index, because putInt replaces the earlier value, and an empty c
                // leaves d empty.
                var columnIndex = 0
                while (true) {
                    val columns = dataHolder.c
                    if (columnIndex >= columns.size) {
                        break
                    }
                    dataHolder.d.putInt(columns[columnIndex], columnIndex)
                    columnIndex++
                }

                // Record the first row of each window.
                val window = dataHolder.e
                // w gets one slot for each element of e, so an empty e gives an empty array and
                // the loop below does not run.
                dataHolder.w = IntArray(window.size)
                var i = 0
                // After each step, i equals that window's startPosition plus numRows, so w[k] is
                // where window k-1 ends and w[0] is 0. Example: windows (start 0, rows 10) and
                // (start 8, rows 5) give w = [0, 10]. On the second step the offset is 10 - 8 = 2,
                // so i ends at 10 + 5 - 2 = 13.
                while (windowIndex < window.size) {
                    dataHolder.w[windowIndex] = i
                    val offset = i - window[windowIndex].startPosition
                    i += window[windowIndex].numRows - offset
                    windowIndex++
                }

                dataHolder
            }
        }
    }

    /**
     * Matches createFromParcel kind for kind and returns a null-filled array of the matching
     * element type, so any unmatched kind gives a DataHolder array. A negative size throws
     * NegativeArraySizeException.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (kind) {
            0 -> arrayOfNulls<GeoJSONObject>(size)
            1 -> arrayOfNulls<LineString>(size)
            2 -> arrayOfNulls<MultiPoint>(size)
            3 -> arrayOfNulls<Point>(size)
            4 -> arrayOfNulls<Position>(size)
            5 -> arrayOfNulls<Ring>(size)
            6 -> arrayOfNulls<ClearRestoreCredentialRequest>(size)
            7 -> arrayOfNulls<CreateRestoreCredentialResponse>(size)
            8 -> arrayOfNulls<GetRestoreCredentialResponse>(size)
            9 -> arrayOfNulls<zzav>(size)
            10 -> arrayOfNulls<zzaz>(size)
            11 -> arrayOfNulls<zzbw>(size)
            12 -> arrayOfNulls<AuthenticationToken>(size)
            13 -> arrayOfNulls<AuthenticationTokenHeader>(size)
            14 -> arrayOfNulls<GraphRequest.ParcelableResourceWithMimeType<*>>(size)
            15 -> arrayOfNulls<AppGroupCreationContent>(size)
            16 -> arrayOfNulls<CameraEffectTextures>(size)
            17 -> arrayOfNulls<ShareCameraEffectContent>(size)
            18 -> arrayOfNulls<ShareLinkContent>(size)
            19 -> arrayOfNulls<ShareMessengerURLActionButton>(size)
            20 -> arrayOfNulls<SharePhotoContent>(size)
            21 -> arrayOfNulls<ShareVideo>(size)
            22 -> arrayOfNulls<PerfSession>(size)
            23 -> arrayOfNulls<IntentSenderRequest>(size)
            24 -> arrayOfNulls<DownloadRequest>(size)
            25 -> arrayOfNulls<GetChangesResponse>(size)
            26 -> arrayOfNulls<InsertDataResponse>(size)
            27 -> arrayOfNulls<ReadDataResponse>(size)
            28 -> arrayOfNulls<Requirements>(size)
            else -> arrayOfNulls<DataHolder>(size)
        }
    }
}
