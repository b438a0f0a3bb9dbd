/*
 * Stand-in for the Android Support Library's CancellationSignal (android.support.v4.os), which is not
 * served here. Wraps a platform android.os.CancellationSignal.
 */
package android.support.v4.os;

public final class CancellationSignal {

    private final android.os.CancellationSignal mSignal = new android.os.CancellationSignal();

    public void cancel() {
        mSignal.cancel();
    }

    /** The platform android.os.CancellationSignal behind this one. */
    public Object getCancellationSignalObject() {
        return mSignal;
    }
}
