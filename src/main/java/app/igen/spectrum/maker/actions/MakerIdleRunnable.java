/*
 * Shared, stateless Runnable whose run method has no effect; instance is the single shared copy.
 */
package app.igen.spectrum.maker.actions;

import app.igen.spectrum.maker.MakerActivity;

public final class MakerIdleRunnable implements Runnable {
	public static final MakerIdleRunnable instance = new MakerIdleRunnable();

	@Override
	public final void run() {
		int flag = MakerActivity.FLAG_NONE;
	}
}
