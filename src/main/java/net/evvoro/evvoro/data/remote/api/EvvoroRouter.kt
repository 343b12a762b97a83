/*
 * Declares the app's backend HTTP contract: each method pairs a verb and path with how its
 * arguments are placed (path segments, query parameters, a JSON body or multipart parts) and the
 * model the response is read into, wrapped in a Sandwich DataSource. The interface holds no state
 * and sets no call order. Paged lists take a required offset and limit. Several paths have a twin
 * that adds count=true and returns an Int total instead of items. Bulk sync uses PUT with a list
 * body, and bulk delete sends its IDs in a DELETE body.
 */
package net.evvoro.evvoro.data.remote.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.skydoves.sandwich.retrofit.datasource.DataSource
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import java.io.File
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import net.evvoro.evvoro.data.enums.NotificationStatus
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.data.local.room.entity.HikingLocation
import net.evvoro.evvoro.data.local.room.entity.HikingRecord
import net.evvoro.evvoro.data.local.room.entity.Person
import net.evvoro.evvoro.data.local.room.entity.TrackPoint
import net.evvoro.evvoro.data.local.room.entity.TrackSegment
import net.evvoro.evvoro.data.remote.dto.Advertisement
import net.evvoro.evvoro.data.remote.dto.AppleIDCredential
import net.evvoro.evvoro.data.remote.dto.ConnectedBrand
import net.evvoro.evvoro.data.remote.dto.EmailInvitation
import net.evvoro.evvoro.data.remote.dto.Engagement
import net.evvoro.evvoro.data.remote.dto.ExploreCuration
import net.evvoro.evvoro.data.remote.dto.Feed
import net.evvoro.evvoro.data.remote.dto.Gear
import net.evvoro.evvoro.data.remote.dto.GearCategory
import net.evvoro.evvoro.data.remote.dto.GearList
import net.evvoro.evvoro.data.remote.dto.GearListItem
import net.evvoro.evvoro.data.remote.dto.HikeClap
import net.evvoro.evvoro.data.remote.dto.HikeComment
import net.evvoro.evvoro.data.remote.dto.IAPProducts
import net.evvoro.evvoro.data.remote.dto.Notification
import net.evvoro.evvoro.data.remote.dto.NotificationToken
import net.evvoro.evvoro.data.remote.dto.NotificationUser
import net.evvoro.evvoro.data.remote.dto.PaymentReminder
import net.evvoro.evvoro.data.remote.dto.PopularKeyword
import net.evvoro.evvoro.data.remote.dto.Post
import net.evvoro.evvoro.data.remote.dto.ProReview
import net.evvoro.evvoro.data.remote.dto.Rank
import net.evvoro.evvoro.data.remote.dto.RealtimeHike
import net.evvoro.evvoro.data.remote.dto.RealtimePoint
import net.evvoro.evvoro.data.remote.dto.Route
import net.evvoro.evvoro.data.remote.dto.Subscription
import net.evvoro.evvoro.data.remote.dto.Trail
import net.evvoro.evvoro.data.remote.dto.UploadedFiles
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.data.remote.dto.UserData

/**
 * The parameter annotations, not the Kotlin parameter names, decide what goes on the wire, so
 * renaming a Kotlin parameter is harmless but changing an annotation's string changes the request.
 */
interface EvvoroRouter {

    /**
     * The map becomes a flat JSON object of string fields; the keys are chosen by callers, so
     * nothing here fixes which fields a signup needs.
     */
    @POST("/signup")
    fun postSignup(@Body body: Map<String, String>): DataSource<User>

    @POST("/facebook/signup")
    fun postFacebookSignup(@Body body: Map<String, String>): DataSource<User>

    @POST("/google/signup")
    fun postGoogleSignup(@Body body: Map<String, String>): DataSource<User>

    /**
     * Unlike the Facebook and Google variants, Apple signup sends a typed AppleIDCredential
     * instead of a free-form map; postAppleLogin below does the same.
     */
    @POST("/apple/signup")
    fun postAppleSignup(@Body credentials: AppleIDCredential): DataSource<User>

    @POST("/login")
    fun postLogin(@Body body: Map<String, String>): DataSource<User>

    @POST("/facebook/login")
    fun postFacebookLogin(@Body body: Map<String, String>): DataSource<User>

