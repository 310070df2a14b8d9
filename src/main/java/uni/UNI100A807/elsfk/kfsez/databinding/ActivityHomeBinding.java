/*
 * Binds activity_home. bind looks up the three buttons, the FrameLayout fl and the recyclerModes
 * list under a LinearLayout root and returns them as one object, and inflate builds the tree from
 * the layout and then calls bind. Any missing child ends in a NullPointerException that names it,
 * so a renamed or deleted id in the layout shows up on the first inflate of this screen.
 */
package uni.UNI100A807.elsfk.kfsez.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNI100A807.elsfk.kfsez.R;

/**
 * ViewBinding wrapper for {@link R.layout#activity_home}.
 */
public final class ActivityHomeBinding implements ViewBinding {
    /**
     * rootView stays private and is exposed through getRoot, which narrows the return type to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnHistoryIcon;

    @NonNull
    public final Button btnIntro;

    @NonNull
    public final Button btnScoreRule;

    @NonNull
    public final FrameLayout fl;

    @NonNull
    public final RecyclerView recyclerModes;

    // ==================== Factory Methods ====================

    public static @NonNull ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; attaching happens below, before bind runs.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            // parent must not be null on this path.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    // ==================== Constructor (private) ====================

    private ActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull Button btnHistoryIcon, @NonNull Button btnIntro, @NonNull Button btnScoreRule, @NonNull FrameLayout fl, @NonNull RecyclerView recyclerModes) {
        this.rootView = rootView;
        this.btnHistoryIcon = btnHistoryIcon;
        this.btnIntro = btnIntro;
        this.btnScoreRule = btnScoreRule;
        this.fl = fl;
        this.recyclerModes = recyclerModes;
    }

    // ==================== Bind Method ====================

    public static @NonNull ActivityHomeBinding bind(@NonNull View rootView) {
        // id names the view being looked up, so the error reports the first one missing.
        int id;
        missingId:
        {
            // The labeled block lets each failed lookup jump past the constructor to the error
            // code with id already set.
            id = R.id.btnHistoryIcon;
            Button btnHistoryIcon = ViewBindings.findChildViewById(rootView, id);
            if (btnHistoryIcon == null) {
                break missingId;
            }

            id = R.id.btnIntro;
            Button btnIntro = ViewBindings.findChildViewById(rootView, id);
            if (btnIntro == null) {
                break missingId;
            }

            id = R.id.btnScoreRule;
            Button btnScoreRule = ViewBindings.findChildViewById(rootView, id);
            if (btnScoreRule == null) {
                break missingId;
            }

            id = R.id.fl;
            // Any FrameLayout subclass with id fl matches; a view of another type with that id
            // throws ClassCastException here.
            FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
            if (fl == null) {
                break missingId;
            }

            id = R.id.recyclerModes;
            RecyclerView recyclerModes = ViewBindings.findChildViewById(rootView, id);
            if (recyclerModes == null) {
                break missingId;
            }

            // All five lookups succeeded; the root itself is never looked up, only cast.
            return new ActivityHomeBinding((LinearLayout) rootView, btnHistoryIcon, btnIntro, btnScoreRule, fl, recyclerModes);
        }
        // For example, if btnIntro is absent, id is R.id.btnIntro and the message ends with its
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
