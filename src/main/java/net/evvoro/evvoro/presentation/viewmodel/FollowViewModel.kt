/*
 * Backs a follow screen: one list of users whose source depends on followType. The source is
 * either a paged server list of recommendations, followings or followers, or the users found by
 * searching with Facebook friend IDs or phone contact queries. fetchData picks the source and sets
 * progressScenario to LOADING, and each success or failure path sets it back to NONE. follow,
 * followAll and unfollow share that flag, so only one operation runs at a time. Results go into
 * snapshot state lists that Compose observes, and isEnd plus the list size drive paging until
 * reset clears both.
 */
package net.evvoro.evvoro.presentation.viewmodel

import android.content.Context
import android.os.Bundle
import android.util.Log

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.setValue
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope

import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.LoginStatusCallback
import com.facebook.login.LoginManager
import com.skydoves.sandwich.retrofit.datasource.DataSource

import java.lang.ref.WeakReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.common.extensions.getUserFriendlyMessage
import net.evvoro.evvoro.common.extensions.replaceSubrange
import net.evvoro.evvoro.data.local.contacts.ContactsManager
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.local.room.entity.Person
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.data.remote.dto.UserData
import net.evvoro.evvoro.data.remote.dto.error.ContactsError
import net.evvoro.evvoro.data.remote.dto.error.FacebookError
import net.evvoro.evvoro.data.remote.extensions.getTotalRange
import net.evvoro.evvoro.data.remote.extensions.send
import net.evvoro.evvoro.data.remote.extensions.sendFlow
import net.evvoro.evvoro.data.remote.util.ConnectivityProvider
import net.evvoro.evvoro.data.remote.util.NetworkManager
import net.evvoro.evvoro.domain.enums.FollowType
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.util.extensions.getActivity
import net.evvoro.evvoro.presentation.util.extensions.requestReadContactsPermission

/**
 * The constructor does not register for connectivity changes; that happens only between subscribe
 * and unsubscribe.
 */
