// Stand-in for cc.ibooker.zedittextlib.PasswdEditText: an EditText for passwords.
package cc.ibooker.zedittextlib;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

public class PasswdEditText extends EditText {

    public PasswdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }
}
