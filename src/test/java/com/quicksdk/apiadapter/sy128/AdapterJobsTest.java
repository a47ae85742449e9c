/*
 * Tests each adapter job the way the host calls it, with GMcenter answering as the channel's pages
 * and the notifiers appending what they receive to events. A test picks an answer with
 * prepareAnswer or prepareAccount just before the call that consumes it. It then checks events,
 * GMcenter's recorded calls and the ExCollector reports. GMcenter, QuickSDK, AppConfig,
 * ExCollector and the adapters are process-wide singletons, so setUp has to undo whatever an
 * earlier test left behind.
 */
package com.quicksdk.apiadapter.sy128;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.game.cwlr01zcwbb.game128.R;
import com.quicksdk.QuickSDK;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.utility.AppConfig;
import com.yyjia.sdk.center.GMcenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each job as the host calls it, with the channel stand-in answering; the notifiers record what
 * they receive in events.
 */
@RunWith(RobolectricTestRunner.class)
public class AdapterJobsTest {
    private final List<String> events = new ArrayList<>();
    private Activity activity;
    private GMcenter center;
    /**
     * The UserInfo last given to the login notifier, which the login test compares by identity
     * with getUserInfo.
     */
    private UserInfo loggedIn;
    /** Makes the next init or exit success notice throw, as a failing registration would. */
    private boolean throwOnSuccess;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).create().get();
        // GMcenter ignores the context and returns its one shared instance, so its state carries
        // over from earlier tests.
        center = GMcenter.getInstance(activity);
        // The notifiers are cleared first so that the init and logout below, which reach the
        // notifiers, add nothing to events.
        QuickSDK.getInstance().setInitNotifier(null).setLoginNotifier(null).setLogoutNotifier(null)
                .setPayNotifier(null).setExitNotifier(null);
        // Registers this run's listeners with GMcenter. The init also consumes any answer an
        // earlier test prepared but never used.
        SdkAdapter.getInstance().init(activity);
        // Signs out any user left by an earlier test: the default answer "1" makes logoutSuccessed
        // clear userInfo.
        UserAdapter.getInstance().logout(activity);
        // With no account, a login without prepareAccount is cancelled.
        center.prepareAccount(0, null);
        center.hideFloatingView(activity);
        // Drops the calls and reports that the reset itself produced, such as logout.
        center.getCalls().clear();
        ExCollector.getReports().clear();
        // Set only after the reset, so every test starts with an empty events list.
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            public void onSuccess() {
                success("init");
            }

            public void onFailed(String message, String trace) {
                events.add("init failed: " + message);
            }
        }).setLoginNotifier(new LoginNotifier() {
            public void onSuccess(UserInfo userInfo) {
                loggedIn = userInfo;
                events.add("login success");
            }

            public void onCancel() {
                events.add("login cancel");
            }

            public void onFailed(String message, String trace) {
                events.add("login failed: " + message);
            }
        }).setLogoutNotifier(new LogoutNotifier() {
            public void onSuccess() {
                events.add("logout success");
            }

            public void onFailed(String message, String trace) {
                events.add("logout failed: " + message);
            }
        }).setPayNotifier(new PayNotifier() {
            public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
                events.add("pay success: " + sdkOrderID + " " + cpOrderID + " " + extrasParams);
            }

            public void onCancel(String cpOrderID) {
                events.add("pay cancel: " + cpOrderID);
            }

            public void onFailed(String cpOrderID, String message, String trace) {
                events.add("pay failed: " + cpOrderID + " " + message);
            }
        }).setExitNotifier(new ExitNotifier() {
            public void onSuccess() {
                success("exit");
            }

            public void onFailed(String message, String trace) {
                events.add("exit failed: " + message);
            }
        });
    }

    /**
     * The flag is cleared before throwing, so only the first success notice after it is set
     * breaks. The tests expect that exception to be reported and then sent to onFailed with its
     * message.
     */
    private void success(String job) {
        if (throwOnSuccess) {
            throwOnSuccess = false;
            throw new IllegalStateException(job + " broke");
        }
        events.add(job + " success");
    }

    private void assertEvents(String... expected) {
        assertEquals(Arrays.asList(expected), events);
    }

    @Test
    public void applicationInitSetsTheLogTagAndResourcesResolve() {
        AppConfig.getInstance().setConfigValue("quicksdk_channel_name", "sy128");
        Context app = RuntimeEnvironment.getApplication();
        ActivityAdapter.getInstance().onApplicationInit(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "android";
            }
        });
        assertEquals("channel.sy128", ActivityAdapter.logTag);
        assertEquals(android.R.string.ok, ActivityAdapter.getResId("ok", "string"));
        assertEquals(0, ActivityAdapter.getResId("game_sdk_no_such_string", "string"));
        assertEquals(0, R.anim.game_sdk_ani_in);
    }

    @Test
    public void lifecycleReachesTheChannelAndTheFloatingViewFollowsTheLogin() {
        ActivityAdapter adapter = ActivityAdapter.getInstance();
        adapter.onApplicationInit(RuntimeEnvironment.getApplication());
        adapter.onCreate(activity);
        adapter.onStart(activity);
        adapter.onResume(activity);
        assertFalse(center.isFloatingViewShown());
        center.prepareAccount(7, "seven");
        UserAdapter.getInstance().login(activity);
        assertTrue(center.isFloatingViewShown());
        adapter.onPause(activity);
        assertFalse(center.isFloatingViewShown());
        adapter.onResume(activity);
        assertTrue(center.isFloatingViewShown());
        adapter.onActivityResult(activity, 3, Activity.RESULT_OK, null);
        adapter.onStop(activity);
        adapter.onRestart(activity);
        adapter.onDestroy(activity);
        assertEquals(Arrays.asList("onCreate", "onStart", "onResume", "login", "onPause", "onResume",
                "onActivityResult 3 -1", "onStop", "onRestart", "onDestroy"), center.getCalls());
    }

    @Test
    public void initReportsSuccessAndAnExceptionAsFailure() {
        SdkAdapter.getInstance().init(activity);
        center.prepareAnswer("0");
        SdkAdapter.getInstance().init(activity);
        center.prepareAnswer(GMcenter.BACK);
        SdkAdapter.getInstance().init(activity);
        assertEvents("init success", "init failed: init failed: 0");
        events.clear();
        throwOnSuccess = true;
        center.prepareAnswer("1");
        SdkAdapter.getInstance().init(activity);
        assertEquals(Arrays.asList("INIT: java.lang.IllegalStateException: init broke"), ExCollector.getReports());
        assertEvents("init failed: init broke");
    }

    @Test
    public void loginGivesTheChannelUserAndLogoutForgetsIt() {
        assertNull(UserAdapter.getInstance().getUserInfo(activity));
        center.prepareAccount(1001, "alice");
        UserAdapter.getInstance().login(activity);
        UserInfo user = UserAdapter.getInstance().getUserInfo(activity);
        assertEquals("1001", user.getUID());
        assertEquals("alice", user.getUserName());
        assertEquals(center.getSid(), user.getToken());
        assertTrue(user.getToken().length() > 0);
        assertEquals(user, loggedIn);
        UserAdapter.getInstance().logout(activity);
        assertNull(UserAdapter.getInstance().getUserInfo(activity));
        assertEvents("login success", "logout success");
    }

    @Test
    public void loginAndLogoutFailOrCancelOnOtherAnswers() {
        center.prepareAccount(1001, "alice");
        center.prepareAnswer("0");
        UserAdapter.getInstance().login(activity);
        assertNull(UserAdapter.getInstance().getUserInfo(activity));
        center.prepareAnswer(GMcenter.BACK);
        UserAdapter.getInstance().login(activity);
        center.prepareAccount(0, null);
        UserAdapter.getInstance().login(activity);
        center.prepareAnswer("2");
        UserAdapter.getInstance().logout(activity);
        assertEvents("login failed: 错误码：0", "login cancel", "login cancel", "logout failed: 错误码：2");
    }

    private OrderInfo order(String cpOrderID) {
        OrderInfo order = new OrderInfo();
        order.setCpOrderID(cpOrderID);
        order.setGoodsName("Gem");
        order.setCount(5);
        order.setAmount(6);
        order.setExtrasParams("ext");
        return order;
    }

    private GameRoleInfo role() {
        GameRoleInfo role = new GameRoleInfo();
        role.setServerID("s1");
        role.setGameRoleID("r1");
        return role;
    }

    @Test
    public void paySendsTheOrderAndReportsEachAnswer() {
        PayAdapter pay = PayAdapter.getInstance();
        pay.pay(activity, "sdk-1", "", order("cp-1"), role());
        center.prepareAnswer("1");
        pay.pay(activity, "sdk-2", "", order("cp-2"), role());
        center.prepareAnswer(GMcenter.BACK);
        OrderInfo single = order("cp-3");
        single.setCount(1);
        pay.pay(activity, "", "", single, role());
        assertEquals(Arrays.asList("pay 6.0 5Gem s1 r1 sdk-1 sdk-1", "pay 6.0 5Gem s1 r1 sdk-2 sdk-2",
                "pay 6.0 Gem s1 r1 cp-3 cp-3"), center.getCalls());
        assertEvents("pay failed: cp-1 code：0,orderID：sdk-1", "pay success: sdk-2 cp-2 ext",
                "pay failed: cp-3 支付取消");
    }

    @Test
    public void payWithoutOrderOrRoleFailsWithoutPaying() {
        PayAdapter pay = PayAdapter.getInstance();
        pay.pay(activity, "sdk-1", "", null, role());
        center.prepareAnswer("1");
        pay.pay(activity, "sdk-2", "", order("cp-2"), role());
        pay.pay(activity, "sdk-3", "", null, role());
        pay.pay(activity, "sdk-4", "", order("cp-4"), null);
        assertEquals(1, center.getCalls().size());
        assertEquals(1, ExCollector.getReports().size());
        assertTrue(ExCollector.getReports().get(0).startsWith("PAY: java.lang.NullPointerException"));
        assertEquals(4, events.size());
        assertEquals("pay failed:  没有订单信息", events.get(0));
        assertEquals("pay failed:  没有订单信息", events.get(2));
        assertTrue(events.get(3).startsWith("pay failed: cp-4 "));
    }

    @Test
    public void callbackUrlEndsWithChannelTypeAndProductCode() {
        AppConfig.getInstance().setConfigValue(AppConfig.CHANNEL_TYPE, "128");
        AppConfig.getInstance().setConfigValue(AppConfig.PRODUCT_CODE, "10086");
        assertTrue(PayAdapter.getInstance().getCallbackURL().endsWith("/128/10086"));
    }

    @Test
    public void exitReportsSuccessAndAnExceptionAsFailure() {
        SdkAdapter.getInstance().exit(activity);
        assertEquals(Arrays.asList("exitGame"), center.getCalls());
        throwOnSuccess = true;
        center.prepareAnswer("1");
        SdkAdapter.getInstance().exit(activity);
        assertEquals(Arrays.asList("EXIT: java.lang.IllegalStateException: exit broke"), ExCollector.getReports());
        assertEvents("exit success", "exit failed: exit broke");
    }

    @Test
    public void exitDialogAnswersThroughTheExitListener() {
        center.prepareAnswer("1");
        SdkAdapter.getInstance().exit(activity);
        center.prepareAnswer("0");
        SdkAdapter.getInstance().exit(activity);
        center.prepareAnswer(GMcenter.BACK);
        SdkAdapter.getInstance().exit(activity);
        assertEvents("exit success", "exit failed: failed");
    }
}