    @POST("/google/login")
    fun postGoogleLogin(@Body body: Map<String, String>): DataSource<User>

    @POST("/apple/login")
    fun postAppleLogin(@Body credentials: AppleIDCredential): DataSource<User>

    /**
     * Logout and session renewal send no body and map the response to Unit, so callers only learn
     * success or failure.
     */
    @POST("/logout")
    fun logout(): DataSource<Unit>

    @POST("/session/renewal")
    fun postSessionRenewal(): DataSource<Unit>

    @GET("/csrf-token")
    fun getCSRFToken(): DataSource<ResponseBody>

    @POST("email/verification-code")
    fun postEmailVerificationCode(): DataSource<Unit>

    @POST("email/verification")
    fun postEmailVerification(@Body body: Map<String, String>): DataSource<User>

    @POST("email/password")
    fun postEmailPassword(@Body body: Map<String, String>): DataSource<Unit>

    /**
     * encodedID fills the {encodedID} segment and is URL-encoded first, so a slash inside an ID
     * stays part of one segment instead of adding a path level.
     */
    @GET("/users/{encodedID}")
    fun getUser(@Path("encodedID") encodedID: String): DataSource<User>

    /**
     * The whole User object is serialized as the PATCH body.
     */
    @PATCH("/users/{encodedID}")
    fun patchUser(@Path("encodedID") encodedID: String, @Body body: User): DataSource<User>

    @PATCH("/users/{encodedID}/country")
    fun patchUserCountry(
        @Path("encodedID") userID: String,
        @Body patchUserCountryRequest: HikingLocation,
    ): DataSource<User>

    /**
     * Each element of fields becomes its own fields= parameter, so ["a","b"] sends
     * fields=a&fields=b; null elements are skipped rather than sent.
     */
    @GET("/users/{encodedID}/engagement")
    fun getEngagement(
        @Path("encodedID") id: String,
        @Query("fields") related: List<String?>,
    ): DataSource<Engagement>

    /**
     * offset and limit are plain Ints with no defaults, so every call sends both; paging by 20
     * means passing offset 0, then 20, then 40.
     */
    @GET("/users/{encodedID}/followers")
    fun getFollowers(
        @Path("encodedID") encodedID: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): DataSource<List<UserData>>

    @GET("/users/{encodedID}/followings")
    fun getFollowings(
        @Path("encodedID") encodedID: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): DataSource<List<UserData>>

    /**
     * The single ID string is the whole request body, not wrapped in an object.
     */
    @POST("/followings")
    fun postFollowings(@Body encodedID: String): DataSource<UserData>

    @HTTP(method = "DELETE", path = "/followings", hasBody = true)
    fun deleteFollowings(@Body encodedIDs: List<String?>): DataSource<List<String>>

    @GET("/followings/recommendation")
    fun getFollowingsRecommendation(@Query("limit") limit: Int): DataSource<List<UserData>>

    @GET("/tasks/latest")
    fun getLatestTask(): DataSource<Notification>

    @GET("/announcements/latest")
    fun getLatestAnnouncement(): DataSource<Notification>

    /**
     * The response body is read as a bare Int, not as a model object.
     */
    @GET("/notifications/unread")
    fun getUnreadNotifications(): DataSource<Int>

    @GET("/notifications")
    fun getNotifications(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): DataSource<List<NotificationUser>>

    /**
     * Marks every notification read in one call and reads the response as a list of
     * NotificationUser.
     */
    @POST("/notifications/read")
    fun postReadAllNotifications(): DataSource<List<NotificationUser>>

    @POST("/notifications/{encodedID}/read")
    fun postReadNotification(@Path("encodedID") encodedID: String): DataSource<NotificationUser>

    /**
     * The Kotlin parameter is called status, but its value is sent under the query key category. A
     * null status or query leaves that parameter out, so getHikes(id, null, offset = 0, limit =
     * 10) sends only offset and limit.
     */
    @GET("/users/{encodedID}/hikes")
    fun getHikes(
        @Path("encodedID") encodedID: String,
        @Query("category") status: String?,
        @Query("query") query: String? = null,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): DataSource<List<Hike>>

