// Stand-in for the ad SDK com.velmetra.openads, an ad service that is not rebuilt here.
// What the ads share: a load that answers success on the main looper, and a plain placeholder.
package com.velmetra.openads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class StandInAd {
    /** How long a shown ad stays before it closes. */
    static final long SHOW_MILLIS = 1500;

    final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    void load(Runnable onLoaded) {
        handler.post(() -> {
            ready = true;
            onLoaded.run();
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** Puts the placeholder, a solid shape with the word 广告, into the container. */
    TextView place(ViewGroup container) {
        ready = false;
        TextView placeholder = new TextView(container.getContext());
        placeholder.setText("广告");
        placeholder.setTextSize(24);
        placeholder.setTextColor(Color.BLACK);
        placeholder.setBackgroundColor(0xFFFFC107);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setMinHeight(150);
        container.addView(placeholder, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return placeholder;
    }

    /** A full-screen ad shows over the activity's content and leaves it when it closes. */
    void showOver(Activity activity, Runnable onClosed) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        TextView placeholder = place(content);
        handler.postDelayed(() -> {
            content.removeView(placeholder);
            onClosed.run();
        }, SHOW_MILLIS);
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
