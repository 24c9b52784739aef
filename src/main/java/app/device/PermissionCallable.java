/*
 * Uses stateCode to choose either a blocking wait or a ready-made object to return from call().
 * Cases 0 and 1 spin without sleeping until i4_2.h is nonzero or i4_2.j is non-null, which
 * BleGattCallback sets. Case 2 checks USB permission every 10 ms, cases 3 to 6 return a new list
 * or a scheduler singleton, and any other code returns the IO scheduler.
 */
package app.device;

import androidx.appcompat.widget.i4_2;
import schedulers.ComputationSchedulerHolder;
import schedulers.IoSchedulerHolder;
import schedulers.NewThreadSchedulerHolder;
import schedulers.SingleSchedulerHolder;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class PermissionCallable implements Callable {
    public final int stateCode;

    public PermissionCallable(int i) {
        stateCode = i;
    }

    @Override
    public Object call() throws InterruptedException {
        switch (stateCode) {
            case 0:
                int connectionState = i4_2.h;
                while (connectionState == 0) {
                    connectionState = i4_2.h;
                }
                return connectionState;
            case 1:
                // The length is taken from the first non-null j seen, so a zero-length ff02
                // notification returns 0.
                byte[] receivedValue = i4_2.j;
                while (receivedValue == null) {
                    receivedValue = i4_2.j;
                }
                return receivedValue.length;

            case 2:
                // An InterruptedException from the sleep is not caught and reaches whoever called
                // call().
                while (!(UsbBulkDriver.usbManager.hasPermission(UsbBulkDriver.usbDevice))) {
                    Thread.sleep(10);
                }
                return 1;

            case 3:
                return new ArrayList<>(16);
            case 4:
                return ComputationSchedulerHolder.INSTANCE;
            case 5:
                return SingleSchedulerHolder.INSTANCE;
            case 6:
                return NewThreadSchedulerHolder.INSTANCE;
            default:
                return IoSchedulerHolder.INSTANCE;
        }
    }
}
