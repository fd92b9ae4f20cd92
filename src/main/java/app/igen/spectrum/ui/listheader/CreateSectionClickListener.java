/*
 * Every value is read from the CellRenderer at click time, so its context, binding and callbacks
 * must be set before the click arrives. The listener holds only a reference to the renderer and
 * keeps no state of its own.
 */
package app.igen.spectrum.ui.listheader;

import android.content.Context;
import android.view.View;

import app.igen.spectrum.databinding.ListCellRendererBinding;
import app.action.LinkSubmitHelper;
import app.action.TemplateViewCallbacks;

import kotlin.jvm.internal.Intrinsics;

/**
 * Collapses the header, submits listCellsTitle's text, then asks callbacks to reload.
 */
public final class CreateSectionClickListener implements View.OnClickListener {
    public final CellRenderer fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CellRenderer cellRenderer = this.fragment;
        int requestCode = CellRenderer.requestCode;
        Intrinsics.checkNotNullParameter(cellRenderer, "this$0");
        // Collapsing happens before the context check, so the header still collapses when the
        // click then fails on a missing context.
        cellRenderer.collapseHeader();
        LinkSubmitHelper defaultInstance = LinkSubmitHelper.Companion;
        LinkSubmitHelper instance = LinkSubmitHelper.getInstance();
        Context context = cellRenderer.context;
        // A null context means mContext was never set, and the Kotlin helper throws
        // UninitializedPropertyAccessException. The throw null after it is never reached.
        if (context != null) {
            ListCellRendererBinding binding = cellRenderer.binding;
            Intrinsics.checkNotNull(binding);
            // NoOpAction is the completion callback, so nothing runs when submission finishes. The
            // reload below is requested as soon as submitLink returns, not from that callback.
            instance.submitLink(context, binding.listCellsTitle.getText().toString(), NoOpAction.INSTANCE);
            TemplateViewCallbacks templateViewCallbacks = cellRenderer.callbacks;
            // With no callbacks attached the text is still submitted; only the reload is skipped.
            if (templateViewCallbacks != null) {
                templateViewCallbacks.reloadContent();
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
    }

    public CreateSectionClickListener(CellRenderer cellRenderer) {
        this.fragment = cellRenderer;
    }
}
