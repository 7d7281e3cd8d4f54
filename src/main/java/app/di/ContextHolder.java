/*
 * Keeps one Android Context in a final public field, set once by the constructor.
 */
package app.di;

import android.content.Context;

public final class ContextHolder {
	public final Context context;

	public ContextHolder(Context context) {
		this.context = context;
	}
}
