/*
 * Touch listener for a task row that opens or commits inline task editing on the shared
 * NonSectionListAdapter state. ACTION_DOWN stores the row in scrollState. ACTION_UP re-renders the
 * row and hides the checkbox container of the previously focused row. It then commits the open
 * task or begins editing this one. The listener returns true for every event.
 */
package app.lists.ui;

import android.view.MotionEvent;
import android.view.View;

import app.igen.spectrum.R;
import app.igen.spectrum.ui.listheader.CellRenderer;

public class TasksTouchListener implements View.OnTouchListener {
    public final NonSectionListAdapter state;
    public final int position;
    public final CellViewHolder views;

    public TasksTouchListener(NonSectionListAdapter state, int position, CellViewHolder views) {
        this.state = state;
        this.position = position;
        this.views = views;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        state.keyboardOffset = event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                state.scrollState = position;
                break;
            case MotionEvent.ACTION_UP:
                ((CellRenderer) state.callback).renderItem(position, state.selectedIndex);
                if (state.focusedView != null) {
                    state.focusedView
                            .findViewById(R.id.list_tasks_checkbox_container)
                            .setVisibility(View.GONE);
                }
                // A tap while editing only commits the task at editingPosition, using this row's
                // views; this row opens on a later tap.
                if (state.editing) {
                    state.commitTask(views, state.editingPosition, false);
                } else {
                    state.editing = true;
                    state.focusedView = views.root;
                    state.editingPosition = position;
                    // Unlike the description listener, this marks the state dirty as soon as
                    // editing starts.
                    state.dirty = true;
                    // Taken from the checkbox text for every row, row 0 included, unlike the
                    // description listener's blank drafts for row 0.
                    state.draftTitle = views.tasksCheckbox.getText().toString();
                    // Row 0 gets an empty field, so records.get(0) is never read here.
                    if (position == 0) {
                        views.tasksEdit.setText("");
                    } else {
                        views.tasksEdit.setText(state.records.get(position).getTitle());
                    }
                    views.tasksCheckboxContainer.setVisibility(View.VISIBLE);
                    views.taskDoneContainer.setVisibility(View.VISIBLE);
                }
                break;
        }
        // Consuming every event keeps the view's own touch and click handling from running.
        return true;
    }
}
