package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratetra.alrovio.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.bratetra.alrovio.ui.common.view.balloon.BalloonLayout;
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailTranslationOrTransliterationView;
import com.bratetra.alrovio.util.customView.AudioPlayerView;
import com.bratetra.alrovio.util.customView.FloatingHintView;
import com.bratetra.alrovio.util.customView.ImageOrVideoView;
import com.bratetra.alrovio.util.customView.SelectableTextView;
import com.bratetra.alrovio.util.customView.TimeAgoTextView;
import com.bratetra.alrovio.util.customView.UserNameTextView;

import app.binding.AudioPlayerBinding;
import app.binding.GifterBinding;
import app.binding.PlayerImagesBinding;
import app.binding.QuestionDetailBinding;
import app.binding.ShimmerMediaBinding;
import app.binding.TabTitleBinding;
import app.binding.TriangleTextAreaBinding;
import com.bratetra.alrovio.databinding.FragmentProblemDetailUnansweredBindingImpl;
import com.bratetra.alrovio.databinding.LayoutMailToSupportBinding;
import com.bratetra.alrovio.databinding.ViewProblemDetailHomeworkBindingImpl;
import com.bratetra.alrovio.databinding.VoiceRecordingLayoutBinding;
import databinding.FilterDetailViewBinding;
import databinding.TextviewRemainingDateTimeBinding;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The part of the app's data binding mapper for the layouts that the custom views inflate through
 * DataBindingUtil (feed tab, image or video, audio player and thumbnail, sent gift, feed filter,
 * provide-answer hint, remaining time, question detail row, unanswered problem with its recorder and mail-to-support includes): each layout's views are mapped into the slots of its binding, as the
 * generated mapper does, so the views get their binding back.
 */
public class CustomViewBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        ViewDataBinding binding;
        if (layoutId == R.layout.layout_feed_tab_view) {
            Object[] b = slots(component, view, 4, TabTitleBinding.sViewsWithIds);
            binding = new TabTitleBinding(component, view, (View) b[3], (TextView) b[2]);
        } else if (layoutId == R.layout.view_image_or_video) {
            Object[] b = slots(component, view, 7, ShimmerMediaBinding.sViewsWithIds);
            binding = new ShimmerMediaBinding(component, view, (AppCompatImageView) b[2], (ConstraintLayout) view,
                    (ShimmerFrameLayout) b[1], (ShimmerFrameLayout) b[3], (AppCompatImageView) b[4], (AppCompatTextView) b[6]);
        } else if (layoutId == R.layout.view_audio_player) {
            Object[] b = slots(component, view, 5, AudioPlayerBinding.viewIdMap);
            binding = new AudioPlayerBinding(component, view, (ProgressBar) b[1], (AppCompatImageView) b[2],
                    (ConstraintLayout) view, (AppCompatTextView) b[4], (AppCompatImageView) b[3]);
        } else if (layoutId == R.layout.view_audio_thumbnail) {
            Object[] b = slots(component, view, 4, PlayerImagesBinding.sViewsWithIds);
            binding = new PlayerImagesBinding(component, view, (ImageView) b[1], (ImageView) b[3], (ImageView) b[2]);
        } else if (layoutId == R.layout.view_sent_gift) {
            Object[] b = slots(component, view, 3, GifterBinding.sViewsWithIds);
            binding = new GifterBinding(component, view, (TextView) b[2], (CircleImageView) b[1]);
        } else if (layoutId == R.layout.question_detail_provide_answer) {
            Object[] b = slots(component, view, 3, TriangleTextAreaBinding.triangleIds);
            binding = new TriangleTextAreaBinding(component, view, (LinearLayout) b[2], (View) b[1]);
        } else if (layoutId == R.layout.row_question_detail) {
            Object[] b = slots(component, view, 60, QuestionDetailBinding.sViewsWithIds);
            binding = new QuestionDetailBinding(component, view, (FrameLayout) b[28], (ImageView) b[48],
                   (AudioPlayerView) b[19], (ImageView) b[47], (LinearLayout) b[21], (SelectableTextView) b[16],
                   (View) b[9], (RelativeLayout) b[45], (TextView) b[7], (TextView) b[10], (TextView) b[13],
                   (ImageOrVideoView) b[20], (ImageView) b[46], (TextView) b[12], (FrameLayout) b[23],
                   (FrameLayout) b[38], (TextView) b[29], (TextView) b[24], (TextView) b[39], (TextView) b[34],
                   (TextView) b[22], (ProgressBar) b[57], (ProgressBar) b[32], (ProgressBar) b[27], (ProgressBar) b[42],
                   (ProgressBar) b[37], (TextView) b[15], (BalloonLayout) b[6], (RelativeLayout) b[3],
                   (FrameLayout) b[43], (LinearLayout) b[50], (ImageView) b[51], (ImageView) b[53], (ImageView) b[56],
                   (ImageView) b[52], (ImageView) b[54], (ImageView) b[55], (TextView) b[14], (SelectableTextView) b[18],
                   (TextView) b[8], (FloatingHintView) b[49], (ImageView) b[1], (TimeAgoTextView) b[2],
                   (QuestionDetailTranslationOrTransliterationView) b[17], (FrameLayout) b[33], (CircleImageView) b[5],
                   (UserNameTextView) b[4], (TextView) b[31], (TextView) b[26], (TextView) b[41], (TextView) b[36],
                   (ImageView) b[58], (ImageView) b[59]);
        } else if (layoutId == R.layout.fragment_problem_detail_unanswered) {
            return new FragmentProblemDetailUnansweredBindingImpl(component, view);
        } else if (layoutId == R.layout.view_problem_detail_homework) {
            return new ViewProblemDetailHomeworkBindingImpl(component, view);
        } else if (layoutId == R.layout.layout_mail_to_support) {
            return new LayoutMailToSupportBinding(component, view);
        } else if (layoutId == R.layout.voice_recording_layout) {
            return new VoiceRecordingLayoutBinding(component, view);
        } else if (layoutId == R.layout.filter_detail_view) {
            return new FilterDetailViewBinding(component, view);
        } else if (layoutId == R.layout.textview_remaining_date_time) {
            return new TextviewRemainingDateTimeBinding(component, view);
        } else {
            return null;
        }
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }

    private static Object[] slots(DataBindingComponent component, View root, int count, SparseIntArray ids) {
        return ViewDataBinding.mapBindings(component, root, count, null, ids);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
