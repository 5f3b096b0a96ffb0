package br.com.mivalin.core.exception;

/** Login or password do not match; no message when the certificate has no registered user. */
public class UsuarioSenhaInvalidaException extends RuntimeException {
    public UsuarioSenhaInvalidaException() {
    }

    public UsuarioSenhaInvalidaException(String mensagem) {
        super(mensagem);
    }
}
