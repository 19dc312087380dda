package com.wx.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.wx.wheelview.adapter.ArrayWheelAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for the WheelView library's WheelView (not served by any registry): a small working
 * wheel, a ListView of the data that shows wheelSize rows and has one selected item (the first
 * when data is set; a tap selects another). The selected row is drawn in the style's selected
 * size and colour and, with the Holo skin, between two lines of holoBorderColor. A wheel joined
 * to this one shows, whenever this wheel's selection changes, the list that joinDatas maps to the
 * selected item.
 */
public class WheelView<T> extends ListView {
    public enum Skin {
        Holo
    }

    public static class WheelViewStyle {
        public int textSize = 16;
        public int textColor = Color.GRAY;
        public int selectedTextSize = 16;
        public int selectedTextColor = Color.BLACK;
        public int holoBorderColor = Color.LTGRAY;

        public WheelViewStyle() {
        }
    }

    private static final int ITEM_HEIGHT_DP = 40;

    private ArrayWheelAdapter<T> wheelAdapter;
    private List<T> data;
    private int selection;
    private int wheelSize = 3;
    private Skin skin;
    private WheelViewStyle style = new WheelViewStyle();
    private WheelView joinedWheel;
    private HashMap<String, List<T>> joinedDatas;
    private final Paint borderPaint = new Paint();

    public WheelView(Context context) {
        super(context);
        setDivider(null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDivider(null);
    }

    public void setWheelAdapter(ArrayWheelAdapter<T> adapter) {
        wheelAdapter = adapter;
        setAdapter(adapter);
    }

    public void setWheelData(List<T> data) {
        this.data = data;
        wheelAdapter.setData(data);
        select(0);
    }

    public void setWheelSize(int wheelSize) {
        this.wheelSize = wheelSize;
        requestLayout();
    }

    public void setSkin(Skin skin) {
        this.skin = skin;
        invalidate();
    }

    public void setStyle(WheelViewStyle style) {
        this.style = style;
        wheelAdapter.notifyDataSetChanged();
    }

    public T getSelectionItem() {
        if (data == null || selection >= data.size()) {
            return null;
        }
        return data.get(selection);
    }

    public void join(WheelView wheelView) {
        joinedWheel = wheelView;
    }

    public void joinDatas(HashMap<String, List<T>> datas) {
        joinedDatas = datas;
    }

    @Override
    public boolean performItemClick(View view, int position, long id) {
        select(position);
        return super.performItemClick(view, position, id);
    }

    @SuppressWarnings("unchecked")
    private void select(int position) {
        selection = position;
        wheelAdapter.notifyDataSetChanged();
        if (joinedWheel != null && joinedDatas != null) {
            joinedWheel.setWheelData(joinedDatas.get(String.valueOf(getSelectionItem())));
        }
    }

    /**
     * Row height in pixels.
     */
    public int getItemHeight() {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ITEM_HEIGHT_DP, getResources().getDisplayMetrics());
    }

    /**
     * Called by the adapter for each row it shows.
     */
    public void styleItem(TextView textView, int position) {
        boolean selected = position == selection;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? style.selectedTextSize : style.textSize);
        textView.setTextColor(selected ? style.selectedTextColor : style.textColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(wheelSize * getItemHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View selected = getChildAt(selection - getFirstVisiblePosition());
        if (skin == Skin.Holo && selected != null) {
            borderPaint.setColor(style.holoBorderColor);
            canvas.drawLine(0, selected.getTop(), getWidth(), selected.getTop(), borderPaint);
            canvas.drawLine(0, selected.getBottom(), getWidth(), selected.getBottom(), borderPaint);
        }
    }
}
