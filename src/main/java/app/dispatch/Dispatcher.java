/*
 * Implements many unrelated callback interfaces in one class whose behaviour depends on the
 * runtime type held in `value`, with `kind` recorded by the constructors. The kind-only
 * constructor seeds `value` with a CountDownLatch (7), AtomicLong (16), ArrayDeque (10), shared
 * defaults (4), nothing (6) or the empty byte sequence; other constructors store a caller's object
 * directly or, for kind 19, a flattened header array. Each callback casts `value` to the type it
 * expects, so an instance must be built with the matching object before that callback is used.
 * Apart from the constructors, only toString reads `kind`.
 */
package app.dispatch;

import adapters.HeaderClickListener;

import analytics.AnalyticsLogger;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import app.document.generator.HomeFragment;
import app.legal.assistant.AssistantChatFragment;

import bytes.ByteSequence;
import bytes.RopeBytes;

import com.app.legal.doc.gen.R;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonIOException;
import com.lib.main.google.activity.AIGenActivity;
import com.lib.main.google.model.response.assistant.cluade.ClaudeRespData;
import com.lib.main.google.thirdMVP.activity.ViewAllActivity;

import construct.InstanceFactory;

import dialogs.AskAboutDialog;

import text.OfferTextFormatter;

import headers.HeadersBuilder;

import listeners.CategoryClickListener;
import listeners.ItemActionListener;
import listeners.PositionClickListener;
import listeners.ResultActionListener;

import logging.CrashLog;

import models.HeaderItem;
import models.TemplateItem;

import proxy.ProxyUrl;

import settings.CrashSettings;
import settings.FeatureSwitches;
import settings.SessionLimits;
import settings.SettingsSource;

import shared.SharedDefaults;

import startup.StartupTask;

import support.Callback;

import text.InputText;

import transforms.SettingsTransform;

