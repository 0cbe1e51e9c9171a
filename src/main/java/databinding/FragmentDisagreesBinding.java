/*
 * Hands the disagreers' list views to SwipeListBinding, all found by id under root: the empty view
 * wrapped in a ConditionalVisibilityBinding, the list, and its refresh layout. The binding keeps
 * no dirty state, so it never reports pending work and executeBindings does nothing.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.bratetra.alrovio.R;

import app.binding.ConditionalVisibilityBinding;
import app.binding.SwipeListBinding;

/**
 * Binding of fragment_disagrees (daltevex.LikeDisagreesUsersFragment): the disagreers' list under
 * pull-to-refresh and the empty view.
 */
public class FragmentDisagreesBinding extends SwipeListBinding {
    public FragmentDisagreesBinding(@NonNull View root) {
        super(DataBindingUtil.getDefaultComponent(), root,
                new ConditionalVisibilityBinding(root.findViewById(R.id.disagrees_empty)),
                root.findViewById(R.id.disagrees_list),
                root.findViewById(R.id.disagrees_swipe_refresh));
        // The root's layout tag is cleared before setRootTag stores this binding on it, because
        // setRootTag may use that same tag.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        // Only schedules a rebind, and that rebind has nothing to apply.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
