// Stand-in for the br.com.pelveria framework, which can't be had: unchecked exception collecting messages.
package br.com.pelveria.core.exception;

import java.util.*;

public class ValidationException extends RuntimeException {
    private final List<String> messages = new ArrayList<>();
    public ValidationException() { }
    public ValidationException(String message) { messages.add(message); }
    public void add(ValidationException exception) { messages.addAll(exception.messages); }
    public boolean hasException() { return !messages.isEmpty(); }
    @Override
    public String getMessage() { return String.join("\n", messages); }
}
