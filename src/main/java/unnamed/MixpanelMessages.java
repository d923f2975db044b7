/*
 * Holds the context, configuration and a MessageHandler for the message path, and starts a
 * background thread when constructed. Its static helpers add the current thread id to the log text
 * under the MixpanelAPI.Messages tag. logException writes only when level 2 is loggable.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

public final class MixpanelMessages {
    public static final HashMap instances = new HashMap();
    public final Context context;
    public final MixpanelConfig config;
    public final MessageHandler messageHandler;

    public static void logMessage(MixpanelMessages mixpanelMessages, String str) {
        // Serves only as a null check on the instance.
        mixpanelMessages.getClass();
        LogUtil.log("MixpanelAPI.Messages", str + " (Thread " + Thread.currentThread().getId() + ")");
    }

    public static void logException(MixpanelMessages mixpanelMessages, String str, Exception exc) {
        mixpanelMessages.getClass();
        String str2 = str + " (Thread " + Thread.currentThread().getId() + ")";
        if (LogUtil.isLoggable(2)) {
            Log.v("MixpanelAPI.Messages", str2, exc);
        }
    }

    public MixpanelMessages(Context context2, MixpanelConfig mixpanelConfig) {
        this.context = context2;
        this.config = mixpanelConfig;
        this.messageHandler = new MessageHandler(this);
        // Each constructed instance starts its own new thread.
        new Thread(new MessageLoopRunnable(1)).start();
    }
}
