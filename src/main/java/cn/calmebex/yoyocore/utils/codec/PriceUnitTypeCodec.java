package cn.calmebex.yoyocore.utils.codec;

import cn.calmebex.yoyocore.enums.PriceUnitTypeEnum;

import java.lang.reflect.Type;

import r5.b_2;

import s5.s_2;

import t5.e0_2;
import t5.x_2;

import x5.l_2;

/**
 * Writes the enum as its getCode() value and reads it back through PriceUnitTypeEnum.convert.
 */
public class PriceUnitTypeCodec implements e0_2, s_2 {

    @Override
    public int getFastMatchToken() {
        return 0;
    }

    @Override
    public void write(x_2 serializer, Object object, Object fieldName, Type fieldType, int features) {
        serializer.n(((PriceUnitTypeEnum) object).getCode());
    }

    @Override
    public <T> T deserialze(b_2 parser, Type type, Object fieldName) {
        Object object = parser.s(null);
        // A null parsed value gives null, not an enum constant.
        if (object == null) {
            return null;
        }
        return (T) PriceUnitTypeEnum.convert(l_2.n(object));
    }

}
