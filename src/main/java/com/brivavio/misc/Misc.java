/*
 * Declares device-wide settings calls: getSN, getCustomId and getCali strings, plus int-flag
 * getters and setters for the status bar and the external SD card that each take a Context.
 */
package com.brivavio.misc;

import android.content.Context;

public class Misc
{
  public static final int EXT_SDCARD_MOUNTED = 1;
  public static final int EXT_SDCARD_UNMOUNTED = 0;
  public static final int STATUSBAR_DISABLED = 0;
  public static final int STATUSBAR_ENABLED = 1;
  
  /**
   * The constructor throws RuntimeException, so no Misc instance can be created and none of the
   * instance methods below can be reached.
   */
  public Misc()
  {
    throw new RuntimeException("Stub!");
  }
  
  public String getSN()
  {
    throw new RuntimeException("Stub!");
  }
  
  public String getCali()
  {
    throw new RuntimeException("Stub!");
  }
  
  public void setStatusBarEnabled(Context context, int enabled)
  {
    throw new RuntimeException("Stub!");
  }
  
  public int getExtSDCardMounted(Context context)
  {
    throw new RuntimeException("Stub!");
  }
  
  public int getStatusBarEnabled(Context context)
  {
    throw new RuntimeException("Stub!");
  }
  
  public String getCustomId()
  {
    throw new RuntimeException("Stub!");
  }
  
  public void setExtSDCardMounted(Context context, int mounted)
  {
    throw new RuntimeException("Stub!");
  }
}
