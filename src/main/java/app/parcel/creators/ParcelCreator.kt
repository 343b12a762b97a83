/*
 * Serves as one Parcelable.Creator for many unrelated parcelable types, and the integer passed at
 * construction picks the type. createFromParcel and newArray both switch on that same integer, so
 * each value must map to the same type in both methods. Parcels are read in three layouts. In the
 * first, constructors read the parcel themselves. In the second, a loop reads int headers, whose
 * low 16 bits select a field, until the parcel position reaches an end value. In the third, a
 * leading storage int chooses between an inline byte array and b_2.a.
 */
package app.parcel.creators

import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.ParcelFileDescriptor
import android.os.Parcelable

import androidx.activity.result.ActivityResult
import androidx.health.platform.client.impl.data.b_2
import androidx.health.platform.client.permission.Permission
import androidx.health.platform.client.proto.o3_2
import androidx.health.platform.client.proto.s2
import androidx.health.platform.client.proto.t1_2
import androidx.health.platform.client.proto.u2_2
import androidx.health.platform.client.proto.x2_2
import androidx.health.platform.client.proto.z2_2
import androidx.health.platform.client.response.AggregateDataResponse
import androidx.health.platform.client.response.GetChangesTokenResponse
import androidx.health.platform.client.response.ReadDataRangeResponse
import androidx.health.platform.client.response.ReadExerciseRouteResponse

import com.cocoahero.android.geojson.FeatureCollection
import com.cocoahero.android.geojson.GeoJSONObject
import com.cocoahero.android.geojson.GeometryCollection
import com.cocoahero.android.geojson.MultiLineString
import com.cocoahero.android.geojson.MultiPolygon
import com.cocoahero.android.geojson.Polygon
import com.cocoahero.android.geojson.PositionList
import com.facebook.AccessToken
import com.facebook.AuthenticationTokenClaims
import com.facebook.FacebookRequestError
import com.facebook.Profile
import com.facebook.share.internal.ShareFeedContent
import com.facebook.share.model.CameraEffectArguments
import com.facebook.share.model.GameRequestContent
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareMediaContent
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.ShareStoryContent
import com.facebook.share.model.ShareVideoContent
import com.google.android.gms.auth.blockstore.restorecredential.CreateRestoreCredentialRequest
import com.google.android.gms.auth.blockstore.restorecredential.GetRestoreCredentialRequest
import com.google.android.gms.common.data.BitmapTeleporter
import com.google.android.gms.internal.auth.zzaq
import com.google.android.gms.internal.auth.zzax
import com.google.android.gms.internal.auth.zzbb

/**
 * creatorType never changes after construction. Values 0 to 28 select named types, and any other
 * value, negative ones included, falls to the BitmapTeleporter branch in both methods.
 */
