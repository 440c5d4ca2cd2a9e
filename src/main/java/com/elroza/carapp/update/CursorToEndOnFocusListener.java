/*
 * When an EditText gains focus, places the cursor after its last character. The view must be an
 * EditText, whose Editable text is a Spannable. Losing focus does nothing.
 */
package com.elroza.carapp.update;

import android.text.Selection;
import android.text.Spannable;
import android.view.View;
import android.widget.EditText;

public class CursorToEndOnFocusListener implements View.OnFocusChangeListener
{
    public void onFocusChange(View view, boolean hasFocus)
    {
        if (hasFocus)
        {
            EditText editText = (EditText) view;

            CharSequence text = editText.getText();
            if (text != null)
            {
                Spannable spannable = (Spannable) text;
                Selection.setSelection(spannable, text.length());
            }
        }
    }
}
