package androidx.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratetra.alrovio.R;

import app.binding.AccountSettingsBinding;
import app.binding.CoinSettingBinding;
import app.binding.ConstraintTextBinding;
import app.binding.ContactSettingBinding;
import app.binding.DiamondBinding;
import app.binding.DualLinearLayoutBase;
import app.binding.HelpSettingBinding;
import app.binding.InfoRowBaseBinding;
import app.binding.LinearContainerBinding2;
import app.binding.ListContainerBinding;
import app.binding.ListFooterBinding;
import app.binding.NotificationSettingBinding3;
import app.binding.OthersSettingBinding;
import app.binding.PremiumRowBinding;
import app.binding.PremiumTicketsBinding;
import app.binding.SectionHeaderBinding;
import app.binding.SettingsBinding;
import app.binding.SettingsHiringBinding;
import app.binding.SettingsVersionBinding;
import app.binding.SingleTextBinding2;
import app.binding.TextBinding;
import app.binding.TicketsBinding;
import app.binding.TwoLinearBinding;

/**
 * The part of the app's data binding mapper that part rest8M4 adds until the first commit's mapper
 * (com.bratetra.alrovio.DataBinderMapperImpl) is built: the settings list (fragment_settings,
 * settings2.SettingsFragment) and its ten included rows, each bound as the first commit's mapper
 * cases bind them (cases 149 and 310 to 319: the same slots, classes and argument order), and the two ticket rows
 * that setting_tickets_view includes.
 */
