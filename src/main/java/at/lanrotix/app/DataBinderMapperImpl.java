/*
 * Maps layout resource ids and view tags to generated data-binding classes for twelve layouts.
 * getDataBinder first turns an R.layout id into a local number 1 to 12 through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks that the root view's tag names that same layout before
 * building the binding. getLayoutId runs the other way, from a tag string to an R.layout id, and
 * convertBrIdToString turns binding-variable ids into names. The three static tables must list the
 * same layouts and tags; a layout added to one but not the others yields null, 0 or an exception
 * instead of a binding. collectDependencies adds the base adapters mapper alongside this one.
 */
package at.lanrotix.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.lanrotix.app.databinding.FragmentLoginAuthenticationCodeBindingImpl;
import at.lanrotix.app.databinding.FragmentRegistrationConfirmationPhoneBindingImpl;
import at.lanrotix.app.databinding.FragmentRegistrationConfirmationStartedMailBindingImpl;
import at.lanrotix.app.databinding.FragmentRegistrationDataPrivacyParentBindingImpl;
import at.lanrotix.app.databinding.FragmentRegistrationDataPrivacyRegularBindingImpl;
import at.lanrotix.app.databinding.FragmentRegistrationDataPrivacyRequireParentBindingImpl;
import at.lanrotix.app.databinding.FragmentRegistrationIdentifierBindingImpl;
import at.lanrotix.app.databinding.FragmentRegistrationNicknameBindingImpl;
import at.lanrotix.app.databinding.FragmentRegistrationNicknameCompletedBindingImpl;
import at.lanrotix.app.databinding.FragmentRegistrationProfileBindingImpl;
import at.lanrotix.app.databinding.FragmentRegularLoginBindingImpl;
import at.lanrotix.app.databinding.ViewLoginTitleBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key,
     * which getDataBinder reads as an unknown layout.
     */
    private static final int LAYOUT_FRAGMENTLOGINAUTHENTICATIONCODE = 1;
    private static final int LAYOUT_FRAGMENTREGISTRATIONCONFIRMATIONPHONE = 2;
    private static final int LAYOUT_FRAGMENTREGISTRATIONCONFIRMATIONSTARTEDMAIL = 3;
    private static final int LAYOUT_FRAGMENTREGISTRATIONDATAPRIVACYPARENT = 4;
    private static final int LAYOUT_FRAGMENTREGISTRATIONDATAPRIVACYREGULAR = 5;
    private static final int LAYOUT_FRAGMENTREGISTRATIONDATAPRIVACYREQUIREPARENT = 6;
    private static final int LAYOUT_FRAGMENTREGISTRATIONIDENTIFIER = 7;
    private static final int LAYOUT_FRAGMENTREGISTRATIONNICKNAME = 8;
    private static final int LAYOUT_FRAGMENTREGISTRATIONNICKNAMECOMPLETED = 9;
    private static final int LAYOUT_FRAGMENTREGISTRATIONPROFILE = 10;
    private static final int LAYOUT_FRAGMENTREGULARLOGIN = 11;
    private static final int LAYOUT_VIEWLOGINTITLEBAR = 12;
    /**
     * Maps R.layout ids to the local numbers above; the static block below fills it once with 12
     * entries.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

    static {
        // These literal values must match the LAYOUT_ constants and the case labels in
        // getDataBinder, so renumbering means editing all three places.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_authentication_code, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration_confirmation_phone, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration_confirmation_started_mail, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration_data_privacy_parent, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration_data_privacy_regular, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration_data_privacy_require_parent, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration_identifier, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration_nickname, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration_nickname_completed, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration_profile, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_regular_login, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_login_title_bar, 12);
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layoutId yields 0 here, so this mapper returns null for layouts it does not
        // own instead of throwing.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        // The root view's tag records which layout was inflated; without it the layout cannot be
        // confirmed, so a missing tag is an error rather than a null result.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch (localizedLayoutId) {
            // Each case accepts exactly one tag, the layout name with a "layout/" prefix and a
            // "_0" suffix; any other non-null tag raises IllegalArgumentException that quotes the
            // tag received.
            case 1:
                if ("layout/fragment_login_authentication_code_0".equals(tag)) {
                    return new FragmentLoginAuthenticationCodeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_login_authentication_code is invalid. Received: " + tag);
            case 2:
                if ("layout/fragment_registration_confirmation_phone_0".equals(tag)) {
                    return new FragmentRegistrationConfirmationPhoneBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_registration_confirmation_phone is invalid. Received: " + tag);
            case 3:
                if ("layout/fragment_registration_confirmation_started_mail_0".equals(tag)) {
                    return new FragmentRegistrationConfirmationStartedMailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_registration_confirmation_started_mail is invalid. Received: " + tag);
            case 4:
                if ("layout/fragment_registration_data_privacy_parent_0".equals(tag)) {
                    return new FragmentRegistrationDataPrivacyParentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_registration_data_privacy_parent is invalid. Received: " + tag);
            case 5:
                if ("layout/fragment_registration_data_privacy_regular_0".equals(tag)) {
                    return new FragmentRegistrationDataPrivacyRegularBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_registration_data_privacy_regular is invalid. Received: " + tag);
            case 6:
                if ("layout/fragment_registration_data_privacy_require_parent_0".equals(tag)) {
                    return new FragmentRegistrationDataPrivacyRequireParentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_registration_data_privacy_require_parent is invalid. Received: " + tag);
            case 7:
                if ("layout/fragment_registration_identifier_0".equals(tag)) {
                    return new FragmentRegistrationIdentifierBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_registration_identifier is invalid. Received: " + tag);
            case 8:
                if ("layout/fragment_registration_nickname_0".equals(tag)) {
                    return new FragmentRegistrationNicknameBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_registration_nickname is invalid. Received: " + tag);
            case 9:
                if ("layout/fragment_registration_nickname_completed_0".equals(tag)) {
                    return new FragmentRegistrationNicknameCompletedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_registration_nickname_completed is invalid. Received: " + tag);
            case 10:
                if ("layout/fragment_registration_profile_0".equals(tag)) {
                    return new FragmentRegistrationProfileBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_registration_profile is invalid. Received: " + tag);
            case 11:
                // Example: layoutId R.layout.fragment_regular_login looks up to 11, and only the
                // tag "layout/fragment_regular_login_0" builds FragmentRegularLoginBindingImpl.
                if ("layout/fragment_regular_login_0".equals(tag)) {
                    return new FragmentRegularLoginBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_regular_login is invalid. Received: " + tag);
            case 12:
                if ("layout/view_login_title_bar_0".equals(tag)) {
                    return new ViewLoginTitleBarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_login_title_bar is invalid. Received: " + tag);
            // Reached only if the lookup holds a local number with no case here; the current table
            // holds just 1 to 12.
            default:
                return null;
        }
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Multi-view roots never produce a binding here, so the result is always null; the only
        // check is that, for a known layout, the first view carries a tag, and null or empty views
        // skip even that.
        if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // Reverse lookup from tag to R.layout id, giving 0 for a null or unknown tag. Example:
        // "layout/view_login_title_bar_0" gives R.layout.view_login_title_bar, while
        // "layout/view_login_title_bar_1" gives 0.
        if (tag == null || (tmpVal = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        // Returns the variable name for a BR id, or null for ids outside 0 to 2, since
        // SparseArray.get returns null for missing keys.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // Lists the base adapters mapper as the single dependency; each call creates a new
        // instance of it.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Keeps the BR id-to-name table in its own nested class, so the class initializer builds it on
     * first access to sKeys rather than when DataBinderMapperImpl loads; the private constructor
     * stops instantiation.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(3);

        private InnerBrLookup() {
        }

        static {
            // Entries mirror the constants in BR, so a new binding variable needs a matching line
            // here.
            sKeys.put(0, "_all");
            sKeys.put(1, "subtitleRes");
            sKeys.put(2, "titleRes");
        }
    }

    /**
     * Tag-to-layout table used by getLayoutId, built on first use like InnerBrLookup. Its keys
     * must be exactly the tags the switch in getDataBinder accepts, and its values the same
     * R.layout ids put into INTERNAL_LAYOUT_ID_LOOKUP.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(12);

        private InnerLayoutIdLookup() {
        }

        static {
            sKeys.put("layout/fragment_login_authentication_code_0", Integer.valueOf((int) R.layout.fragment_login_authentication_code));
            sKeys.put("layout/fragment_registration_confirmation_phone_0", Integer.valueOf((int) R.layout.fragment_registration_confirmation_phone));
            sKeys.put("layout/fragment_registration_confirmation_started_mail_0", Integer.valueOf((int) R.layout.fragment_registration_confirmation_started_mail));
            sKeys.put("layout/fragment_registration_data_privacy_parent_0", Integer.valueOf((int) R.layout.fragment_registration_data_privacy_parent));
            sKeys.put("layout/fragment_registration_data_privacy_regular_0", Integer.valueOf((int) R.layout.fragment_registration_data_privacy_regular));
            sKeys.put("layout/fragment_registration_data_privacy_require_parent_0", Integer.valueOf((int) R.layout.fragment_registration_data_privacy_require_parent));
            sKeys.put("layout/fragment_registration_identifier_0", Integer.valueOf((int) R.layout.fragment_registration_identifier));
            sKeys.put("layout/fragment_registration_nickname_0", Integer.valueOf((int) R.layout.fragment_registration_nickname));
            sKeys.put("layout/fragment_registration_nickname_completed_0", Integer.valueOf((int) R.layout.fragment_registration_nickname_completed));
            sKeys.put("layout/fragment_registration_profile_0", Integer.valueOf((int) R.layout.fragment_registration_profile));
            sKeys.put("layout/fragment_regular_login_0", Integer.valueOf((int) R.layout.fragment_regular_login));
            sKeys.put("layout/view_login_title_bar_0", Integer.valueOf((int) R.layout.view_login_title_bar));
        }
    }
}
