/*
 * Implements a template text label whose outer class keeps a LabelProperty and whose inner
 * TextLabel is the on-screen TextView. Builder creates the view, gives it initial layout params,
 * then calls setLabelProperty, which positions it, sets its text and picks its text size. When
 * isAdapterWidthAndHeight() is false and isEnableAdapterWidthAndHeight() is true, the label is
 * drag-resizable: a text size is fitted by refitText, and onDraw places two handle bitmaps whose
 * positions onTouchEvent hit-tests. Dragging a handle changes the layout params through
 * setWidthOffset or setHeightOffset, adjusts the property's origin and offsets for rotated labels,
 * and refits the text. onMeasure writes the measured size divided by sizeRate back to the
 * property.
 */
package com.garsavel.merchantassistant.module.function.label;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.garsavel.merchantassistant.R;

import java.lang.reflect.Field;

public class TextLabelView extends AbstractLabelView<AppCompatTextView> {

    /**
     * Drag-shrinking stops once the new measured width divided by the width from the first measure
     * is no longer above this ratio; with a first width of 150 px, a drag to 45 px (0.3) is
     * refused.
     */
    private final float mixWidthRatio = 0.3f;

    /**
     * Same rule for height: with a first height of 100 px, any drag to 40 px or less is refused.
     */
    private final float mixHeightRatio = 0.4f;

    private final float minScanWidth = -1;

    /**
     * refitText searches only between this bound and maxTextSizeSp, in sp units.
     */
    private final float minTextSizeSp = 5f;

    private final float maxTextSizeSp = 100f;

    /**
     * Used with initHeight by the constructor as the fallback size in resizable mode when the
     * property's width or height is zero.
     */
    private final int initWidth = 150;

    private final int initHeight = 100;

    /**
     * Written by setSelect and read by onDraw to choose the red border and the handles.
     */
    private boolean selected;

    private final String Tag = this.getClass().getSimpleName();

    private final TextLabel textView;

    /**
     * Baselines for the shrink ratio checks; each is captured on the first measure that yields a
     * nonzero size and is never updated afterwards.
     */
    private int oldWidth;

    private int oldHeight;

    private boolean checkBarcodeMinWidth(int cWidth) {
        return false;
    }

    /**
     * Returns the largest sp size, within 5 to 100 sp, at which the text wrapped to the label's
     * width also fits its height, or 0 for empty text or a label no larger than the 10 px inset.
     * It sets sizes on the view's shared Paint as it tries them, so callers must apply the
     * returned size afterwards.
     */
    private float refitText(String text, int labelWidth, int labelHeight) {
        if (text == null || text.isEmpty()) {
            return 0.f;
        }
        // A 10 px inset is reserved so glyphs do not touch the label edges.
        int textViewWidth = labelWidth - 10;
        int textViewHeight = labelHeight - 10;
        if (textViewWidth <= 0) {
            return 0.f;
        }
        if (textViewHeight <= 0) {
            return 0.f;
        }
        float trySize = minTextSizeSp;
        float bestSize = trySize;
        float high = maxTextSizeSp;
        float low = minTextSizeSp;
        // The loop ends once the interval is 2 sp or less; starting from 5 to 100 sp that takes
        // six halvings, with the first try at 52.5 sp.
        float epsilonSp = 2;

        // binary search for the largest text size that still fits the label
        while ((high - low) > epsilonSp) {
            bestSize = (high + low) / 2;
            trySize = bestSize;
            // Paint sizes are in px, so each sp candidate is converted with the display metrics
            // before measuring.
            textView.getPaint().setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    trySize, textView.getResources().getDisplayMetrics()));
            Paint.FontMetricsInt fontMetrics = textView.getPaint().getFontMetricsInt();  //计算baseline 到 top 的距离和baseline 到bottom的距离
            int oneRowHeight = fontMetrics.bottom - fontMetrics.top + getLineSpacingExtraInt();  //计算每一行的高度


