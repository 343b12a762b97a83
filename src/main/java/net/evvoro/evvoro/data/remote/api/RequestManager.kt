/*
 * The app's client of its backend: one Retrofit router over OkHttp, whose cookie jar keeps the
 * session and CSRF cookies in their own preferences file so a login outlives the process. Each
 * call sends through the Sandwich send helpers and answers through plain callbacks; the calls that
 * change the session (login, logout, getUser) also update PreferencesHelper and post the matching
 * MessageEvent. baseUrl is the API host; the system property evvoro.baseUrl points it elsewhere.
 */
package net.evvoro.evvoro.data.remote.api

import android.content.Context
import android.content.SharedPreferences
import com.skydoves.sandwich.StatusCode
import com.skydoves.sandwich.retrofit.datasource.DataSource
import com.skydoves.sandwich.retrofit.datasource.ResponseDataSource
import com.skydoves.sandwich.retrofit.datasource.DataSourceCallAdapterFactory
import com.skydoves.sandwich.retrofit.datasource.toResponseDataSource
import java.io.File
import java.lang.reflect.Type
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.evvoro.evvoro.EvvoroApplication
import net.evvoro.evvoro.data.enums.CookieName
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.data.local.room.entity.HikingRecord
import net.evvoro.evvoro.data.local.room.entity.Person
import net.evvoro.evvoro.data.local.room.entity.SyncableEntity
import net.evvoro.evvoro.data.local.room.entity.TrackPoint
import net.evvoro.evvoro.data.local.room.entity.TrackSegment
import net.evvoro.evvoro.data.remote.dto.AppleIDCredential
import net.evvoro.evvoro.data.remote.dto.NotificationToken
import net.evvoro.evvoro.data.remote.dto.RealtimeHike
import net.evvoro.evvoro.data.remote.dto.RealtimePoint
import net.evvoro.evvoro.data.remote.dto.UploadedFiles
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.data.remote.dto.UserData
import net.evvoro.evvoro.data.remote.extensions.send
import net.evvoro.evvoro.data.remote.json.GsonUtils
import net.evvoro.evvoro.presentation.enums.RealtimeHikeAction
import net.evvoro.evvoro.presentation.util.DateUtils
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RequestManager {

    /**
     * Read once, when the object is first used. A new value only reaches requests after initialize
     * builds a new Retrofit. The cookies getter parses stored cookies against whatever value
     * baseUrl holds at the moment it is read.
     */
    var baseUrl: String = System.getProperty("evvoro.baseUrl") ?: "https://trails.example/"

    /**
     * Holds the application context, so this process-long object does not keep an Activity alive.
     * While it is null, cookieStore falls back to EvvoroApplication.appContext().
     */
    private var context: Context? = null
    /**
     * Set only by initialize, and replaced whole each time initialize runs.
     */
    private lateinit var service: EvvoroRouter

    /**
     * Looked up on every access rather than cached, so it works before initialize has set context.
     * Each cookie is one string entry keyed by its name, so a second cookie with the same name
     * replaces the first, whatever its path or domain.
     */
    private val cookieStore: SharedPreferences
        get() = (context ?: EvvoroApplication.appContext()).getSharedPreferences("cookies", Context.MODE_PRIVATE)

    /**
     * Builds the client and router again, so a changed baseUrl takes effect; the cookies stay.
     */
    fun initialize(context: Context) {
        // applicationContext is preferred so that no Activity is held; the passed context is the
        // fallback when applicationContext is null.
        this.context = context.applicationContext ?: context
        // The cookie jar and CSRFTokenInterceptor sit on this one client, so every router call
        // carries the stored cookies and passes through that interceptor.
        val client = OkHttpClient.Builder()
            .cookieJar(object : CookieJar {
                // Each cookie the server sets is stored as its Set-Cookie text. A cookie whose
                // expiresAt is already past removes the stored entry instead, so a Set-Cookie for
                // the session cookie with a past expiry makes logined() return false. commit
                // writes synchronously, so the next request sees the change.
                override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
                    cookieStore.edit().apply {
                        cookies.forEach {
                            if (it.expiresAt < System.currentTimeMillis()) remove(it.name) else putString(it.name, it.toString())
                        }
                    }.commit()
                }

                // Sends the whole stored set on every request, whatever the url, after the expiry
                // filter in the cookies getter.
                override fun loadForRequest(url: HttpUrl): List<Cookie> = this@RequestManager.cookies
            })
            .addInterceptor(CSRFTokenInterceptor(this.context!!))
            .build()
        // DataSourceCallAdapterFactory lets router methods return DataSource values.
        // JsonAndFileConverterFactory gets both the Gson converter built on GsonUtils.gson and
        // FileConverterFactory, so one Retrofit serves JSON and file answers.
        service = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addCallAdapterFactory(DataSourceCallAdapterFactory.create())
            .addConverterFactory(JsonAndFileConverterFactory(GsonConverterFactory.create(GsonUtils.gson), FileConverterFactory))
            .build()
            .create(EvvoroRouter::class.java)
    }

    /**
     * Reads a FILE-format response into a file in the cache folder.
     */
    private object FileConverterFactory : Converter.Factory() {
        /**
         * Returns a converter whatever type is asked for. bytes() reads the whole body into
         * memory, and the bytes are written to a new temp file with the prefix response. While
         * context is null, createTempFile uses the system temp folder. Nothing here deletes the
         * file afterwards.
         */
        override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit) =
            Converter<ResponseBody, File> { body ->
                File.createTempFile("response", null, context?.cacheDir).apply { writeBytes(body.bytes()) }
            }
    }

    val router: EvvoroRouter
        @JvmName("router") get() {
            // Lazy setup: a call made before any initialize builds the client with the application
            // context.
            if (!::service.isInitialized) initialize(EvvoroApplication.appContext())
            return service
        }

    /**
     * Returns the same router, for callers that expect a getter method.
     */
    fun getRouter(): EvvoroRouter = router

    // Cookies
    val cookies: List<Cookie>
        get() = cookieStore.all.values.mapNotNull { Cookie.parse(baseUrl.toHttpUrl(), it.toString()) }
            .filter { it.expiresAt >= System.currentTimeMillis() }

    /**
     * Matches on name only, among unexpired cookies. Cookie.parse runs against baseUrl, so a
     * stored cookie whose domain does not match the current host is read as absent, and mapNotNull
     * drops it.
     */
    fun getCookie(name: CookieName): Cookie? = cookies.find { it.name == name.toString() }

    /**
     * Removes every stored cookie, session and CSRF alike, synchronously; logined() is false right
     * after.
     */
    fun clearCookies() {
        cookieStore.edit().clear().commit()
    }

    /**
     * Signed in while the server's session cookie is held.
     */
    fun logined(): Boolean = getCookie(CookieName.EVVORO) != null

    /**
     * The token request that send chains in front of a call when no CSRF cookie is held; the
     * token itself arrives as the CSRF cookie.
     */
    fun getCSRFToken(): ResponseDataSource<ResponseBody> =
        router.getCSRFToken().toResponseDataSource().send(onSuccess = ::handleResponseBody)

    /**
     * Only the Set-Cookie of the token answer matters, so the body is closed to release the
     * connection. A body of any other type is left as it is.
     */
    fun handleResponseBody(statusCode: StatusCode, headers: Headers, body: Any?) {
        (body as? ResponseBody)?.close()
    }

    // Session
    private fun handleLogin(dataSource: DataSource<User>, onSuccess: (User) -> Unit, onFailure: (StatusCode, Error) -> Unit) {
        // Every sign-in and sign-up path ends here. The user is stored before the sticky
        // MessageLogin is posted, so a subscriber that registers later still receives the event
        // and finds PreferencesHelper.user already set. On error only onFailure runs, and stored
        // state is untouched.
        dataSource.send(
            onSuccess = { _, _, user ->
                PreferencesHelper.user = user
                EventBus.getDefault().postSticky(MessageEvent.MessageLogin(user))
                onSuccess(user)
            },
            onError = { statusCode, _, error -> onFailure(statusCode, error) },
        )
    }

    /**
     * Builds the request map and leaves out null values. For example, body("email" to null,
     * "password" to null, "token" to "t") gives mapOf("token" to "t"), so a token login sends only
     * the token key.
     */
    private fun body(vararg pairs: Pair<String, String?>) = pairs.mapNotNull { (key, value) -> value?.let { key to it } }.toMap()

    /**
     * language goes as a BCP 47 tag from toLanguageTag; for example, Locale.US becomes en-US.
     */
    fun signup(name: String, email: String, password: String, language: Locale,
               onSuccess: (User) -> Unit = {}, onFailure: (StatusCode, Error) -> Unit = { _, _ -> }) =
        handleLogin(router.postSignup(body("name" to name, "email" to email, "password" to password, "language" to language.toLanguageTag())), onSuccess, onFailure)

    /**
     * Signs in with an e-mail and password, or with the token of a remembered user.
     */
    fun login(email: String? = null, password: String? = null, userToken: String? = null,
              onSuccess: (User) -> Unit = {}, onFailure: (StatusCode, Error) -> Unit = { _, _ -> }) =
        handleLogin(router.postLogin(body("email" to email, "password" to password, "token" to userToken)), onSuccess, onFailure)

    /**
     * The body holds only the provider's auth token and the language tag.
     */
    fun facebookSignup(authToken: String, language: Locale, onSuccess: (User) -> Unit = {}, onFailure: (StatusCode, Error) -> Unit = { _, _ -> }) =
        handleLogin(router.postFacebookSignup(body("authToken" to authToken, "language" to language.toLanguageTag())), onSuccess, onFailure)

    /**
     * Sends the language tag too, as facebookSignup does.
     */
    fun facebookLogin(authToken: String, language: Locale, onSuccess: (User) -> Unit = {}, onFailure: (StatusCode, Error) -> Unit = { _, _ -> }) =
        handleLogin(router.postFacebookLogin(body("authToken" to authToken, "language" to language.toLanguageTag())), onSuccess, onFailure)

    /**
     * Same body shape as the Facebook calls, sent to the Google endpoints.
     */
    fun googleSignup(authToken: String, language: Locale, onSuccess: (User) -> Unit = {}, onFailure: (StatusCode, Error) -> Unit = { _, _ -> }) =
        handleLogin(router.postGoogleSignup(body("authToken" to authToken, "language" to language.toLanguageTag())), onSuccess, onFailure)

    fun googleLogin(authToken: String, language: Locale, onSuccess: (User) -> Unit = {}, onFailure: (StatusCode, Error) -> Unit = { _, _ -> }) =
        handleLogin(router.postGoogleLogin(body("authToken" to authToken, "language" to language.toLanguageTag())), onSuccess, onFailure)

    /**
     * The Apple credential object is sent as the body as it stands, with no language tag.
     */
    fun appleSignup(appleIDCredential: AppleIDCredential, onSuccess: (User) -> Unit = {}, onFailure: (StatusCode, Error) -> Unit = { _, _ -> }) =
        handleLogin(router.postAppleSignup(appleIDCredential), onSuccess, onFailure)

    fun appleLogin(appleIDCredential: AppleIDCredential, onSuccess: (User) -> Unit = {}, onFailure: (StatusCode, Error) -> Unit = { _, _ -> }) =
        handleLogin(router.postAppleLogin(appleIDCredential), onSuccess, onFailure)

    /**
     * The local session ends whether or not the server answers: providers signed out, cookies
     * and stored user cleared, then MessageLogout.
     */
    fun logout(context: Context) {
        // Defined once so the same local teardown runs on success and on error. The sticky
        // MessageLogin is removed before MessageLogout is posted, so a subscriber that registers
        // later is not handed a stale login.
        val endSession = {
            User.logout(context)
            EventBus.getDefault().removeStickyEvent(MessageEvent.MessageLogin::class.java)
            EventBus.getDefault().post(MessageEvent.MessageLogout)
        }
        // The request goes out while the session cookie is still stored; the teardown runs only in
        // the answer's callbacks.
        router.logout().send(onSuccess = { _, _, _ -> endSession() }, onError = { _, _, _ -> endSession() })
    }

    fun sessionRenewal() {
        // Only a success records the renewal time, through handleEmptyResponse; a failure leaves
        // lastSessionRenewalTime unchanged.
        router.postSessionRenewal().send(onSuccess = ::handleEmptyResponse)
    }

    /**
     * The success callback of sessionRenewal; statusCode, headers and the empty body are ignored.
     */
    fun handleEmptyResponse(statusCode: StatusCode, headers: Headers, unit: Unit?) {
        PreferencesHelper.lastSessionRenewalTime = DateUtils.now()
    }

    /**
     * Takes no callback; after a success the count is visible only through PreferencesHelper.
     */
    fun getUnreadNotifications() {
        router.getUnreadNotifications().send(onSuccess = ::handleIntResponse)
    }

    /**
     * Stores the count together with the time it was fetched, so both are written on each success.
     */
    fun handleIntResponse(statusCode: StatusCode, headers: Headers, count: Int) {
        PreferencesHelper.numUnreadNotifications = count
        PreferencesHelper.lastGetUnreadNotificationsTime = DateUtils.now()
    }

    // User
    private fun userEncodedID(onError: (Error) -> Unit): String? =
        PreferencesHelper.user?.encodedID ?: null.also { onError(Error("you are not logged in")) }

    /**
     * Refreshes the stored user and posts MessageUserDidChange. An expired session (401) logs out.
     */
    fun getUser(context: Context, onSuccess: (User?) -> Unit = {}, onError: (Error) -> Unit = {}) {
        // With no stored user, userEncodedID passes "you are not logged in" to onError and the ?:
        // return ends getUser before any request is sent.
        val encodedID = userEncodedID(onError) ?: return
        // previousUser is read before the overwrite so that MessageUserDidChange carries both the
        // old and the new user. On a fetch with no stored user, no change event is posted.
        router.getUser(encodedID).send(
            onSuccess = { _, _, user ->
                val previousUser = PreferencesHelper.user
                PreferencesHelper.user = user
                if (previousUser != null) EventBus.getDefault().post(MessageEvent.MessageUserDidChange(previousUser, user))
                onSuccess(user)
            },
            onError = { statusCode, _, error -> handleGetUserError(context, onError, statusCode, error) },
        )
    }

    /**
     * A 401 ends the local session through logout before the caller's onError runs. Any other
     * status code only reaches onError.
     */
    fun handleGetUserError(context: Context, onError: (Error) -> Unit, statusCode: StatusCode, error: Error) {
        if (statusCode == StatusCode.Unauthorized) logout(context)
        onError(error)
    }

    /**
     * The path uses the encodedID of the user passed in, not of the stored user. The server's
     * answer replaces PreferencesHelper.user, so the stored copy matches what was saved.
     */
    fun patchUser(user: User, onSuccess: (User?) -> Unit = {}, onError: (StatusCode, Error) -> Unit = { _, _ -> }) {
        router.patchUser(user.encodedID, user).send(
            onSuccess = { _, _, savedUser ->
                PreferencesHelper.user = savedUser
                onSuccess(savedUser)
            },
            onError = { statusCode, _, error -> onError(statusCode, error) },
        )
    }

    /**
     * Uploads files into the user's storage folder subDir; the answer lists their URLs in order.
     */
    fun postUpload(subDir: String, files: List<File>, onSuccess: (UploadedFiles?) -> Unit = {}, onError: (Error) -> Unit = {}) {
        // A stored user is needed for the storage path; without one, onError runs and nothing is
        // sent.
        val encodedID = userEncodedID(onError) ?: return
        // Each file becomes one part under the form field files, named by its file name.
        // asRequestBody reads from disk and sets no content type here.
        val parts = files.map { MultipartBody.Part.createFormData("files", it.name, it.asRequestBody()) }
        router.postUpload(encodedID, subDir, parts).send(onSuccess = { _, _, data -> onSuccess(data) }, onError = { _, _, e -> onError(e) })
    }

    /**
     * urls lists the stored files to remove; the server's answer list is passed on unchanged.
     */
    fun deleteStorage(urls: List<String>, onSuccess: (List<String>?) -> Unit = {}, onError: (Error) -> Unit = {}) {
        val encodedID = userEncodedID(onError) ?: return
        router.deleteStorage(encodedID, urls).send(onSuccess = { _, _, data -> onSuccess(data) }, onError = { _, _, e -> onError(e) })
    }

    /**
     * Only the first saved token is kept locally, as fcmToken and firebaseInstallationID. An empty
     * answer leaves both as they were and still calls onSuccess.
     */
    fun putNotificationTokens(tokens: List<NotificationToken>, onSuccess: (List<NotificationToken>) -> Unit = {}, onError: (Error) -> Unit = {}) {
        router.putNotificationTokens(tokens).send(
            onSuccess = { _, _, saved ->
                saved.firstOrNull()?.let {
                    PreferencesHelper.fcmToken = it.fcmToken
                    PreferencesHelper.firebaseInstallationID = it.firebaseInstallationID
                }
                onSuccess(saved)
            },
            onError = { _, _, e -> onError(e) },
        )
    }

    // Follows and people
    fun postFollowings(encodedID: String, onSuccess: (UserData?) -> Unit = {}, onError: (Error) -> Unit = {}) =
        router.postFollowings(encodedID).send(onSuccess = { _, _, data -> onSuccess(data) }, onError = { _, _, e -> onError(e) })

    /**
     * Unfollows by encodedIDs in one request; the answer list goes to onSuccess.
     */
    fun deleteFollowings(encodedIDs: List<String>, onSuccess: (List<String>?) -> Unit = {}, onError: (Error) -> Unit = {}) =
        router.deleteFollowings(encodedIDs).send(onSuccess = { _, _, data -> onSuccess(data) }, onError = { _, _, e -> onError(e) })

    /**
     * Addresses the person by encodedID and drops the answer body, so onSuccess takes no value.
     */
    fun deletePeople(person: Person, onSuccess: () -> Unit = {}, onFailure: (Error) -> Unit = {}) =
        router.deletePeople(person.encodedID).send(onSuccess = { _, _, _ -> onSuccess() }, onError = { _, _, e -> onFailure(e) })

    // Activity sync: put sends the changed entities, merge also takes the server's ids into them.
    fun putHikes(hikes: List<Hike>, onSuccess: (List<Hike>?) -> Unit = {}, onError: (Error) -> Unit = {}) =
        router.putHikes(hikes).send(onSuccess = { _, _, data -> onSuccess(data) }, onError = { _, _, e -> onError(e) })

    /**
     * Sends the records as they are; taking the answer back into them is the work of mergeRecords.
     */
    fun putRecords(records: List<HikingRecord>, onSuccess: (List<HikingRecord>?) -> Unit = {}, onError: (Error) -> Unit = {}) =
        router.putRecords(records).send(onSuccess = { _, _, data -> onSuccess(data) }, onError = { _, _, e -> onError(e) })

    fun putTrackSegments(segments: List<TrackSegment>, onSuccess: (List<TrackSegment>?) -> Unit = {}, onError: (Error) -> Unit = {}) =
        router.putTrackSegments(segments).send(onSuccess = { _, _, data -> onSuccess(data) }, onError = { _, _, e -> onError(e) })

    fun putTrackPoints(points: List<TrackPoint>, onSuccess: (List<TrackPoint>?) -> Unit = {}, onError: (Error) -> Unit = {}) =
        router.putTrackPoints(points).send(onSuccess = { _, _, data -> onSuccess(data) }, onError = { _, _, e -> onError(e) })

    /**
     * Pairs each server copy with the sent entity by position, so the answer must keep the sent
     * order. zip stops at the shorter list: with 3 sent and 2 returned, the third entity is not
     * merged. A null answer merges nothing. Each server copy has dirty set to false before
     * entity.merge receives it.
     */
    private fun <T : SyncableEntity> merge(local: List<T>, remote: List<T>?) {
        remote?.zip(local)?.forEach { (server, entity) ->
            server.dirty = false
            entity.merge(server)
        }
    }

    /**
     * Suspends until the server answers, then gives the merged local entities; an error is thrown.
     */
    private suspend fun <T : SyncableEntity> merge(local: List<T>, put: (List<T>, (List<T>?) -> Unit, (Error) -> Unit) -> Unit, onError: (Error) -> Unit): List<T> =
        suspendCoroutine { c -> put(local, { merge(local, it); c.resume(local) }, { onError(it); c.resumeWithException(it) }) }

    /**
     * Wraps the hike in a one-item list, and first() takes back that same object. The result is
     * therefore the hike passed in, now merged.
     */
    suspend fun mergeHike(hike: Hike, onSuccess: (Hike) -> Unit = {}, onError: (Error) -> Unit = {}) =
        merge(listOf(hike), ::putHikes, onError).first().also(onSuccess)

    /**
     * On failure the Error first reaches onError and is then thrown from this suspend call.
     */
    suspend fun mergeRecords(records: List<HikingRecord>, onSuccess: (List<HikingRecord>) -> Unit = {}, onError: (Error) -> Unit = {}) =
        merge(records, ::putRecords, onError).also(onSuccess)

    suspend fun mergeTrackSegments(segments: List<TrackSegment>, onSuccess: (List<TrackSegment>) -> Unit = {}, onError: (Error) -> Unit = {}) =
        merge(segments, ::putTrackSegments, onError).also(onSuccess)

    /**
     * Same flow as mergeRecords, for track points.
     */
    suspend fun mergeTrackPoints(points: List<TrackPoint>, onSuccess: (List<TrackPoint>) -> Unit = {}, onError: (Error) -> Unit = {}) =
        merge(points, ::putTrackPoints, onError).also(onSuccess)

    /**
     * Deletes by encodedID; the answer list goes to onSuccess as it comes.
     */
    fun deleteHikes(encodedIDs: List<String>, onSuccess: (List<String>?) -> Unit = {}, onError: (Error) -> Unit = {}) =
        router.deleteHikes(encodedIDs).send(onSuccess = { _, _, data -> onSuccess(data) }, onError = { _, _, e -> onError(e) })

    fun deleteRecords(encodedIDs: List<String>, onSuccess: (List<String>?) -> Unit = {}, onError: (Error) -> Unit = {}) =
        router.deleteRecords(encodedIDs).send(onSuccess = { _, _, data -> onSuccess(data) }, onError = { _, _, e -> onError(e) })

    fun deleteTrackSegments(encodedIDs: List<String>, onSuccess: (List<String>?) -> Unit = {}, onError: (Error) -> Unit = {}) =
        router.deleteTrackSegments(encodedIDs).send(onSuccess = { _, _, data -> onSuccess(data) }, onError = { _, _, e -> onError(e) })

    fun deleteTrackPoints(encodedIDs: List<String>, onSuccess: (List<String>?) -> Unit = {}, onError: (Error) -> Unit = {}) =
        router.deleteTrackPoints(encodedIDs).send(onSuccess = { _, _, data -> onSuccess(data) }, onError = { _, _, e -> onError(e) })

    // Realtime hike (Safety Watch)
    /**
     * Keeps the server's copy as the stored realtime hike, with the fields only this device
     * knows (hike id, route and gear list names) carried over.
     */
    private fun storeRealtimeHike(realtimeHike: RealtimeHike, local: RealtimeHike?) {
        // Local fields are copied onto the server's object, not the other way round, so the stored
        // and posted value is the server copy. With local null the server copy is stored as it
        // came.
        local?.let { realtimeHike.updateLocalVariables(it) }
        // Stored before the event is posted, so a subscriber that reads
        // PreferencesHelper.lastRealtimeHike sees the new value.
        PreferencesHelper.lastRealtimeHike = realtimeHike
        EventBus.getDefault().post(MessageEvent.MessageRealtimeHikeDidChange(realtimeHike))
    }

    /**
     * The endpoint takes and returns a list. Only the first answer is stored and passed on; an
     * empty answer gives onSuccess(null) and stores nothing.
     */
    fun putRealtimeHike(realtimeHike: RealtimeHike, onSuccess: (RealtimeHike?) -> Unit = {}, onError: (Error) -> Unit = {}) {
        router.putRealtimeHike(listOf(realtimeHike)).send(
            onSuccess = { _, _, saved ->
                saved.firstOrNull()?.let { storeRealtimeHike(it, realtimeHike) }
                onSuccess(saved.firstOrNull())
            },
            onError = { _, _, e -> onError(e) },
        )
    }

    /**
     * Sends the name and notification status; sync also stores the answer as the last realtime hike.
     */
    fun patchRealtimeHike(realtimeHike: RealtimeHike, sync: Boolean, onSuccess: (RealtimeHike?) -> Unit = {}, onError: (Error) -> Unit = {}) {
        // Only notificationStatus and name are sent; no other field of realtimeHike is part of the
        // patch.
        val body = EvvoroRouter.PatchRealtimeHikeBody(notificationStatus = realtimeHike.notificationStatus, name = realtimeHike.name)
        // With sync false, the answer goes only to onSuccess and the stored realtime hike stays as
        // it was.
        router.patchRealtimeHike(realtimeHike.encodedID, body).send(
            onSuccess = { _, _, saved ->
                if (sync) storeRealtimeHike(saved, realtimeHike)
                onSuccess(saved)
            },
            onError = { _, _, e -> onError(e) },
        )
    }

    /**
     * Shares a point of the current realtime hike; its time is stored on success.
     */
    fun postRealtimePoint(point: RealtimePoint, onSuccess: (RealtimePoint?) -> Unit = {}, onError: (Error) -> Unit = {}) {
        // With no stored realtime hike there is nothing to attach the point to, so onError runs
        // and no request is sent.
        val realtimeHike = PreferencesHelper.lastRealtimeHike ?: return onError(Error("no realtime hike"))
        router.postRealtimePoint(realtimeHike.encodedID, point).send(
            onSuccess = { _, _, saved ->
                PreferencesHelper.lastRealtimePointTime = DateUtils.now()
                onSuccess(saved)
            },
            onError = { _, _, e -> onError(e) },
        )
    }

    /**
     * Follows the current hike and keeps the server's realtime hike in step with it.
     */
    fun syncRealtimeHike(scope: CoroutineScope, onSuccess: (RealtimeHike?) -> Unit = {}, onError: (Error) -> Unit = {}) {
        // Launched in the given scope because the helper collects a flow and suspends until the
        // flow ends. Cancelling the scope stops the following. The qualified name calls the
        // top-level syncRealtimeHike, not this method.
        scope.launch { net.evvoro.evvoro.data.remote.api.syncRealtimeHike(onSuccess, onError) }
    }

    /**
     * Turns an action into at most one server call. NONE answers at once with lastRealtimeHike,
     * CREATE puts a new realtime hike built from hike, UPDATE patches with sync set, and END marks
     * the hike ended. If hike is null for CREATE, or lastRealtimeHike is null for UPDATE or END,
     * nothing is sent and no callback runs.
     */
    fun syncRealtimeHikeWithAction(
        realtimeHikeAction: RealtimeHikeAction,
        hike: Hike?,
        lastRealtimeHike: RealtimeHike?,
        onRealtimeHikeUpdated: (RealtimeHike?) -> Unit,
        onError: (Error) -> Unit,
    ) {
        when (realtimeHikeAction) {
            RealtimeHikeAction.NONE -> onRealtimeHikeUpdated(lastRealtimeHike)
            RealtimeHikeAction.CREATE -> hike?.let {
                // startAt is the hike's createdAt and hikeID is its local id. An empty answer
                // calls neither callback.
                router.putRealtimeHike(listOf(RealtimeHike(name = it.name, startAt = it.createdAt, hikeID = it.id))).send(
                    onSuccess = { _, _, saved -> saved.firstOrNull()?.let { received -> onRealtimeHikeReceived(it, onRealtimeHikeUpdated, onError, received) } },
                    onError = { _, _, e -> onError(e) },
                )
            }
            // sync is true, so the answer is stored as the last realtime hike before
            // onRealtimeHikeUpdated receives it.
            RealtimeHikeAction.UPDATE -> lastRealtimeHike?.let { patchRealtimeHike(it, true, onRealtimeHikeUpdated, onError) }
            RealtimeHikeAction.END -> lastRealtimeHike?.let {
                // The body carries only isEnd. On success the stored realtime hike is cleared
                // without posting MessageRealtimeHikeDidChange, and the ended copy goes to the
                // callback.
                router.patchRealtimeHike(it.encodedID, EvvoroRouter.PatchRealtimeHikeBody(isEnd = true)).send(
                    onSuccess = { _, _, ended ->
                        PreferencesHelper.lastRealtimeHike = null
                        onRealtimeHikeUpdated(ended)
                    },
                    onError = { _, _, e -> onError(e) },
                )
            }
        }
    }

    /**
     * hikeID is set from the local hike before storing, because a null local means
     * storeRealtimeHike copies nothing across.
     */
    fun onRealtimeHikeReceived(hike: Hike, onRealtimeHikeUpdated: (RealtimeHike?) -> Unit, onError: (Error) -> Unit, realtimeHike: RealtimeHike) {
        realtimeHike.hikeID = hike.id
        storeRealtimeHike(realtimeHike, null)
        onRealtimeHikeUpdated(realtimeHike)
    }
}
