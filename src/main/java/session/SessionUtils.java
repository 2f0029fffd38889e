package session;

import android.content.Context;
import android.provider.Settings;

public final class SessionUtils {

  private SessionUtils() {
  }

  /** True when the app may draw the session widget over other apps. */
  public static boolean canShowWidget(Context context) {
    // The service's TYPE_APPLICATION_OVERLAY window needs this permission.
    return Settings.canDrawOverlays(context);
  }
}
