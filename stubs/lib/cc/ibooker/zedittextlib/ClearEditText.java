// Stand-in for cc.ibooker.zedittextlib.ClearEditText: an EditText with a small clear mark at its
// end, shown while there is text; tapping the mark clears the text.
package cc.ibooker.zedittextlib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

public class ClearEditText extends EditText {
    private GradientDrawable clearMark;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        clearMark = new GradientDrawable();
        clearMark.setShape(GradientDrawable.OVAL);
        clearMark.setColor(Color.LTGRAY);
        clearMark.setBounds(0, 0, size, size);
        updateClearMark();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearMark();
    }

    private void updateClearMark() {
        if (clearMark == null) {
            return; // called by the super constructor, before the mark exists
        }
        setCompoundDrawables(null, null, length() > 0 ? clearMark : null, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && length() > 0
                && event.getX() >= getWidth() - getPaddingRight() - clearMark.getBounds().width()) {
            setText("");
        }
        return super.onTouchEvent(event);
    }
}
