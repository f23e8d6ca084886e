/*
 * Stand-in for the tablet the app runs on: runs the app's activities in Robolectric, follows the
 * activities they start (with a back stack, results and the pause, stop, restart and resume
 * of the screens underneath), answers the barcode scanner and the camera, presents NFC tags,
 * plays the site's HCE reader, and prints the current screen as text. Used by TabletHost (the
 * start command) and by the tests.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.nfc.NfcAdapter;
import android.nfc.cardemulation.HostApduService;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Drives the app's screens through Robolectric controllers on its own back stack rather than
 * through an activity manager, so nothing the screens start, finish or return shows up until
 * settle() or follow() runs. Other apps (camera, scanner) are played by the tablet itself.
 */
public class Tablet {

    private static class Entry {
        final ActivityController<? extends Activity> controller;
        final Entry caller;
        final int requestCode;
        /** Paused and stopped under another screen. */
        boolean enArriere;

        Entry(ActivityController<? extends Activity> controller, Entry caller, int requestCode) {
            this.controller = controller;
            this.caller = caller;
            this.requestCode = requestCode;
        }
    }

    private final Deque<Entry> stack = new ArrayDeque<>();

    /** The tablet has NFC, switched on. */
    public Tablet() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_NFC, true);
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(app);
        if (adapter != null) {
            ((ShadowNfcAdapter) Shadow.extract(adapter)).setEnabled(true);
        }
    }
    private Entry scanCaller;
    private HostApduService carte;
    private int scanRequestCode;
    private String toastShown;

    /** Starts an activity of the app as the launcher or a caller would. */
    @SuppressWarnings("unchecked")
    private Activity start(Intent intent, Entry caller, int requestCode) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            // as Android does: the screen underneath is paused, the new one starts, then the one underneath stops
            Entry under = stack.isEmpty() || stack.peek().enArriere ? null : stack.peek();
            if (under != null) {
                fenetre(under.controller, false);
                under.controller.pause();
            }
            stack.push(new Entry(controller, caller, requestCode));
            controller.setup();
            fenetre(controller, true);
            if (under != null) {
                under.controller.stop();
                under.enArriere = true;
            }
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The window manager shows or hides a screen's window and gives or takes its focus (an
     * autocomplete field shows its drop-down only in a visible window with the focus). Only the
     * window's state is set: drawn frames would never end while a progress bar turns.
     */
    private static void fenetre(ActivityController<? extends Activity> controller, boolean visible) {
        Object attachInfo = org.robolectric.util.ReflectionHelpers.getField(controller.get().getWindow().getDecorView(), "mAttachInfo");
        org.robolectric.util.ReflectionHelpers.setField(attachInfo, "mWindowVisibility", visible ? View.VISIBLE : View.GONE);
        controller.windowFocusChanged(visible);
    }

    public Activity start(Class<? extends Activity> type) {
        return start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), type), null, -1);
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().controller.get();
    }

    /** Lets the main thread, the background tasks and the network run until all is quiet. */
    public void settle(long maxMs) {
        long end = System.currentTimeMillis() + maxMs;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle() || backgroundBusy();
            // the tablet's clock runs too, so that delayed work (a search typed in a field) happens
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            busy |= follow();
            if (busy) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 500) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public void settle() {
        settle(30000);
    }

    private static boolean backgroundBusy() {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) android.os.AsyncTask.THREAD_POOL_EXECUTOR;
        return pool.getActiveCount() > 0 || !pool.getQueue().isEmpty();
    }

    /** Starts what the activities asked for and closes the finished ones. True when anything changed. */
    private boolean follow() {
        boolean changed = false;
        // the started activities are recorded for the whole tablet: the caller is the screen on top
        // (an activity started during another's creation is on top by then)
        ShadowActivity.IntentForResult next;
        while (!stack.isEmpty() && (next = shadowOf(stack.peek().controller.get()).getNextStartedActivityForResult()) != null) {
            changed = true;
            launch(next.intent, stack.peek(), next.requestCode);
        }
        // A finished screen is paused, stopped and destroyed here before the screen under it
        // restarts; on Android the one underneath resumes first, and the finished one stops and is
        // destroyed after that.
        for (Entry entry : stack.toArray(new Entry[0])) {
            Activity activity = entry.controller.get();
            if (activity.isFinishing()) {
                changed = true;
                stack.remove(entry);
                if (!entry.enArriere) {
                    entry.controller.pause().stop();
                }
                entry.controller.destroy();
                if (entry.caller != null && entry.requestCode >= 0 && stack.contains(entry.caller)) {
                    ShadowActivity shadow = shadowOf(activity);
                    // The result reaches the caller while it is still stopped, before its restart
                    // and resume, whereas Android calls onActivityResult after onStart, just
                    // before onResume.
                    shadowOf(entry.caller.controller.get()).callOnActivityResult(entry.requestCode,
                            shadow.getResultCode(), shadow.getResultIntent());
                }
            }
        }
        // the screen that is on top again restarts and resumes
        if (!stack.isEmpty() && stack.peek().enArriere) {
            stack.peek().enArriere = false;
            stack.peek().controller.restart().resume();
            fenetre(stack.peek().controller, true);
            changed = true;
        }
        return changed;
    }

    private void launch(Intent intent, Entry caller, int requestCode) {
        String action = intent.getAction();
        if (intent.getComponent() != null && intent.getComponent().getClassName().startsWith("com.brirelin.")) {
            start(intent, caller, requestCode);
        } else if (MediaStore.ACTION_IMAGE_CAPTURE.equals(action)) {
            // Unlike a camera app, no screen opens and the caller is never paused: it gets
            // RESULT_OK at once with the same 32×24 bitmap of one colour each time.
            Bitmap photo = Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888);
            photo.eraseColor(0xFF2E7D32);
            Intent data = new Intent();
            data.putExtra("data", photo);
            shadowOf(caller.controller.get()).callOnActivityResult(requestCode, Activity.RESULT_OK, data);
        } else if (intent.getComponent() != null && intent.getComponent().getClassName().contains("zxing")
                || "com.google.zxing.client.android.SCAN".equals(action)) {
            // The scanner app is not opened and the caller stays resumed; the request waits until
            // scan() answers it, and a second scan request replaces the first.
            scanCaller = caller;
            scanRequestCode = requestCode;
        } else {
            // On Android another app would open for this intent, or startActivity would throw
            // ActivityNotFoundException with none; here nothing opens and the caller gets no
            // result.
            System.out.println("(the tablet does not open " + intent + ")");
        }
    }

    /** Answers the pending barcode scan. */
    public void scan(String format, String contents) {
        follow();
        if (scanCaller == null) {
            throw new IllegalStateException("no scan pending");
        }
        Intent data = new Intent("com.google.zxing.client.android.SCAN");
        data.putExtra("SCAN_RESULT", contents);
        data.putExtra("SCAN_RESULT_FORMAT", format);
        Activity caller = scanCaller.controller.get();
        scanCaller = null;
        shadowOf(caller).callOnActivityResult(scanRequestCode, Activity.RESULT_OK, data);
    }

    /** Presents an NFC tag with this id (hexadecimal) to the current screen. */
    public void nfc(String hexId) {
        byte[] id = octets(hexId);
        Intent intent = new Intent(NfcAdapter.ACTION_TAG_DISCOVERED);
        intent.putExtra(NfcAdapter.EXTRA_ID, id);
        // The intent carries only EXTRA_ID, with no EXTRA_TAG Tag object, unlike the intents
        // Android delivers for a discovered tag, so code that reads the Tag gets null.
        stack.peek().controller.newIntent(intent);
    }

    private static byte[] octets(String hex) {
        byte[] octets = new byte[hex.length() / 2];
        for (int i = 0; i < octets.length; i++) {
            octets[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return octets;
    }

    /** Sends a command (hexadecimal) to the app's card emulation service, as the site's reader does; its answer in hexadecimal. */
    @SuppressWarnings("unchecked")
    public String apdu(String commande) throws Exception {
        if (carte == null) {
            android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
            for (android.content.pm.ServiceInfo service : app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_SERVICES).services) {
                Class<?> type = Class.forName(service.name);
                if (HostApduService.class.isAssignableFrom(type)) {
                    // Every command goes to the last HostApduService the manifest declares,
                    // created once; Android routes each SELECT by the AIDs a service registers.
                    carte = (HostApduService) Robolectric.setupService((Class<? extends android.app.Service>) type);
                }
            }
        }
        StringBuilder reponse = new StringBuilder();
        for (byte octet : carte.processCommandApdu(octets(commande), null)) {
            reponse.append(String.format("%02X", octet));
        }
        return reponse.toString();
    }

    /** Creates the content providers that the manifest declares, as Android does at start. */
    @SuppressWarnings("unchecked")
    public static void fournisseurs() throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        android.content.pm.ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS).providers;
        for (android.content.pm.ProviderInfo provider : providers == null ? new android.content.pm.ProviderInfo[0] : providers) {
            Robolectric.buildContentProvider((Class<? extends android.content.ContentProvider>) Class.forName(provider.name))
                    .create(provider);
        }
    }

    public void back() {
        // Calls onBackPressed on the screen directly, so a dialog on top does not take the back
        // key as it would on Android, where the dialog's window gets the key and cancels itself.
        current().onBackPressed();
    }

    private View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : current().getWindow().getDecorView();
    }

    /**
     * A view by its id name or, failing that, by its text, in the dialog on top or the screen;
     * "key:n" is the n-th such view (list rows repeat their ids).
     */
    public View find(String key) {
        int colon = key.lastIndexOf(':');
        int rank = 1;
        if (colon > 0 && key.substring(colon + 1).matches("[0-9]+")) {
            rank = Integer.parseInt(key.substring(colon + 1));
            key = key.substring(0, colon);
        }
        View found = null;
        for (View root : new View[]{root(), current().getWindow().getDecorView()}) {
            for (boolean byId : new boolean[]{true, false}) {
                int[] skip = {rank - 1};
                found = found != null ? found : find(root, key, byId, skip);
            }
        }
        if (found == null) {
            throw new IllegalArgumentException("no view " + key);
        }
        return found;
    }

    private View find(View view, String key, boolean byId, int[] skip) {
        if (!view.isShown()) {
            return null;
        }
        if (byId ? key.equals(idName(view)) || key.equals(String.valueOf(view.getId())) : view instanceof TextView && key.equals(((TextView) view).getText().toString())) {
            if (skip[0]-- == 0) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), key, byId, skip);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void tap(String key) {
        find(key).performClick();
    }

    /** Draws a stroke across a view (or across the view inside it), as a finger signs. */
    public void draw(String key) {
        View view = find(key);
        while (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) {
            view = ((ViewGroup) view).getChildAt(0);
        }
        long now = android.os.SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int x = 20; x < view.getWidth() - 10; x += 20) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_MOVE, x, y + (x % 40), 0));
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, view.getWidth() - 10, y, 0));
    }

    public void type(String key, String text) {
        EditText field = (EditText) find(key);
        field.requestFocus();
        field.setText(text);
    }

    public void enter(String key) {
        EditText field = (EditText) find(key);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    /** Chooses the item showing this text in a spinner, a list, a suggestion list or a recycler. */
    public void pick(String key, String text) {
        View view = find(key);
        if (view instanceof Spinner) {
            SpinnerAdapter adapter = ((Spinner) view).getAdapter();
            ((Spinner) view).setSelection(indexOf(adapter.getCount(), adapter, text));
        } else if (view instanceof AutoCompleteTextView) {
            AutoCompleteTextView field = (AutoCompleteTextView) view;
            if (!field.isPopupShowing()) {
                throw new IllegalArgumentException("no suggestions shown");
            }
            ListAdapter adapter = field.getAdapter();
            int index = indexOf(adapter.getCount(), adapter, text);
            field.setText(String.valueOf(adapter.getItem(index)), false);
            if (field.getOnItemClickListener() != null) {
                field.getOnItemClickListener().onItemClick(null, view, index, index);
            }
        } else if (view instanceof ListView) {
            ListView list = (ListView) view;
            int index = indexOf(list.getCount(), list.getAdapter(), text);
            list.performItemClick(list.getChildAt(index), index, index);
        } else if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
                    clickable(list.getChildAt(i)).performClick();
                    return;
                }
            }
            throw new IllegalArgumentException("no row " + text);
        } else {
            throw new IllegalArgumentException(key + " is no list");
        }
    }

    /** The row itself when it takes taps, else the first part of it that does. */
    private static View clickable(View view) {
        if (view.hasOnClickListeners() || !(view instanceof ViewGroup)) {
            return view;
        }
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View child = clickable(((ViewGroup) view).getChildAt(i));
            if (child.hasOnClickListeners()) {
                return child;
            }
        }
        return view;
    }

    private static int indexOf(int count, android.widget.Adapter adapter, String text) {
        for (int i = 0; i < count; i++) {
            if (String.valueOf(adapter.getItem(i)).contains(text)) {
                return i;
            }
        }
        throw new IllegalArgumentException("no item " + text);
    }

    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append(' ');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    private static String idName(View view) {
        if (view.getId() != View.NO_ID && view.getId() >>> 24 == 0) {
            return view.isClickable() ? String.valueOf(view.getId()) : null;
        }
        try {
            return view.getId() == View.NO_ID ? null : view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return null;
        }
    }

    public String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The current screen as text: its title, its visible views, then a new toast and an open dialog. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        Activity activity = current();
        if (activity == null) {
            return "== (no screen)\n";
        }
        View title = activity.findViewById(activity.getResources().getIdentifier("txtv_titre_activity", "id", activity.getPackageName()));
        out.append("== ").append(activity.getClass().getSimpleName()).append(" \"")
                .append(title instanceof TextView ? ((TextView) title).getText() : "").append("\"\n");
        View content = activity.findViewById(android.R.id.content);
        describe(content, "", out);
        String toast = lastToast();
        if (toast != null && !toast.equals(toastShown)) {
            out.append("toast: ").append(toast).append('\n');
        }
        toastShown = toast;
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            StringBuilder texts = new StringBuilder();
            describe(dialog.getWindow().getDecorView(), "  ", texts);
            out.append("dialog:\n").append(texts);
        }
        return out.toString();
    }

    private void describe(View view, String indent, StringBuilder out) {
        if (view == null || !view.isShown()) {
            return;
        }
        String id = idName(view);
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : null;
        if (view instanceof Spinner) {
            Object item = ((Spinner) view).getSelectedItem();
            text = item == null ? "" : String.valueOf(item);
        }
        boolean conteneur = view instanceof ViewGroup && !(view instanceof AdapterView) && !(view instanceof RecyclerView)
                && !view.isClickable();
        if ((id != null && !conteneur) || (text != null && !text.isEmpty())) {
            out.append(indent).append('#').append(id == null ? "" : id).append(' ').append(view.getClass().getSimpleName());
            if (text != null) {
                out.append(" \"").append(text.replace('\n', '|')).append('"');
            }
            if (view instanceof CheckBox || view instanceof android.widget.RadioButton) {
                out.append(((android.widget.CompoundButton) view).isChecked() ? " [checked]" : " [unchecked]");
            }
            if (!view.isEnabled()) {
                out.append(" [disabled]");
            } else if (view instanceof android.widget.Button && !view.isClickable()) {
                out.append(" [not clickable]");
            }
            out.append('\n');
        }
        if (view instanceof AutoCompleteTextView && ((AutoCompleteTextView) view).isPopupShowing()) {
            ListAdapter suggestions = ((AutoCompleteTextView) view).getAdapter();
            for (int i = 0; i < suggestions.getCount(); i++) {
                out.append(indent).append("    - ").append(String.valueOf(suggestions.getItem(i)).replace('\n', '|')).append('\n');
            }
        }
        if (view instanceof ViewGroup && !(view instanceof Spinner)) {
            boolean list = view instanceof AdapterView || view instanceof RecyclerView;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), list ? indent + "    " : indent, out);
            }
        }
    }
}
