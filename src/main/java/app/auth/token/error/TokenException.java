package app.auth.token.error;

import app.auth.core.AuthException;

/**
 * Carries only a message; no cause is attached here.
 */
public class TokenException extends AuthException {

    /**
     * @param message the error message.
     */
    public TokenException(String message) {
        super(message);
    }

}
