/*
 * Plugs Gson into Retrofit by giving each declared type a TypeAdapter from one shared Gson,
 * wrapped in a converter that writes UTF-8 JSON requests or decodes responses. The response
 * converter reads the whole body into a string first. When the adapter throws JsonSyntaxException,
 * that text is rebuilt into an object holding only Success, StatusNo and Message and decoded again
 * with the same adapter. The rebuild uses org.json checks plus the string scanner in
 * parseJsonReader.
 */
package com.garsavel.merchantassistant.net.gson;

import app.util.CommonUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;
import retrofit2.Retrofit;

/** Convert objects to JSON by using {@link Gson}. */
public class MyGsonConverterFactory extends Converter.Factory {
  /**
   * Create an instance using a default {@link Gson} instance for conversion. Encoding to JSON and
   * decoding from JSON (when no charset is specified by a header) will use UTF-8.
   */
  public static MyGsonConverterFactory create() {
    return create(new Gson());
  }

  /**
   * Create an instance using {@code gson} for conversion. Encoding to JSON and decoding from JSON
   * (when no charset is specified by a header) will use UTF-8.
   */
  public static MyGsonConverterFactory create(Gson gson) {
    // The private constructor is reached only through here, so converters never hold a null Gson.
    if (gson == null) throw new NullPointerException("gson == null");
    return new MyGsonConverterFactory(gson);
  }

  private final Gson gson;

