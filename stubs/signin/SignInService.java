// Stand-in for the sign-in service's Android SDK, which can't be had here. Its screens are not drawn: sign-in
// signs in identifier, as if typed there, or is closed without signing in while it is null.
package signin;

import java.util.UUID;

public class SignInService {
  public static String identifier;

  private String clientToken;
  private String sessionId;
  private String user;

  public void configure(String publishableKey, String domain) {
    if (publishableKey == null || !publishableKey.startsWith("pk_")) {
      throw new IllegalArgumentException("Invalid publishable key");
    }
    clientToken = UUID.randomUUID().toString();
  }

  public String presentSignIn() {
    if (clientToken == null) {
      throw new IllegalStateException("Not configured");
    }
    if (identifier == null) {
      throw new IllegalStateException("Sign-in was closed");
    }
    user = identifier;
    sessionId = "sess_" + UUID.randomUUID();
    return sessionId;
  }

  public String presentUserProfile() {
    if (sessionId == null) {
      throw new IllegalStateException("Nobody is signed in");
    }
    return user;
  }

  public String getSessionId() {
    return sessionId;
  }

  public String getClientToken() {
    return clientToken;
  }

  public void signOut() {
    sessionId = null;
    user = null;
  }
}
