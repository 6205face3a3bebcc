package com.quatadex.app.start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The user's finger and the phone's activity manager under Robolectric: launches the app's launcher
 * activity, starts the activities it asks for, carries out one action per line and prints the screen.
 */
public class Driver {
    /**
     * Open screens, oldest first; the last one is the top. Public so tests can look at what is
     * open.
     */
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private final StringBuilder out = new StringBuilder();
    /**
     * How many toasts were already reported, so each action reports only a toast that is new since
     * the last one.
     */
    private int toastsSeen;

    public Driver launch() {
        allowPermissions();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(intent);
        settle(1);
        return this;
    }

    /** The user allows what the app asks for when the system prompts. */
    private void allowPermissions() {
        try {
            // requestedPermissions is null when the manifest asks for none, and then nothing is
            // granted.
            String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            if (asked != null) shadowOf(app).grantPermissions(asked);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }

    /** Opens one screen of the app directly, as a test's starting point. */
    public Driver open(Class<? extends Activity> cls) {
        allowPermissions();
        start(new Intent(app, cls));
        settle(1);
        return this;
    }

    /** The texts on the screen (top dialog included), one per line. */
    public String texts() {
        StringBuilder sb = new StringBuilder();
        for (View root : roots()) {
            List<View> all = new ArrayList<>();
            collect(root, all);
            for (View v : all) if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        }
        return sb.toString();
    }

    /** The dialog on top, if one shows. */
    public Dialog topDialog() {
        return dialog();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Carries out one action line and returns what it printed. */
    public String run(String line) {
        out.setLength(0);
        // At most three words, so the third keeps its spaces, e.g. the text given to "type".
        String[] w = line.trim().split("\\s+", 3);
        switch (w[0]) {
            case "tap":
                // Everything after "tap" is the target, so a text of several words can be tapped.
                tap(line.trim().substring(4).trim());
                break;
            case "type":
                View v = find(w[1], false);
                if (v instanceof ViewGroup) { // a custom box (e.g. a pay password's cells) typed into through its own text field
                    List<View> inner = new ArrayList<>();
                    collect(v, inner);
                    // The last text field in drawing order inside the box is the one typed into.
                    for (View e : inner) if (e instanceof EditText) v = e;
                }
                if (v instanceof EditText) ((EditText) v).setText(w.length > 2 ? w[2] : "");
                else say("no text field " + w[1]);
                settle(1);
                break;
            case "enter": // the keyboard's action key (search, done...) in a text field
                View f = find(w[1], false);
                // Only the action bits of the field's IME options are passed on, as the keyboard
                // would send them.
                if (f instanceof EditText) ((EditText) f).onEditorAction(((EditText) f).getImeOptions() & EditorInfo.IME_MASK_ACTION);
                else say("no text field " + w[1]);
                settle(1);
                break;
            case "js": // a web page's button calling the screen's JavaScript bridge with what was typed, e.g. js AndroidWebView.chen 100
                js(w[1], w.length > 2 ? w[2] : "");
                break;
            case "swipe":
                String dir = w.length > 1 ? w[1] : "left";
                // Up moves toward the end of a list (direction 1). Right shows the page before
                // (-1), and anything else the next page.
                if (dir.equals("up") || dir.equals("down")) scroll(dir.equals("up") ? 1 : -1);
                else swipe(dir.equals("right") ? -1 : 1);
                break;
            case "scan": // the text the scanner stand-in reads on the next scan, e.g. scan 1|/static/shop_fruit.png|鲜果优选便利店
                System.setProperty("quatadex.scan", line.trim().substring(4).trim());
                break;
            case "launch":
                launch();
                break;
            case "back":
                back();
                break;
            case "wait":
                settle(Double.parseDouble(w[1]));
                break;
            case "screen":
                screen();
                break;
            case "shot":
                shot(w[1]);
                break;
            default:
                // Blank lines and lines starting with # are skipped without a word.
                if (!w[0].isEmpty() && !w[0].startsWith("#")) say("unknown action: " + line);
        }
        // Checked after every action, so a toast from any step is printed with that step's output.
        toasts();
        return out.toString();
    }

    /** Lets time pass for the app: posted work, timers and the network, in steps of 50 ms. */
    public void settle(double seconds) {
        // Steps of 50 ms, at least one: settle(0.1) is 2 steps and settle(0) still 1. The real
        // sleep gives network threads time while the main looper is moved on by the same amount.
        for (int i = 0, n = (int) Math.max(1, seconds * 20); i < n; i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException ignored) {
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            manage();
        }
    }

    /** Starts what the app asked for and drops what it finished, as the system would. */
    private void manage() {
        Intent next;
        // Drains every start the app asked for since the last step, including starts made while
        // earlier ones were set up.
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            ComponentName c = next.getComponent();
            // An intent without a class is resolved through the package manager, as an implicit
            // intent would be.
            if (c == null) c = next.resolveActivity(app.getPackageManager());
            // Reads as c == null || (another package && class not loadable): another package's
            // screen is still started if its class exists here.
            if (c == null || !c.getPackageName().equals(app.getPackageName()) && !isOwnClass(c.getClassName())) {
                say("opens outside the app: " + next + (next.getData() != null ? " " + next.getData() : ""));
                continue;
            }
            next.setComponent(c);
            if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) clearTop(c);
            // The current top is paused and stopped before the new screen starts, as the system
            // does.
            if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
            start(next);
        }
        // Walks from the top down, so removing an entry does not shift the ones still to be
        // checked.
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing() || c.get().isDestroyed()) {
                boolean wasTop = i == stack.size() - 1;
                stack.remove(i);
                if (!c.get().isDestroyed()) c.pause().stop().destroy();
                // Only when the top screen goes does the one below get its result and come back; a
                // finished screen below the top is just dropped.
                if (wasTop && !stack.isEmpty()) {
                    ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
                    deliverResult(c.get(), below.get());
                    below.restart().resume();
                }
            }
        }
    }

    /** FLAG_ACTIVITY_CLEAR_TOP without SINGLE_TOP, as the system does for a standard screen: the newest screen of that
        class and those above it are finished (the loop drops them), and the screen is made anew. */
    private void clearTop(ComponentName c) {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (!stack.get(i).get().getComponentName().equals(c)) continue;
            // The screen of that class and everything above it are finished. The new screen is
            // pushed on top afterwards, so the loop in manage drops them without resuming anything
            // below.
            for (int j = i; j < stack.size(); j++) stack.get(j).get().finish();
            return;
        }
    }

    private boolean isOwnClass(String name) {
        try {
            // Any class that loads counts as the app's own.
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    private void deliverResult(Activity done, Activity below) {
        try {
            shadowOf(below).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        } catch (RuntimeException e) {
            if (!String.valueOf(e.getMessage()).startsWith("No intent matches")) throw e; // else not started for a result
        }
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
            // Pushed before setup, so top() already returns this screen during its own create,
            // start and resume.
            stack.add(c);
            c.setup();
        } catch (ClassNotFoundException e) {
            say("no such activity: " + intent.getComponent());
        }
    }

    /** The dialog on top: the latest one shown over the top screen that still shows. */
    private Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context c = shown.get(i).getContext();
            while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
            // A dialog tied to no activity counts over any screen; one from a screen below the top
            // does not.
            if (shown.get(i).isShowing() && (c == top() || !(c instanceof Activity))) return shown.get(i);
        }
        return null;
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        Dialog d = dialog();
        // The dialog comes first, so find() and texts() see it before the screen under it.
        if (d != null) roots.add(d.getWindow().getDecorView());
        if (top() != null) roots.add(top().getWindow().getDecorView());
        return roots;
    }

    /** A visible view by id name, or else by its text. */
    public View find(String what, boolean byText) {
        // 0 when no id has this name, and then only texts are matched.
        int id = app.getResources().getIdentifier(what, "id", app.getPackageName());
        for (View root : roots()) {
            List<View> all = new ArrayList<>();
            collect(root, all);
            for (View v : all) if (!byText && id != 0 && v.getId() == id) return v;
            View best = null; // a text shown twice: the one nearest a clickable view, e.g. a grid entry under a section title of the same words
            // For each exact text match, counts the parent steps up to a clickable view; the
            // fewest steps win, and a tie keeps the earlier view.
            for (int steps, fewest = Integer.MAX_VALUE, i = 0; i < all.size(); i++) {
                View v = all.get(i), t = v;
                if (!(v instanceof TextView) || !what.equals(String.valueOf(((TextView) v).getText()).trim())) continue;
                for (steps = 0; !t.isClickable() && t.getParent() instanceof View; steps++) t = (View) t.getParent();
                if (steps < fewest) {
                    best = v;
                    fewest = steps;
                }
            }
            if (best != null) return best;
            // Only when no exact match: the first text in drawing order that contains the words.
            for (View v : all) if (v instanceof TextView && String.valueOf(((TextView) v).getText()).contains(what)) return v;
            for (View v : all) if (what.equals(String.valueOf(v.getContentDescription()))) return v; // e.g. a rating star
            if (dialog() != null) break; // a dialog takes the touches
        }
        return null;
    }

    private void tap(String what) {
        View v = find(what, false);
        if (v == null) {
            say("nothing to tap: " + what);
            return;
        }
        if (v instanceof ViewGroup && !v.isClickable() && !v.hasOnClickListeners() && !(v.getParent() instanceof AbsListView)) v = under(v); // e.g. a banner: the finger lands on the page it shows
        View target = v;
        boolean touchOnly = !v.hasOnClickListeners() && !(v instanceof TextView) && !(v instanceof ImageView) && !(v instanceof ViewGroup);
        while (!touchOnly && !target.isClickable() && target.getParent() instanceof View && !(target.getParent() instanceof AbsListView)) target = (View) target.getParent();
        if (!target.isClickable() && target.getParent() instanceof AbsListView) { // a row of a ListView or the like
            AbsListView list = (AbsListView) target.getParent();
            // The row's position and id come from the list, so its item-click listener fires as
            // for a real tap.
            int position = list.getPositionForView(target);
            list.performItemClick(target, position, list.getItemIdAtPosition(position));
        } else if (touchOnly) { // a view that acts on touches only, such as a switch
            long now = android.os.SystemClock.uptimeMillis();
            float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
            v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            // Down and up 50 ms apart at the view's centre, in the view's own coordinates.
            v.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        } else {
            // No clickable ancestor was found, so the view itself is clicked.
            if (!target.isClickable()) target = v;
            target.performClick();
        }
        settle(1);
    }

    /** The clickable view that shows at the middle of this one, or itself. */
    private View under(View group) {
        int[] at = new int[2];
        group.getLocationOnScreen(at);
        // The group's centre, in screen coordinates.
        int x = at[0] + group.getWidth() / 2, y = at[1] + group.getHeight() / 2;
        List<View> all = new ArrayList<>();
        collect(group, all);
        for (int frame = 0; frame < 2; frame++) for (View c : all) c.computeScroll(); // the frames undrawn here would have ended a scroll, e.g. a pager's turn
        all.clear();
        // Collected again, because positions change once the scroll has ended.
        collect(group, all);
        View hit = group;
        for (View c : all) {
            c.getLocationOnScreen(at);
            // The last hit in drawing order wins, which is the view drawn on top.
            if (c.isClickable() && x >= at[0] && x < at[0] + c.getWidth() && y >= at[1] && y < at[1] + c.getHeight()) hit = c;
        }
        return hit;
    }

    /** Calls a method of the object that the screen's web page reaches under this name (addJavascriptInterface). */
    private void js(String call, String text) {
        // The call is "Name.method": the bridge's name, then a method taking one String.
        String[] name = call.split("\\.", 2);
        for (View root : roots()) {
            List<View> all = new ArrayList<>();
            collect(root, all);
            for (View v : all) {
                Object bridge = v instanceof WebView ? shadowOf((WebView) v).getJavascriptInterface(name[0]) : null;
                if (bridge == null) continue;
                try {
                    Method m = bridge.getClass().getMethod(name[1], String.class);
                    m.setAccessible(true);
                    m.invoke(bridge, text);
                } catch (ReflectiveOperationException e) {
                    say("js failed: " + e);
                }
                settle(1);
                return;
            }
        }
        say("no web page with " + name[0]);
    }

    /** A swipe across the first visible pager: left shows the next page, right the one before. */
    private void swipe(int by) {
        for (View root : roots()) {
            List<View> all = new ArrayList<>();
            collect(root, all);
            for (View v : all) {
                if (v instanceof ViewPager) {
                    ((ViewPager) v).setCurrentItem(((ViewPager) v).getCurrentItem() + by, false);
                    settle(1);
                    return;
                }
            }
        }
        say("nothing to swipe");
    }

    /** A swipe up (or down) scrolls the first visible list that can move that way by two thirds of it. */
    private void scroll(int direction) {
        for (View root : roots()) {
            List<View> all = new ArrayList<>();
            collect(root, all);
            for (View v : all) {
                if (v.canScrollVertically(direction)) {
                    // Two thirds of the view's height, e.g. a list 900 px tall moves by 600 px.
                    v.scrollBy(0, direction * v.getHeight() * 2 / 3);
                    settle(1);
                    return;
                }
            }
        }
        say("nothing to scroll");
    }

    private void back() {
        Dialog d = dialog();
        if (d != null) {
            // An open dialog takes the back key instead of the screen.
            d.onBackPressed();
        } else if (top() != null) {
            Activity a = top();
            // a dialog the key's press opened takes the key's release, as the focused window does on a phone; a press that
            // the screen's own key handler takes without tracking it (the main screen's 再按一次退出) goes no further
            KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
            if (!a.dispatchKeyEvent(down)
                    || dialog() == null && a.getWindow().getDecorView().getKeyDispatcherState().isTracking(down)
                    && !a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))) {
                a.onBackPressed();
            }
        }
        settle(1);
    }

    private void toasts() {
        // Only the latest toast's text is printed, even if several showed during the step.
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            say("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    public void screen() {
        Activity a = top();
        say("screen: " + (a == null ? "(none)" : a.getClass().getSimpleName()));
        Dialog d = dialog();
        if (a != null) describe(a.getWindow().getDecorView());
        if (d != null) {
            say("dialog:");
            describe(d.getWindow().getDecorView());
        }
    }

    private void describe(View root) {
        List<View> all = new ArrayList<>();
        collect(root, all);
        for (View v : all) {
            // Views without an id (-1) or with an id that has no resource name show no [id].
            String id = v.getId() > 0 ? idName(v.getId()) : null;
            if (v instanceof EditText) {
                EditText e = (EditText) v;
                say("  [" + id + "] field \"" + e.getText() + "\"" + (e.getHint() != null ? " hint \"" + e.getHint() + "\"" : ""));
            } else if (v instanceof TextView) {
                CharSequence t = ((TextView) v).getText();
                if (t != null && t.toString().trim().length() > 0) {
                    say("  " + (id != null ? "[" + id + "] " : "") + "\"" + t.toString().trim().replace('\n', ' ') + "\"");
                }
            } else if (v instanceof WebView) { // the address a web screen loaded, or the text of the html it was given
                org.robolectric.shadows.ShadowWebView w = shadowOf((WebView) v);
                // Style blocks and tags are removed, and runs of whitespace are collapsed to one
                // space, so only the page's text remains.
                say("  web page " + (w.getLastLoadedUrl() != null ? w.getLastLoadedUrl() : w.getLastLoadDataWithBaseURL() == null ? "(none)"
                        : "(html) " + w.getLastLoadDataWithBaseURL().data.replaceAll("<style.*?</style>|<[^>]*>", " ").replaceAll("\\s+", " ").trim()));
            } else if (v instanceof ImageView && id != null) {
                // Only images with an id are listed, each marked (empty) when it has no drawable.
                say("  [" + id + "] image" + (((ImageView) v).getDrawable() == null ? " (empty)" : ""));
            }
        }
    }

    private String idName(int id) {
        try {
            return app.getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Visible views on the screen, in drawing order. */
    private void collect(View v, List<View> into) {
        // An invisible or gone view is skipped together with all its children.
        if (v.getVisibility() != View.VISIBLE) return;
        int[] at = new int[2];
        v.getLocationInWindow(at);
        View window = v.getRootView();
        // A view entirely outside its window is dropped with its children. One with width 0 (not
        // laid out yet) is kept.
        if (v.getWidth() > 0 && (at[0] >= window.getWidth() || at[1] >= window.getHeight()
                || at[0] + v.getWidth() <= 0 || at[1] + v.getHeight() <= 0)) return;
        into.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), into);
        }
    }

    private void shot(String file) {
        Activity a = top();
        if (a == null) return;
        View root = a.getWindow().getDecorView();
        // At least 1×1, because a bitmap cannot be created with a zero size.
        Bitmap b = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        root.draw(canvas); // a first frame starts the images' fade-in, which the second shows done
        settle(0.5);
        root.draw(canvas);
        Dialog d = dialog();
        if (d != null) {
            View dv = d.getWindow().getDecorView();
            canvas.save();
            // The dialog is drawn centred over the screen.
            canvas.translate((b.getWidth() - dv.getWidth()) / 2f, (b.getHeight() - dv.getHeight()) / 2f);
            dv.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream fos = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, fos);
            say("shot: " + file);
        } catch (IOException e) {
            say("shot failed: " + e);
        }
    }

    private void say(String s) {
        out.append(s).append('\n');
    }
}
