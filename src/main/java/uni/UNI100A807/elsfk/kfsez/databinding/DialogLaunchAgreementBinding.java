/*
 * Wraps the agreement-dialog layout, whose root is a FrameLayout, and exposes its four TextViews
 * as final fields. Both inflate overloads inflate without attaching, optionally add the root to
 * the parent, and then hand it to bind. bind looks up each child by id in a fixed order and builds
 * an instance only when all four are found. Otherwise it throws, naming the resource of the first
 * id that was missing.
 */
package uni.UNI100A807.elsfk.kfsez.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNI100A807.elsfk.kfsez.R;

/**
 * ViewBinding wrapper for {@link R.layout#dialog_launch_agreement}.
 * Agreement dialog content layout.
 */
public final class DialogLaunchAgreementBinding implements ViewBinding {
    /**
     * This is the same view bind received, and getRoot returns it typed as FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    /** Agreement dialog: agree button. */
    @NonNull
    public final TextView btnAgree;

    /** Agreement dialog: cancel button. */
    @NonNull
    public final TextView btnCancel;

    /** Agreement dialog: content. */
    @NonNull
    public final TextView content;

    /** Agreement dialog: title. */
    @NonNull
    public final TextView title;

    // ==================== Factory Methods ====================

    public static @NonNull DialogLaunchAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root gets no layout params from a parent and is never
        // attached.
        return inflate(inflater, null, false);
    }

    public static @NonNull DialogLaunchAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still lets a non-null parent supply layout params,
        // while attaching is done separately below.
        View root = inflater.inflate(R.layout.dialog_launch_agreement, parent, false);
        // A true flag needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public @NonNull FrameLayout getRoot() {
        return rootView;
    }

    // ==================== Constructor (private) ====================

    private DialogLaunchAgreementBinding(@NonNull FrameLayout rootView, @NonNull TextView btnAgree, @NonNull TextView btnCancel, @NonNull TextView content, @NonNull TextView title) {
        this.rootView = rootView;
        this.btnAgree = btnAgree;
        this.btnCancel = btnCancel;
        this.content = content;
        this.title = title;
    }

    // ==================== Bind Method ====================

    public static @NonNull DialogLaunchAgreementBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block, leaving id at the id that failed. If
        // btnAgree and title are both absent, btnAgree is reported because it is checked first.
        missingId:
        {
            id = R.id.btnAgree;
            TextView btnAgree = ViewBindings.findChildViewById(rootView, id);
            if (btnAgree == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast throws ClassCastException, not the missing-view error, when the root is not
            // a FrameLayout.
            return new DialogLaunchAgreementBinding((FrameLayout) rootView, btnAgree, btnCancel, content, title);
        }
        // getResourceName returns the full package:type/entry name, which goes into the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
