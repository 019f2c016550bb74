/*
 * Checks that Token equality and hash code follow the wrapped string, and that AuthManager hands
 * out one shared instance.
 */
package app.auth.token;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TokenTest {

    @Test
    public void tokensCompareByValueAndAuthManagerIsShared() {
        Token token = new Token("abc");
        assertEquals(new Token("abc"), token);
        assertEquals(new Token("abc").hashCode(), token.hashCode());
        assertNotEquals(new Token("xyz"), token);
        assertNotEquals("abc", token);
        assertTrue(token.toString().contains("abc"));
        // getOrCreate is given null; a second call and getInstance must both return that same
        // object.
        AuthManager manager = AuthManager.getOrCreate(null);
        assertSame(manager, AuthManager.getOrCreate(null));
        assertSame(manager, AuthManager.getInstance());
    }
}