  private MyGsonConverterFactory(Gson gson) {
    this.gson = gson;
  }

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
    return new GsonResponseBodyConverter<>(gson, adapter);
  }

  @Override
  public Converter<?, RequestBody> requestBodyConverter(Type type,
                                  Annotation[] parameterAnnotations,
                                  Annotation[] methodAnnotations, Retrofit retrofit) {
    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
    return new GsonRequestBodyConverter<>(gson, adapter);
  }

  public static class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    private final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    private final Charset UTF_8 = StandardCharsets.UTF_8;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
      this.gson = gson;
      this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
      Buffer buffer = new Buffer();
      Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
      JsonWriter jsonWriter = gson.newJsonWriter(writer);
      adapter.write(jsonWriter, value);
      // Closing flushes the OutputStreamWriter's internal buffer into the okio buffer; reading
      // before it could lose trailing characters.
      jsonWriter.close();
      return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }
  }

  public static class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
      this.gson = gson;
      this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
      // The full body is held as a String because the fallback needs the raw text again after a
      // failed parse.
      String body = value.string();

      JsonReader jsonReader = gson.newJsonReader(new StringReader(body));

      try {

        return adapter.read(jsonReader);

      } catch (Exception e) {

        e.printStackTrace();
        // Only JsonSyntaxException, which Gson raises for malformed or wrongly shaped values,
        // triggers the fallback; other exceptions are rethrown after finally closes the body.
        if (e instanceof JsonSyntaxException) {
          try {
            JSONObject jsonObject = new JSONObject(body);
            String statusNo = jsonObject.has("StatusNo") ? jsonObject.getString("StatusNo") : "";
            // The "-23" case keeps only Message and hands it to parseLogoutResponse, which fixes
            // Success false and StatusNo "-23".
            if ("-23".equals(statusNo)) {
              String msg = jsonObject.getString("Message");
              return adapter.read(parseLogoutResponse(msg, gson));
            }
            // Any other valid JSON still goes through the string scanner, so Data and RecordCount
            // are dropped.
            return adapter.read(parseResponse(body, gson));
          } catch (JSONException e1) {
            e1.printStackTrace();
            // Reached when the body is not a JSON object, or when StatusNo is "-23" but Message is
            // missing.
            return adapter.read(parseResponse(body, gson));
          }
        }

        throw e;
      } finally {

        value.close();

      }

    }

  }

  /**
   * 从无法正常解析的返回数据中提取 Success、StatusNo 和 Message，生成新的 JsonReader
   *
   * @param jsonData 返回的原始数据
   * @param gson     Gson实体类
   */
  public static JsonReader parseResponse(String jsonData, Gson gson) {
    return parseJsonReader(jsonData, gson);
  }

  public static JsonReader parseLogoutResponse(String jsonData, Gson gson) {
    return parseLogoutJsonReader(jsonData, gson);
  }

  private static JsonReader parseJsonReader(String jsonData, Gson gson) {
    String msg, statusNo;
    boolean success;
    try {
      msg = jsonData;
      // Defaults when nothing is found are the whole body as Message, StatusNo "-101010" and
      // Success false; each branch below replaces one of them only if its cut succeeds.
      statusNo = "-101010";
      success = false;
      if (jsonData.contains("Message") && jsonData.contains("\",\"RecordCount")) {
        try {
          msg = jsonData.substring(jsonData.indexOf("Message"), jsonData.indexOf("\",\"RecordCount"));
        } catch (Exception e) {
          e.printStackTrace();
        }
      } else if (jsonData.contains("Message") && jsonData.contains("\",")) {
        try {
          // Offset 10 covers the seven letters of Message plus quote, colon and quote. For
          // {"Message":"bad","StatusNo":"1"} the cut runs from index 12 to the quote-comma at 15,
          // giving bad. If the body's first quote-comma precedes Message, substring throws and the
          // default stays.
          msg = jsonData.substring(jsonData.indexOf("Message") + 10, jsonData.indexOf("\","));
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      // For StatusNo":"7 as the cut, splitting on colons gives "7 as the second part, and
      // stripping quotes leaves 7; a blank result keeps the default.
      if (jsonData.contains("StatusNo") && jsonData.contains("\",\"Success")) {
        try {
          String s = jsonData.substring(jsonData.indexOf("StatusNo"), jsonData.indexOf("\",\"Success"));
          String[] split = s.split(":");
          if (split.length > 1) {
            String replace = split[1].replace("\"", "");
            if (CommonUtils.isNotBlank(replace)) {
              statusNo = replace;
            }
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      } else if (jsonData.contains("StatusNo") && jsonData.contains("\",")) {
        try {
          // Offset 11 covers the eight letters of StatusNo plus quote, colon and quote, ending at
          // the first quote-comma anywhere in the body.
          statusNo = jsonData.substring(jsonData.indexOf("StatusNo") + 11, jsonData.indexOf("\","));
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      // For "Success":true,"Data" the cut is Success":true, whose second colon part is true;
      // without a Data key Success stays false.
      if (jsonData.contains("Success") && jsonData.contains(",\"Data")) {
        try {
          String s = jsonData.substring(jsonData.indexOf("Success"), jsonData.indexOf(",\"Data"));
          if (CommonUtils.isNotBlank(s)) {
            String[] split = s.split(":");
            if (split.length > 1) {
              String successValue = split[1].replace("\"", "").trim();
              if (CommonUtils.isNotBlank(successValue)) {
                success = Boolean.parseBoolean(successValue);
              }
            }
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    } catch (Exception e) {
      // Restores all three defaults if something outside the inner guards fails, such as a null
      // body.
      e.printStackTrace();
      msg = jsonData;
      statusNo = "-101010";
      success = false;
    }
    // JsonObject escapes the extracted text when serialised, so quotes left inside msg still give
    // valid JSON for the adapter.
    JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("Success", success);
    jsonObject.addProperty("StatusNo", statusNo);
    jsonObject.addProperty("Message", msg);
    return gson.newJsonReader(new StringReader(jsonObject.toString()));
  }

  private static JsonReader parseLogoutJsonReader(String msg, Gson gson) {
    JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("Success", Boolean.FALSE);
    jsonObject.addProperty("StatusNo", "-23");
    jsonObject.addProperty("Message", msg);
    return gson.newJsonReader(new StringReader(jsonObject.toString()));
  }
}
