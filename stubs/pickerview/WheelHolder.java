package pickerview;

import com.contrarywind.view.WheelView;

/**
 * Stand-in for Android-PickerView's wheel options (the library is not served here): the picker's three wheels and the
 * styling that PickerBuilder copies from the first wheel to the other two.
 */
public class WheelHolder {
    public WheelView option1;
    public WheelView option2;
    public WheelView option3;
    public int dividerColor;
    public WheelView.DividerType dividerType;
    public float lineSpacingMultiplier;
    public int textColorOut;
    public int textColorCenter;
}
