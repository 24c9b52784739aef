/*
 * Runnable for a USB receiver's printer target: kind 0 calls connect, and any other kind reports a
 * disconnect through the printer's callback.
 */
package printer2;

public final class ActionRunner implements Runnable {
  public final UsbEventReceiver owner;
  public final int kind;

  public ActionRunner(UsbEventReceiver owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        ((UsbPrinter2) owner.target).connect();
        break;
      default:
        ((UsbPrinter2) owner.target).callback.onDisconnect();
        break;
    }
  }
}
