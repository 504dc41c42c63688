/*
 * Shows the app's license text, read in full from the raw licenses resource into a single TextView
 * when the view is created.
 */
package at.lanrotix.app.ui.parts.about;

import android.view.View;
import android.widget.TextView;

import at.lanrotix.app.ApplicationComponent;
import at.lanrotix.app.R;
import at.lanrotix.app.ui.parts.BaseFragment;
import at.lanrotix.app.util.Logger;
import at.lanrotix.app.util.LoggerFactory;

import butterknife.BindView;

import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

@FragmentWithArgs
public class LicenseFragment extends BaseFragment {

    private static final Logger logger = LoggerFactory.getLogger(LicenseFragment.class);

    @BindView(R.id.fragment_license_text)
    TextView licenseView;

    @Override
    protected void inject(ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
    }

    @Override
    protected void afterCreateView(View rootView) {
        super.afterCreateView(rootView);

        // Opened here and closed in the finally block, so the stream is released whether reading
        // succeeds or throws.
        InputStream inputStream = getResources().openRawResource(R.raw.licenses);

        try {
            // IOUtils.toString without a charset decodes with the platform default charset. If
            // reading fails, the error is only logged and the text view keeps whatever text the
            // layout gave it.
            String licenses = IOUtils.toString(inputStream);
            licenseView.setText(licenses);
        } catch (IOException e) {
            logger.error("Could not read license file", e);
        } finally {
            IOUtils.closeQuietly(inputStream);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_license;
    }
}
