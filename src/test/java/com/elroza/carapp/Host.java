/*
 * A JUnit rule that drives the whole app under Robolectric the way a phone and a user would. start
 * launches an activity. settle then repeatedly idles the main looper, fakes surfaces and pager
 * frames, runs started services, and launches or tears down activities until nothing changes.
 * Every user action ends with settle: tap, type, pull, back, push, network and pick. The shared
 * state is the activity stack (its top is current()) and one controller per service class. Intents
 * with no app class go into sentOut. after() destroys the services and the call manager, then
 * waits for background workers.
 */
package com.elroza.carapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.PixelFormat;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Scroller;
import android.widget.TextView;

import com.elroza.carapp.call.CallManager;

import java.io.File;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;

import cn.jpush.android.api.JPushInterface;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part under Robolectric: starts the activities and services the app asks for, runs
 * their lifecycles and the main looper, and finds and taps views as a user would.
 */
public class Host extends ExternalResource {

    /**
     * Robolectric's record of the activities and services the app starts; settle drains it.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    /**
     * The activity back stack; push and peek work at the head, so the head is the screen on top.
     */
    private final Deque<ActivityController<? extends Activity>> activities = new ArrayDeque<>();
    /**
     * One controller per service class, reused across start commands until that service stops
     * itself.
     */
    private final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
    /** Intents the app sent to other apps (dial, gallery, install, viewer). */
    public final List<Intent> sentOut = new ArrayList<>();

