/*
 * A Gson TypeAdapter that writes CommonRequest objects and their subclasses by reflecting over
 * declared fields, and reads JSON back into a plain CommonRequest. write walks the class hierarchy
 * and hands each field to serializeField. serializeField encodes non-null values with a separate
 * default Gson and inserts each one as raw JSON under the Java field name. read parses the whole
 * JSON tree and delegates it to that same default Gson.
 */
package com.garsavel.merchantassistant.net;

import java.io.IOException;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.JsonTreeReader;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import com.google.gson.internal.Streams;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

/**
 * CommonRequest 的自定义 TypeAdapter。
 * 处理 CommonRequest 及其子类的序列化和反序列化。
 */
public class CommonRequestAdapter extends TypeAdapter<CommonRequest<?>> {
    private static final String TAG = "CommonRequestAdapter";
    /**
     * Built with no custom adapters, so field values are encoded by Gson's default reflection
     * rather than by this adapter.
     */
    private final Gson gson = new GsonBuilder().create();

    private boolean isFieldInSuperclass(Field field, Class<?> superClass) {
        try {
            // getDeclaredField sees only fields declared directly on superClass, not inherited
            // ones, and it matches by name alone.
            superClass.getDeclaredField(field.getName());
            return true;
        } catch (NoSuchFieldException e) {
            return false;
        }
    }

    /**
     * 序列化指定类声明的字段。
     * 跳过 "$stable"，空字段不输出。
     */
    private void serializeClassFields(JsonWriter out, CommonRequest<?> value, Class<?> clazz) throws IOException {
        Log.d(TAG, "序列化 " + clazz.getSimpleName() + " 的字段");
        for (Field field : clazz.getDeclaredFields()) {
            if (!field.getName().equals("$stable")) {
                serializeField(out, value, field);
            }
        }
    }

    /**
     * 序列化单个字段。
     * 跳过 transient 字段和名为 "$stable" 的 Kotlin 生成字段。
     */
    private void serializeField(JsonWriter out, CommonRequest<?> value, Field field) throws IOException {
        if (field.getName().equals("$stable")) {
            Log.d(TAG, "跳过 Kotlin 编译器生成的字段: $stable");
            return;
        }
        if (Modifier.isTransient(field.getModifiers())) {
            Log.d(TAG, "跳过 transient 字段: " + field.getName());
            return;
        }
        // setAccessible lets private fields be read. An IllegalAccessException is only logged, and
        // that field is left out of the output.
        field.setAccessible(true);
        try {
            Object fieldValue = field.get(value);
            if (fieldValue != null) {
                // Keys are the exact Java field names. gson.toJson produces a complete JSON text,
                // which jsonValue writes as is, and a null value writes no key at all.
                out.name(field.getName()).jsonValue(gson.toJson(fieldValue));
                Log.d(TAG, "已序列化字段: " + field.getName());
            } else {
                Log.d(TAG, "跳过空字段: " + field.getName());
            }
        } catch (IllegalAccessException e) {
            Log.e(TAG, "无法访问字段: " + field.getName(), e);
        }
    }

    @Override
    public CommonRequest<?> read(JsonReader in) {
        Log.d(TAG, "开始反序列化");
        // Streams.parse consumes the whole value from the reader, so a non-object such as an array
        // is read past and yields null.
        JsonElement element = Streams.parse(in);
        if (!(element instanceof JsonObject)) {
            Log.w(TAG, "反序列化失败: 输入不是 JSON 对象");
            return null;
        }
        JsonObject jsonObject = element.getAsJsonObject();

        String className = CommonRequest.class.getName();
        Log.d(TAG, "反序列化类: " + className);

        Class<?> actualType;
        try {
            // className is always CommonRequest's own name, so the JSON is decoded into
            // CommonRequest whichever subclass wrote it.
            actualType = Class.forName(className);
        } catch (ClassNotFoundException e) {
            Log.e(TAG, "未找到类: " + className + "。回退到 CommonRequest.class", e);
            actualType = CommonRequest.class;
        }

        CommonRequest<?> result = (CommonRequest<?>) gson.fromJson(new JsonTreeReader(jsonObject), TypeToken.get(actualType));
        Log.d(TAG, "完成反序列化。结果: " + (result != null ? result.getClass().getSimpleName() : "null"));
        return result;
    }

    @Override
    public void write(JsonWriter out, CommonRequest<?> value) throws IOException {
        // value must be non-null, because getClass throws on null before anything is written.
        Log.d(TAG, "开始序列化 " + value.getClass().getSimpleName());
        // Output order is the fields declared on CommonRequest, then the fields of each other superclass
        // of the runtime class up to Object, then the runtime class's own fields.
        out.beginObject();

        // 仅序列化 CommonRequest 类的字段
        Log.d(TAG, "序列化 CommonRequest 字段");
        for (Field field : CommonRequest.class.getDeclaredFields()) {
            serializeField(out, value, field);
        }

        // 序列化各父类的字段
        Class<?> currentClass = value.getClass().getSuperclass();
        // Example: for C extends B extends CommonRequest, this loop visits B and writes its
        // fields, skips CommonRequest as already written, then stops at Object.
        while (currentClass != null && currentClass != Object.class) {
            if (currentClass != CommonRequest.class) {
                serializeClassFields(out, value, currentClass);
            }
            currentClass = currentClass.getSuperclass();
        }

        // 序列化子类特定的字段
        if (value.getClass() != CommonRequest.class) {
            Log.d(TAG, "序列化 " + value.getClass().getSimpleName() + " 的额外字段");
            for (Field field : value.getClass().getDeclaredFields()) {
                // A subclass field that has the same name as one declared on CommonRequest is left
                // out here.
                if (!isFieldInSuperclass(field, CommonRequest.class)) {
                    serializeField(out, value, field);
                }
            }
        }

        out.endObject();
        Log.d(TAG, "完成 " + value.getClass().getSimpleName() + " 的序列化");
    }
}