    @GET("/users/{encodedID}/trails")
    fun getTrails(
        @Path("encodedID") encodedID: String,
        @Query("category") status: String?,
        @Query("query") query: String? = null,
        @Query("offset") page: Int,
        @Query("limit") pageSize: Int,
    ): DataSource<List<Trail>>

    /**
     * Despite the method name, this is a GET of one trail under one user's path, and the response
     * is read as a list of Rank.
     */
    @GET("/users/{userEncodedID}/trails/{trailEncodedID}")
    fun getCompletedTrailRank(
        @Path("userEncodedID") userEncodedID: String,
        @Path("trailEncodedID") trailEncodedID: String,
    ): DataSource<List<Rank>>

    @GET("/gear-lists")
    fun getGearLists(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): DataSource<List<GearList>>

    @GET("/gear-lists/{encodedID}")
    fun getGearList(@Path("encodedID") encodedID: String): DataSource<GearList>

    /**
     * A POST with no body on the list's copy path; the response is read as a GearList.
     */
    @POST("/gear-lists/{encodedID}/copy")
    fun copyGearList(@Path("encodedID") encodedID: String): DataSource<GearList>

    @GET("/gear-lists/{encodedID}/gears")
    fun getGearsInGearList(@Path("encodedID") encodedID: String): DataSource<List<Gear>>

    @GET("/gears")
    fun getGears(): DataSource<List<Gear>>

    @GET("/gear-categories")
    fun getGearCategories(): DataSource<List<GearCategory>>

    @GET("/gear-categories/icons")
    fun getGearCategoryIcons(): DataSource<List<String>>

    /**
     * The gear PUT endpoints take a whole list in one body and read a list of the same type back,
     * so a batch of local changes goes up in a single request.
     */
    @PUT("/gear-lists")
    fun putGearLists(@Body body: List<GearList>): DataSource<List<GearList>>

    @PUT("/gears")
    fun putGears(@Body body: List<Gear>): DataSource<List<Gear>>

    @PUT("/gear-categories")
    fun putGearCategories(@Body body: List<GearCategory>): DataSource<List<GearCategory>>

    @PUT("/gear-list-items")
    fun putGearListItems(@Body body: List<GearListItem>): DataSource<List<GearListItem>>

    @HTTP(method = "DELETE", path = "/gear-lists/{encodedID}")
    fun deleteGearList(@Path("encodedID") encodedID: String): DataSource<Unit>

    @HTTP(method = "DELETE", path = "/gears/{encodedID}")
    fun deleteGear(@Path("encodedID") encodedID: String): DataSource<Unit>

    @HTTP(method = "DELETE", path = "/gear-categories/{encodedID}")
    fun deleteGearCategory(@Path("encodedID") encodedID: String): DataSource<Unit>

    @HTTP(method = "DELETE", path = "/gear-categories/{encodedID}/gears")
    fun deleteAllGearsInCategory(@Path("encodedID") encodedID: String): DataSource<Unit>

    /**
     * Both IDs are path segments, and their order in the template decides which ID lands where:
     * the list ID comes first, then the gear ID.
     */
    @HTTP(method = "DELETE", path = "/gear-lists/{gearListEncodedID}/gears/{gearEncodedID}")
    fun deleteGearInGearList(
        @Path("gearListEncodedID") gearListEncodedID: String,
        @Path("gearEncodedID") gearEncodedID: String,
    ): DataSource<Unit>

    @GET("/hikes/{encodedID}")
    fun getHike(@Path("encodedID") encodedID: String): DataSource<Hike>

    /**
     * A fixed path with no parameters; it reads a Hike just like getHike does.
     */
    @GET("/hikes/3d-flyover-demo")
    fun get3DFlyoverDemo(): DataSource<Hike>

    @GET("/trails/{encodedID}")
    fun getTrail(@Path("encodedID") encodedID: String): DataSource<Trail>

    @POST("/trails/{encodedID}/favorite")
    fun postFavoriteTrail(@Path("encodedID") encodedID: String): DataSource<Trail>

    @HTTP(method = "DELETE", path = "/trails/{encodedID}/favorite")
    fun deleteFavoriteTrail(@Path("encodedID") encodedID: String): DataSource<Unit>

    /**
     * The response is read as a bare Long.
     */
    @GET("/hikes/{encodedID}/page-view")
    fun getPageView(@Path("encodedID") encodedID: String): DataSource<Long>

