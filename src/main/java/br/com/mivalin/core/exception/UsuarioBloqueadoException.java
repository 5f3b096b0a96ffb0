/*
 * Unchecked exception carrying a message, for a blocked user.
 */
package br.com.mivalin.core.exception;

public class UsuarioBloqueadoException extends RuntimeException {
    public UsuarioBloqueadoException(String mensagem) {
        super(mensagem);
    }
}
