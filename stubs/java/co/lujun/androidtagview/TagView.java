// Stand-in for the AndroidTagView library (co.lujun.androidtagview): one tag.
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

/** A rounded text label shown by TagContainerLayout. */
public class TagView extends TextView {

    public TagView(Context context, String text) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFF2F2F2);
        background.setCornerRadius(15 * density);
        setBackground(background);
        setTextColor(0xFF333333);
        setTextSize(13);
        setSingleLine();
        setPadding((int) (12 * density), (int) (5 * density), (int) (12 * density), (int) (5 * density));
        setText(text);
    }

    /** Tag events; only taps are reported by this stand-in. */
    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onSelectedTagDrag(int position, String text);

        void onTagCrossClick(int position);
    }
}
