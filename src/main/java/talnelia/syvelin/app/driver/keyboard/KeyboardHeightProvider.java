/*
 * Measures the soft keyboard's height with a popup that is zero pixels wide, full height and
 * untouchable. The popup uses adjust-resize mode and is shown over the activity's decor view, so
 * its visible display frame shrinks when the keyboard opens. On each global layout of the popup's
 * view, the code compares the screen height with the visible bottom through
 * KeyboardHeightCalculator and reports only changed values. start must come before any report, and
 * stop removes the layout listener and dismisses the popup. The started flag makes repeated start
 * or stop calls do nothing.
 */
package talnelia.syvelin.app.driver.keyboard;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Raportează înălțimea tastaturii folosind un PopupWindow invizibil, redimensionat
 * (adjustResize) la apariția tastaturii.
 */
public final class KeyboardHeightProvider {

    public interface KeyboardHeightListener {
        /**
         * @param heightDp 0 dacă tastatura este ascunsă, altfel înălțimea tastaturii în dp.
         */
        void onKeyboardHeightChanged(int heightDp);
    }

    private final Activity activity;
    private final PopupWindow popupWindow;
    private final View popupView;
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    private boolean started;
    private int lastReportedHeightDp;
    private KeyboardHeightListener listener;

    public KeyboardHeightProvider(Activity activity) {
        this.activity = activity;
        this.popupView = new View(activity);
        // A width of 0 keeps the popup from covering content, and MATCH_PARENT height lets its
        // visible frame span the screen.
        this.popupWindow = new PopupWindow(popupView, 0, ViewGroup.LayoutParams.MATCH_PARENT);
        this.popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        this.popupWindow.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // INPUT_METHOD_NEEDED lets the popup interact with the input method, so adjust-resize
        // takes effect on it.
        this.popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.popupWindow.setFocusable(false);
        this.popupWindow.setTouchable(false);
        // A single listener instance is stored so that stop can remove the same reference.
        this.layoutListener = this::handleGlobalLayout;
    }

    public void start(KeyboardHeightListener keyboardHeightListener) {
        if (started) {
            return;
        }
        started = true;
        listener = keyboardHeightListener;
        // Resetting to 0 means a hidden keyboard is not reported first; only the first nonzero
        // height is.
        lastReportedHeightDp = 0;

        View rootView = activity.getWindow().getDecorView();
        // Showing is deferred to the decor view's message queue, and the window token is checked
        // first because a popup can only be shown over an attached window. The started check also
        // covers a stop() that runs before the posted task.
        rootView.post(() -> {
            if (!started || activity.isFinishing() || popupWindow.isShowing() || rootView.getWindowToken() == null) {
                return;
            }
            popupWindow.showAtLocation(rootView, Gravity.NO_GRAVITY, 0, 0);
            popupView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        });
    }

    public void stop() {
        if (!started) {
            return;
        }
        started = false;
        listener = null;
        popupView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void handleGlobalLayout() {
        // A null listener means stop() has run, so late layout passes report nothing.
        KeyboardHeightListener currentListener = listener;
        if (currentListener == null) {
            return;
        }

        Point screenSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screenSize);

        Rect visibleBounds = new Rect();
        popupView.getWindowVisibleDisplayFrame(visibleBounds);

        // For example, a screen 2000 px high with a visible bottom of 1200 px at density 2.5 gives
        // 800 / 2.5 = 320 dp. A visible bottom of 1900 px gives 40 dp, which is below the 100 dp
        // threshold and is reported as 0.
        int heightDp = KeyboardHeightCalculator.keyboardHeightDp(
            screenSize.y,
            visibleBounds.bottom,
            activity.getResources().getDisplayMetrics().density);

        // Repeated layouts with the same height send no further events.
        if (heightDp != lastReportedHeightDp) {
            lastReportedHeightDp = heightDp;
            currentListener.onKeyboardHeightChanged(heightDp);
        }
    }
}