class FollowViewModel(

    val followType: FollowType,

    private val context: WeakReference<Context>,
    private val userEncodedID: String? = PreferencesHelper.user?.encodedID,
    private val limit: Int = 12,

    fetch: Boolean = true

) : EvvoroViewModel(), ConnectivityProvider.ConnectivityStateListener {

    /**
     * Once set, fetchData does nothing until reset clears it.
     */
    private var isEnd = false

    /**
     * For paged lists this comes from the response headers and decides isEnd.
     */
    var totalUsers by mutableIntStateOf(0)
        private set

    private val _userData = mutableStateListOf<UserDataViewModel>()
    /**
     * A read-only view of the same state list, so Compose sees every change made through
     * _userData.
     */
    val userData: List<UserDataViewModel> = _userData

    private val _contacts = mutableStateListOf<Person>()
    /**
     * Filled only for CONTACTS, with the contacts that did not match any user.
     */
    val contacts: List<Person> = _contacts

    /**
     * With fetch left true, the first load starts as soon as the model is built.
     */
    init {
        if (fetch) {
            fetchData()
        }
    }

    override fun fetchData() {
        // Ignored while another operation is in progress or after the last page, so repeated
        // scroll triggers cannot start overlapping or extra requests.
        if (progressScenario == ProgressScenario.NONE && !isEnd) {
            if (User.isActivatedUser) {
                when (followType) {

                    FollowType.FACEBOOK_FRIENDS -> {
                        context.get()?.let { c ->
                            progressScenario = ProgressScenario.LOADING

                            // Every branch of this callback ends with either a friend search or
                            // progressScenario back at NONE, so the LOADING state set above is
                            // always cleared.
                            val callback = object : LoginStatusCallback {
                                override fun onCompleted(accessToken: AccessToken) {
                                    // patchUserFacebookID runs before the permission check, so the
                                    // profile is patched even when the friend list cannot be read.
                                    patchUserFacebookID(accessToken.userId)
                                    if (accessToken.permissions.contains("user_friends")) {
                                        fetchFacebookFriends(accessToken)
                                    } else {
                                        error = FacebookError("the user_friends permission is not granted")
                                        progressScenario = ProgressScenario.NONE
                                    }
                                }

                                override fun onError(exception: Exception) {
                                    error = FacebookError(exception.toString())
                                    progressScenario = ProgressScenario.NONE
                                }

                                override fun onFailure() {
                                    error = FacebookError(
                                        "access token could not be retrieved")
                                    progressScenario = ProgressScenario.NONE
                                }
                            }

                            // Look up the current Facebook login status
                            LoginManager.getInstance().retrieveLoginStatus(c, callback)
                        } ?: run {
                            // progressScenario was never set to LOADING on this path, so there is
                            // nothing to reset.
                            error = Error("no context")
                        }
                    }

                    FollowType.CONTACTS -> {
                        val context = this.context.get()
                        // The permission request needs a FragmentActivity; any other host falls
                        // through to the "no context" error.
                        val activity = context?.getActivity() as? FragmentActivity
                        if (context != null && activity != null) {
                            // The first lambda runs when read access is granted, the second when
                            // it is refused.
                            activity.requestReadContactsPermission(

                                {
                                    progressScenario = ProgressScenario.LOADING

                                    // Contacts are read on the IO dispatcher, off the main thread.
                                    viewModelScope.launch(Dispatchers.IO) {
                                        val contacts = ContactsManager.getContacts(context)
                                        val queries = getSearchUsersQueries(contacts)
                                        // With nothing to search, every contact is listed as a
                                        // plain contact and no request is made.
                                        if (queries.isEmpty()) {
                                            _contacts.addAll(contacts)
                                            isEnd = true
                                            error = null
                                            progressScenario = ProgressScenario.NONE
                                        } else {
                                            // Example: contacts Ann and Bob are searched, and a
                                            // user is found whose query equals Ann's. Only Bob
                                            // lands in _contacts, the saved queries become Ann's,
                                            // and both contact IDs are stored as searched.
                                            getSearchUsers(queries) { error ->
                                                if (error == null) {
                                                    // Only keep the contacts that were not found as users
                                                    _contacts.addAll(contacts.filter { contact -> userData.all { model -> model.userData.query != contact.query } })
                                                    // Saved so that the next run searches these matched
                                                    // queries again plus only the queries of contacts
                                                    // added since.
                                                    PreferencesHelper.contactsSearchUserQueries =
                                                        userData.mapNotNull { model -> model.userData.query }
                                                    PreferencesHelper.lastSearchedContactsIDs =
                                                        contacts.mapNotNull { contact -> contact.contactID }
                                                }
                                            }
                                        }
                                    }
                                },

                                {
                                    error = ContactsError("the read contacts permission is not granted")
                                    progressScenario = ProgressScenario.NONE
                                }
                            )
                        } else {
                            error = Error("no context")
                            progressScenario = ProgressScenario.NONE
                        }
                    }

                    else -> {
                        val fetchDataResource = getFetchDataResource()
                        if (fetchDataResource != null) {
                            progressScenario = ProgressScenario.LOADING
                            // Example with limit 12 and a header total of 30: pages end at 12 and
                            // 24 entries with isEnd false, and the third page reaches 30, so isEnd
                            // turns true. A missing header gives a total of 0, which ends paging
                            // after one page.
                            fetchDataResource.send(
                                onSuccess = { _, headers, list ->
                                    totalUsers = headers.getTotalRange() ?: 0
                                    list?.let { data ->
                                        _userData.addAll(data.map { user -> UserDataViewModel(user) })
                                    }
                                    isEnd = _userData.size >= totalUsers
                                    error = null
                                    isRefreshing = false
                                    progressScenario = ProgressScenario.NONE
                                },
                                onError = { _, _, error ->
                                    this.error = error
                                    isRefreshing = false
                                    progressScenario = ProgressScenario.NONE
                                }
                            )
                        } else {
                            // No request was started, so progressScenario stays NONE.
                            error = Error("null fetch data resource")
                        }
                    }
                }
            } else {
                error = Error("not activated user")
            }
        }
    }

    /**
     * Paged sources use the current list size as the offset. Example: after 24 loaded users, the
     * next request asks for 12 starting at 24.
     */
    private fun getFetchDataResource(): DataSource<List<UserData>>? {
        return when (followType) {

            FollowType.RECOMMENDATION -> {
                RequestManager.router.getFollowingsRecommendation(limit)
            }

            FollowType.FOLLOWING -> {
                userEncodedID?.let {
                    RequestManager.router.getFollowings(it, userData.size, limit)
                }
            }

            FollowType.FOLLOWER -> {
                userEncodedID?.let {
                    RequestManager.router.getFollowers(it, userData.size, limit)
                }
            }

            else -> null
        }
    }

    /***********************************************************************************************
     * Facebook
     **********************************************************************************************/

    fun fetchFacebookFriends(accessToken: AccessToken) {
        // Only the id field is requested; objects without a string id are skipped, and a null
        // response counts as no friends.
        GraphRequest.newMyFriendsRequest(accessToken) { json, _ ->
            val ids = ArrayList<String>()
            json?.let {
                for (i in 0 until it.length()) {
                    (it.getJSONObject(i).get("id") as? String)?.let { id -> ids.add(id) }
                }
            }
            // No friends ends the load with no error and an empty list.
            if (ids.isEmpty()) {
                error = null
                progressScenario = ProgressScenario.NONE
            } else {
                getSearchUsers(ids)
            }
        }.apply {
            parameters = Bundle().apply {
                putString("fields", "id")
            }
        }.executeAsync()
    }

    fun patchUserFacebookID(facebookID: String) {
        PreferencesHelper.user?.let {
            // Skips the network call when the stored ID already matches. Otherwise the cached user
            // is changed before the request, the server's returned user replaces it on success,
            // and a failure is only logged.
            if (it.fbId != facebookID) {
                it.fbId = facebookID
                RequestManager.patchUser(
                    it,
                    { user -> PreferencesHelper.user = user },
                    { statusCode, error ->
                        Log.e(TAG, "[$statusCode] ${error.getUserFriendlyMessage()}")
                    }
                )
            }
        }
    }

    /***********************************************************************************************
     * Follow
     **********************************************************************************************/

    fun follow(userData: UserData) {
        // Replaces the matching entry with a new view model marked as following, so the state list
        // reports a change. When no entry matches, the returned user is appended instead.
        fun onSuccess(data: UserData?) {
            data?.let { data ->
                _userData.find { it.userData.encodedID == data.encodedID }?.apply {
                    val index = _userData.indexOf(this)
                    // The range index..index swaps exactly one element in place, keeping list
                    // order.
                    _userData.replaceSubrange(
                        index..index,
                        listOf(UserDataViewModel(data.copy(isFollowing = true)))
                    )
                } ?: run {
                    _userData.add(UserDataViewModel(data))
                }
            }
            error = null
            progressScenario = ProgressScenario.NONE
        }

        // Does nothing while another load or follow change runs.
        if (progressScenario == ProgressScenario.NONE) {
            progressScenario = ProgressScenario.UPSERTING
            RequestManager.postFollowings(
                userData.encodedID,
                { onSuccess(it) },
                {
                    error = Error(it.toString())
                    progressScenario = ProgressScenario.NONE
                }
            )
        }
    }

    /**
     * Replaces the whole list but leaves totalUsers and isEnd as they were.
     */
    fun updateUserData(userData: List<UserData>) {
        _userData.clear()
        _userData.addAll(userData.map { UserDataViewModel(it) })
    }

    fun followAll() {
        fun onSuccess(data: UserData?) {
            data?.let { data ->
                _userData.find { it.userData.encodedID == data.encodedID }?.apply {
                    val index = _userData.indexOf(this)
                    _userData.replaceSubrange(
                        index..index,
                        listOf(UserDataViewModel(data.copy(isFollowing = true)))
                    )
                } ?: run {
                    _userData.add(UserDataViewModel(data))
                }
            }
        }

        if (progressScenario == ProgressScenario.NONE) {
            progressScenario = ProgressScenario.UPSERTING
            // Requests are built only for users not yet followed.
            val flows = userData.mapNotNull { model ->
                if (!model.userData.isFollowing) {
                    RequestManager.router.postFollowings(model.userData.encodedID)
                        .sendFlow()
                } else {
                    null
                }
            }
            if (flows.isEmpty()) {
                progressScenario = ProgressScenario.NONE
                return
            }
            viewModelScope.launch(Dispatchers.IO) {
                // combine waits until every request flow has emitted and then passes all results
                // together, so the list updates once for the whole batch. Any thrown error goes to
                // catch instead.
                combine(flows) { it }
                    .catch { e ->
                        error = Error(e.toString())
                        progressScenario = ProgressScenario.NONE
                    }
                    .collect { triples ->
                        triples.forEach {
                            onSuccess(it.third as UserData?)
                        }
                        // The stored following count grows by the number of follow requests that
                        // returned.
                        PreferencesHelper.numFollowings += triples.size
                        progressScenario = ProgressScenario.NONE
                    }
            }
        }
    }

    fun unfollow(userData: UserData) {
        // The server answers with the unfollowed IDs; each one found in the list is rebuilt with
        // isFollowing false, and IDs not in the list are ignored.
        fun onSuccess(list: List<String>?) {
            list?.forEach { encodedID ->
                _userData.find { it.userData.encodedID == encodedID }?.apply {
                    val index = _userData.indexOf(this)
                    _userData.replaceSubrange(
                        index..index,
                        listOf(UserDataViewModel(this.userData.copy(isFollowing = false)))
                    )
                }
            }
            error = null
            progressScenario = ProgressScenario.NONE
        }

        if (progressScenario == ProgressScenario.NONE) {
            // Uses DELETING rather than UPSERTING, so the UI can tell the two in-flight states
            // apart.
            progressScenario = ProgressScenario.DELETING
            RequestManager.deleteFollowings(
                listOf(userData.encodedID),
                { onSuccess(it) },
                {
                    error = Error(it.toString())
                    progressScenario = ProgressScenario.NONE
                }
            )
        }
    }

    /***********************************************************************************************
     * Contacts
     **********************************************************************************************/

    private fun getSearchUsersQueries(contacts: List<Person>): List<String> {
        // A contact counts as new when its contactID is not among the IDs stored after the last
        // search.
        val lastSearchedContactsIDs = PreferencesHelper.lastSearchedContactsIDs
        val newContacts = contacts.filter { contact -> !lastSearchedContactsIDs.contains(contact.contactID) }
        // Example: saved queries [a, b] plus new contacts with queries c and a blank one give [a,
        // b, c].
        val queries = PreferencesHelper.contactsSearchUserQueries
        // Saved queries followed by the non-blank queries of contacts not searched before
        return queries + newContacts.map { contact -> contact.query }.filter { query -> !query.isBlank() }
    }

    private fun getSearchUsers(queries: List<String>, completion: ((Error?) -> Unit)? = null) {
        // Example with limit 12 and 30 queries: three requests for 12, 12 and 6 comma-joined
        // queries, each starting at offset 0 and asking for as many results as it has queries.
        val flows = queries.chunked(limit).map { chunk ->
            RequestManager.router.getSearchUsers(
                chunk.joinToString(","),
                0,
                chunk.size
            ).sendFlow()
        }
        viewModelScope.launch(Dispatchers.IO) {
            combine(flows) { it }
                .catch { e ->
                    error = Error(e.toString())
                    progressScenario = ProgressScenario.NONE
                }
                .collect { triples ->
                    totalUsers = triples.sumOf { triple -> (triple.third as List<UserData>?)?.size ?: 0 }
                    // Search results arrive in one batch, so paging stops after it.
                    isEnd = true
                    triples.forEach { triple ->
                        (triple.third as List<UserData>?)?.let { users ->
                            _userData.addAll(users.map { UserDataViewModel(it) })
                        }
                    }
                    error = null
                    progressScenario = ProgressScenario.NONE
                    // Called only after a successful collect, and always with the null error set
                    // just above.
                    completion?.invoke(error)
                }
        }
    }

    /***********************************************************************************************
     * Connectivity
     **********************************************************************************************/

    fun subscribe() {
        // Pair each call with unsubscribe; until then NetworkManager keeps a reference to this
        // model.
        NetworkManager.addListener(this)
    }

    fun unsubscribe() {
        NetworkManager.removeListener(this)
    }

    /***********************************************************************************************
     * Overrides
     **********************************************************************************************/

    override fun onConnectivityStateChange(available: Boolean) {
        if (available) {
            // Retries only when nothing loaded and the last attempt left an error, so an already
            // filled list is never reloaded on reconnect.
            if (_userData.isEmpty() && error != null) {
                refetchData()
            }
        }
    }

    /**
     * Clearing the list also resets the paging offset to 0, and clearing isEnd lets fetchData run
     * again.
     */
    override fun reset() {
        super.reset()
        _userData.clear()
        _contacts.clear()
        isEnd = false
    }

    /***********************************************************************************************
     * Getters
     **********************************************************************************************/

    fun isEnd(): Boolean = isEnd

    /**
     * An empty list also returns true.
     */
    fun isAllFollowing(): Boolean = userData.all { model -> model.userData.isFollowing }
}
