// Stands in for com.bigkoo.pickerview.listener.CustomListener (Android-PickerView 3.x): lets the
// caller wire the buttons of its own picker layout.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    /**
     * @param v the layout given to OptionsPickerView.Builder.setLayoutRes, just inflated
     */
    void customLayout(View v);
}
