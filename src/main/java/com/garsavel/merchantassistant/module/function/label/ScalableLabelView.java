/*
 * Wraps a label in a resizable ConstraintLayout that the user can stretch by dragging two handle
 * icons, one on its right edge for width and one on its bottom edge for height. The inner
 * ImageLabel is the content view: it draws a red border and shows the handles only while the label
 * is selected. On each move event it changes its own size and margins, and it keeps the label
 * property's millimetre size and origin in step. Handles are added lazily the first time a child
 * view is added. The scale listeners are told about each pixel change.
 */
package com.garsavel.merchantassistant.module.function.label;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

public class ScalableLabelView extends AbstractLabelView<ConstraintLayout> {


    protected final Context context;
    private final String Tag = getClass().getSimpleName();
    /**
     * Smallest allowed fraction of the first measured size; with a first width of 200 px, a drag
     * stops taking effect once the new width would be 60 px or less.
     */
    private final float mixWidthRatio = 0.3F;
    private final float mixHeightRatio = 0.4F;

    /**
     * The view that is actually placed on screen. Its touch handling reads and writes the outer
     * view's fields: contentView, the handles, oldWidth/oldHeight and the listeners.
     */
    public class ImageLabel extends ConstraintLayout implements IProvideLabel {

        private boolean scaleX;
        private boolean scaleY;
        private float rawX;
        private float rawY;
        private float downX = 0, downY = 0;

        public ImageLabel(Context context) {
            super(context);
            setWillNotDraw(false);
        }

        @Override
        public ILabelView getILabelView() {
            return ScalableLabelView.this;
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // The rect is inset by 1 px on every side, so the border stays inside the measured
            // area; it is reused between draws.
            if (rect == null) {
                rect = new Rect(1, 1, getMeasuredWidth() - 1, getMeasuredHeight() - 1);
            } else {
                rect.set(1, 1, getMeasuredWidth() - 1, getMeasuredHeight() - 1);
            }
            // Handle visibility is switched here rather than in setSelect, so it only changes on
            // the redraw that setSelect requests through invalidate.
            if (selected) {
                //有边框
                LabelUtil.drawBorder(rect, Color.RED, canvas);
                if (imageScaleX != null)
                    imageScaleX.setVisibility(View.VISIBLE);
                if (imageScaleY != null)
                    imageScaleY.setVisibility(View.VISIBLE);
            } else {
                //无边框
                LabelUtil.drawBorder(rect, Color.TRANSPARENT, canvas);
                if (imageScaleX != null)
                    imageScaleX.setVisibility(View.INVISIBLE);
                if (imageScaleY != null)
                    imageScaleY.setVisibility(View.INVISIBLE);
            }
        }


        @Override
        public void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            if (getLabelProperty() != null) {
                updateBoundsFromView();
            }
        }

        /**
         * Grows the width by offset, measured from the current measured width and not from the old
         * layout params, and shifts the left margin by left. Passing half the offset with the
         * opposite sign, as the rotated branch does, keeps the centre fixed.
         */
        private void setWidthOffset(int offset, int left) {
            ViewGroup.MarginLayoutParams t = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
            t.width = contentView.getMeasuredWidth() + offset;
            t.leftMargin = t.leftMargin + left;
            contentView.setLayoutParams(t);
            if (onScaleXListener != null) {
                onScaleXListener.offset(offset);
            }
        }

