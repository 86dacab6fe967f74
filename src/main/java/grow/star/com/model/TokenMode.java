/*
 * Holds one token string, null until a setter or Gson fills it.
 */
package grow.star.com.model;

/**
 * 获取Token
 */

public class TokenMode {
    String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
