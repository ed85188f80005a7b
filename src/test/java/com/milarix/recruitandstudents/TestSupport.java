package com.milarix.recruitandstudents;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.view.WindowManagerGlobal;

import com.milarix.recruitandstudents.utils.PreferenceHelper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.lzy.okgo.OkGo;
import com.yanzhenjie.recyclerview.swipe.SwipeAdapterWrapper;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

import static org.robolectric.Shadows.shadowOf;

/** Shared by the tests: waiting for the backend stand-in's answers, and reading its log. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Runs the main looper until the condition holds (the answers come back on OkHttp's threads). */
    public static boolean waitFor(long millis, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    public static void waitFor(BooleanSupplier condition) {
        if (!waitFor(15000, condition)) {
            throw new AssertionError("timed out");
        }
    }

    /** Waits until every request the app has sent is answered, and its answer handed to the screen. */
    public static void waitForAnswers() {
        waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The root views of every window on screen, the activity's and its dialogs'. */
    public static List<View> windows() {
        List<View> views = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        return new ArrayList<>(views);
    }

    /** The texts shown in a view tree, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Starts the activity that the given one started last, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity started");
        }
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks the view showing this text in the newest window that has one. */
    public static void click(String text) {
        List<View> all = windows();
        for (int i = all.size() - 1; i >= 0; i--) {
            View view = find(all.get(i), text);
            if (view != null) {
                view.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("nothing shows " + text);
    }

    /** Whether any window shows this text. */
    public static boolean shows(String text) {
        for (View window : windows()) {
            if (find(window, text) != null) {
                return true;
            }
        }
        return false;
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast with this text. */
    public static void waitForToast(String text) {
        if (!waitFor(15000, () -> text.equals(toast()))) {
            throw new AssertionError("expected toast " + text + " but was " + toast());
        }
    }

    /** A phone number no test has used yet. */
    public static String newPhone() {
        return "139" + String.format("%08d", (System.nanoTime() / 1000) % 100000000L);
    }

    /** Registers a user at the backend stand-in as the app does, and returns its uid. */
    public static String newUser(String phone, String password) throws IOException {
        post("send_sms", "phone", phone);
        String answer = post("register", "phone", phone, "code", smsCode(phone), "password", password,
                "password1", password, "ty", "1");
        Matcher m = Pattern.compile("\"data\": \"(\\d+)\"").matcher(answer);
        if (!m.find()) {
            throw new AssertionError(answer);
        }
        return m.group(1);
    }

    /** Registers a user and logs it in as LoginActivity does. */
    public static String loggedIn() throws IOException {
        String phone = newPhone();
        String uid = newUser(phone, "secret1");
        PreferenceHelper.putString("uid", uid);
        PreferenceHelper.putString("UserTel", phone);
        return uid;
    }

    /** A form post to the backend stand-in; answers the body. */
    public static String post(String action, String... pairs) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < pairs.length; i += 2) {
            form.add(pairs[i], pairs[i + 1]);
        }
        Request request = new Request.Builder().url("http://www.recruit.example/index.php?s=/Home/App/" + action)
                .post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /** Everything the backend stand-in has logged. */
    public static String serverLog() {
        try {
            return new String(Files.readAllBytes(Paths.get(System.getProperty("server.log"))), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Whether the last request the stand-in logged as this action and parameters came by this scheme. */
    public static boolean lastRequestCameBy(String scheme, String actionAndParams) {
        String log = serverLog();
        int at = log.lastIndexOf(" " + actionAndParams);
        return at > 0 && log.substring(0, at).endsWith(" " + scheme);
    }

    /**
     * From now on the app's requests whose URL holds urlPart fail: with a network error when answer is null,
     * else with answer as the server's body.
     */
    public static void failRequests(String urlPart, String answer) {
        OkHttpClient client = OkGo.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            if (!chain.request().url().toString().contains(urlPart)) {
                return chain.proceed(chain.request());
            }
            if (answer == null) {
                throw new IOException("no network");
            }
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.parse("application/json"), answer)).build();
        }).build();
        OkGo.getInstance().setOkHttpClient(client);
    }

    /** A server's refusal, as failRequests answers it. */
    public static final String FAILED = "{\"result\": 0, \"msg\": \"失败\"}";

    /** From now on the app's requests for this action past the first page fail with a network error. */
    public static void failLaterPages(String action) {
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            Buffer body = new Buffer();
            if (chain.request().url().toString().endsWith("/" + action)) {
                chain.request().body().writeTo(body);
            }
            if (body.size() > 0 && !body.readUtf8().matches("(.*&)?page=1(&.*)?")) {
                throw new IOException("no network");
            }
            return chain.proceed(chain.request());
        }).build());
    }

    /** Waits until the list, laid out as on a tall screen, shows in its load-more footer that loading failed. */
    public static void waitLoadMoreFailed(RecyclerView list) {
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 8000);
            RecyclerView.Adapter<?> adapter = list.getAdapter();
            adapter = adapter instanceof SwipeAdapterWrapper ? ((SwipeAdapterWrapper) adapter).getOriginAdapter() : adapter;
            return ((LoadMoreView) ReflectionHelpers.getField(adapter, "mLoadMoreView")).getLoadMoreStatus()
                    == LoadMoreView.STATUS_FAIL;
        });
    }

    public static boolean refreshing(View refreshLayout) {
        return ReflectionHelpers.getField(refreshLayout, "mRefreshing");
    }

    /** The last SMS code the backend stand-in logged for this phone. */
    public static String smsCode(String phone) throws IOException {
        String log = serverLog();
        Matcher m = Pattern.compile("SMS phone=" + phone + " code=(\\d+)").matcher(log);
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }
}
