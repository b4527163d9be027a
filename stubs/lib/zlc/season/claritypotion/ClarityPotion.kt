// Stand-in for zlc.season.claritypotion.ClarityPotion (ClarityPotion library, not on Maven Central):
// hands out the running Application without the app registering it.
package zlc.season.claritypotion

import android.app.Application

object ClarityPotion {
    private val currentApplication by lazy {
        Class.forName("android.app.ActivityThread").getMethod("currentApplication")
    }

    /** The running Application, looked up through ActivityThread.currentApplication(). */
    val application: Application
        get() = currentApplication.invoke(null) as Application
}
