/*
 * Drives the widget module end to end under Robolectric and prints what happens instead of
 * asserting: each React method's promise outcome, any toast, then the session start. The session
 * package and length come from system properties, and the main looper is advanced by the session
 * length so the countdown can run out.
 */
package com.application.library;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.application.library.widgets.AppSessionWidget;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactMethod;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Plays the host's part: React Native gets the module from the package and calls its methods as
 * JavaScript would; Android starts the service that the module asks for and lets time pass.
 * Run: mvn -B test -Dtest=AppSessionWidgetExample -Dsession.package=com.example.game -Dsession.length=3
 */
@RunWith(RobolectricTestRunner.class)
public class AppSessionWidgetExample {

  private static void call(NativeModule module, String name, Object... args) throws Exception {
    for (Method method : module.getClass().getDeclaredMethods()) {
      if (method.getName().equals(name) && method.isAnnotationPresent(ReactMethod.class)) {
        method.setAccessible(true);
        // One extra slot holds the promise: show with a package and a length is invoked with three
        // arguments.
        Object[] withPromise = java.util.Arrays.copyOf(args, args.length + 1);
        withPromise[args.length] = new PromiseImpl(
            result -> System.out.println(name + " resolved: " + result[0]),
            error -> System.out.println(name + " rejected: " + error[0]));
        method.invoke(module, withPromise);
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) {
          System.out.println(name + " toast: " + toast);
        }
      }
    }
  }

  @Test
  public void run() throws Exception {
    String packageName = System.getProperty("session.package", "com.example.game");
    int length = Integer.parseInt(System.getProperty("session.length", "3"));
    Application app = RuntimeEnvironment.getApplication();
    NativeModule module = new AppSessionWidgetPackage()
        .createNativeModules(new BridgeReactContext(app)).get(0);
    System.out.println("module: " + module.getName());

    call(module, "canShowWidget");
    call(module, "askForPermission");
    // Clears the permission toast so the later show call does not print it again.
    ShadowToast.reset();

    call(module, "show", packageName, length);
    // The service is built from the intent the module started, so the countdown runs inside a real
    // service lifecycle.
    Robolectric.buildService(AppSessionWidget.class, shadowOf(app).getNextStartedService())
        .create().startCommand(0, 1);
    System.out.println("session of " + length + " s for " + packageName + " started");
    ShadowLooper.idleMainLooper(length, TimeUnit.SECONDS);
  }
}