public class Rest8M4BinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.fragment_settings) {
            // Slots 2 to 11: the rows included in the slot 1 LinearLayout; 12: the spacer.
            Object[] views = ViewDataBindingAccess.mapBindings(component, view, 13, SettingsBinding.includedLayouts,
                    SettingsBinding.sViewsWithIds);
            SettingsBinding binding = new SettingsBinding(component, view, (TwoLinearBinding) views[3],
                    (LinearContainerBinding2) views[8], (ListFooterBinding) views[7], (ListContainerBinding) views[2],
                    (SectionHeaderBinding) views[9], (DualLinearLayoutBase) views[4], (TextBinding) views[10],
                    (SingleTextBinding2) views[11], (InfoRowBaseBinding) views[5], (ConstraintTextBinding) views[6]);
            binding.mDirtyFlags = -1L;
            for (ViewDataBinding included : new ViewDataBinding[] {binding.headerSection, binding.bodySection,
                    binding.footerSection, binding.listSection, binding.imageSection, binding.buttonSection,
                    binding.emptySection, binding.menuSection, binding.infoSection, binding.extraSection}) {
                if (included != null) {
                    ViewDataBindingAccess.setContainedBinding(binding, included);
                }
            }
            ((LinearLayout) views[0]).setTag(null);
            ((LinearLayout) views[1]).setTag(null);
            return rooted(binding, view);
        }
        if (layoutId == R.layout.setting_row_account) {
            Object[] views = ViewDataBindingAccess.mapBindings(component, view, 3, null, AccountSettingsBinding.viewIdIndex);
            AccountSettingsBinding binding = new AccountSettingsBinding(component, view, (LinearLayout) views[0],
                    (LinearLayout) views[1]);
            binding.dirtyFlags = -1L;
            binding.leftLayout.setTag(null);
            return rooted(binding, view);
        }
        if (layoutId == R.layout.setting_row_coin) {
            Object[] views = ViewDataBindingAccess.mapBindings(component, view, 6, null, CoinSettingBinding.sViewsWithIds);
            CoinSettingBinding binding = new CoinSettingBinding(component, view, (View) views[2],
                    (ConstraintLayout) views[1], (TextView) views[5]);
            binding.mDirtyFlags = -1L;
            binding.container.setTag(null);
            ((View) views[0]).setTag(null);
            return rooted(binding, view);
        }
        if (layoutId == R.layout.setting_row_contact) {
            Object[] views = ViewDataBindingAccess.mapBindings(component, view, 2, null, ContactSettingBinding.sViewsWithIds);
            ContactSettingBinding binding = new ContactSettingBinding(component, view, (LinearLayout) views[0]);
            binding.mDirtyFlags = -1L;
            binding.container.setTag(null);
            return rooted(binding, view);
        }
        if (layoutId == R.layout.setting_row_diamond) {
            Object[] views = ViewDataBindingAccess.mapBindings(component, view, 6, null, DiamondBinding.sViewsWithIds);
            DiamondBinding binding = new DiamondBinding(component, view, (View) views[2], (ConstraintLayout) views[1],
                    (TextView) views[5]);
            binding.dirtyFlags = -1L;
            binding.container.setTag(null);
            ((View) views[0]).setTag(null);
            return rooted(binding, view);
        }
        if (layoutId == R.layout.setting_row_help) {
            Object[] views = ViewDataBindingAccess.mapBindings(component, view, 3, null, HelpSettingBinding.sViewsWithIds);
            HelpSettingBinding binding = new HelpSettingBinding(component, view, (LinearLayout) views[1]);
            binding.mDirtyFlags = -1L;
            ((View) views[0]).setTag(null);
            return rooted(binding, view);
        }
        if (layoutId == R.layout.setting_row_hiring) {
            Object[] views = ViewDataBindingAccess.mapBindings(component, view, 2, null, SettingsHiringBinding.viewIds);
            SettingsHiringBinding binding = new SettingsHiringBinding(component, view, (TextView) views[1]);
            binding.dirtyFlags = -1L;
            ((View) views[0]).setTag(null);
            return rooted(binding, view);
        }
        if (layoutId == R.layout.setting_row_notification) {
            Object[] views = ViewDataBindingAccess.mapBindings(component, view, 3, null, NotificationSettingBinding3.VIEW_IDS);
            NotificationSettingBinding3 binding = new NotificationSettingBinding3(component, view, (LinearLayout) views[1]);
            binding.dirtyFlags = -1L;
            ((View) views[0]).setTag(null);
            return rooted(binding, view);
        }
        if (layoutId == R.layout.setting_row_other) {
            Object[] views = ViewDataBindingAccess.mapBindings(component, view, 2, null, OthersSettingBinding.sViewsWithIds);
            OthersSettingBinding binding = new OthersSettingBinding(component, view, (LinearLayout) views[0]);
            binding.mDirtyFlags = -1L;
            binding.headerLayout.setTag(null);
            return rooted(binding, view);
        }
        if (layoutId == R.layout.setting_row_premium) {
            Object[] views = ViewDataBindingAccess.mapBindings(component, view, 3, null, PremiumRowBinding.viewIds);
            PremiumRowBinding binding = new PremiumRowBinding(component, view, (LinearLayout) views[1],
                    (LinearLayout) views[0]);
            binding.dirtyFlags = -1L;
            binding.rightContainer.setTag(null);
            return rooted(binding, view);
        }
        if (layoutId == R.layout.setting_row_version) {
            Object[] views = ViewDataBindingAccess.mapBindings(component, view, 3, null, SettingsVersionBinding.sViewsWithIds);
            SettingsVersionBinding binding = new SettingsVersionBinding(component, view, (TextView) views[2]);
            binding.mDirtyFlags = -1L;
            ((View) views[0]).setTag(null);
            return rooted(binding, view);
        }
        // The two rows that setting_tickets_view (TicketView) includes (the first commit's mapper, cases 300 and 297).
        if (layoutId == R.layout.setting_account_row_tickets) {
            Object[] views = ViewDataBindingAccess.mapBindings(component, view, 3, null, TicketsBinding.sViewsWithIds);
            TicketsBinding binding = new TicketsBinding(component, view, (TextView) views[2]);
            binding.dirtyFlags = -1L;
            ((View) views[0]).setTag(null);
            return rooted(binding, view);
        }
        if (layoutId == R.layout.setting_account_row_free_tickets) {
            Object[] views = ViewDataBindingAccess.mapBindings(component, view, 3, null, PremiumTicketsBinding.viewIdIndex);
            PremiumTicketsBinding binding = new PremiumTicketsBinding(component, view, (TextView) views[2]);
            binding.dirtyFlags = -1L;
            ((View) views[0]).setTag(null);
            return rooted(binding, view);
        }
        return null;
    }

    private static ViewDataBinding rooted(ViewDataBinding binding, View root) {
        ViewDataBindingAccess.setRootTag(binding, root);
        binding.invalidateAll();
        return binding;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // The rows are bound through their include in fragment_settings, which reads each row's root tag.
        switch (String.valueOf(tag)) {
            case "layout/fragment_settings_0": return R.layout.fragment_settings;
            case "layout/setting_row_account_0": return R.layout.setting_row_account;
            case "layout/setting_row_coin_0": return R.layout.setting_row_coin;
            case "layout/setting_row_contact_0": return R.layout.setting_row_contact;
            case "layout/setting_row_diamond_0": return R.layout.setting_row_diamond;
            case "layout/setting_row_help_0": return R.layout.setting_row_help;
            case "layout/setting_row_hiring_0": return R.layout.setting_row_hiring;
            case "layout/setting_row_notification_0": return R.layout.setting_row_notification;
            case "layout/setting_row_other_0": return R.layout.setting_row_other;
            case "layout/setting_row_premium_0": return R.layout.setting_row_premium;
            case "layout/setting_row_version_0": return R.layout.setting_row_version;
            case "layout/setting_account_row_tickets_0": return R.layout.setting_account_row_tickets;
            case "layout/setting_account_row_free_tickets_0": return R.layout.setting_account_row_free_tickets;
            default: return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
