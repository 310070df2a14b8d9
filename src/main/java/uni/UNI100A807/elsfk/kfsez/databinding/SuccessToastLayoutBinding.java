/*
 * Wraps the success-toast layout, whose root is a LinearLayout holding a Lottie animation view and
 * a message TextView. The root is exposed twice, as rootView and as layout. The message is looked
 * up with the framework's android.R.id.message rather than an app id. Inflating and binding work
 * as in the other bindings, and bind throws on the first child that is missing.
 */
package uni.UNI100A807.elsfk.kfsez.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import uni.UNI100A807.elsfk.kfsez.R;

/**
 * ViewBinding wrapper for {@link R.layout#success_toast_layout}.
 * Success toast view with a Lottie animation and a message.
 */
public final class SuccessToastLayoutBinding implements ViewBinding {
    /**
     * This is the same object as the public layout field.
     */
    @NonNull
    private final LinearLayout rootView;

    /** Success toast: root container. */
    @NonNull
    public final LinearLayout layout;

    /** Success toast: Lottie animation. */
    @NonNull
    public final LottieAnimationView lottie;

    /** Success toast: message text. */
    @NonNull
    public final TextView message;

    // ==================== Factory Methods ====================

    public static @NonNull SuccessToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull SuccessToastLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that attaching happens below, and only when asked for with a non-null
        // parent.
        View root = inflater.inflate(R.layout.success_toast_layout, parent, false);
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

    private SuccessToastLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout, @NonNull LottieAnimationView lottie, @NonNull TextView message) {
        this.rootView = rootView;
        this.layout = layout;
        this.lottie = lottie;
        this.message = message;
    }

    // ==================== Bind Method ====================

    public static @NonNull SuccessToastLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Casting here, before any lookup, means a wrong root type fails with
            // ClassCastException instead of a missing-view error.
            LinearLayout layout = (LinearLayout) rootView;

            id = R.id.lottie;
            LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
            if (lottie == null) {
                break missingId;
            }

            // This id is a platform id, so the layout must tag its message view with the framework
            // message id for the lookup to succeed.
            id = android.R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            // layout fills both the root slot and the layout slot.
            return new SuccessToastLayoutBinding(layout, layout, lottie, message);
        }
        // For a missing message view, the reported name resolves in the android package, not the
        // app's.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
