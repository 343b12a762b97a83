package net.evvoro.evvoro.data.local.prefs

import android.content.SharedPreferences
import androidx.test.core.app.ApplicationProvider
import net.evvoro.evvoro.data.DataTestApp
import net.evvoro.evvoro.data.enums.PreferenceKey
import net.evvoro.evvoro.data.enums.PreferenceValue
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.domain.enums.TrackState
import net.evvoro.evvoro.presentation.enums.OnboardingStage
import net.evvoro.evvoro.presentation.enums.OnboardingStep
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = DataTestApp::class)
class PreferencesHelperTest {

    @Before
    fun setUp() = PreferencesHelper.initialize(ApplicationProvider.getApplicationContext())

    @Test
    fun storesValuesAndTellsListeners() {
        assertEquals(PreferenceValue.NULL_ID.value, PreferencesHelper.currentHikeID)
        assertEquals(TrackState.STOP, PreferencesHelper.trackState)
        assertEquals(OnboardingStage.WELCOME, PreferencesHelper.onboardingStage)

        val keys = mutableListOf<String?>()
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key -> keys += key }
        PreferencesHelper.registerOnSharedPreferenceChangeListener(listener)
        PreferencesHelper.setCurrentHikeID(42L)
        PreferencesHelper.trackState = TrackState.PAUSE
        PreferencesHelper.setExpungedHikes(setOf("a", "b"))
        PreferencesHelper.onboardingStep = OnboardingStep.PRICING
        PreferencesHelper.unregisterOnSharedPreferenceChangeListener(listener)
        PreferencesHelper.numFollowings = 3

        assertEquals(42L, PreferencesHelper.getCurrentHikeID())
        assertEquals(TrackState.PAUSE.state, PreferencesHelper.getPreferences().getInt(PreferenceKey.TRACK_STATE.key, -1))
        assertEquals(setOf("a", "b"), PreferencesHelper.expungedHikes)
        assertEquals(OnboardingStep.PRICING, PreferencesHelper.onboardingStep)
        assertEquals(
            listOf(PreferenceKey.CURRENT_HIKE_ID.key, PreferenceKey.TRACK_STATE.key, PreferenceKey.EXPUNGED_HIKES.key, PreferenceKey.ONBOARDING_STEP.key),
            keys,
        )
    }

    @Test
    fun aStoredUserStaysAsLastUserAfterLogout() {
        PreferencesHelper.user = User(encodedID = "u1", email = "ann@example.com")
        assertEquals("ann@example.com", PreferencesHelper.getUser()?.email)

        PreferencesHelper.user = null
        assertNull(PreferencesHelper.user)
        assertEquals("u1", PreferencesHelper.lastUser?.encodedID)
    }

    @Test
    fun removingTheCurrentHikeStopsTrackingAndAnEmptySetIsRemoved() {
        PreferencesHelper.currentHikeID = 7L
        PreferencesHelper.referenceHikeID = 7L
        PreferencesHelper.trackState = TrackState.START
        PreferencesHelper.expungedStorageURLs = setOf("https://x/1.jpg")

        PreferencesHelper.removeAllCurrentHike(false)
        PreferencesHelper.setExpungedStorageURLs(emptySet())

        assertEquals(PreferenceValue.NULL_ID.value, PreferencesHelper.currentHikeID)
        assertEquals(7L, PreferencesHelper.getReferenceHikeID())
        assertEquals(TrackState.STOP, PreferencesHelper.trackState)
        assertFalse(PreferencesHelper.getPreferences().contains(PreferenceKey.EXPUNGED_STORAGE_URLS.key))
    }
}