        private void setHeightOffset(int offset, int top) {
            ViewGroup.MarginLayoutParams t = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
            t.height = contentView.getMeasuredHeight() + offset;
            t.topMargin = t.topMargin + top;
            contentView.setLayoutParams(t);
            if (onScaleYListener != null) {
                onScaleYListener.offset(offset);
            }
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Only the first non-zero measurement is kept as the base for the minimum-ratio check;
            // later resizes don't move it.
            if (oldWidth == 0) {
                oldWidth = getMeasuredWidth();
            }
            if (oldHeight == 0) {
                oldHeight = getMeasuredHeight();
            }
            if (getLabelProperty() != null) {
                // Pixels are turned back into millimetres with the same size rate that init used
                // to turn millimetres into pixels.
                getLabelProperty().setWidthMM(getMeasuredWidth() / getSizeRate());
                getLabelProperty().setHeightMM(getMeasuredHeight() / getSizeRate());
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // A down event inside a handle's bounds claims the gesture by returning true, so later
            // move events reach this view; the handles are children of this view, so their bounds
            // share event.getX/getY's coordinates.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                rawX = event.getRawX();
                rawY = event.getRawY();
                downX = event.getRawX();
                downY = event.getRawY();
                scaleX = false;
                scaleY = false;
                Rect rect = new Rect(imageScaleX.getLeft(), imageScaleX.getTop(), imageScaleX.getRight(), imageScaleX.getBottom());
                if (rect.contains((int) event.getX(), (int) event.getY())) {
                    scaleX = true;
                    if (getParent() instanceof TemplateView) {
                        ((TemplateView) getParent()).setSelectedView(ScalableLabelView.this);
                    }
                    return true;
                }
                rect = new Rect(imageScaleY.getLeft(), imageScaleY.getTop(), imageScaleY.getRight(), imageScaleY.getBottom());
                if (rect.contains((int) event.getX(), (int) event.getY())) {
                    scaleY = true;
                    if (getParent() instanceof TemplateView) {
                        ((TemplateView) getParent()).setSelectedView(ScalableLabelView.this);
                    }
                   return true;
                }
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // Distances are measured from the last position where a resize was applied,
                // because rawX/rawY are only updated after a successful resize; rejected moves
                // keep adding up.
                int distanceX = (int) (event.getRawX() - rawX);
                int distanceY = (int) (event.getRawY() - rawY);
                int changeWidth;
                int changeHeight;
                int top;
                int left;
                // Odd distances are rounded up in magnitude to even, so halving them below is
                // exact: 3 becomes 4 and -3 becomes -2.
                if (Math.abs(distanceX) % 2 == 1)
                    distanceX++;
                if (Math.abs(distanceY) % 2 == 1)
                    distanceY++;
                if (distanceX != 0)
                    Log.e(Tag, "距离X=" + distanceX);
                if (distanceY != 0)
                    Log.e(Tag, "距离Y=" + distanceY);
                // The drag is in screen space while the view may be rotated, so at 90 and 270
                // degrees the width handle follows vertical movement and the height handle follows
                // horizontal movement, with one axis negated to match the direction.
                if (getRotation() == 90 || getRotation() == 270) {
                    if (getRotation() == 90) {
                        distanceX = -distanceX;
                    } else {
                        distanceY = -distanceY;
                    }
                    if (scaleX && Math.abs(distanceY) > 0) {
                        // Example: width 200, first width 200, drag distanceY = 10 gives 210, a
                        // ratio of 1.05, so the resize goes ahead with top = -5.
                        changeWidth = (contentView.getMeasuredWidth() + distanceY);
                        if (((float) changeWidth / oldWidth) > mixWidthRatio) {
                            top = (-distanceY / 2);
                            if (Type.barCode == getLabelProperty().getType() && distanceY < 0) {
                                // Only shrinking a barcode is checked; once the limit is reached
                                // the move is consumed without any change.
                                if (checkBarcodeMinWidth(contentView.getMeasuredWidth() + distanceY)) {
                                    return true;
                                }
                            }
                            // Shifting the margin by half the change keeps the rotated view's
                            // centre in place. The same half step moves the property's origin,
                            // converted to millimetres, and its four edge offsets.
                            setWidthOffset(distanceY, top);
                            getLabelProperty().setOriginY(getLabelProperty().getOriginY() + top / getSizeRate());
                            getLabelProperty().setOffsetLeft((getLabelProperty().getOffsetLeft() - top));
                            getLabelProperty().setOffsetRight((getLabelProperty().getOffsetRight() + top));
                            getLabelProperty().setOffsetTop((getLabelProperty().getOffsetTop() + top));
                            getLabelProperty().setOffsetBottom((getLabelProperty().getOffsetBottom() - top));
                            rawY = event.getRawY();
                            return true;
                        }
                    } else if (scaleY && Math.abs(distanceX) > 0) {
                        changeHeight = (contentView.getMeasuredHeight() + distanceX);
                        if (((float) changeHeight / oldHeight) > mixHeightRatio) {
                            left = (-distanceX / 2);
                            setHeightOffset(distanceX, left);
                            getLabelProperty().setOriginX(getLabelProperty().getOriginX() + left / getSizeRate());
                            getLabelProperty().setOffsetLeft((getLabelProperty().getOffsetLeft() + left));
                            getLabelProperty().setOffsetRight((getLabelProperty().getOffsetRight() - left));
                            getLabelProperty().setOffsetTop((getLabelProperty().getOffsetTop() - left));
                            getLabelProperty().setOffsetBottom((getLabelProperty().getOffsetBottom() + left));
                            rawX = event.getRawX();
                            return true;
                        }
                    }
                } else {
                    // At 180 degrees both axes are reversed, so dragging a handle outward still
                    // enlarges the label. Unrotated resizing grows only to the right or downward,
                    // so no margin shift is needed.
                    if (getRotation() == 180) {
                        distanceX = -distanceX;
                        distanceY = -distanceY;
                    }
                    if (scaleX && Math.abs(distanceX) > 0) {
                        changeWidth = (contentView.getMeasuredWidth() + distanceX);
                        if (((float) changeWidth / oldWidth) > mixWidthRatio) {
                            if (Type.barCode == getLabelProperty().getType() && distanceX < 0) {
                                if (checkBarcodeMinWidth(contentView.getMeasuredWidth() + distanceX)) {
                                    return true;
                                }
                            }
                            setWidthOffset(distanceX, 0);
                            rawX = event.getRawX();
                            return true;
                        }
                    } else if (scaleY && Math.abs(distanceY) > 0) {
                        changeHeight = (contentView.getMeasuredHeight() + distanceY);
                        if (((float) changeHeight / oldHeight) > mixHeightRatio) {
                            setHeightOffset(distanceY, 0);
                            rawY = event.getRawY();
                            return true;
                        }
                    }
                }


            } else if (event.getAction() == MotionEvent.ACTION_UP) {
            }


            // Moves that fail the ratio check or have zero distance, and events outside a handle,
            // fall through to the default handling.
            return super.onTouchEvent(event);
        }
    }

    private Rect rect;
    private ImageView imageScaleX;
    private ImageView imageScaleY;
    private ConstraintLayout contentView;
    private boolean selected;
    private int oldWidth;
    private int oldHeight;

    /**
     * Children go into contentView, and the handles are added after the first one, so they are
     * drawn above the label content.
     */
    public void addView(View view) {
        contentView.addView(view);
        addScaleView();
    }

    public void addView(View view, ViewGroup.LayoutParams params) {
        contentView.addView(view, params);
        addScaleView();
    }

    private void addScaleView() {
        if (imageScaleX == null) {
            // The 6dp padding runs along the edge each handle sits on, which widens the area that
            // hits that handle.
            int offset = (int) context.getResources().getDimension(R.dimen.dp6);
            Bitmap bitmapScale = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_label_scale_x);
            // The width handle is vertically centred on the right edge, and the height handle is
            // horizontally centred on the bottom edge.
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            imageScaleX = new ImageView(context);
            imageScaleX.setImageBitmap(bitmapScale);
            imageScaleX.setPadding(0, offset, 0, offset);
            imageScaleX.setId(View.generateViewId());
            contentView.addView(imageScaleX, layoutParams);
        }
        if (imageScaleY == null) {
            int offset = (int) context.getResources().getDimension(R.dimen.dp6);
            Bitmap bitmapScale = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_label_scale_y);
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            imageScaleY = new ImageView(context);
            imageScaleY.setImageBitmap(bitmapScale);
            imageScaleY.setPadding(offset, 0, offset, 0);
            imageScaleY.setId(View.generateViewId());
            contentView.addView(imageScaleY, layoutParams);
        }
    }

    private int layoutLeft;
    private int layoutTop;
    private OnScaleXListener onScaleXListener;
    private OnScaleYListener onScaleYListener;

    public ScalableLabelView(Context context, LabelProperty property, float maxSizeRate) {
        super(property, maxSizeRate);
        this.context = context;
        init();
    }

    private void init() {
        contentView = new ImageLabel(context);
        // The starting size in pixels is the property's millimetre size times the size rate, cut
        // to an int.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams((int) (getLabelProperty().getWidthMM() * getSizeRate()), (int) (getLabelProperty().getHeightMM() * getSizeRate()));
        contentView.setLayoutParams(params);

    }

    /**
     * Lets the handles and border draw outside the content view's bounds and padding.
     */
    private void setClipChildren() {
        contentView.setClipChildren(false);
        contentView.setClipToPadding(false);
    }

    /**
     * A value of zero or less turns off the barcode minimum check.
     */
    private float minScanWidth = -1F;
    /**
     * 缩放图片设为固定值后，当条码最长边尺寸宽或者高，需要考虑最小识别尺寸放大
     *
     * @param minScanWidth
     */
    public void setMinScanWidth(float minScanWidth) {
        this.minScanWidth = minScanWidth;
    }

    /**
     * 缩放图片设为固定值后，当条码最长边尺寸宽或者高，需要考虑最小识别尺寸放大
     *
     * @param barcodeWidth
     *
     * @return true 达到最小临界值，停止缩小比例
     */
    private boolean checkBarcodeMinWidth( int barcodeWidth) {
        //最小临界值剪掉两个边框宽度
        return minScanWidth > 0 && (barcodeWidth - 4 <= minScanWidth);
    }


    /**
     * X轴缩放辅助线
     */
    public interface OnScaleXListener {
        /**
         * Receives the pixel change in width for each applied drag step, negative when shrinking.
         */
        void offset(int offset);
    }

    /**
     * Y轴缩放辅助线
     */
    public interface OnScaleYListener {
        /**
         * Receives the pixel change in height for each applied drag step, negative when shrinking.
         */
        void offset(int offset);
    }

    public void setOnScaleYListener(OnScaleYListener onScaleYListener) {
        this.onScaleYListener = onScaleYListener;
    }

    public void setOnScaleXListener(OnScaleXListener onScaleXListener) {
        this.onScaleXListener = onScaleXListener;
    }

    @Override
    public boolean isSelect() {
        return selected;
    }

    @Override
    public void setSelect(boolean select) {
        selected = select;
        // Forces onDraw, which switches the border colour and the handles' visibility.
        contentView.invalidate();
    }

    @Override
    public void setLabelProperty(LabelProperty property) {
        super.setLabelProperty(property);
        if (property != null) {
            // Left and top are worked out from the property; the width and height setters do
            // nothing in this class, so the view's size comes from its layout params as set by
            // init and by dragging.
            setLayoutLeft(resolveLayoutLeft(property));
            setLayoutTop(resolveLayoutTop(property));
            setLayoutWidth((int) (property.getWidthMM() * getSizeRate()));
            setLayoutHeight((int) (property.getHeightMM() * getSizeRate()));
        }

    }

    @Override
    public ConstraintLayout getView() {
        return contentView;
    }

    @Override
    public void setLayoutWidth(int width) {
    }

    @Override
    public void setLayoutHeight(int height) {
    }

    @Override
    public void setLayoutLeft(int left) {
        layoutLeft = left;
    }

    @Override
    public void setLayoutTop(int top) {
        layoutTop = top;
    }

    @Override
    public int getLayoutTop() {
        return layoutTop;
    }

    @Override
    public int getLayoutLeft() {
        return layoutLeft;
    }

    /**
     * Touch resizing reads this angle back and only tells apart 90, 180 and 270; any other angle
     * is treated like 0.
     */
    public void setRotation(float rotation){
        // Only zero or positive angles are applied; negative values leave the current rotation
        // unchanged.
        if (rotation >= 0) {
            contentView.setRotation(rotation);
        }
    }

}
