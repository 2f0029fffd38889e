package session;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

/**
 * The fallback for devices without a usage access screen: this app's details screen in Settings,
 * where the user can grant access.
 */
public final class SessionPermissions {

  private SessionPermissions() {
  }

  private static Intent appDetailsIntent(Context context) {
    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.parse("package:" + context.getPackageName()));
    // Started from the application context, not from an activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    return intent;
  }

  /**
   * Lets the caller check first, since starting an activity that doesn't resolve throws
   * ActivityNotFoundException.
   */
  public static boolean canRequestPermission(Context context) {
    return !context.getPackageManager()
        .queryIntentActivities(appDetailsIntent(context), PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
  }

  public static void requestPermission(Context context) {
    // Relies on the NEW_TASK flag set in appDetailsIntent.
    context.getApplicationContext().startActivity(appDetailsIntent(context));
  }
}
