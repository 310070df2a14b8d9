/*
 * Holds the inflated activity_score_rule screen: a LinearLayout root and its one required child,
 * btnBack. inflate creates the views from the layout and always passes them through bind. bind
 * finds btnBack by id and builds the object, or throws a NullPointerException naming the id when
 * the view is absent, so a binding never holds a missing view.
 */
package uni.UNI100A807.elsfk.kfsez.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNI100A807.elsfk.kfsez.R;

/**
 * ViewBinding wrapper for {@link R.layout#activity_score_rule}.
 */
public final class ActivityScoreRuleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnBack;

    // ==================== Factory Methods ====================

    public static @NonNull ActivityScoreRuleBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater does not apply the root's own layout_ attributes.
        return inflate(inflater, null, false);
    }

    public static @NonNull ActivityScoreRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_score_rule, parent, false);
        // Adds the root to parent only after inflating it detached; parent must then be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    // ==================== Constructor (private) ====================

    private ActivityScoreRuleBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack) {
        this.rootView = rootView;
        this.btnBack = btnBack;
    }

    // ==================== Bind Method ====================

    public static @NonNull ActivityScoreRuleBinding bind(@NonNull View rootView) {
        // id names the view being looked up, so the error reports the first one missing.
        int id;
        missingId:
        {
            id = R.id.btnBack;
            // A btnBack of another view type throws ClassCastException on this assignment.
            Button btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            // The root is cast, not checked, so it must be a LinearLayout.
            return new ActivityScoreRuleBinding((LinearLayout) rootView, btnBack);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
