/*
 * Base class for the app's Robolectric tests. Before each test it resets the process-wide
 * singletons, prepares the device and sets English, so subclasses can store a session with
 * loggedIn and then launch MainActivity. One StandInServers instance serves every test of a class,
 * so changes a test makes to server state carry into the next test.
 */
package com.aldevel.animeson

import android.content.Intent
import androidx.work.impl.WorkManagerImpl
import org.robolectric.RuntimeEnvironment
import com.aldevel.animeson.data.local.AnimesonDatabase
import com.aldevel.animeson.data.preference.AppPreferences
import com.aldevel.animeson.stubs.StandInServers
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * Runs the real app (the manifest's CaseStudyApplication and the committed Hilt component) against
 * the stand-in servers, which start once per test class on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
abstract class AppTest {

    @Before
    fun device() {
        // The database singleton outlives the Application of the previous test.
        AnimesonDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        // So does WorkManager's, which the new Application builds again through its worker factory.
        listOf("sDefaultInstance", "sDelegatedInstance").forEach {
            // Both static fields are cleared by reflection; if a field is renamed,
            // getDeclaredField throws NoSuchFieldException here and every test fails.
            WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
        // DEVICE_ID is the id that AuthJobsTest later expects to find in the server user's
        // userDeviceId after start-up.
        Ui.prepareDevice(DEVICE_ID)
        // The splash applies the stored language only when its animation ends first; tests read English.
        AppPreferences.language = "en"
    }

    /** Stores a session the way a login does. */
    fun loggedIn(token: String, userId: String) {
        AppPreferences.token = token
        AppPreferences.userId = userId
    }

    /**
     * setup() drives create, start, resume and the first layout, so the returned controller is
     * already resumed and the caller must pause, stop and destroy it.
     */
    fun launch(intent: Intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)):
        ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java, intent).setup()

    companion object {
        const val DEVICE_ID = "device-1"
        // Set by startServers before the first test of the class; reading it earlier throws
        // UninitializedPropertyAccessException.
        lateinit var servers: StandInServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            servers = StandInServers.start()
        }

        // Runs once after the last test of the class, so all tests in the class share the same
        // servers and the same server state.
        @AfterClass
        @JvmStatic
        fun stopServers() = servers.stop()
    }
}
