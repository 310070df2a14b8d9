/*
 * Home screen that lists the playable difficulty modes, opens the info screens, and shows a banner
 * ad. modes is built once from DifficultyLevels and keeps only the levels whose ids are casual,
 * advanced, hard or hell. setupViews binds those through BaseAdapter and bindMode, and a row click
 * starts MainActivity with that mode's start speed and lines. setupViews then calls loadBannerAd.
 * The banner is shown in binding.fl only after its load callback reports success and isReady, and
 * it is destroyed in onDestroy.
 */
package uni.UNI100A807.elsfk.kfsez.ui

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.velmetra.libs.game.DifficultyLevels
import com.velmetra.libs.game.GameMode
import com.velmetra.openads.HJAdsSdkBanner
import com.velmetra.openads.domain.HJAdError
import com.velmetra.openads.listener.HJOnAdsSdkBannerListener
import com.velmetra.openads.req.HJBannerAdRequest
import uni.UNI100A807.elsfk.kfsez.MainActivity
import uni.UNI100A807.elsfk.kfsez.R
import uni.UNI100A807.elsfk.kfsez.base.BaseActivity
import uni.UNI100A807.elsfk.kfsez.base.BaseAdapter
import uni.UNI100A807.elsfk.kfsez.databinding.ActivityHomeBinding
import uni.UNI100A807.elsfk.kfsez.databinding.ItemModeCardBinding

class HomeActivity : BaseActivity<ActivityHomeBinding>() {

    private lateinit var bannerView: HJAdsSdkBanner
    override fun getRootView() = findViewById<View>(R.id.home_root)

    /**
     * This runs when the activity object is constructed. The filter keeps the order of
     * DifficultyLevels.levels, not the order of the id list, and an id missing from levels simply
     * produces no card.
     */
    private val modes = DifficultyLevels.INSTANCE.levels.filter { it.id in listOf("casual", "advanced", "hard", "hell") }
    private lateinit var modeAdapter: BaseAdapter<GameMode, ItemModeCardBinding>

    private fun loadBannerAd() {
        bannerView = HJAdsSdkBanner(
            this@HomeActivity,
            object : HJOnAdsSdkBannerListener {
                override fun onAdLoadSuccess(placementId: String?) {
                    // The listener is created before the constructor result is assigned to
                    // bannerView, so this check prevents an UninitializedPropertyAccessException
                    // if the callback arrives that early. isReady and the null check on binding.fl
                    // also gate showAd.
                    if (::bannerView.isInitialized) {
                        if (bannerView.isReady && binding.fl != null) {
                            bannerView.showAd(binding.fl)
                        }
                    }
                }

                // Load errors and all other banner events are ignored, so the banner area stays
                // empty when loading fails.
                override fun onAdLoadError(error: HJAdError?, placementId: String?) {

                }

                override fun onAdShown() {

                }

                override fun onAdClicked() {

                }

                override fun onAdClosed() {

                }
                override fun onAdAutoRefreshed() {

                }

                override fun onAdAutoRefreshFail(error: HJAdError?, placementId: String?) {

                }
            })
        val bannerAdRequest = HJBannerAdRequest("YOUR_BANNER_AD_ID", null, null)
        if (::bannerView.isInitialized) {
            bannerView.loadAd(bannerAdRequest)
        }
    }

    /**
     * This guard lets the screen be destroyed safely when loadBannerAd never ran, because reading
     * an unassigned lateinit field would throw.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::bannerView.isInitialized) {
            bannerView.destroy()
        }
    }

    override fun bindListeners() {
        binding.btnScoreRule.setOnClickListener { startActivity(Intent(this, ScoreRuleActivity::class.java)) }
        binding.btnHistoryIcon.setOnClickListener { startActivity(Intent(this, HistoryActivity::class.java)) }
        binding.btnIntro.setOnClickListener { startActivity(Intent(this, GameIntroActivity::class.java)) }
    }

    override fun setupViews() {
        supportActionBar?.hide()
        binding.recyclerModes.layoutManager = LinearLayoutManager(this)
        modeAdapter = BaseAdapter(
            data = modes,
            inflateBinding = ItemModeCardBinding::inflate
        ) { binding, mode, _ ->
            binding.bindMode(mode)
        }
        binding.recyclerModes.adapter = modeAdapter

        loadBannerAd()
    }

    /**
     * As an extension on the row binding, tvModeName and root resolve to the row's views, while
     * startActivity and this@HomeActivity resolve to the activity.
     */
    private fun ItemModeCardBinding.bindMode(mode: GameMode) {
        tvModeName.text = mode.name
        tvModeDesc.text = mode.description
        tvModeStars.text = mode.starsText
        tvModeParam.text = mode.describeStart()

        // A new listener is set on every bind and replaces the old one when a row is recycled, so
        // a click always launches the mode the row currently shows.
        root.setOnClickListener {
            startActivity(
                Intent(this@HomeActivity, MainActivity::class.java).apply {
                    // These keys must match the ones MainActivity reads. auto_start is always true
                    // when launching from this screen.
                    putExtra("speed_start", mode.speedStart)
                    putExtra("start_lines", mode.startLines)
                    putExtra("auto_start", true)
                }
            )
        }
    }
}
