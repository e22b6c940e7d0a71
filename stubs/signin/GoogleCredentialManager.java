// Stand-in for Android's Credential Manager with Google ID tokens, which can't be had here.
package signin;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GoogleCredentialManager {
  public static List<String> accounts = new ArrayList<>();

  private final Set<String> authorized = new HashSet<>();

  public String getIdToken(String webClientId, boolean authorizedOnly, String nonce) {
    if (webClientId == null) {
      throw new IllegalStateException("Not configured");
    }
    for (String account : accounts) {
      if (!authorizedOnly || authorized.contains(account)) {
        authorized.add(account);
        // Real Google ID tokens are signed JWTs; this stub returns client id, account and nonce
        // joined by spaces.
        return webClientId + " " + account + (nonce == null ? "" : " " + nonce);
      }
    }
    throw new IllegalStateException("No credentials available");
  }

  public void clearCredentialState() {
    authorized.clear();
  }
}