import transport.CounterListener;
import transport.PortSource;
import transport.TransportConfig;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public final class Dispatcher implements CrashCallback, SuccessContinuation, Callback, OnSuccessListener, OnFailureListener,
        OnCanceledListener, InstanceFactory, HeaderClickListener, CategoryClickListener, ResultActionListener,
        ItemActionListener, PositionClickListener, CounterListener, PortSource {
    /**
     * Drives the setup switch in the constructor and the header formatting in toString; the
     * callbacks themselves ignore it.
     */
    public int kind;
    public Object value;

    /**
     * Defaults to kind 4, which starts with the shared default instance in value.
     */
    public Dispatcher() {
        this(4);
    }

    /**
     * Needs the AtomicLong seeded by kind 16; getAndAdd is atomic, so concurrent calls are each
     * counted once.
     */
    @Override
    public void increment() {
        ((AtomicLong) value).getAndAdd(1);
    }

    /**
     * Needs value to be a ProxyUrl, as stored by the ProxyUrl constructor under kind 18. Any
     * scheme ordinal other than 0 or 1 ends in an AssertionError naming the scheme instead of a
     * fallback port.
     */
    @Override
    public int getPort() {
        ProxyUrl source = (ProxyUrl) this.value;

        // First scheme is served on 443, second on 80
        int port;
        switch (OfferTextFormatter.ordinal(source.scheme)) {
            case 0:
                port = 443;
                break;
            case 1:
                port = 80;
                break;
            default:
                throw new AssertionError(InputText.nameOf(source.scheme).concat(" not handled"));
        }
        return port;
    }

    /**
     * Home-screen header click; value must be a HomeFragment and position a valid index into its
     * headerItems. When the app name contains "assistant" (case-insensitive), the fragment
     * switches to its in-app assistant instead of launching AIGenActivity.
     */
    @Override
    public void openItem(int position) {
        String title = ((HeaderItem) ((HomeFragment) value).headerItems.get(position)).title;

        int type;
        if (((HomeFragment) value).getResources().getString(R.string.app_name).toLowerCase().contains("assistant")) {
            ((HomeFragment) value).isAiAssistant = true;
            ((HomeFragment) value).openAiAssistant();
        } else {
            Intent intent = new Intent(((HomeFragment) value).getActivity(), AIGenActivity.class);

            // Keywords are tested in order and the first match wins, so a title such as "Plot
            // Outline" gets type 6, not 5.
            typeSelection:
            {

                if (title.toLowerCase().contains("plot")) {
                    type = 6;

                } else if (title.toLowerCase().contains("outline")) {
                    type = 5;

                } else if (title.toLowerCase().contains("character")) {
                    type = 4;

                } else if (title.toLowerCase().contains("rewriter")) {
                    type = 7;

                } else if (title.toLowerCase().contains("title")) {
                    type = 8;

                } else if (title.toLowerCase().contains("content")) {
                    type = 9;

                } else if (title.toLowerCase().contains("article")) {
                    type = 10;

                } else if (title.toLowerCase().contains("reply")) {
                    type = 11;

                } else {
                    // "thread" is the last keyword; a title matching none of them leaves the block
                    // through the labelled break, so no "type" extra is added.
                    if (!title.toLowerCase().contains("thread"))
                        break typeSelection;
                    type = 12;
                }
                intent.putExtra("type", type);

            }

            // Unlike the keyword tests, this check is case-sensitive; the event is logged whatever
            // type was chosen, and the activity starts even without a type extra.
            if (title.contains("Create")) {
                AnalyticsLogger.logEvent("", "", 0, "event_app_home_header_ai_create_pressed");
            }

            ((HomeFragment) value).startActivity(intent);
        }
    }

    /**
     * Needs value to be a ViewAllActivity. Type 0 indexes categoryItems and opens AIGenActivity
     * with that template; type 1 indexes askAboutItems and shows an AskAboutDialog for it; any
     * other type does nothing.
     */
    @Override
    public void onViewAllClick(int pos, int type) {
        if (type == 0) {
            AnalyticsLogger.logEvent(((TemplateItem) ((ViewAllActivity) value).categoryItems.get(pos)).title, "", 0, "event_app_view_all_cat_pressed");

            ViewAllActivity activity = (ViewAllActivity) value;
            String cat = ((TemplateItem) ((ViewAllActivity) value).categoryItems.get(pos)).title;
            int id = ((TemplateItem) ((ViewAllActivity) value).categoryItems.get(pos)).id;
            AnalyticsLogger.logEvent("", "", 0, "");
            Intent intent = new Intent(activity, AIGenActivity.class);
            // Strips line breaks from the title, so a two-line label "Legal\nLetter" is passed on
            // as "LegalLetter".
            intent.putExtra("topic", cat.replace("\n", ""));
            intent.putExtra("templateId", id);
            activity.startActivity(intent);
        } else if (type == 1) {
            AnalyticsLogger.logEvent(((TemplateItem) ((ViewAllActivity) value).askAboutItems.get(pos)).title, "", 0, "event_app_view_all_aa_pressed");

            new AskAboutDialog(((TemplateItem) ((ViewAllActivity) value).askAboutItems.get(pos)).id, pos).show(((ViewAllActivity) value).getSupportFragmentManager(), "ask_about_items_click_dialog_fragment");

        }
    }

    // Pushes balanced pieces onto the stack, merging smaller neighbours into ropes
    public void pushBytes(ByteSequence p) {
        // A balanced piece goes onto the stack, possibly merging with smaller entries first. An
        // unbalanced rope is split, and its left then right child are pushed recursively, so the
        // leaves arrive in byte order.
        if (p.isBalanced()) {
            int minLengthByteStreamLength = p.size();

            // When the size is not in the table, binarySearch returns -(insertion point)-1 and the
            // two steps turn it into the insertion point minus 1. For example, a size between the
            // entries at index 2 and 3 gives -4, then -3, then n = 2.
            int n = Arrays.binarySearch(RopeBytes.minLengthByDepth, minLengthByteStreamLength);
            if (n < 0) {
                n++;
                n = -n - 1;
            }
            // Minimum length for one depth above the piece's own bucket; the stack top is merged
            // only when it is shorter than this.
            int midLevel = RopeBytes.minLength(n + 1);

            // With an empty stack or a large enough top entry, the else branch pushes p unchanged.
            if (!((ArrayDeque) value).isEmpty() && ((ByteSequence) ((ArrayDeque) value).peek()).size() < midLevel) {
                int binaryTreeMinLength = RopeBytes.minLength(n);

                // Pops the top, then folds in each further entry shorter than the depth-n minimum.
                // Each popped entry becomes the left child, because entries lower in the stack
                // hold earlier bytes.
                ByteSequence newTree = ((ByteSequence) ((ArrayDeque) value).pop());
                while (!((ArrayDeque) value).isEmpty() && ((ByteSequence) ((ArrayDeque) value).peek()).size() < binaryTreeMinLength) {
                    ByteSequence leftTree = ((ByteSequence) ((ArrayDeque) value).pop());

                    newTree = new RopeBytes(leftTree, newTree);
                }

                // Attaches p on the right, then keeps absorbing the next stack entry as a left
                // child while that entry is shorter than the minimum for one depth above the
                // merged tree's current length.
                RopeBytes balancedTree = new RopeBytes(newTree, p);
                while (!((ArrayDeque) value).isEmpty()) {
                    n = Arrays.binarySearch(RopeBytes.minLengthByDepth, balancedTree.totalLength);
                    if (n < 0) {
                        n++;
                        n = -n - 1;
                    }
                    // Moves from the merged tree's own bucket to the next depth up before reading
                    // the threshold.
                    n++;
                    int j = RopeBytes.minLength(n);
                    if (((ByteSequence) ((ArrayDeque) value).peek()).size() < j) {
                        ByteSequence leftTree = ((ByteSequence) ((ArrayDeque) value).pop());
                        balancedTree = new RopeBytes(leftTree, balancedTree);
                        continue;
                    }
                    break;
                }
                ((ArrayDeque) value).push(balancedTree);
            } else {
                ((ArrayDeque) value).push(p);
            }
        } else if (p instanceof RopeBytes) {
            RopeBytes balancedTreeRope = (RopeBytes) p;
            pushBytes(balancedTreeRope.left);
            pushBytes(balancedTreeRope.right);
        } else {
            // Only balanced pieces and RopeBytes are handled; any other ByteSequence type is
            // rejected here.
            throw new IllegalArgumentException("Has a new type of ByteString been created? Found " + p
                    .getClass());
        }
    }

    /**
     * Needs value to be an AssistantChatFragment, and uses only the text of the first content
     * block. Pos 3 copies it to the clipboard and shows a toast, pos 4 opens a share chooser
     * titled with the app name, and any other pos does nothing.
     */
    public void handleResultAction(ClaudeRespData data, int pos) {
        if (pos == 3) {
            AssistantChatFragment fragment = (AssistantChatFragment) value;
            String text = data.content.get(0).text;

            AnalyticsLogger.logEvent("", "", 0, "event_app_ai_result_copy_pressed");
            ClipboardManager clipboard = (ClipboardManager) fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Copied Text", text);
            clipboard.setPrimaryClip(clip);

            Toast.makeText(fragment.getActivity(), "Copied successfully, paste any where you want.", Toast.LENGTH_SHORT).show();
        } else if (pos == 4) {
            AssistantChatFragment fragment = (AssistantChatFragment) value;
            String text = data.content.get(0).text;

            AnalyticsLogger.logEvent("", "", 0, "event_app_ai_result_share_pressed");
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, text);
            fragment.startActivity(Intent.createChooser(sharingIntent, fragment.getResources().getString(R.string.app_name)));
        }
    }

    /**
     * Needs value to be a CrashController. Synchronizing on it means a second thread crashing
     * meanwhile waits until the first crash is processed. The work runs as an
     * UncaughtExceptionTask on the common worker while this thread blocks in awaitTask. A
     * TimeoutException is logged as a settings fetch timeout, and other exceptions are logged
     * rather than rethrown.
     */
    public void handleUncaughtException(SettingsSource settingsProvider, Thread thread, Throwable ex) {
        CrashController controller = (CrashController) value;
        synchronized (controller) {
            String threadName = thread.getName();

            CrashLog.INSTANCE.debug("Handling uncaught exception \"" + ex + "\" from thread " + threadName, (Throwable) null);

            // Taken before submitting, so the report carries the time the crash was seen, not the
            // time the worker gets to it.
            long timestampMillis = System.currentTimeMillis();

            Task handleUncaughtExceptionTask = controller.workers.commonWorker.submitTask(new UncaughtExceptionTask(controller, timestampMillis, ex, thread, settingsProvider));

            try {
                TaskUtils.awaitTask(handleUncaughtExceptionTask);
            } catch (TimeoutException e) {
                CrashLog.INSTANCE.error("Cannot send reports. Timed out while fetching settings.", (Throwable) null);
            } catch (Exception e) {
                CrashLog.INSTANCE.error("Error handling uncaught exception", e);
            }
        }
    }

    @Override
    public Object createEnumMap() {
        // `value` is the target Type. It must be parameterized with a class key: EnumMap<Color,
        // String> gives key Color. A raw EnumMap or a type-variable key throws JsonIOException.
        Object rawType = value;
        if (!(rawType instanceof ParameterizedType)) {
            throw new JsonIOException("Invalid EnumMap type: " + ((Type) value).toString());
        }

        Type keyType = ((ParameterizedType) rawType).getActualTypeArguments()[0];
        if (!(keyType instanceof Class)) {
            throw new JsonIOException("Invalid EnumMap type: " + ((Type) value).toString());
        }

        // Only the key type argument is used to build the map; the value type argument is never
        // inspected.
        return new EnumMap((Class) keyType);
    }

    /**
     * Needs value to be a TimeProvider. Version 3 selects transform kind 4, which the switch below
     * parses field by field. Any other version logs an error and selects kind 3, which returns
     * defaults built from the time provider.
     */
    public CrashSettings parseSettings(JSONObject json)
            throws JSONException {
        // A missing or non-numeric settings_version throws JSONException to the caller before any
        // fallback applies.
        int settingsVersion = json.getInt("settings_version");

        SettingsTransform settingsJsonTransform;

        if (settingsVersion != 3) {
            CrashLog.INSTANCE.error("Could not determine SettingsJsonTransform for settings version " + settingsVersion + ". Using default settings values.", (Throwable) null);

            settingsJsonTransform = new SettingsTransform(3);
        } else {

            settingsJsonTransform = new SettingsTransform(4);
        }

        TimeProvider currentTimeProvider = (TimeProvider) value;
        CrashSettings settings;
        switch (settingsJsonTransform.kind) {

            case 3:
                settings = SettingsTransform.defaultSettings(currentTimeProvider);
                break;
            default:
                JSONObject app = json;

                // Optional fields fall back to defaults: a 3600 s cache, 10 uploads per minute, a
                // backoff base of 1.2 and 60 s steps.
                int settingsVersion0 = app.optInt("settings_version", 0);
                int spiCacheDuration = app.optInt("cache_duration", 3600);
                double onDemandUploadRate = app.optDouble("on_demand_upload_rate_per_minute", 10.0D);
                double onDemandBackoffBase = app.optDouble("on_demand_backoff_base", 1.2D);
                int onDemandBackoffStepDurationSeconds = app.optInt("on_demand_backoff_step_duration_seconds", 60);

                // A missing session object is treated as empty, so the event limit becomes 8; the
                // second SessionLimits argument is fixed at 4.
                JSONObject session = app.has("session") ? app.getJSONObject("session") : new JSONObject();
                int maxCustomExceptionEvents = session.optInt("max_custom_exception_events", 8);
                SessionLimits sessionData = new SessionLimits(maxCustomExceptionEvents, 4);

                // Unlike session, features is required: getJSONObject throws JSONException when it
                // is absent.
                JSONObject features = app.getJSONObject("features");
                boolean captureReports = features.optBoolean("collect_reports", true);
                boolean collectAnrs = features.optBoolean("collect_anrs", false);
                boolean collectBuildIds = features.optBoolean("collect_build_ids", false);
                FeatureSwitches featureData = new FeatureSwitches(captureReports, collectAnrs, collectBuildIds);

                long expiresAtMillis;
                // Without expires_at, expiry is now plus the cache duration, so the default 3600 s
                // gives now + 3,600,000 ms. When expires_at is present, it is taken as given.
                if (!app.has("expires_at")) {
                    expiresAtMillis = spiCacheDuration * 1000L + System.currentTimeMillis();
                } else
                    expiresAtMillis = app.optLong("expires_at");
                settings = new CrashSettings(expiresAtMillis, sessionData, featureData, settingsVersion0, spiCacheDuration, onDemandUploadRate, onDemandBackoffBase, onDemandBackoffStepDurationSeconds);
                break;
        }

        return settings;
    }

    /**
     * With kind 7, all three task listeners count down the same one-count latch, so a waiter is
     * released once the task ends by cancellation, failure or success.
     */
    @Override
    public void onCanceled() {
        ((CountDownLatch) value).countDown();
    }

    @Override
    public void onFailure(Exception ignore) {
        ((CountDownLatch) value).countDown();
    }

    @Override
    public void onSuccess(Object ignore) {
        ((CountDownLatch) value).countDown();
    }

    /**
     * Continuation that receives the fetched settings; value must be a StartupTask. A null result
     * only logs a warning and leaves reportsHandled untouched. Otherwise pending app exception
     * events are logged, cached reports are sent on the common worker, and reportsHandled is
     * completed. Either path returns an already-finished null task so that the chain continues.
     */
    @Override
    public Task then(Object settingsData) {
        if (settingsData == null) {
            CrashLog.INSTANCE.warn("Received null app settings at app startup. Cannot send cached reports", (Throwable) null);
        } else {
            CrashController.logAppExceptionEvents((CrashController) ((StartupTask) value).controller);


            CrashController controller = (CrashController) ((StartupTask) value).controller;


            controller.reportSender.sendReports(null, ((CrashController) ((StartupTask) value).controller).workers.commonWorker);


            // trySetResult returns false instead of throwing if the task was already completed.
            controller.reportsHandled.trySetResult(null);
        }

        return Tasks.forResult(null);
    }

    /**
     * Kind 19 prints one header pair per line, so ["Accept", "text/plain"] gives "Accept:
     * text/plain\n". Every other kind falls back to Object's default string.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 19:
                {
                    StringBuilder builder = new StringBuilder();
                    // j is the number of pairs; the integer division drops an unpaired trailing
                    // name.
                    for (int i = 0, j = ((String[]) this.value).length / 2; i < j; i++) {
                        String name = ((i * 2) >= 0 && (i * 2) < ((String[]) this.value).length) ? ((String[]) this.value)[i * 2] : null;
                        builder.append(name).append(": ").append(((i * 2 + 1) >= 0 && (i * 2 + 1) < ((String[]) this.value).length) ? ((String[]) this.value)[i * 2 + 1] : null)
                                .append("\n");
                    }
                    return builder.toString();
                }

        }
        return super.toString();
    }

    /**
     * Kind 7 gets a latch with count 1, 16 a counter at 0, 10 an empty stack and 4 the shared
     * defaults. Kind 6 leaves value null, and every other kind gets the empty byte sequence.
     */
    public Dispatcher(int kind) {
        this.kind = kind;
        switch (this.kind) {

            case 6:
                break;
            case 7:
                this.value = new CountDownLatch(1);
                break;
            case 4:
                this.value = SharedDefaults.DEFAULT;
                break;
            case 16:
                this.value = new AtomicLong();
                break;
            case 10:
                this.value = new ArrayDeque();
                break;
            default:
                value = ByteSequence.EMPTY;
                break;
        }
    }
    /**
     * The argument only chooses the kind: InputText selects the latch (7), BalancerToken the byte
     * stack (10), and a plain Object kind 6, whose value stays null.
     */
    public Dispatcher(InputText unused) {
        this(7);
    }
    public Dispatcher(BalancerToken unused) {
        this(10);
    }
    /**
     * Stores the config or proxy itself as value under kinds 17 and 18; getPort relies on the
     * ProxyUrl form.
     */
    public Dispatcher(TransportConfig config) {
        this(config, 17);
    }
    public Dispatcher(ProxyUrl proxyUrl) {
        this(proxyUrl, 18);
    }
    public Dispatcher(Object value) {
        this(6);
    }

    /**
     * Copies the alternating name/value entries into a String array sized to the list, which
     * toString walks in pairs.
     */
    public Dispatcher(HeadersBuilder headers) {
        this.kind = 19;
        this.value = headers.namesAndValues.toArray(new String[headers.namesAndValues.size()]);
    }

    /**
     * The kind argument is ignored, and the result is the same kind-19 instance that the
     * one-argument form builds.
     */
    public Dispatcher(HeadersBuilder headers, int kind) {
        this(headers);
    }

    /**
     * Stores value and kind directly without running the setup switch, so nothing is seeded for
     * the given kind.
     */
    public Dispatcher(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }
}
