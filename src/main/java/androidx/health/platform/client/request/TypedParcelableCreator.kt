/*
 * Rebuilds objects of many unrelated Parcelable classes from a Parcel through one
 * Parcelable.Creator, with the int given to the constructor choosing the class. createFromParcel
 * switches on that int. Types 0 to 2 read a storage marker and decode message bytes. Many other
 * types walk a loop of int field headers, keyed on the low 16 bits, and pass any id they do not
 * list to o3_2.K. The rest read values in a fixed sequence that must match the writer's order.
 * newArray uses the same mapping for typed arrays, and any type outside 0 to 28 falls to
 * StoreBytesData in both methods, so the two switches must change together.
 */
package androidx.health.platform.client.request

import android.app.PendingIntent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable

import androidx.health.platform.client.impl.data.b_2
import androidx.health.platform.client.proto.j2_2
import androidx.health.platform.client.proto.m2_2
import androidx.health.platform.client.proto.o3_2
import androidx.health.platform.client.proto.p2_2

import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration
import com.google.android.gms.auth.blockstore.DeleteBytesRequest
import com.google.android.gms.auth.blockstore.StoreBytesData
import com.google.android.gms.common.Feature
import com.google.android.gms.common.images.WebImage
import com.google.android.gms.common.internal.ClientIdentity
import com.google.android.gms.fido.common.Transport
import com.google.android.gms.fido.u2f.api.common.ChannelIdValue
import com.google.android.gms.fido.u2f.api.common.ErrorCode
import com.google.android.gms.fido.u2f.api.common.KeyHandle
import com.google.android.gms.fido.u2f.api.common.RegisterRequest
import com.google.android.gms.fido.u2f.api.common.RegisterRequestParams
import com.google.android.gms.fido.u2f.api.common.RegisteredKey
import com.google.android.gms.fido.u2f.api.common.SignResponseData
import com.google.android.gms.identitycredentials.ClearRegistryResponse
import com.google.android.gms.identitycredentials.Credential
import com.google.android.gms.identitycredentials.CredentialOption
import com.google.android.gms.identitycredentials.GetCredentialResponse
import com.google.android.gms.identitycredentials.PendingImportCredentialsHandle
import com.google.android.gms.identitycredentials.RegistrationRequest
import com.google.android.gms.internal.location.zze
import com.google.android.gms.internal.location.zzeg
import com.google.android.gms.internal.location.zzek
import com.google.android.gms.internal.location.zzh
import com.google.android.gms.internal.location.zzj
import com.google.android.gms.location.LocationRequest
import com.google.android.material.internal.ParcelableSparseBooleanArray
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.perf.metrics.Counter
import com.mapbox.bindgen.Value
import com.mapbox.maps.extension.compose.MapState
import com.mapbox.maps.extension.compose.style.atmosphere.generated.AtmosphereState
import com.mapbox.maps.extension.compose.style.precipitations.generated.SnowState
import com.mapbox.maps.extension.compose.style.sources.SourceState
import com.mapbox.maps.extension.compose.style.terrain.generated.TerrainState
import com.mapbox.maps.plugin.LocationPuck3D
import com.mapbox.maps.plugin.ModelElevationReference
import com.mapbox.maps.plugin.ModelScaleMode
import com.yanzhenjie.album.api.widget.Widget

import java.util.Collections
import java.util.LinkedHashMap

/**
 * [Parcelable.Creator] shared by several parcelable classes; [type] selects which class is
 * read from the parcel and which array type is created.
 */
class TypedParcelableCreator(val type: Int) : Parcelable.Creator<Any> {

