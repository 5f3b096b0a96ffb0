// Stand-in for the br.com.pelveria framework, which can't be had: unchecked exception of a failed insert.
package br.com.pelveria.core.exception;

public class InsertException extends RuntimeException {
}
