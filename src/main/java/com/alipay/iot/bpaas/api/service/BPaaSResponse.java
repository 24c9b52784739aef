/*
 * Holds a service result and moves it across processes as a Parcelable: a numeric code, a
 * sub-code, a display message, an optional result Bundle and an extra-info map. The three-argument
 * constructor builds the message by looking the sub-code up in a fixed table of known codes. The
 * Parcel constructor and writeToParcel copy the five fields in the same order, and that order must
 * stay matched for values to survive a round trip.
 */
package com.alipay.iot.bpaas.api.service;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;


/**
 * BPaaS 服务响应
 */
public final class BPaaSResponse implements Parcelable
{
  /**
   * Maps known sub-codes to their message text. A lookup miss yields null, which the constructor
   * turns into an empty prefix.
   */
  public static final Map MESSAGES = new HashMap<String, String>()
  {
    {
      put("E69001", "\u7cfb\u7edf\u5f02\u5e38");
      put("E69003", "\u5165\u53c2\u9519\u8bef");
      put("E69004", "\u4e0a\u4e2a\u670d\u52a1\u672a\u7ed3\u675f\uff0c\u8bf7\u7a0d\u540e\u518d\u8c03");
      put("E69002", "\u7f51\u7edc\u5f02\u5e38");
      put("E69005", "\u672c\u5730\u670d\u52a1\u8c03\u7528\u5f02\u5e38");
      put("E69008", "\u670d\u52a1\u8c03\u4e0d\u901a\uff0c\u68c0\u67e5BPaaS\u670d\u52a1\u662f\u5426\u5b58\u5728");
      put("E69009", "\u672a\u521d\u59cb\u5316\u6210\u529f\uff0c\u8bf7\u5148\u521d\u59cb\u5316");
      put("E69010", "\u670d\u52a1\u672a\u8fde\u63a5");
      put("E69011", "\u8bf7\u6c42\u4f20\u8f93\u6570\u636e\u8fc7\u5927");
      put("E69013", "\u670d\u52a1\u8fde\u63a5\u65ad\u5f00");
      put("E69014", "\u670d\u52a1\u8fde\u63a5\u5931\u8d25");
      put("E69015", "\u5f53\u524d\u8bbe\u5907\u4e0d\u652f\u6301BPaaS\u670d\u52a1");
      put("E69016", "\u5173\u95ed\u670d\u52a1\u65f6\u627e\u4e0d\u5230\u5f53\u524d\u4efb\u52a1");
      put("E70000", "RemoteView\u5f02\u5e38");
      put("E69017", "\u542f\u52a8BPaaS\u670d\u52a1\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
    }
  };

  public static final Parcelable.Creator<BPaaSResponse> CREATOR = new Parcelable.Creator<BPaaSResponse>()
  {
    @Override
    public BPaaSResponse createFromParcel(Parcel parcel)
    {
      return new BPaaSResponse(parcel);
    }

    @Override
    public BPaaSResponse[] newArray(int size)
    {
      return new BPaaSResponse[size];
    }
  };

  public BPaaSResponse(Bundle result, String subCode, int code)
  {
    this.code = code;
    this.subCode = subCode;
    // subMsg always ends with the sub-code in parentheses. An unknown code X1 gives "(X1)", and a
    // null subCode also misses the table and gives "(null)".
    String message = (String)MESSAGES.get(subCode);
    String text = message;
    if (message == null) {
      text = "";
    }
    this.subMsg = text + "(" + subCode + ")";
    this.result = result;
  }

  /**
   * Reads an int, two strings, a Bundle and then a map, in the order writeToParcel writes them.
   */
  public BPaaSResponse(Parcel parcel)
  {
    this.code = parcel.readInt();
    this.subCode = parcel.readString();
    this.subMsg = parcel.readString();
    this.result = parcel.readBundle();
    // extInfo is already an empty HashMap because field initializers run before this body, so
    // readMap adds its entries into that map.
    parcel.readMap(this.extInfo, BPaaSResponse.class.getClassLoader());
  }

  @Override
  public final int describeContents()
  {
    // Returns 0, so no special contents such as file descriptors are declared.
    return 0;
  }

  @Override
  public final String toString()
  {
    StringBuilder builder = new StringBuilder("BPaaSResponse{");
    builder.append("code=").append(this.code);
    builder.append(", subCode='").append(this.subCode).append('\'');
    builder.append(", subMsg='").append(this.subMsg).append('\'');
    builder.append(", mResult='").append(this.result).append('\'');
    builder.append(", extInfo=").append(this.extInfo);
    builder.append('}');
    return builder.toString();
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeInt(this.code);
    parcel.writeString(this.subCode);
    parcel.writeString(this.subMsg);
    parcel.writeBundle(this.result);
    parcel.writeMap(this.extInfo);
  }

  /**
   * Created empty for every instance. Only the Parcel constructor fills it, and the field itself
   * is never reassigned.
   */
  public final HashMap extInfo = new HashMap<>();
  public final int code;
  public final String subCode;
  public final String subMsg;
  public final Bundle result;
}
