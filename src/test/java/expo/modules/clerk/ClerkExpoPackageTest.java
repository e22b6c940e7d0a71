/*
 * Builds the package's modules under Robolectric and drives each one through a scripted sequence,
 * checking how every promise settles. The Promise is a dynamic proxy that records each call's
 * method name and first argument. settled asserts there was exactly one such call, of the expected
 * kind, and removes it, so each step starts from an empty list. Public static fields on the
 * sign-in classes script what the user would enter and which accounts exist.
 */
package expo.modules.clerk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.Promise;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import signin.GoogleCredentialManager;
import signin.SignInService;

@RunWith(RobolectricTestRunner.class)
public class ClerkExpoPackageTest {
  private final List<Object[]> calls = new ArrayList<>();
  private final Promise promise = (Promise) Proxy.newProxyInstance(getClass().getClassLoader(),
      new Class<?>[] {Promise.class}, (proxy, method, args) -> calls.add(new Object[] {method.getName(), args[0]}));

  /**
   * Picks the module whose getName matches; findFirst().get() throws if none does, and the cast to
   * T is unchecked.
   */
  private <T> T module(String name) {
    return (T) new ClerkExpoPackage().createNativeModules(new BridgeReactContext(RuntimeEnvironment.getApplication()))
        .stream().filter(module -> module.getName().equals(name)).findFirst().get();
  }

  private Object settled(String how) {
    assertEquals(1, calls.size());
    assertEquals(how, calls.get(0)[0]);
    return calls.remove(0)[1];
  }

  @Test
  public void signsInAndOut() {
    NativeClerkModuleSpec clerk = module(NativeClerkModuleSpec.NAME);
    // An empty key fails the pk_ prefix check, so configure rejects before any client token is
    // set.
    clerk.configure("", null, promise);
    settled("reject");
    clerk.configure("pk_test_1", null, promise);
    settled("resolve");
    clerk.getClientToken(promise);
    assertNotNull(settled("resolve"));
    // Plays the part of what the user enters: presentAuth signs this identifier in and resolves a
    // new session id.
    SignInService.identifier = "ann@example.com";
    clerk.presentAuth(new JavaOnlyMap(), promise);
    Object session = settled("resolve");
    clerk.getSession(promise);
    // getSession must give back the same id that presentAuth resolved.
    assertEquals(session, settled("resolve"));
    clerk.presentUserProfile(new JavaOnlyMap(), promise);
    assertEquals("ann@example.com", settled("resolve"));
    clerk.signOut(promise);
    assertNull(settled("resolve"));
    clerk.getSession(promise);
    // signOut cleared the session id, so getSession now resolves null.
    assertNull(settled("resolve"));
  }

  @Test
  public void getsGoogleIdTokens() {
    NativeClerkGoogleSignInSpec google = module(NativeClerkGoogleSignInSpec.NAME);
    GoogleCredentialManager.accounts = List.of("bob@example.com");
    google.configure(JavaOnlyMap.of("webClientId", "web-1"));
    // No account is authorized yet, and signIn accepts only authorized ones, so this rejects.
    google.signIn(null, promise);
    settled("reject");
    // createAccount takes any account and authorizes it; the token joins client id, account and
    // nonce with spaces.
    google.createAccount(JavaOnlyMap.of("nonce", "n1"), promise);
    assertEquals("web-1 bob@example.com n1", settled("resolve"));
    // bob is authorized now, so signIn succeeds, and with no options the token has no nonce at the
    // end.
    google.signIn(null, promise);
    assertEquals("web-1 bob@example.com", settled("resolve"));
  }
}