class ParcelCreator(@JvmField val creatorType: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any? = when (creatorType) {
        // Cases 0 to 4 share GeoJSONObject.b and differ only in the cast. A null result passes the
        // nullable cast, but an object of another GeoJSON type throws ClassCastException.
        0 -> GeoJSONObject.b(parcel) as FeatureCollection?
        1 -> GeoJSONObject.b(parcel) as GeometryCollection?
        2 -> GeoJSONObject.b(parcel) as MultiLineString?
        3 -> GeoJSONObject.b(parcel) as MultiPolygon?
        4 -> GeoJSONObject.b(parcel) as Polygon?
        5 -> PositionList(parcel)
        6 -> ShareFeedContent(parcel)
        7 -> {
            // snapshot stays null when no header with field id 1 appears before end.
            var snapshot: Bundle? = null
            // The loop keeps reading headers while dataPosition is below end. Fields may therefore
            // come in any order, and a field written twice keeps its last value.
            val end = o3_2.Q(parcel)
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                // The field id sits in the low 16 bits of each header
                when (header.toChar()) {
                    1.toChar() -> snapshot = o3_2.e(header, parcel)
                    else -> o3_2.K(header, parcel)
                }
            }
            // t receives the same end value once the loop stops, and every header-loop branch
            // makes this call after its fields are read.
            o3_2.t(end, parcel)
            CreateRestoreCredentialRequest(snapshot)
        }
        // Uses the same layout as case 7: only field 1 is kept, as the Bundle for
        // GetRestoreCredentialRequest.
        8 -> {
            var data: Bundle? = null
            val end = o3_2.Q(parcel)
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header.toChar()) {
                    1.toChar() -> data = o3_2.e(header, parcel)
                    else -> o3_2.K(header, parcel)
                }
            }
            o3_2.t(end, parcel)
            GetRestoreCredentialRequest(data)
        }
        9 -> {
            var packageName: String? = null
            val end = o3_2.Q(parcel)
            while (parcel.dataPosition() < end) {
                // Despite its name, this int is a field header. For example, 0x00030002 gives
                // toChar 2, so its value goes to packageName.
                val parcelReader = parcel.readInt()
                when (parcelReader.toChar()) {
                    1.toChar() -> o3_2.F(parcelReader, parcel)
                    2.toChar() -> packageName = o3_2.l(parcelReader, parcel)
                    else -> o3_2.K(parcelReader, parcel)
                }
            }
            o3_2.t(end, parcel)
            zzaq(packageName)
        }
        10 -> {
            var name: String? = null
            val end = o3_2.Q(parcel)
            while (parcel.dataPosition() < end) {
                // margins is also a header, and cases 9 and 10 share one layout that differs only
                // in the resulting type.
                val margins = parcel.readInt()
                when (margins.toChar()) {
                    1.toChar() -> o3_2.F(margins, parcel)
                    2.toChar() -> name = o3_2.l(margins, parcel)
                    else -> o3_2.K(margins, parcel)
                }
            }
            o3_2.t(end, parcel)
            zzax(name)
        }
        11 -> {
            var text: String? = null
            var widgetLayout: PendingIntent? = null
            val end = o3_2.Q(parcel)
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header.toChar()) {
                    1.toChar() -> o3_2.F(header, parcel)
                    2.toChar() -> text = o3_2.l(header, parcel)
                    // Field 3 is read with PendingIntent.CREATOR. The nullable cast accepts a null
                    // result, and widgetLayout stays null if field 3 never appears.
                    3.toChar() -> widgetLayout = o3_2.k(
                        parcel, header, PendingIntent.CREATOR
                    ) as PendingIntent?
                    else -> o3_2.K(header, parcel)
                }
            }
            o3_2.t(end, parcel)
            zzbb(text, widgetLayout)
        }
        12 -> AccessToken(parcel)
        13 -> AuthenticationTokenClaims(parcel)
        // Reads three ints and then four strings in a fixed order, which must match the order in
        // which the parcel was written. The last three arguments are not read from the parcel.
        14 -> FacebookRequestError(
            parcel.readInt(), parcel.readInt(),
            parcel.readInt(), parcel.readString(),
            parcel.readString(), parcel.readString(),
            parcel.readString(), null,
            null, false
        )
        15 -> Profile(parcel)
        16 -> CameraEffectArguments(parcel)
        17 -> GameRequestContent(parcel)
        18 -> ShareHashtag(parcel)
        19 -> ShareMediaContent(parcel)
        20 -> SharePhoto(parcel)
        21 -> ShareStoryContent(parcel)
        22 -> ShareVideoContent(parcel)
        // The result code comes first, then a flag int. A flag of 0 means no Intent; any other
        // value, such as 1, means an Intent follows and is read with Intent.CREATOR.
        23 -> ActivityResult(
            parcel.readInt(), if (parcel.readInt() == 0) null else Intent.CREATOR.createFromParcel(parcel)
        )
        // A leading storage int picks the encoding for cases 24 to 28. Any value other than 0 or
        // 1, such as 2, throws with the message Unknown storage: 2.
        24 -> when (val storage = parcel.readInt()) {
            // With storage 0 the bytes sit inline. If createByteArray returns null, ?.let skips
            // construction and the result is null.
            0 -> parcel.createByteArray()?.let { Permission(t1_2.t(it)) }
            // With storage 1, the same construction is passed to b_2.a as a lambda over a byte
            // array.
            1 -> b_2.a(parcel) { Permission(t1_2.t(it)) }
            else -> throw IllegalArgumentException(
                "Unknown storage: $storage"
            )
        }
        25 -> when (val storage = parcel.readInt()) {
            0 -> parcel.createByteArray()?.let {
                AggregateDataResponse(
                    s2.q(
                        it
                    )
                )
            }
            1 -> b_2.a(parcel) { AggregateDataResponse(s2.q(it)) }
            else -> throw IllegalArgumentException(
                "Unknown storage: $storage"
            )
        }
        26 -> when (val storage = parcel.readInt()) {
            0 -> parcel.createByteArray()?.let {
                GetChangesTokenResponse(
                    u2_2.q(
                        it
                    )
                )
            }
            1 -> b_2.a(parcel) { GetChangesTokenResponse(u2_2.q(it)) }
            else -> throw IllegalArgumentException(
                "Unknown storage: $storage"
            )
        }
        27 -> when (val storage = parcel.readInt()) {
            0 -> parcel.createByteArray()?.let { ReadDataRangeResponse(x2_2.r(it)) }
            1 -> b_2.a(parcel) { ReadDataRangeResponse(x2_2.r(it)) }
            else -> throw IllegalArgumentException(
                "Unknown storage: $storage"
            )
        }
        28 -> when (val storage = parcel.readInt()) {
            0 -> parcel.createByteArray()?.let {
                ReadExerciseRouteResponse(
                    z2_2.q(
                        it
                    )
                )
            }
            1 -> b_2.a(parcel) { ReadExerciseRouteResponse(z2_2.q(it)) }
            else -> throw IllegalArgumentException(
                "Unknown storage: $storage"
            )
        }
        else -> {
            // If fields 1, 2 or 3 never appear, these defaults of 0, null and 0 reach
            // BitmapTeleporter unchanged.
            var dataEntityOrNull: ParcelFileDescriptor? = null
            var defaultSize = 0
            var decoder = 0
            val end = o3_2.Q(parcel)
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header.toChar()) {
                    // Field ids 1 and 3 are both ints read with F, so only the id distinguishes
                    // decoder from defaultSize.
                    1.toChar() -> decoder = o3_2.F(header, parcel)
                    2.toChar() -> dataEntityOrNull = o3_2.k(
                        parcel, header, ParcelFileDescriptor.CREATOR
                    ) as ParcelFileDescriptor?
                    3.toChar() -> defaultSize = o3_2.F(header, parcel)
                    else -> o3_2.K(header, parcel)
                }
            }
            o3_2.t(end, parcel)
            // The arguments follow field id order: field 1, then field 2, then field 3.
            BitmapTeleporter(decoder, dataEntityOrNull, defaultSize)
        }
    }

    /**
     * Must keep the same numbering as createFromParcel. Each array is typed to the class that the
     * matching branch builds and holds nulls in all size slots.
     */
    override fun newArray(size: Int): Array<out Any?>? = when (creatorType) {
        0 -> arrayOfNulls<FeatureCollection>(size)
        1 -> arrayOfNulls<GeometryCollection>(size)
        2 -> arrayOfNulls<MultiLineString>(size)
        3 -> arrayOfNulls<MultiPolygon>(size)
        4 -> arrayOfNulls<Polygon>(size)
        5 -> arrayOfNulls<PositionList>(size)
        6 -> arrayOfNulls<ShareFeedContent>(size)
        7 -> arrayOfNulls<CreateRestoreCredentialRequest>(size)
        8 -> arrayOfNulls<GetRestoreCredentialRequest>(size)
        9 -> arrayOfNulls<zzaq>(size)
        10 -> arrayOfNulls<zzax>(size)
        11 -> arrayOfNulls<zzbb>(size)
        12 -> arrayOfNulls<AccessToken>(size)
        13 -> arrayOfNulls<AuthenticationTokenClaims>(size)
        14 -> arrayOfNulls<FacebookRequestError>(size)
        15 -> arrayOfNulls<Profile>(size)
        16 -> arrayOfNulls<CameraEffectArguments>(size)
        17 -> arrayOfNulls<GameRequestContent>(size)
        18 -> arrayOfNulls<ShareHashtag>(size)
        19 -> arrayOfNulls<ShareMediaContent>(size)
        20 -> arrayOfNulls<SharePhoto>(size)
        21 -> arrayOfNulls<ShareStoryContent>(size)
        22 -> arrayOfNulls<ShareVideoContent>(size)
        23 -> arrayOfNulls<ActivityResult>(size)
        24 -> arrayOfNulls<Permission>(size)
        25 -> arrayOfNulls<AggregateDataResponse>(size)
        26 -> arrayOfNulls<GetChangesTokenResponse>(size)
        27 -> arrayOfNulls<ReadDataRangeResponse>(size)
        28 -> arrayOfNulls<ReadExerciseRouteResponse>(size)
        else -> arrayOfNulls<BitmapTeleporter>(size)
    }
}
