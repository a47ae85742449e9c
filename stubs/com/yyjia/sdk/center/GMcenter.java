/* Stand-in for the channel's sign-in and billing SDK: not rebuilt, a plain stand-in (see README). */
package com.yyjia.sdk.center;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.yyjia.sdk.listener.ExitGameListener;
import com.yyjia.sdk.listener.InitListener;
import com.yyjia.sdk.listener.LoginListener;
import com.yyjia.sdk.listener.PayListener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Keeps the listeners that the adapter registers, records the calls it gets and answers through
 * the listeners the way the channel's pages would. Each page answers with the answer that its
 * caller prepared beforehand, once, or else with its own: sign-in signs in the prepared account
 * (code "1") or, with none prepared, the user cancels; sign-out answers "1"; billing answers
 * unpaid ("0"); the init succeeds ("1"; BACK leaves it pending); the exit dialog is confirmed ("1").
 */
public class GMcenter {
    /** The prepared answer that leaves a page by going back. */
    public static final String BACK = "back";

    private static GMcenter instance;

    private final List<String> calls = new ArrayList<>();
    private InitListener initListener;
    private LoginListener loginListener;
    private ExitGameListener exitGameListener;
    private boolean floatingViewShown;
    private String preparedAnswer;
    private String accountUsername;
    private int accountUid;
    private int uid;
    private String username;
    private String sid;

    public static synchronized GMcenter getInstance(Context context) {
        if (instance == null) {
            instance = new GMcenter();
        }
        return instance;
    }

    public static GMcenter getCenter(Context context) {
        return getInstance(context);
    }

    /** The account that the user signs in with on the next sign-in pages. */
    public void prepareAccount(int uid, String username) {
        accountUid = uid;
        accountUsername = username;
    }

    /** What the next page answers: a code ("1" is success) or BACK. */
    public void prepareAnswer(String answer) {
        preparedAnswer = answer;
    }

    private String takeAnswer(String own) {
        String answer = preparedAnswer == null ? own : preparedAnswer;
        preparedAnswer = null;
        return answer;
    }

    /** Every call that reached the SDK, in order. */
    public List<String> getCalls() {
        return calls;
    }

    public boolean isFloatingViewShown() {
        return floatingViewShown;
    }

    public void setInitListener(InitListener listener) {
        initListener = listener;
        String answer = takeAnswer("1");
        if ("1".equals(answer)) {
            initListener.onSuccess(1);
        } else if (!BACK.equals(answer)) {
            initListener.onFailure(0, "init failed: " + answer);
        }
    }

    public void setLoginListener(LoginListener listener) {
        loginListener = listener;
    }

    public void setExitGameListener(ExitGameListener listener) {
        exitGameListener = listener;
    }

    public void login(Activity activity) {
        calls.add("login");
        String answer = takeAnswer("1");
        if (BACK.equals(answer) || (accountUsername == null && "1".equals(answer))) {
            loginListener.logcancelSuccessed("1");
            return;
        }
        if ("1".equals(answer)) {
            uid = accountUid;
            username = accountUsername;
            sid = UUID.randomUUID().toString();
        }
        loginListener.loginSuccessed(answer);
    }

    public void logout(Activity activity) {
        calls.add("logout");
        String answer = takeAnswer("1");
        if (BACK.equals(answer)) {
            return;
        }
        if ("1".equals(answer)) {
            uid = 0;
            username = null;
            sid = null;
        }
        loginListener.logoutSuccessed(answer);
    }

    public int getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getSid() {
        return sid;
    }

    public void pay(Activity activity, Float price, String body, String serverId, String roleId,
                    String orderId, String gameOrderId, PayListener listener) {
        calls.add("pay " + price + " " + body + " " + serverId + " " + roleId + " " + orderId + " " + gameOrderId);
        String answer = takeAnswer("0");
        if (BACK.equals(answer)) {
            listener.payGoBack();
        } else {
            listener.paySuccessed(answer, orderId);
        }
    }

    /** Shows the exit dialog, which answers through the exit listener. */
    public void exitGame(Activity activity) {
        calls.add("exitGame");
        String answer = takeAnswer("1");
        if (BACK.equals(answer)) {
            exitGameListener.onCancel();
        } else if ("1".equals(answer)) {
            exitGameListener.onSuccess();
        } else {
            exitGameListener.onFailure();
        }
    }

    public void showFloatingView(Activity activity) {
        floatingViewShown = true;
    }

    public void hideFloatingView(Activity activity) {
        floatingViewShown = false;
    }

    public void onCreate(Activity activity) {
        calls.add("onCreate");
    }

    public void onStart(Activity activity) {
        calls.add("onStart");
    }

    public void onResume(Activity activity) {
        calls.add("onResume");
    }

    public void onPause(Activity activity) {
        calls.add("onPause");
    }

    public void onStop(Activity activity) {
        calls.add("onStop");
    }

    public void onRestart(Activity activity) {
        calls.add("onRestart");
    }

    public void onDestroy(Activity activity) {
        calls.add("onDestroy");
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        calls.add("onActivityResult " + requestCode + " " + resultCode);
    }
}
