/*
 * Unchecked exception with no message or cause; only its type matters.
 */
package br.com.mivalin.core.exception;

public class UsuarioNaoLogadoException extends RuntimeException {
}
