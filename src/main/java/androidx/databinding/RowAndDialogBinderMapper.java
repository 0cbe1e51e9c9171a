package androidx.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bratetra.alrovio.R;

import app.binding.AnswerCountBinding;
import app.binding.BlockedUserItemBinding;
import app.binding.CorrectionBinding;
import app.binding.MessageDialogBinding;
import app.binding.SingleViewBinding;
import databinding.RowBlockListHeaderBinding;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The part of the app's data binding mapper for the vote totals dialog, the blocked-user list
 * header and rows, the correction line and the landing graph and spacing rows: each layout's views are
 * mapped into the slots of its binding, as the generated mapper does.
 */
public class RowAndDialogBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        ViewDataBinding binding;
        if (layoutId == R.layout.dialog_vote_totals_info) {
            Object[] b = ViewDataBinding.mapBindings(component, view, 4, null, MessageDialogBinding.sViewsWithIds);
            binding = new MessageDialogBinding(component, view, (Button) b[3]);
        } else if (layoutId == R.layout.row_block_list_header) {
            return RowBlockListHeaderBinding.bind(view);
        } else if (layoutId == R.layout.row_block_user) {
            Object[] b = ViewDataBinding.mapBindings(component, view, 5, null, BlockedUserItemBinding.viewIdMap);
            binding = new BlockedUserItemBinding(component, view, (TextView) b[1], (View) b[4], (TextView) b[2], (CircleImageView) b[3]);
        } else if (layoutId == R.layout.row_question_line) {
            Object[] b = ViewDataBinding.mapBindings(component, view, 3, null, CorrectionBinding.sViewsWithIds);
            binding = new CorrectionBinding(component, view, (EditText) b[2], (TextView) b[1]);
        } else if (layoutId == R.layout.row_lp_graph) {
            return new AnswerCountBinding(view);
        } else if (layoutId == R.layout.row_spacing_item) {
            return new SingleViewBinding(view);
        } else {
            return null;
        }
        view.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * The root tag that aapt leaves on each of these layouts, as DataBindingUtil.bind(view) reads
     * it to find the layout.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/dialog_vote_totals_info_0":
                return R.layout.dialog_vote_totals_info;
            case "layout/row_block_list_header_0":
                return R.layout.row_block_list_header;
            case "layout/row_block_user_0":
                return R.layout.row_block_user;
            case "layout/row_question_line_0":
                return R.layout.row_question_line;
            case "layout/row_lp_graph_0":
                return R.layout.row_lp_graph;
            case "layout/row_spacing_item_0":
                return R.layout.row_spacing_item;
            default:
                return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
