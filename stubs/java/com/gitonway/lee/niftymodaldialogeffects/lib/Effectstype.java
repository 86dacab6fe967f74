// Stands in for com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype (NiftyDialogEffects): the
// entrance effect a dialog is shown with.
package com.gitonway.lee.niftymodaldialogeffects.lib;

public enum Effectstype {
    //从底部滑入
    SlideBottom
}
