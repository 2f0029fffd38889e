/*
 * React Native module, registered as "AppSessionWidget", that lets JavaScript start the
 * AppSessionWidget service and learn how a session ended. show restarts the service with a package
 * name and length, then resolves its promise from a local broadcast tied to that package.
 * canShowWidget defers to SessionUtils, and askForPermission opens the usage-access settings
 * screen or falls back to SessionPermissions. The methods share nothing but the React application
 * context.
 */
package com.application.library.modules;

import app.resid.core.CoreStrings;

import session.SessionPermissions;
import session.SessionUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.Toast;

import com.application.library.widgets.AppSessionWidget;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import com.facebook.react.module.annotations.ReactModule;

@ReactModule(name = "AppSessionWidget")
public class AppSessionWidgetModule extends ReactContextBaseJavaModule {

  /**
   * Matches by fully qualified class name against every service ActivityManager reports;
   * Integer.MAX_VALUE lifts the cap on how many entries are returned.
   */
  private boolean isServiceRunning(Class<?> serviceClass) {
    ActivityManager manager =
      (ActivityManager) getReactApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
    for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
      if (serviceClass.getName().equals(service.service.getClassName())) {
        return true;
      }
    }
    return false;
  }

  public AppSessionWidgetModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "AppSessionWidget";
  }

  @ReactMethod
  public void show (final String packageNameString, final int timerLength, final Promise promise) {
    final Context context  = this.getReactApplicationContext();
    // The same intent serves both stop and start; stopService matches by component, so the extras
    // only matter for the start.
    final Intent intent = new Intent(context, AppSessionWidget.class);
    intent.putExtra("EXTRA_PACKAGE", packageNameString);
    intent.putExtra("EXTRA_SESSION_LENGTH", timerLength);
    // A running instance is stopped first, so startService creates a fresh instance instead of
    // delivering a second start to the existing one.
    if(isServiceRunning(AppSessionWidget.class)){
      context.stopService(intent);
    }
    context.startService(intent);

    // Each show call registers its own receiver, which resolves the promise once and then
    // unregisters itself; until the matching broadcast arrives the promise stays pending.
    BroadcastReceiver receiver;
    final LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);
    receiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        // Worked cases: extra interrupted=true resolves false; extra absent defaults to false and
        // resolves true.
        boolean interrupted = intent.getBooleanExtra("interrupted", false);
        promise.resolve(!interrupted);
        broadcastManager.unregisterReceiver(this);
      }
    };
    IntentFilter intentFilter = new IntentFilter();
    // The action ends with the package name, e.g. "...session_finish.pkg.a", so only the finish
    // broadcast for that package reaches this receiver.
    intentFilter.addAction("com.application.library.intent.session_finish."+ packageNameString);
    broadcastManager.registerReceiver(receiver, intentFilter);
  }

  @ReactMethod
  public void canShowWidget (final Promise promise) {
    // Resolves with exactly what SessionUtils.canShowWidget returns for the application context.
    promise.resolve(SessionUtils.canShowWidget(getReactApplicationContext()));
  }

  /**
   * True when at least one activity matches under MATCH_DEFAULT_ONLY, meaning startActivity would
   * find a handler for this implicit intent.
   */
  private static boolean canPerformIntent(Context context, Intent intent) {
    return context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
  }


  /**
   * Three outcomes: settings screen available opens it and resolves true; otherwise, if
   * SessionPermissions allows a request, it is made and resolves true; else a denial toast shows
   * and it resolves false. True means a screen or request was started, not that access was
   * granted.
   */
  @ReactMethod
  private void askForPermission(Promise promise) {
    Context context = this.getReactApplicationContext();
    final Intent intent = new Intent();
    intent.setAction(Settings.ACTION_USAGE_ACCESS_SETTINGS);
    // Needed because startActivity is called from the application context rather than an Activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    if (!canPerformIntent(context, intent)) {
      if(SessionPermissions.canRequestPermission(context)) {
        SessionPermissions.requestPermission(context);
        promise.resolve(true);
      } else {
        Toast.makeText(context, context.getString(CoreStrings.permissionDeniedMessage), Toast.LENGTH_LONG).show();
        promise.resolve(false);
      }
    } else {
      // Toast text is the appStartLabel string followed by " AppStart".
      Toast.makeText(context, context.getString(CoreStrings.appStartLabel) + " AppStart", Toast.LENGTH_LONG).show();
      context.startActivity(intent);
      promise.resolve(true);
    }
  }

}
