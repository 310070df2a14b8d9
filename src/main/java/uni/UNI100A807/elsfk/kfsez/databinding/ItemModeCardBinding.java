/*
 * Wraps a game-mode card layout whose root is a LinearLayout. The card's root container field is
 * the root view itself, so bind searches by id only for the four text views: description, name,
 * parameter and stars. The flow is the same as the other bindings here: inflate without attaching,
 * optionally add to the parent, then bind, which throws when a child id is missing.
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

import uni.UNI100A807.elsfk.kfsez.R;

/**
 * ViewBinding wrapper for {@link R.layout#item_mode_card}.
 * UI for a single game mode card.
 */
public final class ItemModeCardBinding implements ViewBinding {
    /**
     * rootView and cardModeRoot end up as the same object, because bind passes the root for both.
     */
    @NonNull
    private final LinearLayout rootView;

    /** Mode card: root container. */
    @NonNull
    public final LinearLayout cardModeRoot;

    /** Mode card: description. */
    @NonNull
    public final TextView tvModeDesc;

    /** Mode card: name. */
    @NonNull
    public final TextView tvModeName;

    /** Mode card: parameter details. */
    @NonNull
    public final TextView tvModeParam;

    /** Mode card: stars. */
    @NonNull
    public final TextView tvModeStars;

    // ==================== Factory Methods ====================

    public static @NonNull ItemModeCardBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the card detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    public static @NonNull ItemModeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The card is added to the parent manually below, so a true attach flag with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.item_mode_card, parent, false);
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

    private ItemModeCardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardModeRoot, @NonNull TextView tvModeDesc, @NonNull TextView tvModeName, @NonNull TextView tvModeParam, @NonNull TextView tvModeStars) {
        this.rootView = rootView;
        this.cardModeRoot = cardModeRoot;
        this.tvModeDesc = tvModeDesc;
        this.tvModeName = tvModeName;
        this.tvModeParam = tvModeParam;
        this.tvModeStars = tvModeStars;
    }

    // ==================== Bind Method ====================

    public static @NonNull ItemModeCardBinding bind(@NonNull View rootView) {
        int id;
        // A missing text view breaks out of this block with id at the failing id, and the first
        // miss in check order is the one reported.
        missingId:
        {
            // No lookup is done for the container; the cast throws ClassCastException at once if
            // the root is not a LinearLayout.
            LinearLayout cardModeRoot = (LinearLayout) rootView;

            id = R.id.tvModeDesc;
            TextView tvModeDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvModeDesc == null) {
                break missingId;
            }

            id = R.id.tvModeName;
            TextView tvModeName = ViewBindings.findChildViewById(rootView, id);
            if (tvModeName == null) {
                break missingId;
            }

            id = R.id.tvModeParam;
            TextView tvModeParam = ViewBindings.findChildViewById(rootView, id);
            if (tvModeParam == null) {
                break missingId;
            }

            id = R.id.tvModeStars;
            TextView tvModeStars = ViewBindings.findChildViewById(rootView, id);
            if (tvModeStars == null) {
                break missingId;
            }

            // This runs only after all four lookups succeed.
            return new ItemModeCardBinding((LinearLayout) rootView, cardModeRoot, tvModeDesc, tvModeName, tvModeParam, tvModeStars);
        }
        // The exception message names the missing id by its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
