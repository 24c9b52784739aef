package com.garsavel.device;

/**
 * Wrapper class for accessing resources at runtime. Statically stores a resource ID corresponding
 * to various strings and images required by the application.
 */
  public final class R {
  private R() {}

  public static final class id {
    private id() {}
    public static int btnReScan = 2131296457;
    public static int btnSaveIMG = 2131296461;
    public static int button_view = 2131296577;
    public static int capture_containter = 2131296620;
    public static int capture_preview = 2131296621;
    public static int gif = 2131297383;
    public static int result_view = 2131298370;
    public static int scanLayout = 2131298589;
    public static int result_text = 2131298369;
  }

  public static final class layout {
    private layout() {}
      public static int scan_layout = 0x7f0c03a1;
  }

  public static final class xml {
    private xml() {}
    public static int backup_rules = 0x7f150000;
    public static int data_extraction_rules = 0x7f150001;
    public static int scan_decoder_setting_preference = 0x7f150005;
  }
  public static final class raw {
    private raw() {}
    public static int zxbeep = 0x7f110004;

  }
}
