package br.com.mivalin.core.exception;

/** Login ou senha não conferem; sem mensagem quando o certificado não tem cadastro. */
public class UsuarioSenhaInvalidaException extends RuntimeException {
    public UsuarioSenhaInvalidaException() {
    }

    public UsuarioSenhaInvalidaException(String mensagem) {
        super(mensagem);
    }
}
