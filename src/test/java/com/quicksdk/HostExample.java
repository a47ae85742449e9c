/*
 * Runs the sy128 adapter once under Robolectric through the sequence a game would use:
 * configuration, application init, notifiers, Activity creation, SDK init, login, pay, logout,
 * exit and teardown. GameActivity forwards every lifecycle callback to ActivityAdapter, so the
 * controller's steps reach the channel SDK. The notifiers only print and nothing is asserted, so
 * the run shows what the adapter reports for GMcenter's default answers. Configuration comes
 * before onApplicationInit, the notifiers before init, and init before login, so that the channel
 * holds the adapter's listeners when the sign-in page answers.
 */
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quicksdk.apiadapter.sy128.ActivityAdapter;
import com.quicksdk.apiadapter.sy128.PayAdapter;
import com.quicksdk.apiadapter.sy128.SdkAdapter;
import com.quicksdk.apiadapter.sy128.UserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.utility.AppConfig;
import com.yyjia.sdk.center.GMcenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The start: plays the host framework once, the way a game loads the adapter, and prints what the
 * notifiers receive. Run it with: mvn -B -q test -Dtest=HostExample
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    /** The game's Activity; the host hands each lifecycle call to the adapter. */
    public static class GameActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            ActivityAdapter.getInstance().onCreate(this);
        }

        @Override
        protected void onStart() {
            super.onStart();
            ActivityAdapter.getInstance().onStart(this);
        }

        @Override
        protected void onResume() {
            super.onResume();
            ActivityAdapter.getInstance().onResume(this);
        }

        /**
         * On the way down the adapter runs before super, the reverse of onCreate, onStart and
         * onResume, so the channel is told while the Activity is still in its previous state.
         */
        @Override
        protected void onPause() {
            ActivityAdapter.getInstance().onPause(this);
            super.onPause();
        }

        @Override
        protected void onStop() {
            ActivityAdapter.getInstance().onStop(this);
            super.onStop();
        }

        @Override
        protected void onRestart() {
            super.onRestart();
            ActivityAdapter.getInstance().onRestart(this);
        }

        @Override
        protected void onDestroy() {
            ActivityAdapter.getInstance().onDestroy(this);
            super.onDestroy();
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            ActivityAdapter.getInstance().onActivityResult(this, requestCode, resultCode, data);
        }

        @Override
        protected void onNewIntent(Intent intent) {
            super.onNewIntent(intent);
            // Only the intent is passed on, matching IActivityAdapter.onNewIntent, which takes no
            // Activity.
            ActivityAdapter.getInstance().onNewIntent(intent);
        }
    }

    @Test
    public void run() {
        // AdapterJobsTest shows this name becoming the log tag channel.sy128 once
        // onApplicationInit runs, so it has to be set first.
        AppConfig.getInstance().setConfigValue("quicksdk_channel_name", "sy128");
        // Channel type and product code form the end of the pay callback URL, here /128/10086.
        AppConfig.getInstance().setConfigValue(AppConfig.CHANNEL_TYPE, "128");
        AppConfig.getInstance().setConfigValue(AppConfig.PRODUCT_CODE, "10086");
        ActivityAdapter.getInstance().onApplicationInit(RuntimeEnvironment.getApplication());

        // Set before init so that the init result is printed. Each setter returns the same
        // QuickSDK, which lets the calls chain.
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            public void onSuccess() {
                System.out.println("init success");
            }

            public void onFailed(String message, String trace) {
                System.out.println("init failed: " + message);
            }
        }).setLoginNotifier(new LoginNotifier() {
            public void onSuccess(UserInfo user) {
                // The token is the sid that GMcenter makes from a random UUID at sign-in, so it
                // differs on every run.
                System.out.println("login success: uid " + user.getUID() + ", user name "
                        + user.getUserName() + ", token " + user.getToken());
            }

            public void onCancel() {
                System.out.println("login canceled");
            }

            public void onFailed(String message, String trace) {
                System.out.println("login failed: " + message);
            }
        }).setPayNotifier(new PayNotifier() {
            public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
                System.out.println("pay success: " + sdkOrderID + ", " + cpOrderID + ", " + extrasParams);
            }

            public void onCancel(String cpOrderID) {
                System.out.println("pay canceled: " + cpOrderID);
            }

            public void onFailed(String cpOrderID, String message, String trace) {
                System.out.println("pay failed: " + cpOrderID + ", " + message);
            }
        }).setLogoutNotifier(new LogoutNotifier() {
            public void onSuccess() {
                System.out.println("logout success");
            }

            public void onFailed(String message, String trace) {
                System.out.println("logout failed: " + message);
            }
        }).setExitNotifier(new ExitNotifier() {
            public void onSuccess() {
                System.out.println("exit success");
            }

            public void onFailed(String message, String trace) {
                System.out.println("exit failed: " + message);
            }
        });

        // setup() creates, starts and resumes the Activity, which runs the adapter's onCreate,
        // onStart and onResume.
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class).setup();
        Activity activity = game.get();
        // With no answer prepared, the init page answers "1", so this prints init success.
        SdkAdapter.getInstance().init(activity);

        // The player's account on the channel's sign-in page.
        GMcenter.getInstance(activity).prepareAccount(20001, "player01");
        // The sign-in page answers "1" by default, so the prepared account is signed in and the
        // login line shows uid 20001 and user name player01.
        UserAdapter.getInstance().login(activity);

        OrderInfo order = new OrderInfo();
        order.setCpOrderID("cp-0001");
        order.setGoodsName("Gem");
        // AdapterJobsTest records count 5 with goods name Gem reaching the channel as the body
        // 5Gem, and amount 6 as the price 6.0.
        order.setCount(5);
        order.setAmount(6);
        order.setExtrasParams("extras");
        GameRoleInfo role = new GameRoleInfo();
        role.setServerID("s1");
        role.setGameRoleID("r1");
        // The billing page answers "0" (unpaid) by default, so this prints pay failed: cp-0001,
        // code：0,orderID：sdk-0001 rather than a success.
        PayAdapter.getInstance().pay(activity, "sdk-0001", "", order, role);

        // Sign-out answers "1" by default, so the adapter forgets the user and prints logout
        // success.
        UserAdapter.getInstance().logout(activity);
        // The exit dialog is confirmed by default, which prints exit success.
        SdkAdapter.getInstance().exit(activity);
        // Runs the adapter's onPause, onStop and onDestroy through GameActivity.
        game.pause().stop().destroy();
    }
}
