package app.auth.core;

/**
 * Callback handed to AuthManager.registerCallback.
 */
public interface AuthCallback {

    /**
     * Told of a change by its value.
     */
    interface ChangeListener {
        void onChanged(int value);
    }
}
