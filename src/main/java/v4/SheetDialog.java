package v4;

import android.content.Context;

/**
 * The tree's other name for app.sheet.SheetDialog (Material's BottomSheetDialog).
 */
public class SheetDialog extends app.sheet.SheetDialog {

    public SheetDialog(Context context) {
        super(context);
    }
}
