package app.auth.core;

/**
 * An authentication failure, described by its message.
 */
public class AuthException extends Exception {

    public AuthException(String message) {
        super(message);
    }
}
