/*
 * Unchecked exception carrying a message, for the single-session rule.
 */
package br.com.mivalin.core.exception;

public class SessaoUnicaException extends RuntimeException {
    public SessaoUnicaException(String mensagem) {
        super(mensagem);
    }
}
