/*
 * Wraps the activity_splash layout, whose root is a FrameLayout holding one required FrameLayout
 * child, fl. inflate builds the tree and passes it to bind. bind finds fl by id and returns both
 * views together, or throws a NullPointerException carrying fl's resource name if it is absent.
 */
package uni.UNI100A807.elsfk.kfsez.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNI100A807.elsfk.kfsez.R;

/**
 * ViewBinding wrapper for {@link R.layout#activity_splash}.
 */
public final class ActivitySplashBinding implements ViewBinding {
    /**
     * The root and fl are both FrameLayouts but are distinct views; getRoot returns the root, not
     * fl.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout fl;

    // ==================== Factory Methods ====================

    public static @NonNull ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; a given parent only supplies layout params.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            // The attach path needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public @NonNull FrameLayout getRoot() {
        return rootView;
    }

    // ==================== Constructor (private) ====================

    private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fl) {
        this.rootView = rootView;
        this.fl = fl;
    }

    // ==================== Bind Method ====================

    public static @NonNull ActivitySplashBinding bind(@NonNull View rootView) {
        // id names the view being looked up, so the error reports the first one missing.
        int id;
        missingId:
        {
            id = R.id.fl;
            // Looks only below rootView, so a root that itself has id fl does not satisfy this
            // lookup.
            FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
            if (fl == null) {
                break missingId;
            }

            return new ActivitySplashBinding((FrameLayout) rootView, fl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
