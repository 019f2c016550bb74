/*
 * Wraps one string value, possibly null, with equality, hashing and text form all based only on
 * that value.
 */
package app.auth.token;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

/**
 * Holds a token value.
 */
public final class Token {

    private String value;

    /**
     * Creates a new {@link Token}
     */
    public Token(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object o){
        // Because the class is final, this admits only Tokens and rejects null.
        if(!(o instanceof Token)){
            return false;
        }
        Token token = (Token) o;
        return Objects.equal(value, token.value);
    }

    @Override
    public final int hashCode(){
        // Hashing a one-element array gives 31 plus the value's hash, or 31 for a null value, so
        // equal tokens hash alike.
        return Arrays.hashCode(new Object[]{value});
    }

    @Override
    public final String toString(){
        Objects.ToStringHelper helper = Objects.toStringHelper(this);
        helper.add("token", value);
        return helper.toString();
    }
}
