/*
 * Starts a channel payment for a QuickSDK order and turns the channel SDK's result into calls on
 * QuickSDK's pay notifier. pay stores the order and the SDK order id on the singleton and reads
 * the server and role IDs through CheckGameRoleInfo. It then hands the price, goods description
 * and order id to GMcenter.pay along with a listener. That listener and the failure paths call
 * paySuccessed or payFailed, which read the stored fields, so each result is reported against the
 * most recent pay call. Every notifier call is skipped when no pay notifier is registered.
 */
package com.quicksdk.apiadapter.sy128;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IPayAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.utility.AppConfig;
import com.yyjia.sdk.center.GMcenter;
import com.yyjia.sdk.listener.PayListener;

/**
 * 支付接口
 */
public class PayAdapter implements IPayAdapter {
    //channel.log
    private String logTag = ActivityAdapter.logTag;

    //订单信息
    private OrderInfo orderInfo;
    /**
     * SDK order id of the current payment; when it is empty, getOrderId falls back to the CP order
     * id.
     */
    private String sdkOrderId;

    public static PayAdapter getInstance() {
        return AdapterHolder.instance;
    }

    /**
     * 定义一个静态私有类,被调用时执行实例化
     */
    private static class AdapterHolder {
        private static PayAdapter instance = new PayAdapter();
    }

    @Override
    public void pay(final Activity activity, String sdkOrderID, String ext,
                    OrderInfo orderInfo, GameRoleInfo roleInfo) {
        Log.d(logTag, "pay");
        // Both fields are stored before the null check so payFailed(String) can run on the early
        // return; it reports a null orderInfo with an empty CP order id.
        this.sdkOrderId = sdkOrderID;
        this.orderInfo = orderInfo;

        if (orderInfo == null) {
            Log.e(logTag, "pay orderInfo is null error, return");
            payFailed("没有订单信息");
            return;
        }

        try {

            // Must run before the getServerID and getGameRoleID reads below, which return values
            // parsed from this role info.
            CheckGameRoleInfo.setGameRoleInfo(roleInfo);//对角色信息进行解析
            Log.d("serverID:", CheckGameRoleInfo.getServerID());
            Float price = (float)orderInfo.getAmount();
			String body = getGoodsDes();
			// The same value from getOrderId is passed in both order-id positions.
			GMcenter.getInstance(activity).pay(activity,price,body,CheckGameRoleInfo.getServerID(), CheckGameRoleInfo.getGameRoleID(),getOrderId(),getOrderId(),
				  new PayListener(){
					  @Override
					  public void payGoBack() {
						  // Backing out of the channel payment reaches the notifier as a failure
						  // with a cancel message, not through payCanceled.
						  PayAdapter.getInstance().payFailed("支付取消");
					  }
					  @Override
					  public void paySuccessed(String code, String orderid) {
						  //返回 1 支付成功
						  if ( "1".equals(code) ) {
							  PayAdapter.getInstance().paySuccessed();
						  } else{
							  // Any code other than "1" becomes a failure whose message carries
							  // the code and the channel's order id, e.g. code "0" with order "A1"
							  // gives "code：0,orderID：A1".
							  PayAdapter.getInstance().payFailed("code："+ code +"," +  "orderID："+orderid);
						   }
					   }
					  });
          
        }catch (Exception e) {
            // Any exception raised while starting the payment, including during role parsing, goes
            // to ExCollector under the PAY node and then to the notifier with its message.
            ExCollector.reportError(e, ExNode.PAY);
            payFailed(e);
        }
    }

    /**
     *
     * 获取支付订单id
     *
     * @return String
     */
    public String getOrderId(){
        String orderId = sdkOrderId;
        // isEmpty treats both null and "" as empty.
        if (TextUtils.isEmpty(sdkOrderId)){
            orderId = orderInfo.getCpOrderID();
        }
        return orderId;
    }



    /**
     * 获取回调地址
     *
     * @return String
     */
    public String getCallbackURL() {
        StringBuilder sb = new StringBuilder();
        sb.append("http://callback.sdk.quicksdk.net/callback/")
                .append(AppConfig.getInstance().getChannelType()).append("/")
                .append(AppConfig.getInstance().getProductCode());
        return sb.toString();
    }
    /**
     *
     * 订单详情
     *
     * @return String
     */
    public String getGoodsDes() {
        StringBuilder sb = new StringBuilder();
        // A count of 1 adds no prefix; any other count is prepended with no separator, so count 10
        // and goods "Gold" give "10Gold".
        sb.append(orderInfo.getCount() == 1 ? "" : orderInfo.getCount())
                .append(orderInfo.getGoodsName());
        return sb.toString();
    }

    @Override
    public String getPayParams() {
        return null;
    }

    @Override
    public void charge(Activity activity,OrderInfo orderInfo,GameRoleInfo gameRoleInfo) {

    }

    /**
     * 支付成功回调
     */
    public void paySuccessed() {
        Log.d(logTag, "pay success");
        // Reports the SDK order id, the CP order id and the extras from the stored order.
        if (QuickSDK.getInstance().getPayNotifier() != null) {
            QuickSDK.getInstance()
                    .getPayNotifier()
                    .onSuccess(sdkOrderId, orderInfo.getCpOrderID(),
                            orderInfo.getExtrasParams());
        }
    }

    /**
     * 支付失败回调
     *
     * @param e 异常信息
     */
    public void payFailed(Throwable e) {
        Log.e(logTag, "pay failed");
        // The stack trace is logged before the notifier is called, and the notifier receives the
        // exception message, which can be null.
        SdkAdapter.printThrowableInfo(e);
        if (QuickSDK.getInstance().getPayNotifier() != null) {
            QuickSDK.getInstance()
                    .getPayNotifier()
                    .onFailed(orderInfo.getCpOrderID(), e.getMessage(), "");
        }
    }

    /**
     * 支付失败回调
     *
     * @param errMsg 错误信息
     */
    public void payFailed(String errMsg) {
        Log.e(logTag, "pay failed: " + errMsg);
        if (QuickSDK.getInstance().getPayNotifier() != null) {
            String errMessage = errMsg == null ? "" : errMsg;
            // With no order there is no CP order id to report.
            String cpOrderID = orderInfo == null ? "" : orderInfo.getCpOrderID();
            QuickSDK.getInstance()
                    .getPayNotifier()
                    .onFailed(cpOrderID, errMessage, "");
        }
    }

    /**
     * 支付取消回调
     */
    public void payCanceled() {
        Log.d(logTag, "pay canceled");
        if (QuickSDK.getInstance().getPayNotifier() != null) {
            QuickSDK.getInstance().getPayNotifier()
                    .onCancel(orderInfo.getCpOrderID());
        }
    }
}
