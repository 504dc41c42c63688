/*
 * Fills the about screen with the app name, a tappable website link and the version name, and
 * opens LicenseActivity when the licenses view is clicked. The three text views are already bound
 * by the time afterCreateView runs.
 */
package at.lanrotix.app.ui.parts.about;

import android.content.Intent;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import at.lanrotix.app.ApplicationComponent;
import at.lanrotix.app.R;
import at.lanrotix.app.ui.parts.BaseFragment;
import at.lanrotix.app.util.AndroidUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

@FragmentWithArgs
public class AboutFragment extends BaseFragment {

    private static final String TAG = "AboutFragment";

    @BindView(R.id.fragment_about_name)
    TextView nameText;
    @BindView(R.id.fragment_about_website)
    TextView websiteText;
    @BindView(R.id.fragment_about_version)
    TextView versionText;

    @Override
    protected void inject(ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
    }

    @Override
    protected void afterCreateView(View rootView) {
        super.afterCreateView(rootView);

        nameText.setText(R.string.appname);

        // The string is parsed as HTML so that its anchor becomes a link span. The
        // LinkMovementMethod set on the next line is what makes that link react to taps; without
        // it the text only looks like a link.
        websiteText.setText(Html.fromHtml(getString(R.string.fragment_about_website)));
        websiteText.setMovementMethod(LinkMovementMethod.getInstance());

        versionText.setText(AndroidUtil.getVersionName());
    }

    @OnClick(R.id.fragment_about_licenses)
    protected void onLicenseClick() {
        startActivity(new Intent(getActivity(), LicenseActivity.class));
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_about;
    }
}
