/*
 * Hosts label views on a canvas sized to a receipt, lets the user drag them with a ViewDragHelper,
 * and keeps at most one of them selected. Touches flow from onInterceptTouchEvent and onTouchEvent
 * into the helper. Its callback clamps each drag to the parent's bounds adjusted by the label's
 * offsets, selects the captured child, and writes each new position into the label's LabelProperty
 * through onLocationChange. onLayout places each child at its stored layout left and top plus
 * padding and margins. sizeRate, set by the resize methods, converts pixel positions into origin
 * values, and the listener gets the selection's origin and millimetre size when selection, layout,
 * rotation or position changes, or zeros when the selection is cleared or deleted.
 */
package com.garsavel.merchantassistant.module.function.label;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

public class TemplateView extends ViewGroup {

    /**
     * Created once in init and fed the touch events; it decides which child is being dragged and
     * moves it.
     */
    private ViewDragHelper viewDragHelper;

    /**
     * The selected label, or null; setSelectedView, clearSelectedView and onViewAdded keep it in
     * step with each child's select flag.
     */
    private ILabelView<? extends View> selectedView;

    private Rect rect;

    /**
     * Pixels per label unit. onLocationChange divides drag positions by it, and copy passes it to
     * LabelFactory. It starts at 1, so positions pass through unchanged until a resize method sets
     * it.
     */
    private float sizeRate = 1.0f;
    private OnSelectedViewLocationListener onSelectedViewLocationListener;
    /**
     * When false, tryCaptureView refuses every child, so nothing can be dragged, but presses still
     * reach onTouchEvent.
     */
    private boolean drag = true;

    public TemplateView(Context context) {
        this(context, null);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The drag helper must exist before any touch arrives, so it is built during construction.
        init();
    }

    private void init() {

        ViewDragHelper.Callback dragHelperCallback = new ViewDragHelper.Callback() {

            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Any child can be captured while drag is on; the child need not be a label.
                return drag;
            }


            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
            }

            @Override
            public void onViewCaptured(View capturedChild, int activePointerId) {
                // Capturing a label makes it the selection before it moves, so onLocationChange
                // then reads this label through selectedView.
                if (capturedChild instanceof IProvideLabel) {
                    setSelectedView(((IProvideLabel) capturedChild).getILabelView());
                }
            }

            @Override
            public int clampViewPositionHorizontal(View child, int originLeft, int dx) {
                if (child instanceof IProvideLabel) {
                    // dragEdge is the largest left that keeps the child inside the parent, and the
                    // offsets let part of the child go past an edge. With parent width 400, child
                    // width 100 and offsetRight 10, any left above 290 becomes 290; with
                    // offsetLeft 10, any left below -10 becomes -10.
                    int dragEdge = getWidth() - child.getMeasuredWidth();
                    IProvideLabel view = ((IProvideLabel) child);
                    if (originLeft > dragEdge - view.getILabelView().getLabelProperty().getOffsetRight()) {
                        return getWidth() - child.getMeasuredWidth() - view.getILabelView().getLabelProperty().getOffsetRight();
                    } else if (originLeft < -view.getILabelView().getLabelProperty().getOffsetLeft()) {
                        return -view.getILabelView().getLabelProperty().getOffsetLeft();
                    }
                }
                return originLeft;
            }

