/*
 * A single Robolectric test follows the launch path from the manifest's launcher activity through
 * the privacy dialog and splash screen to home, driving the main looper by hand between steps.
 * NATIVE graphics mode makes view drawing produce real pixels, which save checks so that a blank
 * capture fails.
 */
package uni.UNI100A807.elsfk.kfsez

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import uni.UNI100A807.elsfk.kfsez.ui.HomeActivity

/**
 * The app's start in its host: launches what MAIN/LAUNCHER resolves to, agrees as a first-time
 * user, and saves each screen as target/screens/N-name.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartAppTest {
    @Test
    fun launcherAgreesToThePrivacyDialogAndReachesHomeThroughTheSplashAd() {
        val app = RuntimeEnvironment.getApplication()
        // getLaunchIntentForPackage gives null when no activity declares MAIN/LAUNCHER, and the !!
        // turns that into a failure here.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val splash = Robolectric.buildActivity(launcher, launch).setup().get()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        save(dialog.window!!.decorView, "1-privacy-dialog")
        dialog.findViewById<View>(R.id.btnAgree).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        save(splash.window.decorView, "2-splash-ad")

        // Runs tasks due within 2 seconds of simulated time; HJAdsSdkSplash.showAd posts
        // onSplashClosed 1500 ms out, so that callback falls inside this window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        save(home.window.decorView, "3-home")
    }

    private fun save(view: View, name: String) {
        // A view never attached to a real window can still be 0×0; it is then laid out at 320×480,
        // since createBitmap rejects a zero width or height.
        if (view.width == 0 || view.height == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY))
            view.layout(0, 0, 320, 480)
        }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png")
        file.parentFile!!.mkdirs()
        file.outputStream().use { assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)) }
        // Every fourth pixel in each direction is sampled: a 320×480 view gives 80×120, or 9,600
        // samples.
        val colors = (0 until bitmap.height step 4).flatMap { y -> (0 until bitmap.width step 4).map { x -> bitmap.getPixel(x, y) } }.toSet()
        assertTrue("$name is blank", colors.size > 3)
    }
}
