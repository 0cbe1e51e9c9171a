package app.content.query;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;

/**
 * An AsyncQueryHandler that adds no callbacks of its own.
 */
public final class ContentQueryHandler extends AsyncQueryHandler {

	/**
	 * Adds no overrides, so completed operations reach the default empty callbacks of
	 * AsyncQueryHandler.
	 */
	public ContentQueryHandler(ContentResolver resolver) {
		super(resolver);
	}
}
