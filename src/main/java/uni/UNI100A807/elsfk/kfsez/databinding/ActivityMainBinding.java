/*
 * Binds activity_main, the largest layout here. Seventeen required children, namely nine buttons,
 * the custom NextBlockView and TetrisView, a Switch and five TextViews, are looked up in bind and
 * kept as final fields under a LinearLayout root. inflate builds the view tree and always passes
 * it through bind, so an instance exists only when every view is present. The lookups run in
 * alphabetical order of field name and stop at the first missing one, whose resource name goes
 * into the NullPointerException.
 */
package uni.UNI100A807.elsfk.kfsez.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNI100A807.elsfk.kfsez.R;
import uni.UNI100A807.elsfk.kfsez.tetris.NextBlockView;
import uni.UNI100A807.elsfk.kfsez.tetris.TetrisView;

/**
 * ViewBinding wrapper for {@link R.layout#activity_main}.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * Private, and read through getRoot, whose LinearLayout return type narrows ViewBinding's
     * View.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Public final fields: callers read views straight off the binding, and each one is non-null
     * once bind returns.
     */
    @NonNull
    public final Button btnDown;

    @NonNull
    public final Button btnDrop;

    @NonNull
    public final Button btnLeft;

    @NonNull
    public final Button btnPauseGame;

    @NonNull
    public final Button btnReset;

    @NonNull
    public final Button btnRight;

    @NonNull
    public final Button btnRotate;

    @NonNull
    public final Button btnSound;

    @NonNull
    public final Button btnUp;

    /**
     * NextBlockView and TetrisView are this app's own view classes; the layout must declare
     * exactly these classes, or subclasses of them, under these ids.
     */
    @NonNull
    public final NextBlockView nextBlockView;

    /**
     * The type is android.widget.Switch, so the layout's view under this id must be a Switch or a
     * subclass of it.
     */
    @NonNull
    public final Switch switchAssistantMode;

    @NonNull
    public final TetrisView tetrisView;

    @NonNull
    public final TextView tvClearLines;

    @NonNull
    public final TextView tvPointLabel;

    @NonNull
    public final TextView tvPoints;

    @NonNull
    public final TextView tvSpeed;

    @NonNull
    public final TextView tvTime;

    // ==================== Factory Methods ====================

    public static @NonNull ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form has no parent, so the inflater does not apply the layout root's
        // own layout_ attributes.
        return inflate(inflater, null, false);
    }

    public static @NonNull ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; a non-null parent only supplies the root's layout params.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    // ==================== Constructor (private) ====================

    private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull Button btnDown, @NonNull Button btnDrop, @NonNull Button btnLeft, @NonNull Button btnPauseGame, @NonNull Button btnReset, @NonNull Button btnRight, @NonNull Button btnRotate, @NonNull Button btnSound, @NonNull Button btnUp, @NonNull NextBlockView nextBlockView, @NonNull Switch switchAssistantMode, @NonNull TetrisView tetrisView, @NonNull TextView tvClearLines, @NonNull TextView tvPointLabel, @NonNull TextView tvPoints, @NonNull TextView tvSpeed, @NonNull TextView tvTime) {
        // Stores every view as given; bind has already checked that none is null.
        this.rootView = rootView;
        this.btnDown = btnDown;
        this.btnDrop = btnDrop;
        this.btnLeft = btnLeft;
        this.btnPauseGame = btnPauseGame;
        this.btnReset = btnReset;
        this.btnRight = btnRight;
        this.btnRotate = btnRotate;
        this.btnSound = btnSound;
        this.btnUp = btnUp;
        this.nextBlockView = nextBlockView;
        this.switchAssistantMode = switchAssistantMode;
        this.tetrisView = tetrisView;
        this.tvClearLines = tvClearLines;
        this.tvPointLabel = tvPointLabel;
        this.tvPoints = tvPoints;
        this.tvSpeed = tvSpeed;
        this.tvTime = tvTime;
    }

    // ==================== Bind Method ====================

    public static @NonNull ActivityMainBinding bind(@NonNull View rootView) {
        // id names the view being looked up, so the error reports the first one missing.
        int id;
        missingId:
        {
            // Each lookup stores its id first, so after a break id names the view that was
            // missing.
            id = R.id.btnDown;
            // findChildViewById searches below rootView; a match of the wrong type throws
            // ClassCastException on this assignment instead of breaking out.
            Button btnDown = ViewBindings.findChildViewById(rootView, id);
            if (btnDown == null) {
                break missingId;
            }

            id = R.id.btnDrop;
            Button btnDrop = ViewBindings.findChildViewById(rootView, id);
            if (btnDrop == null) {
                break missingId;
            }

            id = R.id.btnLeft;
            Button btnLeft = ViewBindings.findChildViewById(rootView, id);
            if (btnLeft == null) {
                break missingId;
            }

            // btnPauseGame and btnReset are plain Buttons; bind attaches no listeners to any of
            // the controls.
            id = R.id.btnPauseGame;
            Button btnPauseGame = ViewBindings.findChildViewById(rootView, id);
            if (btnPauseGame == null) {
                break missingId;
            }

            id = R.id.btnReset;
            Button btnReset = ViewBindings.findChildViewById(rootView, id);
            if (btnReset == null) {
                break missingId;
            }

            id = R.id.btnRight;
            Button btnRight = ViewBindings.findChildViewById(rootView, id);
            if (btnRight == null) {
                break missingId;
            }

            id = R.id.btnRotate;
            Button btnRotate = ViewBindings.findChildViewById(rootView, id);
            if (btnRotate == null) {
                break missingId;
            }

            id = R.id.btnSound;
            Button btnSound = ViewBindings.findChildViewById(rootView, id);
            if (btnSound == null) {
                break missingId;
            }

            id = R.id.btnUp;
            Button btnUp = ViewBindings.findChildViewById(rootView, id);
            if (btnUp == null) {
                break missingId;
            }

            id = R.id.nextBlockView;
            // Custom view: a layout that still uses a plain View under this id fails the cast
            // here.
            NextBlockView nextBlockView = ViewBindings.findChildViewById(rootView, id);
            if (nextBlockView == null) {
                break missingId;
            }

            id = R.id.switchAssistantMode;
            Switch switchAssistantMode = ViewBindings.findChildViewById(rootView, id);
            if (switchAssistantMode == null) {
                break missingId;
            }

            id = R.id.tetrisView;
            // The same check runs for the board view; bind only holds the reference and sets no
            // state on it.
            TetrisView tetrisView = ViewBindings.findChildViewById(rootView, id);
            if (tetrisView == null) {
                break missingId;
            }

            id = R.id.tvClearLines;
            // The five TextViews follow; bind leaves their text as the layout set it.
            TextView tvClearLines = ViewBindings.findChildViewById(rootView, id);
            if (tvClearLines == null) {
                break missingId;
            }

            id = R.id.tvPointLabel;
            TextView tvPointLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvPointLabel == null) {
                break missingId;
            }

            id = R.id.tvPoints;
            TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
            if (tvPoints == null) {
                break missingId;
            }

            id = R.id.tvSpeed;
            TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeed == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups found a view; the root is cast rather than
            // looked up, so a root that is not a LinearLayout throws ClassCastException.
            return new ActivityMainBinding((LinearLayout) rootView, btnDown, btnDrop, btnLeft, btnPauseGame, btnReset, btnRight, btnRotate, btnSound, btnUp, nextBlockView, switchAssistantMode, tetrisView, tvClearLines, tvPointLabel, tvPoints, tvSpeed, tvTime);
        }
        // getResourceName gives package:type/entry, ending in id/tvTime when tvTime is the view
        // that is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
