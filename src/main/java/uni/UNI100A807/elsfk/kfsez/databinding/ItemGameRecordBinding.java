/*
 * Wraps a single game-record row, whose root is a LinearLayout, and exposes seven TextViews as
 * final fields. Both inflate overloads inflate the record layout without attaching, add the root
 * to the parent only when asked, and then pass it to bind. bind finds the seven children by id in
 * the order their fields are declared. It constructs the binding only when every child is found,
 * and any miss ends in a NullPointerException that names the missing id's resource.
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
 * ViewBinding wrapper for {@link R.layout#item_game_record}.
 * Layout for a single game record.
 */
public final class ItemGameRecordBinding implements ViewBinding {
    /**
     * This holds the exact view passed to bind, and getRoot returns it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /** Game record: assistant label. */
    @NonNull
    public final TextView tvRecordAssistant;

    /** Game record: date label. */
    @NonNull
    public final TextView tvRecordDate;

    /** Game record: game duration label. */
    @NonNull
    public final TextView tvRecordDuration;

    /** Game record: game level label. */
    @NonNull
    public final TextView tvRecordLevel;

    /** Game record: lines label. */
    @NonNull
    public final TextView tvRecordLines;

    /** Game record: total score label. */
    @NonNull
    public final TextView tvRecordScore;

    /** Game record: tier label. */
    @NonNull
    public final TextView tvRecordTier;

    // ==================== Factory Methods ====================

    public static @NonNull ItemGameRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated row has no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    public static @NonNull ItemGameRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here so the root is added by hand below, while a non-null parent still
        // supplies layout params.
        View root = inflater.inflate(R.layout.item_game_record, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it.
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

    private ItemGameRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRecordAssistant, @NonNull TextView tvRecordDate, @NonNull TextView tvRecordDuration, @NonNull TextView tvRecordLevel, @NonNull TextView tvRecordLines, @NonNull TextView tvRecordScore, @NonNull TextView tvRecordTier) {
        this.rootView = rootView;
        this.tvRecordAssistant = tvRecordAssistant;
        this.tvRecordDate = tvRecordDate;
        this.tvRecordDuration = tvRecordDuration;
        this.tvRecordLevel = tvRecordLevel;
        this.tvRecordLines = tvRecordLines;
        this.tvRecordScore = tvRecordScore;
        this.tvRecordTier = tvRecordTier;
    }

    // ==================== Bind Method ====================

    public static @NonNull ItemGameRecordBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this block with id left at the failing id. Lookups stop at
        // the first miss, so only one id is reported. For example, if tvRecordLevel and
        // tvRecordTier are both missing, tvRecordLevel is named.
        missingId:
        {
            id = R.id.tvRecordAssistant;
            TextView tvRecordAssistant = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordAssistant == null) {
                break missingId;
            }

            id = R.id.tvRecordDate;
            TextView tvRecordDate = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordDate == null) {
                break missingId;
            }

            id = R.id.tvRecordDuration;
            TextView tvRecordDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordDuration == null) {
                break missingId;
            }

            id = R.id.tvRecordLevel;
            TextView tvRecordLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordLevel == null) {
                break missingId;
            }

            id = R.id.tvRecordLines;
            TextView tvRecordLines = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordLines == null) {
                break missingId;
            }

            id = R.id.tvRecordScore;
            TextView tvRecordScore = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordScore == null) {
                break missingId;
            }

            id = R.id.tvRecordTier;
            TextView tvRecordTier = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordTier == null) {
                break missingId;
            }

            // The cast succeeds only when the row's root is a LinearLayout, and otherwise throws
            // ClassCastException.
            return new ItemGameRecordBinding((LinearLayout) rootView, tvRecordAssistant, tvRecordDate, tvRecordDuration, tvRecordLevel, tvRecordLines, tvRecordScore, tvRecordTier);
        }
        // The full package:type/entry name of the missing id goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
