/*
 * Implements the auth change-listener callback with a handler that takes no action on any reported
 * value.
 */
package app.auth.token;

import app.auth.core.AuthCallback;

public final class TokenListener implements AuthCallback.ChangeListener {

    @Override
    public final void onChanged(int value) {
        // Changes are ignored.
    }

}
