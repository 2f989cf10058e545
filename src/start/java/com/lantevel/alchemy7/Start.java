package com.lantevel.alchemy7;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: runs the app from its launcher entry in the host, Robolectric, which stands for the
 * phone, and does the host's part only. It starts each activity the app asks for, as the system
 * would (a finished one leaves the stack), and runs the main clock as Host does for the tests:
 * frames wait for it and each clip gets a length.
 * It takes the steps of -Dsteps in order, comma-separated: a view's id name taps that view of the
 * top screen, BACK is the back key (on the last screen it closes the app), a number waits that
 * many ms of the main clock; no steps is one wait of 8 s. After each step, and before a wait leaves a screen, it prints the top screen's
 * class, its visible texts and a showing dialog's message, and saves a PNG of the screen under
 * target/start/. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    private final ArrayList<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private Application app;

    @Test
    public void run() throws Exception {
        Host.setUp();
        app = RuntimeEnvironment.getApplication();
        launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        String steps = System.getProperty("steps", "");
        show(0, "launch");
        int n = 1;
        for (String step : (steps.trim().isEmpty() ? "8000" : steps).split(",")) {
            step = step.trim();
            if (step.matches("\\d+")) {
                // a screen that the app leaves during the wait is shown as it was last
                long wait = Long.parseLong(step);
                for (long ms = 0; ms < wait; ms += 10) {
                    Host.idle(Math.min(10, wait - ms));
                    if (shadowOf(app).peekNextStartedActivity() != null || (!stack.isEmpty() && top().get().isFinishing())) {
                        show(n++, step + "-at-" + (ms + 10) + "ms");
                    }
                    settle();
                }
            } else if (step.equals("BACK")) {
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) {
                    dialog.onBackPressed();
                } else if (!stack.isEmpty()) {
                    top().get().onBackPressed();
                }
            } else if (!stack.isEmpty()) {
                Activity activity = top().get();
                View view = activity.findViewById(activity.getResources().getIdentifier(step, "id", app.getPackageName()));
                if (view == null || !view.isShown() || !view.isEnabled()) {
                    System.out.println("  (no tappable view '" + step + "' on this screen)");
                } else {
                    view.performClick();
                }
            }
            shadowOf(getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
            settle();
            show(n++, step);
        }
    }

    private ActivityController<? extends Activity> top() {
        return stack.get(stack.size() - 1);
    }

    /** Starts what the app asked for, then takes finished activities off the stack. */
    private void settle() throws Exception {
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            launch(next);
        }
        for (ActivityController<? extends Activity> controller : new ArrayList<>(stack)) {
            if (controller.get().isFinishing()) {
                boolean wasTop = controller == top();
                if (wasTop) {
                    controller.pause().stop();
                }
                controller.destroy();
                stack.remove(controller);
                if (wasTop && !stack.isEmpty()) {
                    top().restart().resume();
                }
            }
        }
    }

    private void launch(Intent intent) throws Exception {
        ActivityInfo info = app.getPackageManager().getActivityInfo(intent.getComponent(), 0);
        boolean portrait = info.screenOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        RuntimeEnvironment.setQualifiers(portrait ? "w360dp-h640dp-port-xhdpi" : "w640dp-h360dp-land-xhdpi");
        if (!stack.isEmpty() && !top().get().isFinishing()) {
            top().pause().stop();
        }
        Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
        stack.add(Robolectric.buildActivity(type, intent).setup());
        shadowOf(getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
    }

    private void show(int n, String step) throws Exception {
        if (stack.isEmpty()) {
            System.out.println("[" + n + "] " + step + " -> no screen: the app is closed");
            return;
        }
        Activity activity = top().get();
        ArrayList<String> texts = new ArrayList<>();
        View root = activity.getWindow().getDecorView();
        collect(root, texts);
        System.out.println("[" + n + "] " + step + " -> " + activity.getClass().getSimpleName() + ": " + String.join(" | ", texts));
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            if (dialog instanceof AlertDialog) {
                System.out.println("    dialog: " + shadowOf((AlertDialog) dialog).getMessage());
            }
            View panel = dialog.getWindow().getDecorView();
            canvas.translate((root.getWidth() - panel.getWidth()) / 2f, (root.getHeight() - panel.getHeight()) / 2f);
            panel.draw(canvas);
        }
        File file = new File("target/start/" + String.format("%02d", n) + "-" + step + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collect(View view, ArrayList<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
