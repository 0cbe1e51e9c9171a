package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Concrete holder with two included layouts, reached through toolbar and categoryView. Its own flags use bit 0x1
 * for field 0 and bit 0x4 for a full rebind.
 */
public final class PostEditorBinding extends EditFormBinding {
	public static final IncludedLayouts sIncludes;
	public static final SparseIntArray viewIds;
	static {
	    // Created with 8 slots.
	    sIncludes = new IncludedLayouts(8);
	    // Entry 0 includes toolbar_with_shadow at slot 2. Entry 1 includes the media thumbnail
	    // container at slot 3.
	    sIncludes.setIncludes(0, new String[]{"toolbar_with_shadow"}, new int[]{2}, new int[]{com.bratetra.alrovio.R.layout.toolbar_with_shadow});
	    sIncludes.setIncludes(1, new String[]{"view_media_thumbnail_container"}, new int[]{3}, new int[]{com.bratetra.alrovio.R.layout.view_media_thumbnail_container});
	}
	public long dirtyFlags;

	public PostEditorBinding(DataBindingComponent bindingComponent, View root, AbstractAudioThumbnailBinding audioThumbnailView, EditText inputField, TextView inputLabel, EditText supplementEditText, ToolbarActivityBinding toolbar, Spinner topicSpinner, View imageAttachmentButton) {
		super(bindingComponent, root, audioThumbnailView, inputField, inputLabel, supplementEditText, toolbar, topicSpinner, imageAttachmentButton);
	}

	/**
	 * The app mapper's views: the text in slot 6 is the form's image attachment button (a text with the gallery icon), so it
	 * stands as both the label and the attachment button.
	 */
	public PostEditorBinding(DataBindingComponent bindingComponent, View root, AbstractAudioThumbnailBinding audioThumbnailView, EditText inputField, TextView imageAttachmentButton, EditText supplementEditText, ToolbarActivityBinding toolbar, Spinner topicSpinner) {
		this(bindingComponent, root, audioThumbnailView, inputField, imageAttachmentButton, supplementEditText, toolbar, topicSpinner, imageAttachmentButton);
	}

	/**
	 * Clears its own flags, then runs both included bindings.
	 */
	@Override public final void executeBindings() {
		synchronized(this) {
			this.dirtyFlags = 0;
		}
		executeBindingsOn(toolbar);
		executeBindingsOn(categoryView);
	}
	/**
	 * Checks its own flags first, then each include. Any dirty part makes the whole binding dirty.
	 */
	@Override public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (toolbar.hasPendingBindings()) {
				return true;
			}
		if (categoryView.hasPendingBindings()) {
				return true;
			}
		return false;
	}
	@Override public final void invalidateAll() {
		synchronized (this) {
			// Assigns 4 rather than ORing it in, so any bit 0x1 set earlier is discarded here.
			dirtyFlags = 4;
		}
		// The includes are marked before n(), so their state is set first.
		toolbar.invalidateAll();
		categoryView.invalidateAll();
		requestRebind();
	}
	/**
	 * Only field id 0 is tracked. A change sets bit 0x1 and returns true; any other id returns
	 * false and leaves the flags as they are.
	 */
	@Override public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		case 0 :
			synchronized (this) {
					dirtyFlags |= 0x1l;
			}
			return true;
		}
		return false;
	}
	/**
	 * The lifecycle owner is forwarded to both includes after super, so the nested bindings get
	 * the same owner.
	 */
	@Override public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		this.toolbar.setLifecycleOwner(lifecycleOwner);
		this.categoryView.setLifecycleOwner(lifecycleOwner);
	}
	static {
	    viewIds = new SparseIntArray();
	    // Slots 4 to 7 follow the two include slots, 2 and 3.
	    viewIds.put(com.bratetra.alrovio.R.id.topic_spinner, 4);
	    viewIds.put(com.bratetra.alrovio.R.id.supplementEditText, 5);
	    viewIds.put(com.bratetra.alrovio.R.id.image_attachment_button, 6);
	    viewIds.put(com.bratetra.alrovio.R.id.email, 7);
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
