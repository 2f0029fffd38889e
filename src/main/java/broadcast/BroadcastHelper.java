package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Sends and receives broadcasts within this app only, through the application context.
 */
public class BroadcastHelper {

  private static BroadcastHelper instance;

  private final Context context;

  private BroadcastHelper(Context context) {
    this.context = context;
  }

  public static synchronized BroadcastHelper getInstance(Context context) {
    Context applicationContext = context.getApplicationContext();
    // A new application context (the app restarted) gets a new helper, never a dead context.
    if (instance == null || instance.context != applicationContext) {
      instance = new BroadcastHelper(applicationContext);
    }
    return instance;
  }

  public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
    context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
  }

  public void unregisterReceiver(BroadcastReceiver receiver) {
    context.unregisterReceiver(receiver);
  }

  public void sendBroadcast(Intent intent) {
    intent.setPackage(context.getPackageName());
    context.sendBroadcast(intent);
  }
}
