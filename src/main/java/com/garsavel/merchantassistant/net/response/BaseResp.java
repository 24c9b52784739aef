/*
 * Holds the public status fields common to responses: success flag, message, status number, record
 * count, extra info and flow id.
 */
package com.garsavel.merchantassistant.net.response;

public class BaseResp {

  public boolean Success;
  public String Message;
  public String StatusNo;
  public int RecordCount;
  public String ExtInfo;
  public String flow_id;

  /**
   * The flow_id field is not part of this string.
   */
  @Override public String toString() {
    return "BaseResp{" +
        "Success=" + Success +
        ", Message='" + Message + '\'' +
        ", StatusNo='" + StatusNo + '\'' +
        ", RecordCount=" + RecordCount +
        ", ExtInfo=" + ExtInfo +
        '}';
  }
}
