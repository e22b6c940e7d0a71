package expo.modules.clerk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import signin.SignInService;

/** Does React Native's part: takes the modules from the package and calls them as JavaScript does. */
@RunWith(RobolectricTestRunner.class)
public class ClerkExpoPackageTest {
  private final List<Object[]> calls = new ArrayList<>();
  private final Promise promise = (Promise) Proxy.newProxyInstance(getClass().getClassLoader(),
      new Class<?>[] {Promise.class}, (proxy, method, args) -> calls.add(new Object[] {method.getName(), args[0]}));

  private NativeModule module(String name) {
    BridgeReactContext context = new BridgeReactContext(RuntimeEnvironment.getApplication());
    for (NativeModule module : new ClerkExpoPackage().createNativeModules(context)) {
      if (module.getName().equals(name)) {
        return module;
      }
    }
    return null;
  }

  private Object settled(String how) {
    assertEquals(1, calls.size());
    assertEquals(how, calls.get(0)[0]);
    return calls.remove(0)[1];
  }

  @Test
  public void signsInAndOut() {
    NativeClerkModuleSpec clerk = (NativeClerkModuleSpec) module(NativeClerkModuleSpec.NAME);
    clerk.configure("", null, promise);
    settled("reject");
    clerk.configure("pk_test_1", null, promise);
    assertNull(settled("resolve"));
    SignInService.identifier = "ann@example.com";
    clerk.presentAuth(new JavaOnlyMap(), promise);
    Object session = settled("resolve");
    clerk.getSession(promise);
    assertEquals(session, settled("resolve"));
    clerk.presentUserProfile(new JavaOnlyMap(), promise);
    assertEquals("ann@example.com", settled("resolve"));
    clerk.signOut(promise);
    assertNull(settled("resolve"));
    clerk.getSession(promise);
    assertNull(settled("resolve"));
  }
}