    /**
     * Reads one object starting at the parcel's current position. No branch checks which class was
     * written, so the parcel must come from the writer for the same type. Null is returned only on
     * the inline storage path of types 0 to 2 when the byte array is absent. Branches 24 to 26
     * throw NullPointerException through !! when a JSON string or its parsed value is missing.
     */
    override fun createFromParcel(parcel: Parcel): Any? {
        // Branches 11 and 14 declare locals named type that shadow this property; the dispatch
        // value is already held in typedI, so those locals do not change which branch runs.
        val typedI = type
        when (typedI) {
            0 -> {
                // The storage marker picks the path. A 0 means the message bytes follow inline,
                // and a 1 means they are handled by b_2.a with a decoding lambda. Any other value,
                // such as 2, throws IllegalArgumentException with the text Unknown storage: 2.
                val storage = parcel.readInt()
                return when (storage) {
                    0 -> {
                        // A null byte array ends the read with a null result rather than a request
                        // object.
                        val bytes = parcel.createByteArray() ?: return null
                        val proto = j2_2.q(bytes)
                        ReadExerciseRouteRequest(proto)
                    }
                    // The lambda builds the request from the bytes it receives in the same way as
                    // the inline path, so both markers produce the same kind of object.
                    1 ->
                        b_2.a(parcel) { bytes -> ReadExerciseRouteRequest(j2_2.q(bytes)) }
                    else -> throw IllegalArgumentException(
                        "Unknown storage: $storage"
                    )
                }
            }
            1 -> {
                val storage = parcel.readInt()
                return when (storage) {
                    0 -> {
                        val bytes = parcel.createByteArray() ?: return null
                        val proto = m2_2.z(bytes)
                        val callingPackage = proto.u()
                        // The inline path and the b_2.a lambda pass the same four getters in the
                        // same order. callingPackage is only a local for proto.u() and goes in as
                        // the second argument.
                        RequestContext(proto.x(), callingPackage, proto.w(), proto.v())
                    }
                    1 ->
                        b_2.a(parcel) { bytes ->
                            val proto = m2_2.z(bytes)
                            RequestContext(proto.x(), proto.u(), proto.w(), proto.v())
                        }
                    else -> throw IllegalArgumentException(
                        "Unknown storage: $storage"
                    )
                }
            }
            2 -> {
                val storage = parcel.readInt()
                return when (storage) {
                    0 -> {
                        val bytes = parcel.createByteArray() ?: return null
                        val proto = p2_2.t(bytes)
                        // Only proto.r() of the decoded message reaches UpsertDataRequest; the
                        // rest of the message is not kept.
                        UpsertDataRequest(proto.r())
                    }
                    1 ->
                        b_2.a(parcel) { bytes -> UpsertDataRequest(p2_2.t(bytes).r()) }
                    else -> throw IllegalArgumentException(
                        "Unknown storage: $storage"
                    )
                }
            }
            3 -> {
                // Reads four ints, one string and three parcelables in a fixed order with no field
                // ids, so this order must match the writer's exactly or every later value shifts.
                return Widget().also {
                    it.a = parcel.readInt()
                    it.c = parcel.readInt()
                    it.d = parcel.readInt()
                    it.e = parcel.readInt()
                    it.i = parcel.readString()
                    // Both ColorStateList values use the ColorStateList class loader, and the last
                    // value uses the loader of Widget.ButtonStyle.
                    it.v = parcel.readParcelable(ColorStateList::class.java.classLoader)
                    it.w = parcel.readParcelable(ColorStateList::class.java.classLoader)
                    it.x = parcel.readParcelable(Widget.ButtonStyle::class.java.classLoader)
                }
            }
            4 -> {
                // Consumes a single int and hands it to ErrorCode.c; nothing else is read for this
                // type.
                return ErrorCode.c(parcel.readInt())
            }
            5 -> {
                // The value from o3_2.Q bounds the loop below. Fields are read while
                // parcel.dataPosition() is under it, so each case must leave the position at the
                // next header or the walk misaligns.
                val headerStart = o3_2.Q(parcel)
                // Fields missing from the parcel keep these starting values: 0 for the Int and
                // null for the rest.
                var keyHandleFieldCount: Int = 0
                var keyHandle: ByteArray? = null
                var str: String? = null
                var transports: List<Transport>? = null

                while (parcel.dataPosition() < headerStart) {
                    val fieldHeader = parcel.readInt()
                    // The field id is kept in the low 16 bits of the header.
                    when (fieldHeader.toChar()) {
                        1.toChar() -> keyHandleFieldCount =
                            o3_2.F(fieldHeader, parcel)
                        2.toChar() -> keyHandle =
                            o3_2.f(fieldHeader, parcel)
                        3.toChar() -> str = o3_2.l(fieldHeader, parcel)
                        4.toChar() -> transports = o3_2.p(
                            parcel, fieldHeader, Transport.CREATOR
                        )
                        else -> o3_2.K(fieldHeader, parcel)
                    }
                }

                // Called once after the loop with the same bound. Every field-loop branch makes
                // this call before it builds its result.
                o3_2.t(headerStart, parcel)

                // Arguments follow field ids 1 to 4 in order.
                return KeyHandle(keyHandleFieldCount, keyHandle, str, transports)
            }
            6 -> {
                // This type has no case for field id 1, so that id goes to o3_2.K like any unknown
                // id.
                val headerStart = o3_2.Q(parcel)
                // keyHandleFieldCount and double are nullable here and filled by o3_2.G and
                // o3_2.C, so absent ids 2 and 3 reach the constructor as null rather than zero.
                var keyHandleFieldCount: Int? = null
                var double: Double? = null
                var uri: Uri? = null
                var registerRequest: List<RegisterRequest>? = null
                var keyHandleFields: List<RegisteredKey>? = null
                var channelIdValue: ChannelIdValue? = null
                var appId: String? = null

                while (parcel.dataPosition() < headerStart) {
                    val fieldHeader = parcel.readInt()
                    when (fieldHeader.toChar()) {
                        2.toChar() ->
                            keyHandleFieldCount =
                                o3_2.G(fieldHeader, parcel)
                        3.toChar() ->
                            double =
                                o3_2.C(fieldHeader, parcel)
                        4.toChar() ->
                            uri = o3_2.k(parcel, fieldHeader, Uri.CREATOR)
                        // Ids 5 and 6 both fill lists, built with RegisterRequest.CREATOR and
                        // RegisteredKey.CREATOR respectively.
                        5.toChar() ->
                            registerRequest = o3_2.p(
                                parcel,
                                fieldHeader,
                                RegisterRequest.CREATOR
                            )
                        6.toChar() -> keyHandleFields = o3_2.p(
                            parcel,
                            fieldHeader,
                            RegisteredKey.CREATOR
                        )
                        7.toChar() ->
                            channelIdValue = o3_2.k(
                                parcel,
                                fieldHeader,
                                ChannelIdValue.CREATOR
                            )
                        8.toChar() ->
                            appId = o3_2.l(fieldHeader, parcel)
                        else -> o3_2.K(fieldHeader, parcel)
                    }
                }
                o3_2.t(headerStart, parcel)

                // Arguments follow field ids 2 to 8 in ascending order, whatever the order in
                // which fields appear in the parcel.
                return RegisterRequestParams(
                    keyHandleFieldCount,
                    double,
                    uri,
                    registerRequest,
                    keyHandleFields,
                    channelIdValue,
                    appId
                )
            }
            7 -> {
                val headerStart = o3_2.Q(parcel)
                var version: String? = null
                var transports: String? = null
                // All three fields start as null and stay null if their id is missing.
                var keyHandle: KeyHandle? = null

                while (parcel.dataPosition() < headerStart) {
                    val fieldHeader = parcel.readInt()
                    when (fieldHeader.toChar()) {
                        // Field 2 is a nested KeyHandle built with KeyHandle.CREATOR, so its bytes
                        // are consumed inside that call.
                        2.toChar() -> keyHandle =
                            o3_2.k(
                                parcel,
                                fieldHeader,
                                KeyHandle.CREATOR
                            )
                        3.toChar() ->
                            version =
                                o3_2.l(fieldHeader, parcel)
                        4.toChar() ->
                            transports =
                                o3_2.l(fieldHeader, parcel)
                        else -> o3_2.K(fieldHeader, parcel)
                    }
                }
                o3_2.t(headerStart, parcel)

                // Argument order is keyHandle, version, transports, which is field ids 2, 3 and 4,
                // not the order in which the locals are declared.
                return RegisteredKey(
                    keyHandle,
                    version,
                    transports
                )
            }
            8 -> {
                val headerStart = o3_2.Q(parcel)

                var clientData: String? = null
                var signatureData: ByteArray? = null
                var keyHandle: ByteArray? = null
                // Ids 2, 4 and 5 are byte arrays and id 3 is a string; each stays null when
                // absent.
                var applicationParameter: ByteArray? = null

                while (parcel.dataPosition() < headerStart) {
                    val fieldHeader = parcel.readInt()
                    when (fieldHeader.toChar()) {
                        2.toChar() -> signatureData =
                            o3_2.f(fieldHeader, parcel)
                        3.toChar() -> clientData =
                            o3_2.l(fieldHeader, parcel)
                        4.toChar() -> applicationParameter =
                            o3_2.f(fieldHeader, parcel)
                        5.toChar() ->
                            keyHandle =
                                o3_2.f(fieldHeader, parcel)
                        else -> o3_2.K(fieldHeader, parcel)
                    }
                }

                o3_2.t(headerStart, parcel)

                // Arguments follow field ids 2 to 5: signatureData, clientData,
                // applicationParameter, keyHandle.
                return SignResponseData(
                    signatureData,
                    clientData,
                    applicationParameter,
                    keyHandle
                )
            }
            9 -> {
                val headerStart = o3_2.Q(parcel)
                var signInOptions: GoogleSignInOptions? = null
                var accountName: String? = null

                while (parcel.dataPosition() < headerStart) {
                    val fieldHeader = parcel.readInt()
                    when (fieldHeader.toChar()) {
                        // Only ids 2 and 5 are kept; ids 1, 3 and 4 and any others go to o3_2.K.
                        2.toChar() ->
                            accountName = o3_2.l(fieldHeader, parcel)
                        5.toChar() ->
                            signInOptions = o3_2.k(
                                parcel,
                                fieldHeader,
                                GoogleSignInOptions.CREATOR
                            )
                        else -> o3_2.K(fieldHeader, parcel)
                    }
                }

                o3_2.t(headerStart, parcel)

                // accountName from id 2 comes first, then the options from id 5.
                return SignInConfiguration(
                    accountName,
                    signInOptions
                )
            }
            10 -> {
                // success stays false when id 1 is absent.
                var success = false

                val headerStart = o3_2.Q(parcel)
                while (parcel.dataPosition() < headerStart) {
                    val fieldHeader = parcel.readInt()
                    when (fieldHeader.toChar()) {
                        1.toChar() ->
                            success = o3_2.B(fieldHeader, parcel)
                        else -> o3_2.K(fieldHeader, parcel)
                    }
                }

                o3_2.t(headerStart, parcel)

                return ClearRegistryResponse(success)
            }
            11 -> {
                // type, ongoingSubtitle and matcherTitle start non-null, so a parcel without ids
                // 1, 5 or 6 still builds. candidateQueryData, requestData and ongoingDisplayTitle
                // remain null when their ids are absent.
                var type: String = ""
                var candidateQueryData: Bundle? = null
                var requestData: Bundle? = null
                var ongoingDisplayTitle: String? = null
                var ongoingSubtitle: String = ""
                var matcherTitle: String = ""

                val headerStart = o3_2.Q(parcel)
                while (parcel.dataPosition() < headerStart) {
                    val fieldHeader = parcel.readInt()
                    when (fieldHeader.toChar()) {
                        1.toChar() ->
                            type =
                                o3_2.l(fieldHeader, parcel)
                        // Ids 2 and 3 both produce a Bundle through o3_2.e.
                        2.toChar() ->
                            candidateQueryData =
                                o3_2.e(fieldHeader, parcel)
                        3.toChar() ->
                            requestData =
                                o3_2.e(fieldHeader, parcel)
                        4.toChar() ->
                            ongoingDisplayTitle =
                                o3_2.l(fieldHeader, parcel)
                        5.toChar() ->
                            ongoingSubtitle =
                                o3_2.l(fieldHeader, parcel)
                        6.toChar() ->
                            matcherTitle =
                                o3_2.l(fieldHeader, parcel)
                        else -> o3_2.K(fieldHeader, parcel)
                    }
                }

                o3_2.t(headerStart, parcel)

                // Arguments follow field ids 1 to 6 in order.
                return CredentialOption(
                    type,
                    candidateQueryData,
                    requestData,
                    ongoingDisplayTitle,
                    ongoingSubtitle,
                    matcherTitle
                )
            }
            12 -> {
                val headerStart = o3_2.Q(parcel)
                var credential: Credential? = null
                while (parcel.dataPosition() < headerStart) {
                    val fieldHeader = parcel.readInt()
                    when (fieldHeader.toChar()) {
                        1.toChar() ->
                            credential = o3_2.k(
                                parcel,
                                fieldHeader,
                                Credential.CREATOR
                            )
                        else -> o3_2.K(fieldHeader, parcel)
                    }
                }
                o3_2.t(headerStart, parcel)
                // credential is null when id 1 is absent.
                return GetCredentialResponse(credential)
            }
            13 -> {
                val headerStart = o3_2.Q(parcel)
                var importCredentialsHandle: PendingIntent? = null
                while (parcel.dataPosition() < headerStart) {
                    val fieldHeader = parcel.readInt()
                    when (fieldHeader.toChar()) {
                        // The PendingIntent is built with PendingIntent.CREATOR.
                        1.toChar() ->
                            importCredentialsHandle = o3_2.k(
                                parcel,
                                fieldHeader,
                                PendingIntent.CREATOR
                            )
                        else -> o3_2.K(fieldHeader, parcel)
                    }
                }
                o3_2.t(headerStart, parcel)
                return PendingImportCredentialsHandle(importCredentialsHandle)
            }
            14 -> {
                val headerStart = o3_2.Q(parcel)
                var challenge: ByteArray? = null
                var type: ByteArray? = null
                var rpId: String = ""
                var origin: String = ""
                // algorithms starts as an immutable empty list, so an absent id 5 gives an empty
                // list rather than null.
                var algorithms: List<String?> = Collections.emptyList()
                while (parcel.dataPosition() < headerStart) {
                    val fieldHeader = parcel.readInt()
                    when (fieldHeader.toChar()) {
                        1.toChar() -> challenge =
                            o3_2.f(fieldHeader, parcel)
                        // Here the local named type is a ByteArray from id 2, unrelated to the
                        // creator's type property.
                        2.toChar() -> type = o3_2.f(fieldHeader, parcel)
                        3.toChar() -> rpId = o3_2.l(fieldHeader, parcel)
                        4.toChar() -> origin = o3_2.l(fieldHeader, parcel)
                        5.toChar() ->
                            algorithms = o3_2.n(fieldHeader, parcel)
                        else -> o3_2.K(fieldHeader, parcel)
                    }
                }
                o3_2.t(headerStart, parcel)
                // Arguments follow field ids 1 to 5.
                return RegistrationRequest(challenge, type, rpId, origin, algorithms)
            }
            15 -> {
                // All reading for this type is left to the Counter constructor that takes the
                // parcel.
                return Counter(parcel)
            }
            16 -> {
                val headerStart = o3_2.Q(parcel)
                var width = 0
                var height = 0
                var uri: Uri? = null
                // version is id 1, and width and height are ids 3 and 4; all three default to 0.
                var version = 0

                while (parcel.dataPosition() < headerStart) {
                    val fieldHeader = parcel.readInt()
                    when (fieldHeader.toChar()) {
                        1.toChar() ->
                            version = o3_2.F(fieldHeader, parcel)
                        2.toChar() ->
                            uri =
                                o3_2.k(parcel, fieldHeader, Uri.CREATOR)
                        3.toChar() -> width = o3_2.F(fieldHeader, parcel)
                        4.toChar() ->
                            height = o3_2.F(fieldHeader, parcel)
                        else -> o3_2.K(fieldHeader, parcel)
                    }
                }

                o3_2.t(headerStart, parcel)
                // Arguments go version, uri, width, height, matching ids 1 to 4.
                return WebImage(version, uri, width, height)
            }
            17 -> {
                val headerStart = o3_2.Q(parcel)
                var request: LocationRequest? = null
                var requestIdentityList: java.util.ArrayList<ClientIdentity>? = null
                var fused = false
                var callPermission = false
                var coarsePermission = false
                var throttle = false
                // maxLastLocationAge stays at Long.MAX_VALUE when id 14 is absent.
                var maxLastLocationAge = Long.MAX_VALUE

                while (parcel.dataPosition() < headerStart) {
                    val fieldHeader = parcel.readInt()
                    when (fieldHeader.toChar()) {
                        // Handled ids are 1, 5, 8, 9, 11, 12, 13 and 14. Ids such as 2 to 4, 6, 7
                        // and 10 go to o3_2.K.
                        1.toChar() ->
                            request =
                                o3_2.k(
                                    parcel,
                                    fieldHeader,
                                    LocationRequest.CREATOR
                                )
                        5.toChar() ->
                            requestIdentityList = o3_2.p(
                                parcel,
                                fieldHeader,
                                ClientIdentity.CREATOR
                            )
                        8.toChar() ->
                            fused = o3_2.B(fieldHeader, parcel)
                        9.toChar() ->
                            callPermission = o3_2.B(fieldHeader, parcel)
                        11.toChar() ->
                            coarsePermission = o3_2.B(fieldHeader, parcel)
                        12.toChar() ->
                            throttle = o3_2.B(fieldHeader, parcel)
                        // Read to move past the field; the value is not used.
                        13.toChar() -> o3_2.l(fieldHeader, parcel)
                        // Id 14 fills a Long through o3_2.H.
                        14.toChar() ->
                            maxLastLocationAge = o3_2.H(fieldHeader, parcel)
                        else -> o3_2.K(fieldHeader, parcel)
                    }
                }

                o3_2.t(headerStart, parcel)

                // Arguments follow ascending field ids, with the unused id 13 left out.
                return zzeg(
                    request,
                    requestIdentityList,
                    fused,
                    callPermission,
                    coarsePermission,
                    throttle,
                    maxLastLocationAge
                )
            }
            18 -> {
                val headerStart = o3_2.Q(parcel)
                var latitude = 0.0
                var longitude = 0.0
                var accuracy = 0.0f
                var curTime = 0L
                // sensors defaults to -1, while the other numeric fields default to zero.
                var sensors = -1
                var extraSensorInfo: String? = null
                var level = 0
                var levelConfidence = 0
                var windConf = 0.toShort()

                while (parcel.dataPosition() < headerStart) {
                    val fieldHeader = parcel.readInt()
                    when (fieldHeader.toChar()) {
                        1.toChar() ->
                            extraSensorInfo =
                                o3_2.l(fieldHeader, parcel)
                        2.toChar() ->
                            curTime =
                                o3_2.H(fieldHeader, parcel)
                        // Id 3 calls o3_2.S with size 4 and then reads an int directly. toShort
                        // keeps only the low 16 bits, so 70000 becomes 4464 and 40000 becomes
                        // -25536.
                        3.toChar() -> {
                            o3_2.S(parcel, fieldHeader, 4)
                            windConf = parcel.readInt().toShort()
                        }
                        4.toChar() -> {
                            // Ids 4 and 5 pass size 8 to o3_2.S before readDouble, the same width
                            // readDouble consumes.
                            o3_2.S(parcel, fieldHeader, 8)
                            latitude = parcel.readDouble()
                        }
                        5.toChar() -> {
                            o3_2.S(parcel, fieldHeader, 8)
                            longitude = parcel.readDouble()
                        }
                        6.toChar() ->
                            accuracy =
                                o3_2.D(fieldHeader, parcel)
                        7.toChar() ->
                            level =
                                o3_2.F(fieldHeader, parcel)
                        8.toChar() ->
                            levelConfidence =
                                o3_2.F(fieldHeader, parcel)
                        9.toChar() ->
                            sensors =
                                o3_2.F(fieldHeader, parcel)
                        else -> o3_2.K(fieldHeader, parcel)
                    }
                }

                o3_2.t(headerStart, parcel)
                // The constructor order differs from the id order: extraSensorInfo, level,
                // windConf, latitude, longitude, accuracy, curTime, levelConfidence, sensors.
                return zzek(
                    extraSensorInfo,
                    level,
                    windConf,
                    latitude,
                    longitude,
                    accuracy,
                    curTime,
                    levelConfidence,
                    sensors
                )
            }
            19 -> {
                val headerStart = o3_2.Q(parcel)
                var packageName: String? = null
                var versionName: String? = null
                var versionCode = 0
                var applicationName: String? = null
                // installerPackageName holds the Feature list from id 8, as its type shows.
                var installerPackageName: ArrayList<Feature>? = null
                // instantAppInfo is itself a zze built with zze.CREATOR, so this type can nest
                // inside itself as deep as the data goes.
                var instantAppInfo: zze? = null

                while (parcel.dataPosition() < headerStart) {
                    val fieldHeader = parcel.readInt()
                    when (fieldHeader.toChar()) {
                        1.toChar() ->
                            versionCode =
                                o3_2.F(fieldHeader, parcel)
                        // Ids 2 and 5 have no case and go to o3_2.K.
                        3.toChar() ->
                            versionName =
                                o3_2.l(fieldHeader, parcel)
                        4.toChar() ->
                            applicationName =
                                o3_2.l(fieldHeader, parcel)
                        6.toChar() ->
                            packageName =
                                o3_2.l(fieldHeader, parcel)
                        7.toChar() ->
                            instantAppInfo = o3_2.k(
                                parcel,
                                fieldHeader,
                                zze.CREATOR
                            )
                        8.toChar() -> installerPackageName = o3_2.p(
                            parcel,
                            fieldHeader,
                            Feature.CREATOR
                        )
                        else -> o3_2.K(fieldHeader, parcel)
                    }
                }

                o3_2.t(headerStart, parcel)
                // Arguments go versionCode, versionName, applicationName, packageName, the Feature
                // list, then the nested zze.
                return zze(
                    versionCode,
                    versionName,
                    applicationName,
                    packageName,
                    installerPackageName,
                    instantAppInfo
                )
            }
            20 -> {
                val headerStart = o3_2.Q(parcel)
                var ilocReceiver: IBinder? = null
                var intent: zzh? = null
                var ilocUpdateListener: IBinder? = null
                // version defaults to 1 here, not 0, when id 1 is absent.
                var version = 1

                while (parcel.dataPosition() < headerStart) {
                    val fieldHeader = parcel.readInt()
                    when (fieldHeader.toChar()) {
                        1.toChar() ->
                            version = o3_2.F(fieldHeader, parcel)
                        2.toChar() ->
                            intent =
                                o3_2.k(parcel, fieldHeader, zzh.CREATOR)
                        // Ids 3 and 4 are IBinder values from o3_2.E and stay null when absent.
                        3.toChar() -> ilocUpdateListener =
                            o3_2.E(fieldHeader, parcel)
                        4.toChar() -> ilocReceiver =
                            o3_2.E(fieldHeader, parcel)
                        else -> o3_2.K(fieldHeader, parcel)
                    }
                }
                o3_2.t(headerStart, parcel)
                return zzj(version, intent, ilocUpdateListener, ilocReceiver)
            }
            21 -> {
                // The layout is the entry count, then an int array of keys, then a boolean array
                // of values.
                val readSize: Int = parcel.readInt()
                val sparseBooleanArray = ParcelableSparseBooleanArray(readSize)
                // Both arrays are sized from readSize. Parcel.readIntArray and readBooleanArray
                // require the written length to equal that size, otherwise they throw.
                val keys = IntArray(readSize)
                val values = BooleanArray(readSize)
                parcel.readIntArray(keys)
                parcel.readBooleanArray(values)
                // Pairs keys[i] with values[i], so keys 4 and 9 with values true and false store 4
                // as true and 9 as false.
                for (i in 0 until readSize) {
                    sparseBooleanArray.put(keys[i], values[i])
                }
                return sparseBooleanArray
            }
            22 -> {
                val headerStart = o3_2.Q(parcel)
                // The bundle stays null when id 2 is absent, and RemoteMessage receives it as is.
                var bundleData: Bundle? = null

                while (parcel.dataPosition() < headerStart) {
                    val fieldHeader = parcel.readInt()
                    when (fieldHeader.toChar()) {
                        2.toChar() ->
                            bundleData =
                                o3_2.e(fieldHeader, parcel)
                        else -> o3_2.K(fieldHeader, parcel)
                    }
                }

                o3_2.t(headerStart, parcel)
                return RemoteMessage(bundleData)
            }
            23 -> {
                // The layout is a count, then that many key and parcelable pairs.
                val mapSize: Int = parcel.readInt()
                // LinkedHashMap keeps the entries in parcel order, and the count only sets the
                // initial capacity.
                val map = LinkedHashMap<String, Parcelable?>(mapSize)
                for (i in 0 until mapSize) {
                    val key = parcel.readString()
                    // Every value is read with the class loader of MapState.Holder.
                    val value = parcel.readParcelable<Parcelable>(
                        MapState.Holder::class.java.classLoader
                    )
                    map[key] = value
                }
                return MapState.Holder(map)
            }
            24 -> {
                val mapSize: Int = parcel.readInt()
                val map = LinkedHashMap<String, Value>(mapSize)
                for (i in 0 until mapSize) {
                    val key = parcel.readString()
                    // Each value arrives as a JSON string. The two !! operators throw
                    // NullPointerException if the string is null or if Value.fromJson gives no
                    // value.
                    val valueJson = parcel.readString()!!
                    val value = Value.fromJson(valueJson).value!!
                    map[key] = value
                }
                return AtmosphereState.Holder(map)
            }
            25 -> {
                val mapSize: Int = parcel.readInt()
                val map = LinkedHashMap<String, Value>(mapSize)
                for (i in 0 until mapSize) {
                    val key = parcel.readString()
                    val valueJson = parcel.readString()!!
                    val value = Value.fromJson(valueJson).value!!
                    map[key] = value
                }
                // A trailing int follows the map, and any nonzero value, such as 5, reads as true.
                val hasLayout0: Boolean = parcel.readInt() != 0
                return SnowState.Holder(map, hasLayout0)
            }
            26 -> {
                // A leading flag decides whether a nested SourceState.Holder comes first. When the
                // flag is 0, nothing is consumed for it, so the writer must omit it as well.
                val hasLayout0: Boolean = parcel.readInt() != 0
                val state0 = if (hasLayout0) {
                    SourceState.Holder.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
                // The map uses the same JSON value encoding and !! checks as types 24 and 25.
                val mapSize: Int = parcel.readInt()
                val map = LinkedHashMap<String, Value>(mapSize)
                for (i in 0 until mapSize) {
                    val key = parcel.readString()
                    val valueJson = parcel.readString()!!
                    val value = Value.fromJson(valueJson).value!!
                    map[key] = value
                }
                // A second flag follows the map and is passed as the last argument.
                val hasLayout1: Boolean = parcel.readInt() != 0
                return TerrainState.Holder(state0, map, hasLayout1)
            }
            27 -> {
                // Every value is read positionally, so the writer's field order must match this
                // sequence exactly.
                val modelUri: String? = parcel.readString()
                // Each float list is a count followed by that many floats; a count of 3 reads
                // three floats.
                val sizeModelPosition: Int = parcel.readInt()
                val modelPosition: MutableList<Float> = ArrayList(sizeModelPosition)
                for (i in 0 until sizeModelPosition) {
                    modelPosition.add(parcel.readFloat())
                }
                // Two separate scale floats are read, one after the model position list and one
                // after the scale mode string.
                val modelScale0: Float = parcel.readFloat()
                val sizeModelOrientationRotation: Int = parcel.readInt()
                val modelOrientationRotation: MutableList<Float> =
                    ArrayList(sizeModelOrientationRotation)
                for (i in 0 until sizeModelOrientationRotation) {
                    modelOrientationRotation.add(parcel.readFloat())
                }
                val shadowImage: String? = parcel.readString()
                val sizeShadowOrientationRotation: Int = parcel.readInt()
                val shadowOrientationRotation: MutableList<Float> =
                    ArrayList(sizeShadowOrientationRotation)
                for (i in 0 until sizeShadowOrientationRotation) {
                    shadowOrientationRotation.add(parcel.readFloat())
                }
                val sizeShadowPosition: Int = parcel.readInt()
                val shadowPosition: MutableList<Float> = ArrayList(sizeShadowPosition)
                for (i in 0 until sizeShadowPosition) {
                    shadowPosition.add(parcel.readFloat())
                }
                val isModelCastShadow: Boolean = parcel.readInt() != 0
                val isModelReceiveShadow: Boolean = parcel.readInt() != 0
                // The string must name a ModelScaleMode constant, because enum valueOf rejects any
                // other name.
                val modelScaleMode0: ModelScaleMode? =
                    ModelScaleMode.valueOf(parcel.readString())
                val modelScale1: Float = parcel.readFloat()
                val model3DAttribution0: String? = parcel.readString()
                val layerId0: String? = parcel.readString()
                val ageLandmarkImplicitLocationKey: String? = parcel.readString()
                // The version read after ageLandmarkImplicitLocationKey is an int, while the one
                // after courseImplicitLocationKey is a float; swapping them would misread the
                // rest.
                val ageLandmarkImplicitLocationKeyVersion: Int = parcel.readInt()
                val courseImplicitLocationKey: String? = parcel.readString()
                val courseImplicitLocationKeyVersion: Float = parcel.readFloat()
                val hashImplicitLocationKey: String? = parcel.readString()
                // Two string lists are read one after the other, and createStringArrayList gives
                // null for a list written as null.
                val metroImplicitLocationKey0: ArrayList<String>? =
                    parcel.createStringArrayList()
                val metroImplicitLocationKey1: ArrayList<String>? =
                    parcel.createStringArrayList()
                // As with the scale mode, the string must name a ModelElevationReference constant.
                val metroImplicitLocationKeyVersion0: ModelElevationReference? =
                    ModelElevationReference.valueOf(parcel.readString())
                val metroImplicitLocationKeyType0: String? = parcel.readString()
                val modelImplicitLocationKeyVersion: String? = parcel.readString()
                // All 23 values are passed in the order they were read.
                return LocationPuck3D(
                    modelUri,
                    modelPosition,
                    modelScale0,
                    modelOrientationRotation,
                    shadowImage,
                    shadowOrientationRotation,
                    shadowPosition,
                    isModelCastShadow,
                    isModelReceiveShadow,
                    modelScaleMode0,
                    modelScale1,
                    model3DAttribution0,
                    layerId0,
                    ageLandmarkImplicitLocationKey,
                    ageLandmarkImplicitLocationKeyVersion,
                    courseImplicitLocationKey,
                    courseImplicitLocationKeyVersion,
                    hashImplicitLocationKey,
                    metroImplicitLocationKey0,
                    metroImplicitLocationKey1,
                    metroImplicitLocationKeyVersion0,
                    metroImplicitLocationKeyType0,
                    modelImplicitLocationKeyVersion
                )
            }
            28 -> {
                val headerStart = o3_2.Q(parcel)
                // keys stays null and deleteAll stays false when ids 1 and 2 are absent.
                var keys: List<String>? = null
                var deleteAll = false

                while (parcel.dataPosition() < headerStart) {
                    val fieldHeader = parcel.readInt()
                    when (fieldHeader.toChar()) {
                        1.toChar() -> keys = o3_2.n(fieldHeader, parcel)
                        2.toChar() ->
                            deleteAll =
                                o3_2.B(fieldHeader, parcel)
                        else -> o3_2.K(fieldHeader, parcel)
                    }
                }

                o3_2.t(headerStart, parcel)
                return DeleteBytesRequest(keys, deleteAll)
            }
            else -> {
                // Catches every type not listed above, including negative values and values above
                // 28, and always builds StoreBytesData.
                val headerStart = o3_2.Q(parcel)
                var data: ByteArray? = null
                var persist = false
                // key keeps this constant unless id 3 is present; data stays null and persist
                // stays false when their ids are absent.
                var key = "com.google.android.gms.auth.blockstore.DEFAULT_BYTES_DATA_KEY"

                while (parcel.dataPosition() < headerStart) {
                    val fieldHeader = parcel.readInt()
                    when (fieldHeader.toChar()) {
                        1.toChar() -> {
                            data = o3_2.f(fieldHeader, parcel)
                        }
                        2.toChar() -> {
                            persist = o3_2.B(fieldHeader, parcel)
                        }
                        3.toChar() -> {
                            key = o3_2.l(fieldHeader, parcel)
                        }
                        else -> o3_2.K(fieldHeader, parcel)
                    }
                }

                o3_2.t(headerStart, parcel)
                // Argument order is key, persist, data, the reverse of field ids 1 to 3.
                return StoreBytesData(key, persist, data)
            }
        }
    }

    /**
     * Uses the same type mapping as createFromParcel, so arrays match the class each type builds.
     * arrayOfNulls fills every slot with null, so size 3 gives three empty slots.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (type) {
            0 -> arrayOfNulls<ReadExerciseRouteRequest>(size)
            1 -> arrayOfNulls<RequestContext>(size)
            2 -> arrayOfNulls<UpsertDataRequest>(size)
            3 -> arrayOfNulls<Widget>(size)
            4 -> arrayOfNulls<ErrorCode>(size)
            5 -> arrayOfNulls<KeyHandle>(size)
            6 -> arrayOfNulls<RegisterRequestParams>(size)
            7 -> arrayOfNulls<RegisteredKey>(size)
            8 -> arrayOfNulls<SignResponseData>(size)
            9 -> arrayOfNulls<SignInConfiguration>(size)
            10 -> arrayOfNulls<ClearRegistryResponse>(size)
            11 -> arrayOfNulls<CredentialOption>(size)
            12 -> arrayOfNulls<GetCredentialResponse>(size)
            13 -> arrayOfNulls<PendingImportCredentialsHandle>(size)
            14 -> arrayOfNulls<RegistrationRequest>(size)
            15 -> arrayOfNulls<Counter>(size)
            16 -> arrayOfNulls<WebImage>(size)
            17 -> arrayOfNulls<zzeg>(size)
            18 -> arrayOfNulls<zzek>(size)
            19 -> arrayOfNulls<zze>(size)
            20 -> arrayOfNulls<zzj>(size)
            21 -> arrayOfNulls<ParcelableSparseBooleanArray>(size)
            22 -> arrayOfNulls<RemoteMessage>(size)
            23 -> arrayOfNulls<MapState.Holder>(size)
            24 -> arrayOfNulls<AtmosphereState.Holder>(size)
            25 -> arrayOfNulls<SnowState.Holder>(size)
            26 -> arrayOfNulls<TerrainState.Holder>(size)
            27 -> arrayOfNulls<LocationPuck3D>(size)
            28 -> arrayOfNulls<DeleteBytesRequest>(size)
            else -> arrayOfNulls<StoreBytesData>(size)
        }
    }
}
