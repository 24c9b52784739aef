/*
 * Limits an edit box's text to a decimal number with at most beforeDecimalNum integer digits and
 * afterDecimalNum fraction digits. Android calls filter for each edit, and returning null keeps
 * the edit while returning "" drops it. When the whole text is replaced, the incoming text is
 * checked by itself. Deletions always pass. Any other insertion is judged against the current text
 * and the insertion point.
 */
package com.garsavel.merchantassistant.util.filter;

import android.text.InputFilter;
import android.text.Spanned;

public class DecimalInputFilter implements InputFilter
{


    /**
     * Largest allowed count of digits before the point.
     */
    private final int beforeDecimalNum;
    /**
     * Largest allowed count of digits after the point.
     */
    private final int afterDecimalNum;

    public DecimalInputFilter(int beforeDecimalNum, int afterDecimalNum)
    {
        this.beforeDecimalNum = beforeDecimalNum;
        this.afterDecimalNum = afterDecimalNum;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend)
    {
        final String oldText = dest.toString();
        final String newText = source.toString();

        // The whole content is being replaced, for example by setText or a paste over everything,
        // so only the incoming text matters. With limits 5 and 2, "123.456" splits into "123" and
        // "456", and 3 > 2 rejects it.
        if (source.length() > 0 && dend == oldText.length() && dstart == 0)
        {
            if (newText.contains("."))
            {
                // 插入的是小数
                String[] fixSource = newText.split("\\.");
                // split drops trailing empty strings, so "12." yields one part and only the
                // integer check applies, while ".5" yields "" and "5".
                if (fixSource.length > 1 && fixSource[0].length() > beforeDecimalNum && fixSource[1].length() > afterDecimalNum)
                {
                    return "";

                } else if (fixSource.length >= 1 && fixSource[0].length() > beforeDecimalNum)
                {
                    return "";
                } else if (fixSource.length > 1 && fixSource[1].length() > afterDecimalNum)
                {
                    return "";
                }
            } else if (newText.length() > beforeDecimalNum)
            {
                return "";
            }
            return null;
        } else if (source.length() == 0 && dend - dstart > 0)
        {
            // 删除时直接放行
            return null;
        }

        // The limits are checked against the text before the insertion, so an insertion is refused
        // once the part it would grow is already full. With limits 5 and 2, inserting at index 3
        // of "12345.6" is refused because the integer part has 5 digits. Without a point, a text
        // already at the integer limit accepts only ".": "123" plus "." passes, "123" plus "4"
        // does not.
        if (oldText.contains("."))
        {
            // 已经存在小数点
            String[] fixSource = oldText.split("\\.");
            if (fixSource.length > 1 && fixSource[0].length() >= beforeDecimalNum && fixSource[1].length() >= afterDecimalNum)
            {
                // 整数和小数部分都已满
                return "";
            } else if (fixSource.length >= 1 && fixSource[0].length() >= beforeDecimalNum
                    && dstart <= beforeDecimalNum)
            {
                // 整数部分超限制,在小数点之前插入
                return "";
            } else if (fixSource.length > 1 && fixSource[1].length() >= afterDecimalNum && dstart > oldText.indexOf('.'))
            {
                // 小数部分超限,在小数点之后插入
                return "";
            }

        } else if (oldText.length() >= beforeDecimalNum && !newText.equals("."))
        {
            // 不存在小数点的情况下，只允许插入小数点
            return "";
        }
        // Nothing above refused the edit, so it is kept unchanged.
        return null;
    }
}
