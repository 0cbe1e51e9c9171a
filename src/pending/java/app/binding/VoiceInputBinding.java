/*
 * Binds a bar of image buttons together with a CounterControlBinding passed as voiceLayout. Its
 * own dirtyFlags use bit 0x2 for a full rebind and bit 0x1 for a change in local field 0.
 * executeBindings, hasPendingBindings, invalidateAll and setLifecycleOwner each also call into s
 * after handling this binding's own state.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class VoiceInputBinding extends ImageButtonBarBinding {
	public static final IncludedLayouts sIncludes;
	public static final SparseIntArray viewIds;
	static {
	    // Seven slots, 0 to 6: the root, the included voice_recording_layout at 1, and the five
	    // button ids at 2 to 6.
	    sIncludes = new IncludedLayouts(7);
	    sIncludes.setIncludes(0, new String[]{"voice_recording_layout"}, new int[]{1}, new int[]{com.bratetra.alrovio.R.layout.voice_recording_layout});
	}
	public long dirtyFlags;

	public VoiceInputBinding(DataBindingComponent bindingComponent, View root, ImageButton imageBtn, CounterControlBinding voiceLayout, ImageButton voiceBtn, ImageButton helpBtn, ImageButton supplementBtn, ImageButton questionBtn) {
		super(bindingComponent, root, imageBtn, voiceLayout, voiceBtn, helpBtn, supplementBtn, questionBtn);
	}

	@Override public final void executeBindings() {
		synchronized(this) {
			// The flags are cleared before s is called, so a field change arriving during that
			// call stays set for the next pass.
			this.dirtyFlags = 0;
		}
		s.executePendingBindings();
	}
	/**
	 * Checks its own bits, then s.hasPendingBindings(). The include's state counts toward this binding.
	 */
	@Override public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (s.hasPendingBindings()) {
				return true;
			}
		return false;
	}
	@Override public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 2;
		}
		s.invalidateAll();
		requestRebind();
	}
	@Override public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Only local field 0 is observed: it ORs in 0x1, so the flags go from 2 after
		// invalidateAll to 3. Any other id returns false.
		switch (localFieldId) {
		case 0 :
			synchronized (this) {
					dirtyFlags |= 0x1l;
			}
			return true;
		}
		return false;
	}
	@Override public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		this.s.setLifecycleOwner(lifecycleOwner);
	}
	static {
	    viewIds = new SparseIntArray();
	    viewIds.put(com.bratetra.alrovio.R.id.cameraBtn, 2);
	    viewIds.put(com.bratetra.alrovio.R.id.albumBtn, 3);
	    viewIds.put(com.bratetra.alrovio.R.id.voiceBtn, 4);
	    viewIds.put(com.bratetra.alrovio.R.id.supplementBtn, 5);
	    viewIds.put(com.bratetra.alrovio.R.id.helpBtn, 6);
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
