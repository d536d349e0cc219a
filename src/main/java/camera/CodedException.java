/*
 * Unchecked exception that carries an integer error code, optionally wrapping the throwable that
 * caused it.
 */
package camera;

public class CodedException extends RuntimeException {
    public int errorCode;
    public CodedException(int code) {
        this.errorCode = code;
    }

    public CodedException(Throwable cause, int code) {
        super(cause);
        this.errorCode = code;
    }
}
