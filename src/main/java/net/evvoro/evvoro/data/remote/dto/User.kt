/*
 * Describes one account received from the server as JSON and passes it between Android components
 * through a Parcel. Computed properties derive login methods, page and avatar addresses, the
 * earliest subscription expiry and the pro and cancellation states from the stored fields. The
 * companion object answers session questions about the signed-in user, using the copy held in
 * PreferencesHelper together with RequestManager. It also gates actions behind login or activation
 * dialogs and logs the user out. writeToParcel and Creator.createFromParcel must handle the fields
 * in exactly the same order.
 */
package net.evvoro.evvoro.data.remote.dto

import android.content.Context
import android.icu.util.TimeUnit
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.webkit.CookieManager
import androidx.fragment.app.FragmentManager
import com.facebook.login.LoginManager
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.text.DateFormat
import java.time.LocalDate
import java.time.Period
import java.util.Calendar
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import net.evvoro.evvoro.common.enums.Limit
import net.evvoro.evvoro.common.extensions.add
import net.evvoro.evvoro.common.extensions.dateAtStartOf
import net.evvoro.evvoro.common.extensions.daysTo
import net.evvoro.evvoro.common.extensions.durationSince
import net.evvoro.evvoro.common.extensions.toLocalDate
import net.evvoro.evvoro.common.extensions.toBase64Url
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.extensions.clearCookies
import net.evvoro.evvoro.data.remote.util.NetworkManager
import net.evvoro.evvoro.domain.enums.ActivityType
import net.evvoro.evvoro.domain.enums.Gender
import net.evvoro.evvoro.domain.enums.LoginMethod
import net.evvoro.evvoro.domain.enums.PrimaryNeed
import net.evvoro.evvoro.domain.enums.PromotionInterval
import net.evvoro.evvoro.domain.enums.UserState
import net.evvoro.evvoro.presentation.auth.GoogleSignInManager
import net.evvoro.evvoro.presentation.enums.AnalyticsEventParameter
import net.evvoro.evvoro.presentation.ui.fragment.BaseFragment
import net.evvoro.evvoro.presentation.ui.fragment.dialog.MaterialAlertDialogFragment
import net.evvoro.evvoro.presentation.util.extensions.getLocale

/**
 * Every constructor parameter has a default, so a User can be built empty and filled field by
 * field. All fields are mutable except validSubscriptions.
 */