    @GET("/hikes/{encodedID}/comments")
    fun getHikeComments(
        @Path("encodedID") encodedID: String,
    ): DataSource<List<HikeComment>>

    @GET("/hikes/{encodedID}/claps")
    fun getHikeClaps(
        @Path("encodedID") hikeID: String,
    ): DataSource<List<HikeClap>>

    @POST("/hikes/{encodedID}/comments")
    fun postHikeComment(
        @Path("encodedID") encodedID: String,
        @Body body: HikeComment,
    ): DataSource<HikeComment>

    /**
     * Claps are sent as a PUT of the full list for one hike, and the response is read as a list of
     * HikeClap.
     */
    @PUT("/hikes/{encodedID}/claps")
    fun putHikeClaps(
        @Path("encodedID") hikeID: String,
        @Body claps: List<HikeClap>,
    ): DataSource<List<HikeClap>>


    /**
     * Like signup, the report body is a caller-built map of string fields.
     */
    @POST("/report")
    fun postReport(@Body body: Map<String, String>): DataSource<Unit>

    /**
     * Hikes, track segments and track points each have their own PUT and DELETE pair, so each
     * level of a recording is uploaded or removed with its own call.
     */
    @PUT("/hikes")
    fun putHikes(@Body body: List<Hike>): DataSource<List<Hike>>

    @HTTP(method = "DELETE", path = "/hikes", hasBody = true)
    fun deleteHikes(@Body encodedIDs: List<String?>): DataSource<List<String>>

    @PUT("/track-segments")
    fun putTrackSegments(@Body body: List<TrackSegment>): DataSource<List<TrackSegment>>

    @HTTP(method = "DELETE", path = "/track-segments", hasBody = true)
    fun deleteTrackSegments(@Body encodedIDs: List<String?>): DataSource<List<String>>

    @PUT("/track-points")
    fun putTrackPoints(@Body body: List<TrackPoint>): DataSource<List<TrackPoint>>

    @HTTP(method = "DELETE", path = "/track-points", hasBody = true)
    fun deleteTrackPoints(@Body encodedIDs: List<String?>): DataSource<List<String>>

    /**
     * A null gear-list or keyword drops that parameter from the URL; offset and limit are always
     * sent.
     */
    @GET("/routes")
    fun getRoutes(
        @Query("gear-list") gearListEncodedID: String?,
        @Query("query") keyword: String? = null,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): DataSource<List<Route>>

    /**
     * Same path as getRoutes, but count defaults to true and the response is read as an Int. It
     * takes only the keyword filter and sends no gear-list, offset or limit.
     */
    @GET("/routes")
    fun getTotalRoutes(
        @Query("count") count: Boolean = true,
        @Query("query") keyword: String? = null,
    ): DataSource<Int>

    @HTTP(method = "DELETE", path = "/routes/{encodedID}")
    fun deleteRoute(@Path("encodedID") encodedID: String): DataSource<Unit>

    /**
     * Marked with the FILE response format of JsonAndFileConverterFactory, which matches its File
     * result. Each entry in paths is sent as a separate paths= parameter, while start and end are
     * single required strings.
     */
    @GET("/maps/track-image")
    @JsonAndFileConverterFactory.ResponseFormat(value = JsonAndFileConverterFactory.ConverterFormat.FILE)
    fun getTrackImage(
        @Query("paths") paths: List<String>,
        @Query("start") start: String,
        @Query("end") end: String,
    ): DataSource<File>

    /**
     * Each filter list expands to one parameter per element, and a null list or value is left out.
     * For example, regions = ["a","b"] with everything else null sends regions=a&regions=b plus
     * offset and limit.
     */
    @GET("/search/trails")
    fun getSearchTrails(
        @Query("regions") regions: List<String>? = null,
        @Query("activity-types") activityTypes: List<String>? = null,
        @Query("durations") durations: List<String>? = null,
        @Query("fitness-levels") fitnessLevels: List<String>? = null,
        @Query("risk-levels") riskLevels: List<String>? = null,
        @Query("query") query: String? = null,
        @Query("latitude") latitude: Double? = null,
        @Query("longitude") longitude: Double? = null,
        @Query("distance") distance: Double? = null,
        @Query("order") sorting: String? = null,
        @Query("offset") page: Int,
        @Query("limit") pageSize: Int,
    ): DataSource<List<Trail>>

