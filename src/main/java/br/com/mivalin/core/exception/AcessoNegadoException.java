/*
 * Unchecked exception carrying a message, for denied access.
 */
package br.com.mivalin.core.exception;

public class AcessoNegadoException extends RuntimeException {
    public AcessoNegadoException(String mensagem) {
        super(mensagem);
    }
}
