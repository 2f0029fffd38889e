/*
 * Exposes exactly one native module, an AppSessionWidgetModule bound to the given React context,
 * and no view managers, so the module is the package's only bridge to JavaScript.
 */
package com.application.library;

import com.application.library.modules.AppSessionWidgetModule;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/**
 * Registers the AppSessionWidget native module with React Native.
 */
public class AppSessionWidgetPackage implements ReactPackage {

  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    // The singleton list is immutable, so callers cannot add modules to it.
    return Collections.singletonList(new AppSessionWidgetModule(reactContext));
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    return Collections.emptyList();
  }
}
