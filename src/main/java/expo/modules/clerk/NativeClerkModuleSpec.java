/*
 * Declares the abstract React Native bridge module that JavaScript reaches as ClerkExpo, and a
 * subclass supplies each method body. Every method hands its result back through a Promise, and
 * configure takes a publishable key plus a domain that may be null.
 */
package expo.modules.clerk;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class NativeClerkModuleSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "ClerkExpo";

  public NativeClerkModuleSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @Nonnull
  public String getName() {
    // The bridge registers and finds the module by this returned name, so it must match what the
    // JavaScript side requests.
    return NAME;
  }

  @ReactMethod
  public abstract void configure(String publishableKey, @Nullable String domain, Promise promise);

  @ReactMethod
  public abstract void presentAuth(ReadableMap options, Promise promise);

  @ReactMethod
  public abstract void getSession(Promise promise);

  @ReactMethod
  public abstract void getClientToken(Promise promise);

  @ReactMethod
  public abstract void signOut(Promise promise);

  @ReactMethod
  public abstract void presentUserProfile(ReadableMap options, Promise promise);
}
