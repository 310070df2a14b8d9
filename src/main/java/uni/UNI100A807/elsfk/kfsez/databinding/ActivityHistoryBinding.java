/*
 * Binds activity_history. The root LinearLayout, the back and clear buttons, the recyclerHistory
 * list and the tvEmpty text view are looked up once in bind and kept in final fields. Lookups run
 * in field order and stop at the first missing id, so the exception names only that one even if
 * several are absent. Both inflate overloads end in bind, so every instance holds all four views.
 */
package uni.UNI100A807.elsfk.kfsez.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNI100A807.elsfk.kfsez.R;

/**
 * ViewBinding wrapper for {@link R.layout#activity_history}.
 */
public final class ActivityHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnBack;

    @NonNull
    public final Button btnClear;

    @NonNull
    public final RecyclerView recyclerHistory;

    @NonNull
    public final TextView tvEmpty;

    // ==================== Factory Methods ====================

    public static @NonNull ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching; parent, if given, only shapes the root's layout
        // params.
        View root = inflater.inflate(R.layout.activity_history, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    // ==================== Constructor (private) ====================

    private ActivityHistoryBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack, @NonNull Button btnClear, @NonNull RecyclerView recyclerHistory, @NonNull TextView tvEmpty) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnClear = btnClear;
        this.recyclerHistory = recyclerHistory;
        this.tvEmpty = tvEmpty;
    }

    // ==================== Bind Method ====================

    public static @NonNull ActivityHistoryBinding bind(@NonNull View rootView) {
        // id names the view being looked up, so the error reports the first one missing.
        int id;
        missingId:
        {
            id = R.id.btnBack;
            // A view with this id but of another type fails the generic cast on this assignment
            // instead of returning null.
            Button btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnClear;
            Button btnClear = ViewBindings.findChildViewById(rootView, id);
            if (btnClear == null) {
                break missingId;
            }

            id = R.id.recyclerHistory;
            // Any RecyclerView subclass with this id passes; no adapter is set here.
            RecyclerView recyclerHistory = ViewBindings.findChildViewById(rootView, id);
            if (recyclerHistory == null) {
                break missingId;
            }

            id = R.id.tvEmpty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            // Reached only when all four lookups found a view.
            return new ActivityHistoryBinding((LinearLayout) rootView, btnBack, btnClear, recyclerHistory, tvEmpty);
        }
        // id still holds the lookup that failed, for example R.id.tvEmpty if only that view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
