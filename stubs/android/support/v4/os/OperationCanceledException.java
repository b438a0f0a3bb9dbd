/*
 * Stand-in for the Android Support Library's OperationCanceledException (android.support.v4.os),
 * which is not served here. Thrown when an operation is cancelled.
 */
package android.support.v4.os;

public class OperationCanceledException extends RuntimeException {

    public OperationCanceledException() {
        super("The operation has been canceled.");
    }
}
