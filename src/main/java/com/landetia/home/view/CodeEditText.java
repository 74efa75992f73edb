/*
 * Turns an EditText into a row of equal square boxes, one per allowed character, which onDraw
 * paints instead of the normal text. The constructor reads android:maxLength into codeLength and
 * enforces it with a LengthFilter. onTextChanged reports a completed code to the listener. onDraw
 * sizes and centres the boxes from the view's size, writes each typed character into its box, and
 * outlines the next empty box in the highlight colour while the view has focus.
 */
package com.landetia.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.landetia.home.R;

/**
 * Code input drawn as one box per character. The box count is android:maxLength (6 if unset);
 * the listener hears when the last box is filled.
 */
public class CodeEditText extends AppCompatEditText {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private final int codeLength;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private OnTextFinishListener onTextFinishListener;

    public interface OnTextFinishListener {
        void onTextFinish(CharSequence text, int length);
    }

    public CodeEditText(Context context) {
        this(context, null);
    }

    public CodeEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public CodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This reads only the attribute written on the XML element, so a maxLength that comes from
        // a style or theme is not seen and 6 is used.
        codeLength = attrs == null ? 6 : attrs.getAttributeIntValue(ANDROID_NS, "maxLength", 6);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(codeLength)});
        // No cursor and no long-press selection menu appear over the custom boxes.
        setCursorVisible(false);
        setLongClickable(false);
        setBackground(null);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setOnTextFinishListener(OnTextFinishListener onTextFinishListener) {
        this.onTextFinishListener = onTextFinishListener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Called from the super constructor, before the fields are set.
        if (onTextFinishListener != null && text.length() == codeLength && lengthAfter > lengthBefore) {
            // Reached only when the text reaches full length by growing, so deleting a character
            // does not fire; deleting one and typing it again fires once more.
            onTextFinishListener.onTextFinish(text, text.length());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = getResources().getDisplayMetrics().density * 8;
        // The box side is the smaller of an equal share of the width and the height minus one
        // stroke; with width 300, height 50 and density 2, the gap is 16, the share is (300-80)/6
        // ≈ 36.7 and the height limit is 48, so the size is ≈ 36.7.
        float size = Math.min((getWidth() - gap * (codeLength - 1)) / codeLength, getHeight() - boxPaint.getStrokeWidth());
        float left = (getWidth() - size * codeLength - gap * (codeLength - 1)) / 2;
        float top = (getHeight() - size) / 2;
        CharSequence text = getText() == null ? "" : getText();
        Paint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int i = 0; i < codeLength; i++) {
            box.set(left, top, left + size, top + size);
            // Only the box at index text.length() is highlighted, which is the next one to fill;
            // once every box is full, no box matches.
            boxPaint.setColor(ContextCompat.getColor(getContext(),
                    i == text.length() && isFocused() ? R.color.color_FF1677FF : R.color.color_FFCCCCCC));
            canvas.drawRoundRect(box, size / 10, size / 10, boxPaint);
            if (i < text.length()) {
                // Subtracting half of ascent plus descent from the box centre puts the glyph's
                // vertical middle on the centre, because ascent is negative.
                canvas.drawText(text, i, i + 1, box.centerX(), box.centerY() - (fm.ascent + fm.descent) / 2, textPaint);
            }
            left += size + gap;
        }
    }
}