data class User(
        @SerializedName("id")
        @Expose
        var id: UUID? = null,

        @SerializedName("encodedID")
        @Expose
        var encodedID: String = "",

        @SerializedName("displayName")
        @Expose
        var displayName: String = "",

        @SerializedName("username")
        @Expose
        var username: String = "",

        @SerializedName("email")
        @Expose
        var email: String = "",

        @SerializedName("introduction")
        @Expose
        var introduction: String = "",

        @SerializedName("gender")
        @Expose
        var gender: Gender = Gender.UNKNOWN,

        @SerializedName("state")
        @Expose
        var state: UserState = UserState.NONACTIVATED,

        @SerializedName("avatarURL")
        @Expose
        var avatarURL: String = "",

        @SerializedName("coverURL")
        @Expose
        var coverURL: String = "",

        @SerializedName("createdAt")
        @Expose
        var createdAt: Date = Date(),

        @SerializedName("lastLoginTime")
        @Expose
        var lastLoginTime: Date = Date(),

        @SerializedName("bornAt")
        @Expose
        var bornAt: Date? = null,

        @SerializedName("updateCount")
        @Expose
        var updateCount: Int = 0,

        @SerializedName("fbID")
        @Expose
        var fbId: String? = null,

        @SerializedName("googleID")
        @Expose
        var googleId: String? = null,

        @SerializedName("isPro")
        @Expose
        var isPro: Boolean = false,

        @SerializedName("locale")
        @Expose
        var locale: String? = null,

        @SerializedName("weight")
        @Expose
        var weight: Double? = null,

        @SerializedName("isSponsor")
        @Expose
        var isSponsor: Boolean = false,

        @SerializedName("appleID")
        @Expose
        var appleID: String? = null,

        @SerializedName("emailLoginAvailable")
        @Expose
        var emailLoginAvailable: Boolean? = null,

        @SerializedName("validSubscriptions")
        @Expose
        val validSubscriptions: List<Subscription>? = null,

        @SerializedName("isoA3CountryCode")
        @Expose
        var isoA3CountryCode: String? = null,

        @SerializedName("interestedActivityTypes")
        @Expose
        var interestedActivityTypes: List<ActivityType>? = null,

        @SerializedName("primaryNeeds")
        @Expose
        var primaryNeeds: List<PrimaryNeed>? = null

) : Parcelable {

  val avatarAbsoluteURL: Uri?
    get() {
      // An empty or whitespace-only avatarURL yields null rather than being parsed.
      if (avatarURL.isBlank()) {
        return null
      }

      val avatarURI = Uri.parse(avatarURL)
      // An absolute URI is returned as is. A relative path such as "avatars/a.png" is appended to
      // the site's base address, which already ends with a slash.
      return if (avatarURI.isAbsolute) avatarURI else Uri.parse("https://trails.example/".plus(avatarURL))
    }

  // Builds the list in a fixed order: Google, Facebook, Apple, then email. A blank identifier
  // counts as absent, so a user with none set gets an empty list.
  val loginMethods: List<LoginMethod>
    get() {
      val methods = ArrayList<LoginMethod>()

      if (!googleId.isNullOrBlank()) {
        methods.add(LoginMethod.GOOGLE)
      }

      if (!fbId.isNullOrBlank()) {
        methods.add(LoginMethod.FACEBOOK)
      }

      if (!appleID.isNullOrBlank()) {
        methods.add(LoginMethod.APPLE)
      }

      // Null and false both leave email out; only an explicit true adds it.
      if (emailLoginAvailable == true) {
        methods.add(LoginMethod.EMAIL)
      }

      return methods
    }

  // An empty username yields the bare base address.
  val pageUrl: String get() = "https://trails.example/" + username

  // Returns null when the subscription list is null or empty. Otherwise it starts from the
  // earliest expiredAt across all subscriptions.
  val proExpiredAt: Date?
    get() {
      val subscriptions = validSubscriptions
      if (subscriptions == null) {
        return null
      }
      else if (subscriptions.isEmpty()) {
        return null
      }

      // lastExpiredAt ends as the earliest date, because it is replaced whenever a later entry
      // expires sooner.
      var lastExpiredAt = subscriptions[0].expiredAt

      for (i in 1 until subscriptions.size) {
        val date = subscriptions[i].expiredAt

        if (lastExpiredAt > date) {
          lastExpiredAt = date
        }
      }

      // One second before the start of the earliest expiry day
      val startAt = lastExpiredAt.dateAtStartOf(TimeUnit.DAY)
      // With the earliest expiry at 14:30 on some day, the result is 23:59:59 on the day before. A
      // null from dateAtStartOf passes through as null.
      return startAt?.add(-1, Calendar.SECOND)
    }

  val signUpUrl: String
    get() {
      return "https://trails.example/signup/$encodedID?platform=android"
    }

  val token: String
    get() {
      return "$email:$id:$encodedID".toByteArray().toBase64Url()
    }

  // Any pro user passes at once. Otherwise the grace end comes from the companion, which reads the
  // stored proExpiredAt preference rather than this instance's subscriptions.
  val isBeforeProMapGracePeriod: Boolean
    get() {
      if (isPro) {
        return true
      }

      val proMapGracePeriodEndDate = proMapGracePeriodEndDate
      if (proMapGracePeriodEndDate != null) {
        // Strictly before: at the exact end instant the result is already false.
        return Date().before(proMapGracePeriodEndDate)
      }

      // With no stored expiry there is no grace period, so a non-pro user gets false.
      return false
    }

  val isNewUser: Boolean
    get() {
      // 当前时间与创建时间区间小于等于 15 分钟
      val minutes = Date().durationSince(createdAt, java.util.concurrent.TimeUnit.MINUTES)
      // createdAt defaults to the moment of construction, so a User built without that field
      // counts as new.
      return minutes <= 15
    }

  // Non-pro users are never reported as cancelled. A pro user with a null or empty subscription
  // list counts as cancelled; otherwise the result is true only when every subscription is
  // cancelled.
  val isProCancelled: Boolean
    get() {
      if (!isPro) {
        return false
      }

      if (validSubscriptions == null) {
        return true
      }

      if (validSubscriptions.isEmpty()) {
        return true
      }

      // The first subscription that is not cancelled ends the check at once with false.
      validSubscriptions.forEach { subscription ->
        if (!subscription.isCancelled()) {
          return false
        }
      }

      return true
    }

  // Builds analytics event parameters. Six keys are always present, while language, birthday, age
  // and activity types are added only when their source field is non-null.
  fun properties(context: Context): Map<String, String> {
    // The last login time is formatted as a short date in the context's locale, so the value
    // varies with device language and drops the time of day.
    val dateFormat = DateFormat.getDateInstance(DateFormat.SHORT, context.getLocale())
    val properties = mutableMapOf(
            AnalyticsEventParameter.GENDER.value to gender.gender,
            AnalyticsEventParameter.ACCOUNT_CREATED_TIMESTAMP_IN_MS.value to createdAt.time.toString(),
            AnalyticsEventParameter.IS_PRO.value to isPro.toString(),
            AnalyticsEventParameter.IS_SPONSOR.value to isSponsor.toString(),
            AnalyticsEventParameter.STATE.value to state.state,
            AnalyticsEventParameter.LAST_LOGIN_TIME.value to dateFormat.format(lastLoginTime)
    )

    locale?.let { properties[AnalyticsEventParameter.LANGUAGE.value] = locale as String }
    bornAt?.let {
      properties[AnalyticsEventParameter.BIRTHDAY_TIMESTAMP_IN_MS.value] = (bornAt as Date).time.toString()
      // Age counts whole years, so a user one day short of a birthday still gets the lower number.
      properties[AnalyticsEventParameter.AGE.value] = Period.between((bornAt as Date).toLocalDate(), LocalDate.now()).years.toString()
    }
    // Activity types are mapped to their type strings and duplicates are removed, keeping the
    // first occurrence, before joining with commas. A list holding one type twice yields that
    // type's string once.
    interestedActivityTypes?.let { types ->
      properties[AnalyticsEventParameter.INTERESTED_ACTIVITY_TYPES.value] = types.map { type: ActivityType -> type.type }.distinct().joinToString(",")
    }
    return properties
  }

  // No file descriptors are written, so the content flags are zero.
  override fun describeContents(): Int {
    return 0
  }

  // Writes the fields in a fixed order that Creator.createFromParcel reads back one for one.
  // Adding, removing or reordering a field here must be mirrored there, or every later read is
  // misaligned.
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeSerializable(id)
    dest.writeString(encodedID)
    dest.writeString(displayName)
    dest.writeString(username)
    dest.writeString(email)
    dest.writeString(introduction)
    // Enums are written by name and restored with valueOf, so a renamed constant cannot be read
    // back from an older parcel.
    dest.writeString(gender.name)
    dest.writeString(state.name)
    dest.writeString(avatarURL)
    dest.writeString(coverURL)
    dest.writeSerializable(createdAt)
    dest.writeSerializable(lastLoginTime)
    dest.writeSerializable(bornAt)
    dest.writeInt(updateCount)
    dest.writeString(fbId)
    dest.writeString(googleId)
    dest.writeInt(if (isPro) 1 else 0)
    dest.writeString(locale)
    // Nullable values without a null form in Parcel are preceded by a flag int, 0 for null and 1
    // for present. The value itself follows only when the flag is 1.
    if (weight == null) {
      dest.writeInt(0)
    }
    else {
      dest.writeInt(1)
      dest.writeDouble(weight!!)
    }

    dest.writeInt(if (isSponsor) 1 else 0)
    dest.writeString(appleID)

    if (emailLoginAvailable == null) {
      dest.writeInt(0)
    }
    else {
      dest.writeInt(1)
      dest.writeInt(if (emailLoginAvailable == true) 1 else 0)
    }

    // Lists are written as the presence flag, then the element count, then each element as a
    // Parcelable.
    if (validSubscriptions == null) {
      dest.writeInt(0)
    }
    else {
      dest.writeInt(1)
      dest.writeInt(validSubscriptions.size)
      validSubscriptions.forEach { subscription ->
        dest.writeParcelable(subscription, flags)
      }
    }

    dest.writeString(isoA3CountryCode)

    if (interestedActivityTypes == null) {
      dest.writeInt(0)
    }
    else {
      dest.writeInt(1)
      dest.writeInt(interestedActivityTypes!!.size)
      interestedActivityTypes?.forEach { type ->
        dest.writeParcelable(type, flags)
      }
    }

    if (primaryNeeds == null) {
      dest.writeInt(0)
    }
    else {
      dest.writeInt(1)
      dest.writeInt(primaryNeeds!!.size)
      primaryNeeds?.forEach { need ->
        dest.writeParcelable(need, flags)
      }
    }
  }

  class Creator : Parcelable.Creator<User> {
    override fun createFromParcel(source: Parcel): User {
      // Reads exactly what writeToParcel wrote, in the same order. The non-null string fields are
      // cast from readString, which relies on the write side having stored non-null values; a null
      // would throw here.
      val userid = source.readSerializable() as UUID?
      val encodedId = source.readString() as String
      val userDisplayName = source.readString() as String
      val userUsername = source.readString() as String
      val userEmail = source.readString() as String
      val userIntroduction = source.readString() as String
      val userGender = Gender.valueOf(source.readString() as String)
      val userState = UserState.valueOf(source.readString() as String)
      val avatarLinkURL = source.readString() as String
      val userCoverURL = source.readString() as String
      val userCreatedAt = source.readSerializable() as Date
      val userLastLoginTime = source.readSerializable() as Date
      val userBornAt = source.readSerializable() as Date?
      val userUpdateCount = source.readInt()
      val userFbId = source.readString()
      val userGoogleId = source.readString()
      val userIsPro = source.readInt() != 0
      val userLocale = source.readString()
      // The flag int is read first, and the double is read only when that flag is non-zero,
      // matching the write side.
      val weight = if (source.readInt() == 0) null else source.readDouble()
      val userIsSponsor = source.readInt() != 0
      val appleId = source.readString()
      // A present value takes two ints: the flag, then 1 for true or 0 for false.
      val loginAvailable = if (source.readInt() == 0) null else source.readInt() != 0

      var subscriptions: MutableList<Subscription>? = null

      // After the flag, the count is read once as the range bound. That many Parcelables are then
      // read using this class's loader.
      if (source.readInt() != 0) {
        subscriptions = mutableListOf<Subscription>()
        (0 until source.readInt()).forEach { _ ->
          subscriptions.add(source.readParcelable<Subscription>(User::class.java.classLoader)!!)
        }
      }

      val country3Code = source.readString()
      var types: MutableList<ActivityType>? = null

      if (source.readInt() != 0) {
        types = mutableListOf()

        for (i in 0 until source.readInt()) {
          types.add(source.readParcelable<ActivityType>(User::class.java.classLoader)!!)
        }
      }

      var primaryNeeds: MutableList<PrimaryNeed>? = null
      if (source.readInt() != 0) {
        primaryNeeds = mutableListOf<PrimaryNeed>()
        (0 until source.readInt()).forEach { _ ->
          primaryNeeds.add(source.readParcelable<PrimaryNeed>(User::class.java.classLoader)!!)
        }
      }

      // Arguments are passed by position, so their order must match the constructor's parameter
      // order.
      return User(userid,
              encodedId,
              userDisplayName,
              userUsername,
              userEmail,
              userIntroduction,
              userGender,
              userState,
              avatarLinkURL,
              userCoverURL,
              userCreatedAt,
              userLastLoginTime,
              userBornAt,
              userUpdateCount,
              userFbId,
              userGoogleId,
              userIsPro,
              userLocale,
              weight,
              userIsSponsor,
              appleId,
              loginAvailable,
              subscriptions,
              country3Code,
              types,
              primaryNeeds)
    }

    override fun newArray(size: Int): Array<User?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    /**
     * JvmField exposes CREATOR as a static field, which is where the Android Parcelable mechanism
     * looks for the creator.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<User> = Creator()

    /**
     * 是否是会员
     */
    val isPro: Boolean
        get() {
          // Reads the stored user rather than any particular instance, and gives false whenever no
          // one is signed in.
          if (isUserAuthenticated) {
            PreferencesHelper.user?.let { user: User ->
              if (user.isPro) {
                return true
              }
            }
          }

          return false
        }

    @JvmName("isProNow")
    fun isPro() = isPro

    /**
     * 是不是激活的用户
     */
    val isActivatedUser: Boolean
        get() {
          if (isUserAuthenticated) {
            // Only the ACTIVATED state counts; any other state of the stored user gives false.
            PreferencesHelper.user?.let { user: User ->
              if (user.state == UserState.ACTIVATED) {
                return true
              }
            }
          }

          return false
        }

    /**
     * 当前用户是否已经授权
     */
    val isUserAuthenticated: Boolean
        get() {
          // Both a signed-in request state and a stored user are required. Clearing the stored
          // user in logout is therefore enough to make this false.
          return RequestManager.logined() && PreferencesHelper.user != null
        }

    /**
     * Signs out of Facebook, starts the Google sign-out, clears web cookies, reinitializes
     * RequestManager and finally clears the stored user.
     */
    fun logout(context: Context) {
      LoginManager.getInstance().logOut()
      // The Google sign-out runs in GlobalScope and is not awaited, so it may still be running
      // after this method returns.
      GlobalScope.launch { GoogleSignInManager.signOut(context) }

      val cookieManager = CookieManager.getInstance()
      cookieManager.clearCookies()

      RequestManager.initialize(context)

      PreferencesHelper.user = null
    }

    /**
     * Returns true only when the stored user is signed in and activated. Otherwise it shows one
     * dialog and returns false.
     */
    fun authorization(manager: FragmentManager,
                      errorTitle: String,
                      loginErrorMessage: String,
                      context: Context,
                      navigation: BaseFragment.FragmentNavigation? = null): Boolean {
      // Sign-in is checked first, so a user who is neither signed in nor activated sees only the
      // login dialog.
      if (!isUserAuthenticated) {
        MaterialAlertDialogFragment.safeShowLogin(manager, errorTitle, loginErrorMessage, context, navigation)
        return false
      }

      if (!isActivatedUser) {
        MaterialAlertDialogFragment.safeShowActivation(manager, errorTitle, context, navigation)
        return false
      }

      return true
    }

    /**
     * For a pro user, counts days from the latest subscription updatedAt up to now. With no
     * subscriptions the start falls back to now, and non-pro users get 0.
     */
    val proDays: Long
      get() = if (isPro) {
        (PreferencesHelper.user?.validSubscriptions?.maxOfOrNull { it.updatedAt } ?: Date()).daysTo(Date())
      }
      else {
        0
      }

    val proMapGracePeriodEndDate: Date?
      get() {
        // Adds the Limit grace period, in days, to the stored expiry. The result is null when no
        // expiry is stored.
        return PreferencesHelper.proExpiredAt?.add(Limit.PRO_MAPS_GRACE_PERIOD.limit, Calendar.DAY_OF_MONTH)
      }

    /**
     * 可否显示会员定价页提示
     */
    fun canPricingViewPrompt(interval: PromotionInterval): Boolean {
      // All four conditions must hold: the network is reachable, the user is not pro, the user is
      // activated, and at least interval.days days have passed since the stored last pricing view
      // time, read as epoch milliseconds.
      return NetworkManager.isNetworkReachable() && !isPro && isActivatedUser && Date().durationSince(Date(PreferencesHelper.lastPricingViewPresentTime), java.util.concurrent.TimeUnit.DAYS) >= interval.days
    }
  }
}
