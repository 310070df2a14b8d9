/*
 * Scoring rules screen with the same hooks as the intro screen: it supplies its root view by id,
 * lets the back button close it, and hides any support action bar.
 */
package uni.UNI100A807.elsfk.kfsez.ui;

import android.view.View;

import androidx.appcompat.app.ActionBar;

import uni.UNI100A807.elsfk.kfsez.R;
import uni.UNI100A807.elsfk.kfsez.base.BaseActivity;
import uni.UNI100A807.elsfk.kfsez.databinding.ActivityScoreRuleBinding;

/**
 * 计分规则页面
 */
public final class ScoreRuleActivity extends BaseActivity<ActivityScoreRuleBinding> {

    @Override
    public View getRootView() {
        return findViewById(R.id.score_rule_root);
    }

    @Override
    public void bindListeners() {
        // Without this listener the button does nothing, and only the system back action leaves
        // the screen.
        getBinding().btnBack.setOnClickListener(v -> finish());
    }

    @Override
    public void hideActionBar() {
        ActionBar actionBar = getSupportActionBar();
        // The action bar is hidden only if one is attached, because the accessor may return null.
        if (actionBar != null) {
            actionBar.hide();
        }
    }
}