            @Override
            public int clampViewPositionVertical(View child, int originTop, int dy) {
                if (child instanceof IProvideLabel) {
                    // Same rule as the horizontal clamp, using height, offsetBottom and offsetTop.
                    int dragEdge = getHeight() - child.getMeasuredHeight();
                    IProvideLabel view = ((IProvideLabel) child);
                    if (originTop > dragEdge - view.getILabelView().getLabelProperty().getOffsetBottom()) {
                        return getHeight() - child.getMeasuredHeight() - view.getILabelView().getLabelProperty().getOffsetBottom();
                    } else if (originTop < -view.getILabelView().getLabelProperty().getOffsetTop()) {
                        return -view.getILabelView().getLabelProperty().getOffsetTop();
                    }
                }
                return originTop;
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                if (changedView instanceof IProvideLabel) {
                    // Each step of a drag stores the new position in the label's property.
                    onLocationChange(changedView, left, top);
                }
            }
        };

        viewDragHelper = ViewDragHelper.create(this, dragHelperCallback);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The helper returns true once it has started a drag, which takes the rest of the gesture
        // away from the child.
        return viewDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // The helper must see every event, including presses on empty space, so it can track
        // pointers and finish drags.
        viewDragHelper.processTouchEvent(event);
        //手动处理未点击在View上的问题

        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_POINTER_DOWN) {

            // A press outside the selected label drops the selection; with nothing selected, the
            // press counts as a click on this view.
            if (null != selectedView) {
                if (!viewDragHelper.isViewUnder(
                        selectedView.getView(),
                        (int) event.getX(),
                        (int) event.getY())) {

                    clearSelectedView();
                }
            } else {
                performClick();
            }
        }
        // Always consuming the event keeps the gesture coming here, so the helper sees the later
        // move and up events.
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (rect == null) {
            // Built lazily on the first draw from the measured size, inset by one pixel on each
            // side.
            rect = new Rect(1, 1, getMeasuredWidth() - 1, getMeasuredHeight() - 1);
        }
    }

    /**
     * Clears the select flag on every label child but leaves selectedView alone; callers then set
     * the selection themselves.
     */
    private void setChildrenUnSelected() {
        int n = getChildCount();
        for (int i = 0; i < n; i++) {
            View child = getChildAt(i);
            if (child instanceof IProvideLabel) {
                ((IProvideLabel) child).getILabelView().setSelect(false);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode, heightMode, widthSize, heightSize;
        widthSize = MeasureSpec.getSize(widthMeasureSpec);
        heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();
        int paddingTop = getPaddingTop();

        // rotation is declared outside the loop, so a child that is not a label reuses the last
        // label's rotation.
        float rotation = 0;
        for (int i = 0; i < getChildCount(); i++) {

            int maxWidth = 0;
            int maxHeight = 0;
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                if (child instanceof IProvideLabel) {
                    // maxWidth and maxHeight hold the label's layout left and top, so a label
                    // placed further in is offered less room.
                    maxWidth = ((IProvideLabel) child).getILabelView().getLayoutLeft();
                    maxHeight = ((IProvideLabel) child).getILabelView().getLayoutTop();
                    rotation = ((IProvideLabel) child).getILabelView().getView().getRotation();
                }


                // A label rotated by 90 or 270 degrees is measured against the parent's full
                // specs. Other rotations get the room left after padding and position: width 400,
                // padding 8 on each side and left 100 give 284, with the parent's mode.
                if (rotation == 90 || rotation == 270) {
                    measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                } else {
                    int widthSpec = widthSize - paddingLeft - paddingRight - maxWidth;
                    int heightSpec = heightSize - paddingTop - paddingBottom - maxHeight;
                    widthMode = MeasureSpec.getMode(widthMeasureSpec);
                    heightMode = MeasureSpec.getMode(heightMeasureSpec);
                    measureChildWithMargins(child,
                            MeasureSpec.makeMeasureSpec(widthSpec, widthMode),
                            0,
                            MeasureSpec.makeMeasureSpec(heightSpec, heightMode),
                            0);
                }
            }
        }
        // super.onMeasure sizes this view from its own specs alone; the children's sizes do not
        // affect it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);

            // Positions restart from the padding for each child, so children are placed
            // independently, never stacked.
            int childLeft = getPaddingLeft();
            int childTop = getPaddingTop();
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();


            if (child.getVisibility() != GONE) {
                LayoutParams layoutParams = child.getLayoutParams();
                if (layoutParams instanceof MarginLayoutParams) {
                    MarginLayoutParams marginLayoutParams = (MarginLayoutParams) layoutParams;
                    childLeft += marginLayoutParams.leftMargin;
                    childTop += marginLayoutParams.topMargin;
                }
                // The stored layout left and top are added on top of padding and margin.
                // onLocationChange zeroes the margins and stores the dragged left and top here, so
                // the next layout keeps the dragged position.
                if (child instanceof IProvideLabel) {
                    childLeft += ((IProvideLabel) child).getILabelView().getLayoutLeft();
                    childTop += ((IProvideLabel) child).getILabelView().getLayoutTop();
                }
                child.layout(
                        childLeft,
                        childTop,
                        childLeft + w,
                        childTop + h);
            }
        }

        // Each layout pass also sends the selection's origin and size to the listener.
        if (null != selectedView && null != onSelectedViewLocationListener) {
            LabelProperty property = selectedView.getLabelProperty();
            onSelectedViewLocationListener.location(
                    property.getOriginX(),
                    property.getOriginY(),
                    property.getWidthMM(),
                    property.getHeightMM());
        }

    }

    /**
     * Adds the label's own view and ignores null; onViewAdded then handles selection.
     */
    public void addView(ILabelView view) {
        if (null != view) {
            addView(view.getView());
        }
    }


    /**
     * Sizes this view to realWidth and keeps the receipt's aspect ratio: a 40 by 30 receipt at 800
     * pixels gives height 600. The int casts drop any fraction.
     */
    public void resetReceiptWidthAndHeight(float receiptWidth, float receiptHeight, float realWidth) {
        float width = realWidth;
        float height = width / receiptWidth * receiptHeight;

        sizeRate = LabelUtil.getSizeRate(width, receiptWidth);

        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = (int) width;
        layoutParams.height = (int) height;
        setLayoutParams(layoutParams);
    }


    /**
     * Fits the receipt inside maxWidth by maxHeight with its aspect ratio kept, first scaling by
     * the receipt's longer side.
     */
    public void resolveWidthAndHeight(float receiptWidth, float receiptHeight, float maxWidth, float maxHeight) {
        float offsetWidth, offsetHeight;
        if (receiptWidth >= receiptHeight) {
            offsetWidth = maxWidth;
            offsetHeight = maxWidth / receiptWidth * receiptHeight;
            sizeRate = LabelUtil.getSizeRate(maxWidth, receiptWidth);
        } else {
            offsetWidth = maxHeight / receiptHeight * receiptWidth;
            offsetHeight = maxHeight;
            sizeRate = LabelUtil.getSizeRate(maxHeight, receiptHeight);
        }

        // If the first fit overflows, the longer result side is set to the smaller limit. Receipt
        // 60 by 40 in 300 by 150 first gives 300 by 200, which is too tall; the limit is 150, and
        // width is larger, so the result is 150 by 100.
        if (offsetWidth > maxWidth || offsetHeight > maxHeight) {
            float limitSize = Math.min(maxWidth, maxHeight);

            if (offsetWidth >= offsetHeight) {
                offsetWidth = limitSize;
                offsetHeight = limitSize / receiptWidth * receiptHeight;
                sizeRate = LabelUtil.getSizeRate(limitSize, receiptWidth);
            } else {
                offsetWidth = limitSize / receiptHeight * receiptWidth;
                offsetHeight = limitSize;
                sizeRate = LabelUtil.getSizeRate(limitSize, receiptHeight);
            }
        }

        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = (int) offsetWidth;
        layoutParams.height = (int) offsetHeight;
        setLayoutParams(layoutParams);
    }


    /**
     * Adds a duplicate of the selected label, built from a clone of its property. The duplicate is
     * flagged selected, so onViewAdded moves the selection to it. An exception is printed, not
     * thrown.
     */
    public void copy() {
        if (null != selectedView) {
            try {
                LabelProperty property = selectedView.getLabelProperty().clone();
                if (null != property) {
                    ILabelView view = LabelFactory.createLabel(getContext(), sizeRate, property);
                    if (null != view) {
                        // The new label sits 6 pixels right of and below the stored pixel position
                        // of the original.
                        view.setLayoutLeft(property.getLeft() + 6);
                        view.setLayoutTop(property.getTop() + 6);
                        view.setSelect(true);
                        addView(view);

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * Works like copy but returns the cloned property. It returns null when nothing is selected,
     * when creation yields null or when an exception is thrown.
     */
    public LabelProperty copyLabel() {
        if (null != selectedView) {
            try {
                LabelProperty property = selectedView.getLabelProperty().clone();
                if (null != property) {
                    ILabelView view = LabelFactory.createLabel(getContext(), sizeRate, property);
                    if (null != view) {
                        view.setLayoutLeft(property.getLeft() + 6);
                        view.setLayoutTop(property.getTop() + 6);
                        view.setSelect(true);
                        addView(view);

                        return property;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
        return null;
    }

    /**
     * Removes the selected label's view and reports zeros; with nothing selected, it does nothing.
     */
    public void delete() {
        if (null != selectedView) {
            removeView(selectedView.getView());
            selectedView = null;
            if (null != onSelectedViewLocationListener) {
                onSelectedViewLocationListener.location(0, 0, 0, 0);
            }
        }
    }

    /**
     * The report waits for the rotation animation to end, and selectedView is checked again
     * because it may be cleared while the animation runs.
     */
    public void rotate() {
        if (null != selectedView) {
            selectedView.rotate(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (null != selectedView && null != onSelectedViewLocationListener) {
                        LabelProperty property = selectedView.getLabelProperty();
                        onSelectedViewLocationListener.location(
                                property.getOriginX(),
                                property.getOriginY(),
                                property.getWidthMM(),
                                property.getHeightMM());
                    }
                }
            });


        }
    }

    /**
     * A label added already flagged as selected takes over the selection, and every other label is
     * unflagged; unlike setSelectedView, this does not notify the listener.
     */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);

        if (null != child && child instanceof IProvideLabel) {
            ILabelView view = ((IProvideLabel) child).getILabelView();
            if (view.isSelect()) {
                selectedView = view;
                setChildrenUnSelected();
                // The flag is set again because setChildrenUnSelected has just cleared it on this
                // child too.
                view.setSelect(true);
            }

        }
    }

    public void setOnSelectedViewLocationListener(OnSelectedViewLocationListener listener) {
        onSelectedViewLocationListener = listener;
    }

    /**
     * Unflags and drops the selection and reports zeros; does nothing when nothing is selected.
     */
    public void clearSelectedView() {
        if (null != selectedView) {
            selectedView.setSelect(false);
            selectedView = null;
            if (null != onSelectedViewLocationListener) {
                onSelectedViewLocationListener.location(0, 0, 0, 0);
            }
        }

    }

    /**
     * Passing null clears every child's flag and the field but, unlike clearSelectedView, sends no
     * zero report.
     */
    public void setSelectedView(ILabelView<? extends View> selectedView) {
        this.selectedView = selectedView;
        setChildrenUnSelected();
        if (null != this.selectedView) {
            this.selectedView.setSelect(true);
            if (null != onSelectedViewLocationListener) {
                LabelProperty property = this.selectedView.getLabelProperty();
                onSelectedViewLocationListener.location(
                        property.getOriginX(),
                        property.getOriginY(),
                        property.getWidthMM(),
                        property.getHeightMM());
            }
        }
    }

    public ILabelView getSelectedLabel() {
        if (null != selectedView) {
            return selectedView;
        }
        return null;
    }

    /**
     * Collects the labels in child order and skips children that are not labels.
     */
    public List<ILabelView> getAllLabels() {
        List<ILabelView> views = new ArrayList<>();
        int n = getChildCount();
        for (int i = 0; i < n; i++) {
            if (getChildAt(i) instanceof IProvideLabel) {
                views.add(((IProvideLabel) getChildAt(i)).getILabelView());
            }
        }
        return views;
    }

    public float getSizeRate() {
        return sizeRate;
    }

    public void setSizeRate(float sizeRate) {
        this.sizeRate = sizeRate;
    }

    /**
     * Origin values are the pixel position plus the label's offset, divided by sizeRate: left 90,
     * offsetLeft 10 and sizeRate 4 give originX 25.
     */
    public void onLocationChange(View view, int left, int top) {
        // 设置属性
        LabelProperty property = ((IProvideLabel) view).getILabelView().getLabelProperty();
        property.setOriginX((left + property.getOffsetLeft()) / sizeRate);
        property.setOriginY((top + property.getOffsetTop()) / sizeRate);

        // 还原view margin
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // onLayout adds margins to the stored layout position, so leaving them in place would
        // shift the label on the next layout.
        marginLayoutParams.leftMargin = 0;
        marginLayoutParams.topMargin = 0;
        // 设置view显示坐标
        ((IProvideLabel) view).getILabelView().setLayoutLeft(left);
        ((IProvideLabel) view).getILabelView().setLayoutTop(top);

        // 存储属性
        property.setLeft(left);
        // The property also keeps the pixel position and measured size. Width and height are read
        // through selectedView, which onViewCaptured set to the dragged label.
        property.setTop(top);
        property.setWidth(selectedView.getView().getMeasuredWidth());
        property.setHeight(selectedView.getView().getMeasuredHeight());
        if (null != selectedView && null != onSelectedViewLocationListener) {

            LabelProperty selectedProperty = selectedView.getLabelProperty();

            onSelectedViewLocationListener.location(
                    selectedProperty.getOriginX(),
                    selectedProperty.getOriginY(),
                    selectedProperty.getWidthMM(),
                    selectedProperty.getHeightMM());
        }

    }

    /**
     * Draws this view over white into a new RGB_565 bitmap of its current size. The selected label
     * is unflagged first but stays in selectedView and is not flagged again afterwards. Before the
     * first layout, width or height is zero and createBitmap throws.
     */
    public Bitmap getBitmap() {
        if (null != selectedView) {
            selectedView.setSelect(false);
        }


        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        draw(canvas);

        return bitmap;

    }

    /**
     * tryCaptureView checks this only at capture, so turning it off stops new drags but not one
     * already under way.
     */
    public void setDrag(boolean drag) {
        this.drag = drag;
    }

    /**
     * Receives the selection's origin and millimetre size, or four zeros when the selection is
     * cleared or deleted.
     */
    public interface OnSelectedViewLocationListener {
        void location(float left, float top, float widthMM, float heightMM);
    }

}
