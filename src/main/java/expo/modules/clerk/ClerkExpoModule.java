/*
 * Forwards each React Native bridge call to one SignInService held by this module and settles the
 * promise once with its result. configure, presentAuth and presentUserProfile turn a
 * RuntimeException into a rejection, so a failing service call reaches JavaScript as a rejected
 * promise. The other three resolve straight away, and all sign-in state lives only in that service
 * instance.
 */
package expo.modules.clerk;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

import signin.SignInService;

public class ClerkExpoModule extends NativeClerkModuleSpec {
  /**
   * Created along with the module, so each createNativeModules call starts with fresh sign-in
   * state.
   */
  private final SignInService service = new SignInService();

  public ClerkExpoModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public void configure(String publishableKey, String domain, Promise promise) {
    try {
      service.configure(publishableKey, domain);
      promise.resolve(null);
    } catch (RuntimeException e) {
      promise.reject(e);
    }
  }

  @Override
  public void presentAuth(ReadableMap options, Promise promise) {
    try {
      promise.resolve(service.presentSignIn());
    } catch (RuntimeException e) {
      promise.reject(e);
    }
  }

  @Override
  public void getSession(Promise promise) {
    // Unlike configure, there is no catch here, so an exception from the service is not turned
    // into a rejection.
    promise.resolve(service.getSessionId());
  }

  @Override
  public void getClientToken(Promise promise) {
    promise.resolve(service.getClientToken());
  }

  @Override
  public void signOut(Promise promise) {
    service.signOut();
    promise.resolve(null);
  }

  @Override
  public void presentUserProfile(ReadableMap options, Promise promise) {
    try {
      promise.resolve(service.presentUserProfile());
    } catch (RuntimeException e) {
      promise.reject(e);
    }
  }
}
