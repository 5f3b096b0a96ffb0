// Stand-in for the br.com.pelveria framework, which can't be had: e-mail check.
package br.com.pelveria.util;

public final class ValidationUtils {

    public static boolean isEmail(String email) { return email != null && email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"); }
}
