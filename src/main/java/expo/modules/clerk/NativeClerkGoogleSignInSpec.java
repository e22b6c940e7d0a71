/*
 * Declares the abstract React Native bridge module that JavaScript finds under the name
 * ClerkGoogleSignIn, and a subclass supplies each method body. configure returns nothing to
 * JavaScript, while signIn, createAccount, signOut and presentExplicitSignIn each report their
 * outcome through the Promise they receive.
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

public abstract class NativeClerkGoogleSignInSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "ClerkGoogleSignIn";

  public NativeClerkGoogleSignInSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @Nonnull
  public String getName() {
    // JavaScript looks the module up by this returned name, so changing NAME breaks lookups from
    // script.
    return NAME;
  }

  @ReactMethod
  public abstract void configure(ReadableMap config);

  @ReactMethod
  public abstract void signIn(@Nullable ReadableMap options, Promise promise);

  @ReactMethod
  public abstract void createAccount(@Nullable ReadableMap options, Promise promise);

  @ReactMethod
  public abstract void signOut(Promise promise);

  @ReactMethod
  public abstract void presentExplicitSignIn(@Nullable ReadableMap options, Promise promise);
}
