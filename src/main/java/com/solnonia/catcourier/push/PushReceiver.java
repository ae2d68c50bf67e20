/*
 * Handles push SDK broadcasts. For the action that carries a byte payload, it first sends a
 * feedback receipt to the SDK, then decodes the payload as JSON into a PushBean and posts a system
 * notification built from its title and msg. Codes 3 and 4 also post a NewOrderEvent on the
 * default EventBus, and tapping their notification opens MainActivity with the code minus 3 as its
 * "data" extra. Every other code opens MessageActivity. Action 10009 and any unlisted action show
 * nothing.
 */
package com.solnonia.catcourier.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.NotificationCompat;

import com.igexin.sdk.PushManager;
import com.solnonia.catcourier.eventbus.NewOrderEvent;
import com.solnonia.catcourier.mvp.ui.MainActivity;
import com.solnonia.catcourier.mvp.ui.home.MessageActivity;
import com.solnonia.catdispatch.R;
import com.solnonia.library.utils.JsonUtils;
import com.solnonia.library.utils.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;

public class PushReceiver extends BroadcastReceiver {

    private SharedPreferencesUtil mSp;

    @Override
    public void onReceive(Context context, Intent intent) {
        mSp = SharedPreferencesUtil.getInstance(context);
        Bundle bundle = intent.getExtras();
        // The "action" int picks the branch, and any value not listed falls to default, which does
        // nothing.
        switch (bundle.getInt("action")) {
            case 10001:
                // 获取透传数据
                byte[] payload = bundle.getByteArray("payload");

                // The task and message ids name this delivery in the feedback receipt sent below.
                String taskid = bundle.getString("taskid");
                String messageid = bundle.getString("messageid");

                // 第三方回执调用接口
                PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);

                // The receipt has already gone out at this point, so a delivery is acknowledged
                // even when it has no payload or its JSON cannot be turned into a PushBean.
                if (payload != null) {
                    // The bytes are decoded with the platform default charset, which is UTF-8 on
                    // Android.
                    String data = new String(payload);
                    PushBean pushBean = JsonUtils.fromJson(data,PushBean.class);
                    // A null result from fromJson means no notification and no event.
                    if (pushBean!=null){
                        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
                        //设置small icon
                        builder.setSmallIcon(R.mipmap.ic_launcher);
                        //设置题目
                        builder.setContentTitle(pushBean.title);
                        //设置内容
                        builder.setContentText(pushBean.msg);
                        //设置顶部状态栏的Ticker
                        builder.setTicker(pushBean.msg);
                        //设置声音、震动、呼吸灯等效果，这里是通知所有
                        builder.setDefaults(Notification.DEFAULT_ALL);
                        //设置点击后取消Notification
                        builder.setAutoCancel(true);
                        //设置大icon
                        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
                        PendingIntent resultPendingIntent;
                        //订单通知打开主界面，其余打开消息界面
                        if (pushBean.code==3||pushBean.code==4){
                            // Posted when the push arrives, not when the notification is tapped,
                            // so subscribers learn of order pushes even if the user never taps it.
                            EventBus.getDefault().post(new NewOrderEvent(1));
                            Intent openIntent = new Intent(context,MainActivity.class);
                            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started
                            // from a receiver's context rather than from an activity.
                            openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // Subtracting 3 maps code 3 to 0 and code 4 to 1; for example, a push
                            // with code 4 opens MainActivity with data = 1.
                            openIntent.putExtra("data",pushBean.code-3);
                            // Request code 0 with FLAG_UPDATE_CURRENT reuses a single
                            // PendingIntent for MainActivity, so each later order push overwrites
                            // its "data" extra.
                            resultPendingIntent = PendingIntent.getActivity(context,0, openIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        }else {
                            Intent openIntent = new Intent(context,MessageActivity.class);
                            openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            resultPendingIntent = PendingIntent.getActivity(context,0, openIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        }
                        builder.setContentIntent(resultPendingIntent);
                        // The notification id is always 0, so each push replaces the notification
                        // already shown instead of stacking beside it.
                        manager.notify(0, builder.build());
                    }
                }
                break;
            case 10009:
                bundle.getString("sn");
                switch (Integer.valueOf(bundle.getString("code"))) {
                    default:
                        return;
                }
            default:
                break;
        }
    }
}
