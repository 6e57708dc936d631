// Part of the stand-in for the LINE SDK (served by no registry): the login scopes that this
// program asks for.
package line;

public enum LineScope {
    PROFILE,
    OPENID_CONNECT
}
