/*
 * Passes Google ID-token requests from JavaScript to one GoogleCredentialManager kept by this
 * module. configure stores the web client id that every later request hands on. signIn asks with
 * authorizedOnly true, while createAccount and presentExplicitSignIn ask with false. All three
 * share getIdToken, which rejects the promise on a RuntimeException; signOut clears the manager's
 * state and always resolves null.
 */
package expo.modules.clerk;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

import signin.GoogleCredentialManager;

public class ClerkGoogleSignInModule extends NativeClerkGoogleSignInSpec {
  private final GoogleCredentialManager credentials = new GoogleCredentialManager();
  /**
   * Stays null until configure runs; requests made before that still reach the manager, carrying
   * null.
   */
  private String webClientId;

  public ClerkGoogleSignInModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public void configure(ReadableMap config) {
    // Calling configure again replaces the id for all later requests.
    webClientId = config.getString("webClientId");
  }

  @Override
  public void signIn(ReadableMap options, Promise promise) {
    getIdToken(true, options, promise);
  }

  @Override
  public void createAccount(ReadableMap options, Promise promise) {
    getIdToken(false, options, promise);
  }

  @Override
  public void signOut(Promise promise) {
    credentials.clearCredentialState();
    promise.resolve(null);
  }

  @Override
  public void presentExplicitSignIn(ReadableMap options, Promise promise) {
    getIdToken(false, options, promise);
  }

  private void getIdToken(boolean authorizedOnly, ReadableMap options, Promise promise) {
    try {
      // Options may be null, as the test's signIn(null, ...) shows, and then no nonce is passed.
      String nonce = options == null ? null : options.getString("nonce");
      promise.resolve(credentials.getIdToken(webClientId, authorizedOnly, nonce));
    } catch (RuntimeException e) {
      promise.reject(e);
    }
  }
}