    /**
     * Takes the same filters as getSearchTrails but drops order, offset and limit and adds
     * count=true, so callers get a total that matches one set of filters.
     */
    @GET("/search/trails")
    fun getSearchTrailsCount(
        @Query("regions") areaId: List<String>? = null,
        @Query("activity-types") activityTypes: List<String>? = null,
        @Query("durations") durations: List<String>? = null,
        @Query("fitness-levels") fitnessLevels: List<String>? = null,
        @Query("risk-levels") riskLevels: List<String>? = null,
        @Query("query") keywords: String? = null,
        @Query("latitude") latitude: Double? = null,
        @Query("longitude") longitude: Double? = null,
        @Query("distance") distance: Double? = null,
        @Query("count") count: Boolean = true,
    ): DataSource<Int>


    /**
     * The list of periods goes out under the singular key period, while date-range is one string,
     * not a list.
     */
    @GET("/search/hikes")
    fun getSearchActivities(
        @Query("regions") regions: List<String>? = null,
        @Query("activity-types") activityTypes: List<String>? = null,
        @Query("durations") durations: List<String>? = null,
        @Query("fitness-levels") fitnessLevels: List<String>? = null,
        @Query("period") periods: List<String>? = null,
        @Query("query") query: String? = null,
        @Query("latitude") latitude: Double? = null,
        @Query("longitude") longitude: Double? = null,
        @Query("distance") distance: Double? = null,
        @Query("date-range") dateRange: String? = null,
        @Query("order") order: String? = null,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): DataSource<List<Hike>>

    /**
     * The count twin of getSearchActivities: it keeps every filter, including period and
     * date-range, and replaces order, offset and limit with count=true.
     */
    @GET("/search/hikes")
    fun getSearchActivitiesCount(
        @Query("regions") areaId: List<String>? = null,
        @Query("activity-types") activityTypes: List<String>? = null,
        @Query("durations") durations: List<String>? = null,
        @Query("fitness-levels") fitnessLevels: List<String>? = null,
        @Query("period") period: List<String>? = null,
        @Query("query") keywords: String? = null,
        @Query("latitude") latitude: Double? = null,
        @Query("longitude") longitude: Double? = null,
        @Query("distance") distance: Double? = null,
        @Query("date-range") dateRange: String? = null,
        @Query("count") count: Boolean = true,
    ): DataSource<Int>

    /**
     * content is a non-null String, so the query parameter is always sent.
     */
    @GET("/search/users")
    fun getSearchUsers(
        @Query("query") query: String,
        @Query("offset") page: Int,
        @Query("limit") limit: Int,
    ): DataSource<List<UserData>>

    /**
     * For posts, only the count form of the search appears here; it needs count=true to get an Int
     * back.
     */
    @GET("/search/posts")
    fun getSearchPostsCount(
        @Query("query") keywords: String? = null,
        @Query("count") count: Boolean = true,
    ): DataSource<Int>

    /**
     * A multipart POST in which each element of parts is added as a separate part. encodedID and
     * subDir each fill one path segment.
     */
    @Multipart
    @POST("storage/{encodedID}/{subDir}")
    fun postUpload(
        @Path("encodedID") encodedID: String,
        @Path("subDir") subDir: String,
        @Part parts: List<MultipartBody.Part>,
    ): DataSource<UploadedFiles>

    /**
     * The storage entries to remove are sent as a list of strings in the DELETE body, and the
     * response is read as a list of strings.
     */
    @HTTP(method = "DELETE", path = "/storage/{encodedID}", hasBody = true)
    fun deleteStorage(@Path("encodedID") encodedID: String,@Body body: List<String>): DataSource<List<String>>

    /**
     * Each feed section has its own limit parameter, and every one is required. latitude and
     * longitude are nullable, so when no location is passed they are left out of the request.
     */
    @GET("/feeds")
    fun getFeeds(
        @Query("following-activity") followingActivityOffset: Int,
        @Query("latest-local-activity") localActivityOffset: Int,
        @Query("latest-activity") latestActivityOffset: Int,
        @Query("advertisement") advertisementOffset: Int,
        @Query("curation") curationOffset: Int,
        @Query("user-story") storyOffset: Int,
        @Query("popular-activity") popularActivityOffset: Int,
        @Query("clapped-activity") clappedActivityOffset: Int,
        @Query("joined-activity") joinedActivityOffset: Int,
        @Query("event") eventOffset: Int,
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?,
        @Query("limit") limit: Int,
        @Query("month") month: Int,
    ): DataSource<Feed>

