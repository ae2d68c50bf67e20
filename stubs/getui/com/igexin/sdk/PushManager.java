package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A stand-in for the Getui push SDK, which no registry serves.
 * The push service on this device: initialize starts it, bindAlias and unBindAlias change the
 * bound aliases and sendFeedbackMessage records each acknowledgement (both read back through the
 * getters). A message pushed to an alias bound here reaches the app as the broadcast its receiver
 * reads: ACTION_MESSAGE with bundle "action" 10001 and "payload", "taskid", "messageid".
 */
public class PushManager {
    /**
     * The broadcast action the app's receiver listens for.
     */
    public static final String ACTION_MESSAGE = "com.igexin.sdk.action.MESSAGE";
    /**
     * The bundle "action" of a pass-through message.
     */
    public static final int MESSAGE_DATA = 10001;

    private static PushManager sInstance;

    private boolean mInitialized;
    private final Set<String> mBoundAliases = new LinkedHashSet<String>();
    private final List<Feedback> mFeedbacks = new ArrayList<Feedback>();
    private int mMessageCount;

    /**
     * One acknowledgement sent back for a received message.
     */
    public static class Feedback {
        public final String taskid;
        public final String messageid;
        public final int actionid;

        Feedback(String taskid, String messageid, int actionid) {
            this.taskid = taskid;
            this.messageid = messageid;
            this.actionid = actionid;
        }
    }

    private PushManager() {
    }

    public static synchronized PushManager getInstance() {
        if (sInstance == null) {
            sInstance = new PushManager();
        }
        return sInstance;
    }

    public void initialize(Context context) {
        mInitialized = true;
    }

    public void bindAlias(Context context, String alias) {
        mBoundAliases.add(alias);
    }

    public void unBindAlias(Context context, String alias, boolean isSeft) {
        mBoundAliases.remove(alias);
    }

    public void sendFeedbackMessage(Context context, String taskid, String messageid, int actionid) {
        mFeedbacks.add(new Feedback(taskid, messageid, actionid));
    }

    /**
     * Aliases bound now, in the order they were bound.
     */
    public List<String> getBoundAliases() {
        return Collections.unmodifiableList(new ArrayList<String>(mBoundAliases));
    }

    /**
     * Every acknowledgement given to sendFeedbackMessage, in order.
     */
    public List<Feedback> getFeedbacks() {
        return Collections.unmodifiableList(new ArrayList<Feedback>(mFeedbacks));
    }

    /**
     * Pushes a pass-through message (payload may be null) to alias: when the service is initialized
     * and the alias is bound here, it is broadcast to the app with fresh task and message ids.
     * Returns the task id, or null when the message does not reach this device.
     */
    public String pushMessage(Context context, String alias, byte[] payload) {
        if (!mInitialized || !mBoundAliases.contains(alias)) {
            return null;
        }
        mMessageCount++;
        String taskid = "task" + mMessageCount;
        String messageid = "message" + mMessageCount;
        context.sendBroadcast(newMessageIntent(context, taskid, messageid, payload));
        return taskid;
    }

    /**
     * The broadcast of one pass-through message, as the app's receiver reads it.
     */
    private static Intent newMessageIntent(Context context, String taskid, String messageid, byte[] payload) {
        Intent intent = new Intent(ACTION_MESSAGE);
        intent.setPackage(context.getPackageName());
        Bundle bundle = new Bundle();
        bundle.putInt("action", MESSAGE_DATA);
        bundle.putByteArray("payload", payload);
        bundle.putString("taskid", taskid);
        bundle.putString("messageid", messageid);
        intent.putExtras(bundle);
        return intent;
    }
}
