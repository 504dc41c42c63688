/*
 * Turns a PurchaseError into a localized message for the user. The strings are read through the
 * application-wide context from SquirrelApplication's component. The NOT_FOUND case and the
 * fallback case insert the help mail string into their text, so those messages point the user to
 * support.
 */
package at.lanrotix.app.ui.parts.store;

import android.content.Context;

import at.lanrotix.app.R;
import at.lanrotix.app.SquirrelApplication;
import at.lanrotix.app.service.entity.PurchaseError;

public class StoreErrorMessages
{

    public static String purchaseErrorToString(PurchaseError error)
    {
        Context context = SquirrelApplication.getComponent().context();
        String message;
        // Switching on an enum throws NullPointerException when error is null, so callers must
        // pass a value.
        switch (error) {
            case NOT_FOUND:
                message = context.getString(R.string.store_activation_error_not_found, context.getString(R.string.help_mail));
                break;
            case NOT_VALID:
                message = context.getString(R.string.store_activation_error_not_valid);
                break;
            case ALREADY_REGISTERED:
                message = context.getString(R.string.store_activation_error_already_registered);
                break;
            // Any constant not listed above gets the generic message with the help address, so new
            // error kinds still produce readable text.
            default:
                message = context.getString(R.string.store_activation_error_other, context.getString(R.string.help_mail));
                break;
        }
        return message;
    }

}
