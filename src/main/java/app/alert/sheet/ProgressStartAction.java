package app.alert.sheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Runs when the progress circle has shrunk away: closes the progress dialog the holder shows.
 */
public final class ProgressStartAction extends Lambda implements Function1 {
    public final ProgressViewHolder holder;

    public ProgressStartAction(ProgressViewHolder holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public Object invoke(Object ended) {
        if (this.holder.toolbar != null) {
            this.holder.toolbar.dismiss();
        }
        return Unit.INSTANCE;
    }
}