    /** A phone's shared storage is mounted and it has its keystore. */
    public Host() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        HostKeyStore.install();
    }

    /** The call manager outlives a test's application: it goes with it. */
    @Override
    protected void after() {
        // The app's process ends: its background services finish before the next test's app starts,
        // or a late download would land in that app's folders.
        for (ServiceController<? extends Service> controller : services.values()) {
            controller.destroy();
        }
        CallManager.getInstance();
        CallManager.destroy();
        // Waits up to 10 seconds for each IntentService worker and for the download thread. A
        // thread still running after that is left as it is.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("IntentService[") || thread.getName().equals(HostDownloads.THREAD)) {
                try {
                    thread.join(10000);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag so the test runner still sees the interruption.
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    public Activity start(Class<? extends Activity> launcher) {
        // The launcher goes through the same launch path as intents the app starts itself.
        launch(new Intent(RuntimeEnvironment.getApplication(), launcher));
        settle();
        return current();
    }

    public Activity current() {
        // Null when no activity is open, which shown(), showSurfaces and turnPages check before
        // using the screen.
        return activities.isEmpty() ? null : activities.peek().get();
    }

    /**
     * The wall time last handed to the main looper; settle advances the looper by the real time
     * elapsed since then.
     */
    private long clock = System.currentTimeMillis();

    /**
     * Lets the main looper catch up with the time that has passed, then runs it, started services and
     * started or finished activities until all is still.
     */
    public void settle() {
        long now = System.currentTimeMillis();
        // Example: if 300 ms of real time passed since the last settle, delayed messages due
        // within those 300 ms run now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - clock));
        clock = now;
        // Loops until a full pass finds no new surface callback, page turn, service start,
        // activity start or finishing activity, since each of these can post more work.
        for (boolean busy = true; busy; ) {
            shadowOf(Looper.getMainLooper()).idle();
            // Uses the non-short-circuit | so page turns still run in a pass where surfaces were
            // reported.
            busy = showSurfaces() | turnPages();
            for (Intent intent; (intent = app.getNextStartedService()) != null; busy = true) {
                runService(intent);
            }
            for (Intent intent; (intent = app.getNextStartedActivity()) != null; busy = true) {
                launch(intent);
            }
            // Finished activities are popped from the top down. The one below is restarted and
            // resumed, as happens when a user returns to it.
            while (!activities.isEmpty() && activities.peek().get().isFinishing()) {
                activities.pop().pause().stop().destroy();
                if (!activities.isEmpty()) {
                    activities.peek().restart().resume();
                }
                busy = true;
            }
        }
    }

    /**
     * Callbacks already told about their surface. Weak keys let the callbacks of destroyed screens
     * be collected.
     */
    private final Set<SurfaceHolder.Callback> surfaced = Collections.newSetFromMap(new WeakHashMap<>());

    /**
     * The current screen's surfaces exist: each callback the app adds to a surface's holder is told
     * once that the surface is created and sized (Robolectric's own holder has no surface).
     */
    private boolean showSurfaces() {
        boolean told = false;
        for (View view : current() == null ? Collections.<View>emptyList() : shown(current().getWindow().getDecorView())) {
            if (view instanceof SurfaceView) {
                // Callbacks may ask the holder for its surface, so this holder returns a new
                // Surface.
                SurfaceHolder holder = new ShadowSurfaceView.FakeSurfaceHolder() {
                    @Override
                    public Surface getSurface() {
                        return new Surface();
                    }
                };
                // Iterates over a copy so a callback that adds or removes callbacks during the
                // calls does not break the loop.
                for (SurfaceHolder.Callback callback : new ArrayList<>(shadowOf((SurfaceView) view).getFakeSurfaceHolder().getCallbacks())) {
                    if (surfaced.add(callback)) {
                        callback.surfaceCreated(holder);
                        // Sized to the view's current layout; a view not yet laid out reports 0 by
                        // 0.
                        callback.surfaceChanged(holder, PixelFormat.OPAQUE, view.getWidth(), view.getHeight());
                        told = true;
                    }
                }
            }
        }
        return told;
    }

    /**
     * The frames a phone draws while a pager turns its page: each advances the clock a frame and
     * scrolls the pager on, until the turn has ended (Robolectric draws no frames).
     */
    private boolean turnPages() {
        boolean turned = false;
        for (View view : current() == null ? Collections.<View>emptyList() : shown(current().getWindow().getDecorView())) {
            if (view instanceof ViewPager) {
                // The pager's private Scroller, read by reflection, tells whether a page turn is
                // still animating.
                Scroller scroller = ReflectionHelpers.getField(view, "mScroller");
                while (!scroller.isFinished()) {
                    // Each frame is 16 ms, close to 60 frames a second.
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                    view.computeScroll();
                    turned = true;
                }
                // The frame after the last ends the turn: the pager settles on its page.
                view.computeScroll();
            }
        }
        return turned;
    }

    /** Settles until the condition holds; replies from the server arrive on the main looper. */
    public void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 20 seconds of real time, reporting what the screen shows.
        long end = System.currentTimeMillis() + 20000;
        settle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out on " + (current() == null ? "no screen" : texts()));
            }
            // A real sleep lets background threads make progress before the next settle.
            Thread.sleep(20);
            settle();
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends Service> T service(Class<T> cls) {
        ServiceController<? extends Service> controller = services.get(cls);
        // Null when the app has not started that service during this test.
        return controller == null ? null : (T) controller.get();
    }

    private void launch(Intent intent) {
        try {
            // An intent with no component makes getComponent null, and a class outside the app
            // fails to load. Either way the intent counts as sent to another app.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if (!activities.isEmpty()) {
                // The previous top pauses and stops, as it would under a new screen.
                activities.peek().pause().stop();
            }
            // setup takes the new activity through create, start, post-create, resume and visible.
            activities.push(Robolectric.buildActivity(cls, intent).setup());
        } catch (ClassNotFoundException | NullPointerException e) {
            sentOut.add(intent);
        }
    }

    private void runService(Intent intent) {
        try {
            Class<? extends Service> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            ServiceController<? extends Service> controller = services.get(cls);
            // A service that stopped itself is destroyed and replaced, so the next start runs a
            // fresh create as it would on a device.
            if (controller != null && shadowOf(controller.get()).isStoppedBySelf()) {
                controller.destroy();
                controller = null;
            }
            if (controller == null) {
                controller = Robolectric.buildService(cls, intent).create();
                services.put(cls, controller);
            }
            // Every command is delivered with flags 0 and start id 1.
            controller.withIntent(intent).startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            // A started service must be an app class; anything else fails the test.
            throw new IllegalStateException(e);
        }
    }

    /** The visible views: those of a showing dialog if there is one, else the current screen's. */
    public View root() {
        // The latest dialog is used only while it is showing; a dismissed dialog falls back to the
        // screen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            return dialog.getWindow().getDecorView();
        }
        return current().getWindow().getDecorView();
    }

    /** The shown view with that id name or that text; NAME#N is the Nth shown one of that name. */
    public View find(String name) {
        String key = name;
        int nth = 1;
        // Example: "ok#2" looks for the second shown view whose id name or text is "ok".
        if (name.matches(".+#[0-9]+")) {
            key = name.substring(0, name.lastIndexOf('#'));
            nth = Integer.parseInt(name.substring(name.lastIndexOf('#') + 1));
        }
        // Yields 0 when no id of that name exists, leaving only the text match.
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(key, "id", "com.elroza.carapp");
        for (View view : shown()) {
            // nth counts down only on matches. With nth 1, the first match returns.
            if (((id != 0 && view.getId() == id) || (view instanceof TextView && key.contentEquals(((TextView) view).getText()))) && --nth == 0) {
                return view;
            }
        }
        throw new AssertionError("no view " + name + " on " + texts());
    }

    public void tap(String name) {
        View view = find(name);
        // A view with its own click listener takes the tap, as a button in a list row does.
        for (View row = view; !view.hasOnClickListeners() && row.getParent() instanceof View; row = (View) row.getParent()) {
            // A row inside a list becomes an item click at the row's position, as the list itself
            // would dispatch it.
            if (row.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) row.getParent();
                int position = list.getPositionForView(row);
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                settle();
                return;
            }
            // Only the first clickable ancestor is taken: once view is clickable, later ancestors
            // no longer replace it.
            if (row.isClickable() && !view.isClickable()) {
                view = row;
            }
        }
        if (view.hasOnClickListeners() || view.isClickable()) {
            view.performClick();
        } else {
            // A view that has neither a listener nor the clickable flag gets a real touch at its
            // centre, which lets a parent's touch handling take it.
            touch(view);
        }
        settle();
    }

    /** A finger's tap on the middle of the view: the window hands it to whatever view is there. */
    private void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Example: a 100 by 40 view at window position (20, 60) is touched at (70, 80).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down, short enough to count as a tap.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Drags down across the view with that id name or text, as a finger pulling to refresh. */
    public void pull(String name) {
        View view = find(name);
        long t = SystemClock.uptimeMillis();
        // Down at y 10, a move to y 1010, and up there: a 1000-pixel downward drag.
        for (int[] step : new int[][] {{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 1000}, {MotionEvent.ACTION_UP, 1000}}) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, step[0], 10, 10 + step[1], 0));
        }
        settle();
    }

    public void type(String name, String text) {
        ((EditText) find(name)).setText(text);
        settle();
    }

    /**
     * Whether the Gallery provider is registered; it is set up at most once per Host.
     */
    private boolean gallery;

    /** The phone's gallery answers the app's latest pick request with that image: a media row whose data is the file. */
    public void pick(File image) {
        // A static field, so every query to the provider returns this file.
        Gallery.path = image.getPath();
        if (!gallery) {
            Robolectric.setupContentProvider(Gallery.class, "media");
            gallery = true;
        }
        // Searches sentOut newest first, so the latest pick request gets the answer.
        for (int i = sentOut.size() - 1; i >= 0; i--) {
            if (Intent.ACTION_PICK.equals(sentOut.get(i).getAction())) {
                shadowOf(current()).receiveResult(sentOut.get(i), Activity.RESULT_OK,
                        new Intent().setData(Uri.parse("content://media/external/images/media/1")));
                settle();
                return;
            }
        }
        throw new AssertionError("no gallery request");
    }

    /** The push cloud delivers a custom message to the app. */
    public void push(String message) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()).putExtra(JPushInterface.EXTRA_MESSAGE, message));
        settle();
    }

    private NetworkInfo network;

    /** The phone loses or gets back its network and announces the change. */
    public void network(boolean on) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The first network info is saved once, so turning the network back on restores it.
        if (network == null) {
            network = manager.getActiveNetworkInfo();
        }
        shadowOf(manager).setActiveNetworkInfo(on ? network : null);
        // The connectivity broadcast lets the app's receivers see the change.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle();
    }

    /** The device's satellite position from now on. */
    public static void locate(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // Stamped with the current time so the fix counts as fresh.
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    public void back() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            // A showing dialog takes the back press before the screen, as on a device.
            dialog.onBackPressed();
        } else {
            current().onBackPressed();
        }
        settle();
    }

    /** What the screen shows, one entry a shown text, field or labelled image. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        for (View view : shown()) {
            CharSequence text = null;
            if (view instanceof EditText) {
                // Example: a field holding "abc" with hint "Name" appears as [abc|Name].
                text = "[" + ((EditText) view).getText() + "|" + ((EditText) view).getHint() + "]";
            } else if (view instanceof TextView) {
                text = ((TextView) view).getText();
            } else if (view instanceof ImageView) {
                text = view.getContentDescription();
            }
            // Empty texts and images without a content description are left out.
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        return out;
    }

    /** The views on the screen, in drawing order. */
    public List<View> shown() {
        return shown(root());
    }

    /** The view and what it shows of its children: a pager shows only the page in its window. */
    private static List<View> shown(View root) {
        List<View> out = new ArrayList<>();
        // A hidden view is skipped together with all its children.
        if (root.isShown()) {
            out.add(root);
            if (root instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) root;
                for (int i = 0; i < group.getChildCount(); i++) {
                    View child = group.getChildAt(i);
                    // Example: a pager 480 wide, scrolled to 480, keeps only the child spanning
                    // 480 to 960.
                    if (!(group instanceof ViewPager)
                            || (child.getRight() > group.getScrollX() && child.getLeft() < group.getScrollX() + group.getWidth())) {
                        out.addAll(shown(child));
                    }
                }
            }
        }
        return out;
    }

    /** The phone's media provider: every image is the picked file. */
    public static class Gallery extends ContentProvider {
        static String path;

        @Override
        public boolean onCreate() {
            // Needs no setup; returning true marks the provider as loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Returns one row with only the data column, whatever the uri, projection or
            // selection.
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[] {path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are ignored: insert yields no uri, and delete and update change no rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
