/*
 * Declares a device-channel API with power on and off, open with default or given line settings, a
 * byte-array write with a length, a read with a length and timeout, close, and a device-name
 * query; every method here throws RuntimeException when called.
 */
package com.brivavio.misc;

public class Fingerprint
{
  public String getDeviceName()
  {
    throw new RuntimeException("Stub!");
  }
  
  public void close()
  {
    throw new RuntimeException("Stub!");
  }
  
  public void powerOff()
  {
    throw new RuntimeException("Stub!");
  }
  
  public void powerOn()
  {
    throw new RuntimeException("Stub!");
  }
  
  public boolean write(byte[] data, int length)
  {
    throw new RuntimeException("Stub!");
  }
  
  public boolean open(int baudRate)
  {
    throw new RuntimeException("Stub!");
  }
  
  public boolean open()
  {
    throw new RuntimeException("Stub!");
  }
  
  public boolean open(int baudRate, int dataBits, int stopBits, int parity)
  {
    throw new RuntimeException("Stub!");
  }
  
  public byte[] read(int length, int timeout)
  {
    throw new RuntimeException("Stub!");
  }
}
