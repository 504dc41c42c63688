/*
 * Subclasses the barcode scanner's capture activity without adding any behavior.
 */
package at.lanrotix.app.ui.parts.courseadd;

import com.journeyapps.barcodescanner.CaptureActivity;

public class CaptureActivityAnyOrientation extends CaptureActivity {
}
