/*
 * Keeps at most one process-wide AuthManager in an atomic slot, filled by the first getOrCreate
 * call and read by getInstance. The passed Context is not kept, callback registration does
 * nothing, and the scope set is always empty.
 */
package app.auth.token;

import android.content.Context;

import app.auth.core.AuthCallback;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class AuthManager {
    private static final AtomicReference<AuthManager> instance = new AtomicReference<>();

    private AuthManager(Context context) {}

    /**
     * Returns null until getOrCreate has run once.
     */
    public static AuthManager getInstance() {
        return instance.get();
    }

    public static AuthManager getOrCreate(Context context) {
        // Only the first instance is stored.
        instance.compareAndSet(null, new AuthManager(context));
        return instance.get();
    }

    public static void registerCallback(AuthCallback callback) {}

    public static Set<String> getScopes () {
        return Collections.emptySet();
    }

}
