/*
 * Exception for a field that cannot be matched; the index form builds message "An unknown field
 * for index 3".
 */
package app.serial;

public final class UnknownFieldException extends FieldException {
    public UnknownFieldException(String message) {
        super(message);
    }

    public UnknownFieldException(int index) {
        this("An unknown field for index " + index);
    }
}
