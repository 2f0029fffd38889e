/*
 * Checks AppSessionWidgetModule under Robolectric through the package that creates it, collecting
 * every promise outcome into one list that each test compares with its expected sequence. Helpers
 * play the platform's part: one starts the service the module last requested and reports it as
 * running, one calls the private askForPermission by reflection, and one makes a settings screen
 * resolvable. Tests cover replacing a running session, the overlay permission check and the three
 * outcomes of asking for usage access.
 */
package com.application.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;

import com.application.library.modules.AppSessionWidgetModule;
import com.application.library.widgets.AppSessionWidget;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.PromiseImpl;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppSessionWidgetModuleTest {

  private Application app;
  private AppSessionWidgetModule module;
  private final List<Object> results = new ArrayList<>();

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    module = (AppSessionWidgetModule) new AppSessionWidgetPackage()
        .createNativeModules(new BridgeReactContext(app)).get(0);
  }

  private PromiseImpl promise() {
    // Resolved values are added as they are and any rejection adds the string rejected, so
    // assertions can tell the two apart.
    return new PromiseImpl(args -> results.add(args[0]), args -> results.add("rejected"));
  }

  /** Android's part: create and start the service that the module asked for. */
  private ServiceController<AppSessionWidget> startRequestedService() {
    ServiceController<AppSessionWidget> service = Robolectric
        .buildService(AppSessionWidget.class, shadowOf(app).getNextStartedService())
        .create().startCommand(0, 1);
    // Registers the widget service as running with the shadow ActivityManager, so queries of
    // running services find it.
    ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
    info.service = new ComponentName(app, AppSessionWidget.class);
    shadowOf(app.getSystemService(ActivityManager.class)).setServices(Collections.singletonList(info));
    return service;
  }

  /** React Native's part: it calls @ReactMethods by reflection, private ones too. */
  private void askForPermission() throws Exception {
    Method method = AppSessionWidgetModule.class.getDeclaredMethod("askForPermission", Promise.class);
    method.setAccessible(true);
    method.invoke(module, promise());
  }

  private void addActivityFor(Intent intent) {
    shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, new ResolveInfo());
  }

  @Test
  public void showResolvesWhenTheSessionEndsOrIsReplaced() {
    module.show("com.example.game", 5, promise());
    ServiceController<AppSessionWidget> first = startRequestedService();
    // Four of five seconds pass, so the first session has not ended and nothing has resolved.
    ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
    assertEquals(List.of(), results);

    module.show("com.example.other", 2, promise());
    // Showing a new session while one runs must stop the running widget service.
    assertEquals(AppSessionWidget.class.getName(),
        shadowOf(app).getNextStoppedService().getComponent().getClassName());
    // Destroying the first service sends its finish broadcast; LocalBroadcastManager delivers it
    // on the main looper, so results change only once the looper is idled.
    first.destroy();
    startRequestedService();
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    assertEquals(List.of(false), results);
    // The two-second session runs out one second later, and by then the list must read false, then
    // true.
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    assertEquals(List.of(false, true), results);
  }

  @Test
  public void canShowWidgetFollowsTheOverlayPermission() {
    ShadowSettings.setCanDrawOverlays(true);
    module.canShowWidget(promise());
    ShadowSettings.setCanDrawOverlays(false);
    module.canShowWidget(promise());
    assertEquals(List.of(true, false), results);
  }

  @Test
  public void askForPermissionOpensTheUsageAccessScreen() throws Exception {
    // Only the usage access screen resolves, so the module is expected to toast, open it and
    // resolve true.
    addActivityFor(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
    askForPermission();
    assertEquals("Usage access AppStart", ShadowToast.getTextOfLatestToast());
    assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    assertEquals(List.of(true), results);
  }

  @Test
  public void askForPermissionFallsBackToTheAppDetailsScreen() throws Exception {
    // Without the usage access screen the expected fallback is this package's details screen;
    // filterEquals compares action and data among other fields, but not extras.
    Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.parse("package:" + app.getPackageName()));
    addActivityFor(details);
    askForPermission();
    assertTrue(details.filterEquals(shadowOf(app).getNextStartedActivity()));
    assertEquals(List.of(true), results);
  }

  @Test
  public void askForPermissionRefusesWithoutEitherScreen() throws Exception {
    // No screen resolves, so the module must toast, start nothing and resolve false rather than
    // reject.
    askForPermission();
    assertEquals("Usage access can't be requested on this device.", ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(app).getNextStartedActivity());
    assertEquals(List.of(false), results);
  }
}
