/*
 * Plain holder pairing a key with its config and callback handle.
 */
package app.task;

import app.wrapper.Handle;

public final class RequestEntry {
  public Handle callback;
  public BindingFactory config;
  public String key;
}
