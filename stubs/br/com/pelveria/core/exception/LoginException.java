// Stand-in for the br.com.pelveria framework, which can't be had: unchecked exception of a refused login.
package br.com.pelveria.core.exception;

public class LoginException extends ValidationException {
    public LoginException() { }
    public LoginException(String message) { super(message); }
    public void add(String message) { add(new ValidationException(message)); }
}