    /**
     * Location is optional here too, while offset and limit are always sent.
     */
    @GET("/hikes/popular")
    fun getPopularHikes(
        @Query("latitude") Latitude: Double?,
        @Query("longitude") Longitude: Double?,
        @Query("offset") offset: Int,
        @Query("limit") Limit: Int,
    ): DataSource<List<Hike>>

    /**
     * Each scene in the list is sent as a separate scenes= parameter; an empty list sends none.
     */
    @GET("/posts")
    fun getPosts(
        @Query("scenes") scenes: List<String>,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): DataSource<List<Post>>

    /**
     * A null countryCode drops the country-code parameter, while the scenes list still goes out.
     */
    @GET("/advertises")
    fun getAdvertisements(
        @Query("scenes") scenes: List<String>,
        @Query("country-code") countryCode: String?,
    ): DataSource<List<Advertisement>>

    @GET("/curations")
    fun getCurations(
        @Query("scenes") scenes: List<String>,
        @Query("country-code") countryCode: String?,
    ): DataSource<List<ExploreCuration>>

    @GET("/explore/posts/popular-keywords")
    fun getPostsPopularKeywords(): DataSource<List<PopularKeyword>>

    /**
     * An overload of getHikes that takes a full URL from the caller instead of a path template;
     * Kotlin tells the two apart by their parameter lists.
     */
    @GET
    fun getHikes(@Url url: String): DataSource<List<Hike>>

    /**
     * Each ID to exclude is sent as its own excludes= value, and an empty list adds no excludes
     * parameter at all.
     */
    @GET("/hikes")
    fun getUnsyncedHikes(@Query("excludes") syncedEncodedIDs: List<String>): DataSource<List<Hike>>

    @GET("/in-app-purchase/google-play/products")
    fun getIAPProducts(): DataSource<IAPProducts>

    @PUT("/notification-tokens")
    fun putNotificationTokens(@Body body: List<NotificationToken>): DataSource<List<NotificationToken>>

    /**
     * The parameter is named brands in Kotlin but is sent under the key fields, one value per
     * element; null elements are skipped.
     */
    @GET("/connected-brands")
    fun getConnectedBrands(@Query("fields") brands: List<String?>): DataSource<ConnectedBrand>

    /**
     * The brand string is the whole first path segment, so the brand name the caller passes alone
     * decides which path is hit.
     */
    @DELETE("/{brand}")
    fun deleteConnectedBrand(@Path("brand") brand: String): DataSource<Unit>

    /**
     * The brand fills the first path segment, and the body is a single retroactive flag built from
     * PatchConnectedBrandRetroactiveBody.
     */
    @PATCH("/{brand}/retroactive")
    fun patchConnectedBrandRetroactive(
        @Path("brand") target: String,
        @Body body: PatchConnectedBrandRetroactiveBody,
    ): DataSource<Unit>

    /**
     * People are synced with a bulk PUT, read back with a parameterless GET, and deleted one at a
     * time by ID.
     */
    @PUT("/people")
    fun putPeople(
        @Body body: List<Person>,
    ): DataSource<List<Person>>

    @GET("/people")
    fun getPeople(): DataSource<List<Person>>

    @DELETE("/people/{encodedID}")
    fun deletePeople(
        @Path("encodedID") encodedID: String
    ): DataSource<Unit>

    @PUT("/records")
    fun putRecords(
        @Body body: List<HikingRecord>,
    ): DataSource<List<HikingRecord>>

    /**
     * Records are deleted in bulk with their IDs in a DELETE body, like hikes and track data.
     */
    @HTTP(method = "DELETE", path = "/records", hasBody = true)
    fun deleteRecords(@Body encodedIDs: List<String?>): DataSource<List<String>>

    @PUT("/pro-reviews")
    fun putProReviews(
        @Body body: List<ProReview>,
    ): DataSource<List<ProReview>>

