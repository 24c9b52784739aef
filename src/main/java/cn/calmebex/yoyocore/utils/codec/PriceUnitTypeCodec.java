/*
 * Converts PriceUnitTypeEnum to and from JSON for fastjson. write emits the enum's numeric code.
 * deserialze reads the next JSON value, casts it to an int and maps that int back to a constant
 * with PriceUnitTypeEnum.convert.
 */
package cn.calmebex.yoyocore.utils.codec;

import cn.calmebex.yoyocore.enums.PriceUnitTypeEnum;

import java.lang.reflect.Type;

import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;
import com.alibaba.fastjson.util.TypeUtils;

public class PriceUnitTypeCodec implements ObjectSerializer, ObjectDeserializer {

    @Override
    public int getFastMatchToken() {
        return 0;
    }

    @Override
    public void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType, int features) {
        serializer.write(((PriceUnitTypeEnum) object).getCode());
    }

    @Override
    public <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
        // Reads whatever value comes next. A JSON null returns null without calling convert.
        // TypeUtils.castToInt also accepts numeric strings, so "2" and 2 both reach convert as 2.
        Object object = parser.parse(null);
        if (object == null) {
            return null;
        }
        return (T) PriceUnitTypeEnum.convert(TypeUtils.castToInt(object));
    }

}
