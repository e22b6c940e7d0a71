/*
 * Gives React Native two native modules, the sign-in one and the Google ID-token one, each built
 * new from the passed context so that every call yields modules with their own state, and no view
 * managers.
 */
package expo.modules.clerk;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.List;

public class ClerkExpoPackage implements ReactPackage {
  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    return List.of(new ClerkExpoModule(reactContext), new ClerkGoogleSignInModule(reactContext));
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    return List.of();
  }
}