    /**
     * The singular /pro-review path reads a single ProReview with no arguments, while /pro-reviews
     * serves the list, count and bulk PUT.
     */
    @GET("/pro-review")
    fun getProReview(): DataSource<ProReview>

    /**
     * A null ratings list omits the parameter entirely, and null elements inside it are skipped; a
     * null status is left out too.
     */
    @GET("/pro-reviews")
    fun getProReviews(
        @Query("status") status: String?,
        @Query("ratings") rating: List<Int?>?,
        @Query("offset") page: Int,
        @Query("limit") pageSize: Int,
    ): DataSource<List<ProReview>>

    /**
     * The count twin of getProReviews filters only by ratings; it has no status filter.
     */
    @GET("/pro-reviews")
    fun getTotalProReviews(
        @Query("ratings") ratings: List<Int?>?,
        @Query("count") total: Boolean = true,
    ): DataSource<Int>

    @GET("/realtime-hikes")
    fun getTotalRealtimeHikes(
        @Query("count") count: Boolean = true,
    ): DataSource<Int>

    @GET("/realtime-hikes/{encodedID}")
    fun getRealtimeHike(
        @Path("encodedID") encodedID: String
    ): DataSource<RealtimeHike>

    /**
     * Realtime hikes are uploaded as a list in one PUT, like the other bulk sync endpoints.
     */
    @PUT("/realtime-hikes")
    fun putRealtimeHike(
        @Body body: List<RealtimeHike>,
    ): DataSource<List<RealtimeHike>>

    data class PatchRealtimeHikeBody(
        @Expose @SerializedName("isEnd") val isEnd: Boolean = false,
        @Expose @SerializedName("notificationStatus") val notificationStatus: NotificationStatus = NotificationStatus.NONE,
        @Expose @SerializedName("name") val name: String? = null
    )


    /**
     * retroactive has no default, so every caller must choose true or false.
     */
    data class PatchConnectedBrandRetroactiveBody(
        @Expose @SerializedName("retroactive") val retroactive: Boolean,
    )

    /**
     * Creates a realtime hike from a caller-built string map.
     */
    @POST("/realtime-hikes")
    fun postRealtimeHike(
        @Body parameters: MutableMap<String, String>,
    ): DataSource<RealtimeHike>

    @POST("/realtime-hikes/{hikeID}/points")
    fun postRealtimePoint(
        @Path("hikeID") encodedID: String,
        @Body body: RealtimePoint,
    ): DataSource<RealtimePoint>

    /**
     * Sends a PatchRealtimeHikeBody for the realtime hike named in the path; the response is read
     * as a RealtimeHike.
     */
    @PATCH("/realtime-hikes/{hikeID}")
    fun patchRealtimeHike(
        @Path("hikeID") encodedID: String,
        @Body body: PatchRealtimeHikeBody,
        ): DataSource<RealtimeHike>

    @POST("/email/invitations")
    fun postEmailInvitations(
        @Body emailInvitations: List<EmailInvitation>,
    ): DataSource<Unit>

    /**
     * The purchase data goes up as a string map, and the response is read as a Subscription.
     */
    @POST("/in-app-purchase/google-play/verification")
    fun verifyPurchaseToken(@Body parameters: MutableMap<String, String>): DataSource<Subscription>

    @POST("/in-app-purchase/google-play/payment-reminder")
    fun postPaymentReminder(@Body paymentReminder: PaymentReminder): DataSource<Unit>

    /**
     * productID fills the path segment, and the response body is read as a plain String.
     */
    @GET("/in-app-purchase/google-play/promotional-offer/{productID}")
    fun getPromotionalOffer(@Path("productID") productID: String): DataSource<String>

    /**
     * Takes a caller-built string map; the response maps to Unit, so only success or failure comes
     * back.
     */
    @POST("/in-app-purchase/one-time-offer/consume")
    fun postOneTimeOfferConsume(
        @Body body: MutableMap<String, String>,
    ): DataSource<Unit>

    /**
     * countryID fills the path segment; the POST sends no body and maps the response to Unit.
     */
    @POST("/evvoro-pro-maps/{countryID}/wish")
    fun postEvvoroProMapsWish(@Path("countryID") countryID: String): DataSource<Unit>
}
