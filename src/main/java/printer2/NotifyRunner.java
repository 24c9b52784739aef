/*
 * Runnable that passes one printer-state event to the owner's callback, chosen by kind: 0
 * connecting, 1 command check, 2 success with the printer's config, and any other value failure.
 */
package printer2;

public final class NotifyRunner implements Runnable {
  public final UsbPrinter2 owner;
  public final int kind;

  public NotifyRunner(UsbPrinter2 owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        owner.callback.onConnecting();
        break;
      case 1:
        owner.callback.onCheckCommand();
        break;
      case 2:
        {
          UsbPrinter2 printer = owner;
          printer.callback.onSuccess(printer.config);
        }
        break;
      default:
        owner.callback.onFailure();
        break;
    }
  }
}