            boolean verticalFit;
            float caculteMaxTextWidth = 0;  //计算最大的行宽
            int caculteHeight = 0;
            int pos = 0;
            int length = text.length();
            // Wraps greedily by characters, not words: breakText returns how many characters from
            // pos fit in textViewWidth, and each chunk costs one row of height.
            while (pos < length) {
                int breakText = textView.getPaint().breakText(text, pos, length
                        , true, textViewWidth, null);   //分行
                // A return of 0 means not even one character fits; the loop stops with pos short
                // of length, so this size counts as not fitting.
                if (breakText <= 0) {
                    break;
                }

                caculteMaxTextWidth = Math.max(caculteMaxTextWidth, textView.getPaint().measureText(text
                        , pos, pos
                        + breakText));

                pos += breakText;
                caculteHeight += oneRowHeight;
                // Stops as soon as the rows overflow, since further lines can't make this size
                // fit.
                if (caculteHeight > textViewHeight) {
                    break;
                }

            }

            if (caculteHeight <= textViewHeight && pos >= length) {
                verticalFit = true;
            } else {
                verticalFit = false;
            }

            // The widest line must be strictly narrower than the inset width for the size to be
            // accepted and become the new lower bound.
            if (verticalFit && caculteMaxTextWidth < textViewWidth) {
                bestSize = trySize;
                low = trySize;
            } else {
                high = trySize;
                // bestSize always ends equal to low, so the result is the last fitting size, or 5
                // sp if no tried size fitted.
                bestSize = low;
            }
        }
        return bestSize;

    }

    /**
     * A null property leaves the paint unchanged; italic is imitated by skewing glyphs, since only
     * the paint is altered and not the typeface.
     */
    private void setTextStyle(LabelProperty labelProperty) {
        if (labelProperty != null) {
            textView.getPaint().setFakeBoldText(labelProperty.isBold());
            if (labelProperty.isiTALIC()) {
                textView.getPaint().setTextSkewX(-0.5f);
            } else {
                textView.getPaint().setTextSkewX(0F);
            }
            textView.getPaint().setUnderlineText(labelProperty.isUnderline());
            textView.getPaint().setStrikeThruText(labelProperty.isStrikeThru());
        }
    }

    private int getLineSpacingExtraInt() {
        return (int) textView.getLineSpacingExtra();
    }

    /**
     * Grows the height from the last measured height rather than from the params value, and moves
     * the top margin by topOffset so a rotated label can stay centred.
     */
    private void setHeightOffset(int offset, int topOffset) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)
                textView.getLayoutParams();
        marginLayoutParams.height = textView.getMeasuredHeight() + offset;
        marginLayoutParams.topMargin += topOffset;
        textView.setLayoutParams(marginLayoutParams);
    }

    /**
     * Width counterpart of setHeightOffset, moving the left margin by leftOffset.
     */
    private void setWidthOffset(int offset, int leftOffset) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)
                textView.getLayoutParams();
        marginLayoutParams.width = textView.getMeasuredWidth() + offset;
        marginLayoutParams.leftMargin += leftOffset;
        textView.setLayoutParams(marginLayoutParams);
    }

    /**
     * The on-screen TextView; its callbacks read the outer view's LabelProperty, selection flag
     * and baselines, and it is returned by getILabelView as the owning label.
     */
    public class TextLabel extends AppCompatTextView implements IProvideLabel {

        private boolean scaleX;
        private boolean scaleY;
        private final float epsilonSp = 2;
        private Rect rect;

        private float rawX;
        private float rawY;

        /**
         * Computed on every selected draw and reused by onTouchEvent for hit testing, so they stay
         * 0 until the handles have been drawn once.
         */
        private float rightBitmapLeft;
        private float rightBitmapTop;
        private float bottomBitmapLeft;
        private float bottomBitmapTop;

        private Bitmap bitmapX;
        private Bitmap bitmapY;

        public TextLabel(Context context) {
            super(context);
            if (bitmapX == null || bitmapY == null) {
                bitmapX = BitmapFactory.decodeResource(context.getResources(),
                        R.mipmap.ic_label_scale_x);
                bitmapY = BitmapFactory.decodeResource(context.getResources(),
                        R.mipmap.ic_label_scale_y);
            }
        }

        @Override
        public ILabelView getILabelView() {
            return TextLabelView.this;
        }


        /**
         * Uses reflection to null TextView's private cached text layouts so the next layout pass
         * rebuilds them at the new text size; any reflection failure is printed and ignored.
         */
        private void clearCachedLayouts() {
            try {
                Field mLayoutField = TextView.class.getDeclaredField("mLayout");
                mLayoutField.setAccessible(true);
                mLayoutField.set(this, null);
                Field mHintLayoutField = TextView.class.getDeclaredField("mHintLayout");
                mHintLayoutField.setAccessible(true);
                mHintLayoutField.set(this, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Called after a refitted size is set in setLabelProperty so the text is laid out again
         * rather than reusing the cached layout.
         */
        public void forceRelayout() {
            clearCachedLayouts();
            requestLayout();
            invalidate();
        }

        /**
         * Refits using the view's current width and height in px and applies the result in sp.
         */
        private void changeWidthAndHeight() {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, refitText(getText().toString(), getWidth(),
                    getHeight()));
        }


        @Override
        public void layout(int l, int t, int r, int b) {
            // At 90 or 270 degrees the box is shifted by half the gap between measured and stored
            // width; measured 200 px against a stored 150 px gives shift 25, moving the box 25 px
            // left and 25 px down.
            if ((getMeasuredWidth() != getLabelProperty().getWidth()) && (getLabelProperty()
                    .getRotate() == 90 || getLabelProperty()
                    .getRotate() == 270)) {
                // 从零点开始转圆，由于旋转使始点发生变化
                int shift = (getMeasuredWidth() - getLabelProperty().getWidth()) / 2;
                l -= shift;
                t += shift;
                r -= shift;
                b += shift;
            }
            super.layout(l, t, r, b);
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // The Rect is reused across draws and inset 1 px so the border lies inside the view.
            if (rect == null) {
                rect = new Rect(1, 1, getMeasuredWidth() - 1, getMeasuredHeight() - 1);
            } else {
                rect.set(1, 1, getMeasuredWidth() - 1, getMeasuredHeight() - 1);
            }

            if (selected) {
                LabelUtil.drawBorder(rect, 0xFFFF0000, canvas);
                // Non-resizable labels get only the border, with no handles.
                if (getLabelProperty().isAdapterWidthAndHeight() || !getLabelProperty()
                        .isEnableAdapterWidthAndHeight()) {
                    return;
                }
                rightBitmapLeft = getWidth() - bitmapX.getWidth();
                // Centres the right handle vertically within the padded area; with height 100,
                // padding 0 and a 20 px bitmap, its top is 40.
                rightBitmapTop = ((getHeight() - getPaddingTop() - getPaddingBottom()) - bitmapX.getHeight()) / 2f + getPaddingTop();
                // Clamped so a bitmap taller than the padded area starts at the top padding rather
                // than above it.
                if (rightBitmapTop < getPaddingTop()) {
                    rightBitmapTop = getPaddingTop();
                }
                LabelUtil.drawBitmap(bitmapX, rightBitmapLeft, rightBitmapTop, canvas);

                bottomBitmapLeft = ((getWidth() - getPaddingLeft() - getPaddingRight()) - bitmapY.getWidth()) / 2f + getPaddingLeft();
                if (bottomBitmapLeft < getPaddingLeft()) {
                    bottomBitmapLeft = getPaddingLeft();
                }
                bottomBitmapTop = getHeight() - bitmapY.getHeight();
                LabelUtil.drawBitmap(bitmapY, bottomBitmapLeft, bottomBitmapTop, canvas);
            } else {
                // An unselected label gets colour 0 for its border.
                LabelUtil.drawBorder(rect, 0, canvas);
            }
        }

        @Override
        public void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            if (getLabelProperty() != null) {
                updateBoundsFromView();
            }
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Only the first nonzero measurement is kept, so later resizes are judged against the
            // original size.
            if (oldWidth == 0) {
                oldWidth = getMeasuredWidth();
            }
            if (oldHeight == 0) {
                oldHeight = getMeasuredHeight();
            }
            if (getLabelProperty() != null) {
                // Measured px are divided by sizeRate; at sizeRate 8 a 160 px width is stored as
                // 20.
                getLabelProperty().setWidthMM((getMeasuredWidth() / getSizeRate()));
                getLabelProperty().setHeightMM((getMeasuredHeight() / getSizeRate()));
            }

        }

        @Override
        public void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);

        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Non-resizable labels never intercept touches, so the default TextView handling
            // applies.
            if (getLabelProperty().isAdapterWidthAndHeight() || !getLabelProperty()
                    .isEnableAdapterWidthAndHeight()) {
                return super.onTouchEvent(event);
            }

            // A down stroke resets both flags and records the raw screen position that later moves
            // are measured from.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                rawX = event.getRawX();
                rawY = event.getRawY();
                scaleX = false;
                scaleY = false;
                // The touch is tested in view coordinates against the handle rectangles saved by
                // onDraw; a hit marks the label selected in a TemplateView parent and consumes the
                // gesture.
                if (new Rect((int) rightBitmapLeft, (int) rightBitmapTop, (int) rightBitmapLeft + bitmapX.getWidth(), (int) rightBitmapTop + bitmapX.getHeight()).contains((int) event.getX(), (int) event.getY())) {
                    scaleX = true;
                    if (getParent() instanceof TemplateView) {
                        ((TemplateView) getParent()).setSelectedView(TextLabelView.this);
                    }
                    return true;
                }

                if (new Rect((int) bottomBitmapLeft, (int) bottomBitmapTop, (int) bottomBitmapLeft + bitmapY.getWidth(), (int) bottomBitmapTop + bitmapY.getHeight()).contains((int) event.getX(), (int) event.getY())) {
                    scaleY = true;
                    if (getParent() instanceof TemplateView) {
                        ((TemplateView) getParent()).setSelectedView(TextLabelView.this);
                    }
                    return true;
                }
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // The delta is taken from the last applied raw position, not from the down point,
                // because each applied step resets rawX or rawY.
                int x = (int) (event.getRawX() - rawX);
                int y = (int) (event.getRawY() - rawY);

                // Odd deltas are made even by adding 1 (3 becomes 4, -3 becomes -2) so the halved
                // margin shifts in the rotated branch divide exactly.
                if (Math.abs(x) % 2 == 1) {
                    x += 1;
                }

                if (Math.abs(y) % 2 == 1) {
                    y += 1;
                }

                if (x != 0) {
                    Log.e(Tag, "距离X=" + x);
                }

                if (y != 0) {
                    Log.e(Tag, "距离Y=" + y);
                }

                // A rotated label's width lies along the screen's Y axis, so the deltas are
                // swapped and sign-corrected for 90 and 270 degrees.
                if (getRotation() == 90 || getRotation() == 270) {
                    if (getRotation() == 90) {
                        x = -x;
                    } else {
                        y = -y;
                    }
                    // In the rotated case the width grows by y and the left margin moves by -y/2,
                    // so the box grows equally on both sides; a y of 10 gives offsetLeft -5.
                    if (scaleX && Math.abs(y) > 0 && ((textView.getMeasuredWidth() + y) / (float) oldWidth > mixWidthRatio)) {
                        int offsetLeft = -y / 2;
                        if (Type.barCode == getLabelProperty().getType() && y < 0 && checkBarcodeMinWidth(textView.getMeasuredWidth
                                () + y)) {
                            return true;
                        }
                        setWidthOffset(y, offsetLeft);
                        // The origin moves by the margin shift divided by sizeRate, and the four
                        // offsets are adjusted in opposite pairs to match.
                        getLabelProperty().setOriginY(getLabelProperty().getOriginY() + (offsetLeft / getSizeRate()));
                        getLabelProperty().setOffsetLeft(getLabelProperty().getOffsetLeft() -
                                offsetLeft);
                        getLabelProperty().setOffsetRight(getLabelProperty().getOffsetRight() +
                                offsetLeft);
                        getLabelProperty().setOffsetTop(getLabelProperty().getOffsetTop() +
                                offsetLeft);
                        getLabelProperty().setOffsetBottom(getLabelProperty().getOffsetBottom() -
                                offsetLeft);

                        // Only the axis just applied is reset, so motion on the other axis keeps
                        // accumulating.
                        rawY = event.getRawY();
                        changeWidthAndHeight();
                        return true;
                    }

                    // The height counterpart also moves the top margin by half, driven by the
                    // swapped x delta.
                    if (scaleY && Math.abs(x) > 0 && ((textView.getMeasuredHeight() + x) / (float) oldHeight > mixHeightRatio)) {
                        int offsetLeft = -x / 2;
                        setHeightOffset(x, offsetLeft);
                        getLabelProperty().setOriginX(getLabelProperty().getOriginX() + (offsetLeft / getSizeRate()));
                        getLabelProperty().setOffsetLeft(getLabelProperty().getOffsetLeft() +
                                offsetLeft);
                        getLabelProperty().setOffsetRight(getLabelProperty().getOffsetRight() -
                                offsetLeft);
                        getLabelProperty().setOffsetTop(getLabelProperty().getOffsetTop() -
                                offsetLeft);
                        getLabelProperty().setOffsetBottom(getLabelProperty().getOffsetBottom() +
                                offsetLeft);
                        rawX = event.getRawX();
                        changeWidthAndHeight();
                        return true;
                    }

                } else {
                    // At 180 degrees both directions are reversed so a drag toward the handle
                    // still enlarges the label.
                    if (getRotation() == 180) {
                        x = -x;
                        y = -y;
                    }
                    if (scaleX && Math.abs(x) > 0 && ((textView.getMeasuredWidth() + x) / (float) oldWidth > mixWidthRatio)) {
                        if (Type.barCode == getLabelProperty().getType() && x < 0 && checkBarcodeMinWidth(textView.getMeasuredWidth
                                () + x)) {
                            return true;
                        }
                        // Unrotated resizing keeps the left margin, so only the right or bottom
                        // edge moves.
                        setWidthOffset(x, 0);
                        rawX = event.getRawX();
                        changeWidthAndHeight();
                        return true;
                    }

                    if (scaleY && Math.abs(y) > 0 && ((textView.getMeasuredHeight() + y) / (float) oldHeight > mixHeightRatio)) {
                        setHeightOffset(y, 0);
                        rawY = event.getRawY();
                        changeWidthAndHeight();
                        return true;
                    }
                }


            }
            // Moves that start on no handle, or that a ratio check refuses, fall back to default
            // TextView handling.
            return super.onTouchEvent(event);
        }

        @Override
        public void setText(CharSequence text, BufferType type) {
            super.setText(text, type);
        }
    }


    /**
     * Non-resizable labels wrap their content; resizable labels take the property's width and
     * height.
     */
    private void updateAutoLayout() {
        if (getLabelProperty().isAdapterWidthAndHeight() || !getLabelProperty()
                .isEnableAdapterWidthAndHeight()) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)
                    textView.getLayoutParams();
            // Params are reassigned only when they differ, avoiding a needless layout request.
            if ((marginLayoutParams.width != ViewGroup
                    .LayoutParams.WRAP_CONTENT) || (marginLayoutParams.height != ViewGroup
                    .LayoutParams.WRAP_CONTENT)) {
                marginLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                marginLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                textView.setLayoutParams(marginLayoutParams);
            }
        } else {
            // Fresh params carry zero margins, so any margin shifts made by earlier drags are
            // dropped here.
            ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(getLabelProperty()
                    .getWidth(), getLabelProperty().getHeight());
            textView.setLayoutParams(marginLayoutParams);

        }
    }

    @Override
    public AppCompatTextView getView() {
        return textView;
    }

    @Override
    public int getLayoutLeft() {
        return layoutLeft;
    }

    @Override
    public int getLayoutTop() {
        return layoutTop;
    }

    @Override
    public boolean isSelect() {
        return selected;
    }

    /**
     * Position values are stored by the setters and returned by getLayoutLeft and getLayoutTop.
     */
    private int layoutLeft;

    private int layoutTop;


    /**
     * Layout params are set before the text. Non-resizable labels use the stored text size times
     * sizeRate in px. Resizable labels refit the text into the property's width and height.
     */
    @Override
    public void setLabelProperty(LabelProperty labelProperty) {
        super.setLabelProperty(labelProperty);
        if (labelProperty != null) {
            // resolveLayoutLeft and resolveLayoutTop compute the position from the property before
            // the size and text are applied.
            setLayoutLeft(resolveLayoutLeft(labelProperty));
            setLayoutTop(resolveLayoutTop(labelProperty));
            setLayoutWidth((int) (labelProperty.getWidthMM() * getSizeRate()));
            setLayoutHeight((int) (labelProperty.getHeightMM() * getSizeRate()));
            updateAutoLayout();
            textView.setText(labelProperty.getData());

            if (labelProperty.isAdapterWidthAndHeight() || !getLabelProperty()
                    .isEnableAdapterWidthAndHeight()) {
                // The stored text size is scaled straight to px; a size of 10 at sizeRate 8 gives
                // 80 px.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelProperty.getTextSize() *
                        getSizeRate());
            } else {
                // The refit uses the property's width and height as the label's px size.
                float textViewFontSize = refitText(labelProperty.getData(), labelProperty
                        .getWidth(), labelProperty.getHeight());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textViewFontSize);
                textView.forceRelayout();
            }
            setTextStyle(labelProperty);
            // Negative angles leave the current rotation unchanged.
            if (labelProperty.getRotate() >= 0) {
                textView.setRotation(labelProperty.getRotate());
            }
        }
    }


    public static Builder newBuilder(Context context, float sizeRate) {
        return new Builder(context, sizeRate);
    }

    @Override
    public void setLayoutHeight(int height) {

    }

    @Override
    public void setLayoutLeft(int left) {
        this.layoutLeft = left;
    }

    @Override
    public void setLayoutTop(int top) {
        this.layoutTop = top;

    }

    @Override
    public void setLayoutWidth(int width) {

    }

    @Override
    public void setSelect(boolean flag) {
        selected = flag;
        textView.invalidate();
    }


    /**
     * Sets up initial layout params in one of three cases, fixes the text colour, then applies the
     * property through setLabelProperty, which uses those params.
     */
    private TextLabelView(Builder builder) {
        super(builder.labelProperty, builder.sizeRate);
        textView = new TextLabel(builder.context);
        if (getLabelProperty().isAdapterWidthAndHeight() || !getLabelProperty()
                .isEnableAdapterWidthAndHeight()) {
            // A positive rowHeight gives a fixed height of rowHeight times sizeRate px with
            // centred text; rowHeight 6 at sizeRate 8 gives 48 px.
            if (builder.rowHeight > 0) {
                int height = (int) (builder.rowHeight * builder.sizeRate);
                ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup
                        .MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
                textView.setLayoutParams(marginLayoutParams);
                textView.setGravity(Gravity.CENTER);
            } else {
                ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup
                        .MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup
                        .LayoutParams.WRAP_CONTENT);
                textView.setLayoutParams(marginLayoutParams);
            }

        } else {
            // If either dimension is zero, both are replaced with 150 by 100, so a label with only
            // one size set loses that size.
            if (builder.labelProperty.getWidth() == 0 || builder.labelProperty.getHeight() == 0) {
                builder.labelProperty.setHeight(initHeight);
                builder.labelProperty.setWidth(initWidth);
            }
            int width = builder.labelProperty.getWidth();
            int height = builder.labelProperty.getHeight();
            ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup
                    .MarginLayoutParams(width, height);
            textView.setLayoutParams(marginLayoutParams);
        }

        // The colour is set before the property is applied, so setLabelProperty only changes size,
        // style and rotation.
        textView.setTextColor(Color.parseColor("#333333"));
        setLabelProperty(builder.labelProperty);
    }

    /**
     * Collects the context, sizeRate, property and optional row height, and build() runs the
     * private constructor with them.
     */
    public static final class Builder {
        private final Context context;
        private final float sizeRate;
        private LabelProperty labelProperty;

        /**
         * Stays 0 unless set, which selects wrap-content sizing for non-resizable labels.
         */
        private float rowHeight;

        private Builder(Context context, float sizeRate) {
            this.context = context;
            this.sizeRate = sizeRate;
        }


        public Builder labelProperty(LabelProperty labelProperty) {
            this.labelProperty = labelProperty;
            return this;
        }


        public Builder rowHeight(final float rowHeight) {
            this.rowHeight = rowHeight;
            return this;
        }


        public TextLabelView build() {
            return new TextLabelView(this);
        }
    }


}
