/*
 * Splash screen that first shows a privacy consent dialog and then leads to HomeActivity, either
 * after a splash ad or after a fixed 2.5 second wait. Agreeing loads an ad if AdSwitch allows it
 * and otherwise starts the countdown. Rejecting finishes the screen. A failed ad load falls back
 * to the countdown, and a loaded ad is shown in binding.fl. Closing the ad goes through moveOn,
 * which works with resumeFlag, onPause and onResume so that home is not opened while the activity
 * is in the background.
 */
package uni.UNI100A807.elsfk.kfsez.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.CountDownTimer
import com.velmetra.libs.ads.AdSwitch
import com.velmetra.libs.consent.ConsentManager
import com.velmetra.openads.HJAdsSdkSplash
import com.velmetra.openads.domain.HJAdError
import com.velmetra.openads.listener.HJOnAdsSdkSplashListener
import com.velmetra.openads.req.HJSplashAdRequest
import uni.UNI100A807.elsfk.kfsez.R
import uni.UNI100A807.elsfk.kfsez.base.BaseActivity
import uni.UNI100A807.elsfk.kfsez.databinding.ActivitySplashBinding

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity<ActivitySplashBinding>() {
    override fun isFullscreen() = true

    private lateinit var adSdkSplash: HJAdsSdkSplash

    /**
     * False while paused. If the ad closes in the background, moveOn only sets this, and the next
     * onResume moves on; a close in the foreground moves on at once.
     */
    private var resumeFlag = false

    private var countdown: CountDownTimer? = null

    private fun loadAd() {
        val splashAdRequest = HJSplashAdRequest("YOUR_SPLASH_AD_ID", null, null)
        // adSdkSplash is assigned before loadAdOnly runs, so the success callback can refer to it
        // when calling showAd.
        adSdkSplash = HJAdsSdkSplash(
            this,
            splashAdRequest,
            object : HJOnAdsSdkSplashListener {
                override fun onSplashAdClicked() {

                }

                // A failed load uses the same 2.5 second countdown as the path where ads are
                // switched off.
                override fun onSplashAdFailToLoad(error: HJAdError?, placementId: String?) {
                    startCountdown()
                }

                override fun onSplashAdSuccessLoad(placementId: String?) {
                    adSdkSplash.showAd(binding.fl)
                }

                override fun onSplashAdSuccessPresent() {

                }

                override fun onSplashClosed() {
                    moveOn()
                }
            })
        adSdkSplash.loadAdOnly()
    }

    override fun onDestroy() {
        super.onDestroy()
        countdown?.cancel()
        if (::adSdkSplash.isInitialized) {
            adSdkSplash.destroy()
        }
    }

    override fun onPause() {
        super.onPause()
        resumeFlag = false
    }

    override fun onResume() {
        super.onResume()

        // resumeFlag starts false, so the first resume only arms it. If the ad closed while the
        // activity was paused, moveOn has already set the flag to true, and this call goes through
        // moveOn straight to openHome.
        if (resumeFlag) {
            moveOn()
        }
        resumeFlag = true
    }

    override fun bindListeners() {
        val appName = getString(R.string.app_name)
        // The whole flow starts from this dialog's buttons. Reject finishes the activity without
        // opening home.
        ConsentManager.showPrivacyPolicyDialog(
            context = this,
            appName = appName,
            privacyPolicyClickListener = {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/policy")))
            },
            agreeClickListener = {
                if (AdSwitch.isAdEnabled()) loadAd() else startCountdown()
            },
            rejectClickListener = {
                finish()
            }
        )
    }

    private fun startCountdown() {
        // The timer runs 2500 ms. The 10 ms ticks do nothing and only onFinish matters. The timer
        // is kept in a field so onDestroy can cancel it, which stops openHome from running after
        // the screen is gone.
        countdown = object : CountDownTimer(2500, 10) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                openHome()
            }
        }.start()
    }

    private fun openHome() {
        startActivity(Intent(this, HomeActivity::class.java))
        // finish removes the splash, so pressing back on the home screen does not return here.
        finish()
    }

    // Moves on to the home screen on the second call; the first one only arms the flag.
    private fun moveOn() {
        if (!resumeFlag) {
            resumeFlag = true
        } else {
            openHome()
        }
    }
}
