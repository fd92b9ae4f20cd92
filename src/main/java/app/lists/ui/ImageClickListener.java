/*
 * Handles a tap on a list cell's image. If the host's avatarType is not a FontIconType, it hides
 * the keyboard, builds an AlertFragment action sheet and posts it to be added under the tag
 * "actionSheet". With imageOptionsEnabled the sheet offers icon, square and circle choices
 * answered by OptionClickListener; otherwise it offers a library choice and a remove entry
 * answered by OtherButtonListener. For a FontIconType avatar, it hides the keyboard and the cell's
 * image views and posts a DefaultImageRunnable 100 ms later.
 */
package app.lists.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.igen.spectrum.R;
import app.igen.spectrum.views.CircleView;
import com.makeramen.roundedimageview.RoundedImageView;
import app.alert.sheet.AlertFragment;
import app.alert.sheet.AddFragmentRunnable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import app.igen.spectrum.ui.listheader.ListsType;
import app.igen.spectrum.ui.listheader.FontIconType;

import java.util.ArrayList;

public final class ImageClickListener implements View.OnClickListener {
    public final NonSectionListAdapter host;
    public final int position;
    public final CellViewHolder binding;

    public ImageClickListener(NonSectionListAdapter host, int position, CellViewHolder binding) {
        this.host = host;
        this.position = position;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        NonSectionListAdapter host = this.host;
        int position = this.position;
        CellViewHolder binding = this.binding;
        boolean isFontIcon = host.avatarType instanceof FontIconType;
        // Sent unchanged as the sheet's image argument in both sheet branches.
        Integer alertImage = 0;
        if (!isFontIcon) {
            RoundedImageView topImage = binding.roundedTopImage;
            RoundedImageView blurImage = binding.roundedBlurImage;
            TextView iconText = binding.listsCellExpandedIconText;
            CircleView highlight = binding.listsCellHighlight;
            // Both sheet variants use the ACTION_SHEET type, and the keyboard is hidden through
            // the clicked view's window token before either sheet is built.
            AlertFragment.AlertType alertType = AlertFragment.AlertType.ACTION_SHEET;
            ((InputMethodManager) host.context.getSystemService("input_method"))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
            Context context = host.context;
            // The host's context must be an AppCompatActivity, because its support fragment
            // manager shows the sheet; any other context fails this cast.
            FragmentActivity activity = (AppCompatActivity) context;
            // Only rounded cells other than the first one offer a "remove" option
            String cancelTitle = host.listType == ListsType.simpleRounded && position != 0 ? context.getString(R.string.remove) : "";
            Handler handler;
            AddFragmentRunnable showRunnable;
            // Both branches fill an identical bundle and differ only in the button titles and in
            // the listener that receives the taps.
            if (host.imageOptionsEnabled) {
                ArrayList<String> options = new ArrayList<>();
                options.add(host.context.getString(R.string.icon));
                options.add(host.context.getString(R.string.image_in_square));
                options.add(host.context.getString(R.string.image_in_circle));
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                String[] titles = options.toArray(new String[0]);
                // Gets the same cell views as OtherButtonListener below, but in a different
                // argument order, with iconText second here.
                OptionClickListener listener = new OptionClickListener(host, iconText, position, topImage, blurImage, highlight);
                String name = AlertFragment.class.getName();
                // AlertFragment reads its setup from these keys. The title and description are
                // null, and cancel_button_title carries the remove label, which may be empty.
                Bundle bundle = new Bundle();
                bundle.putSerializable("alert_type", alertType);
                bundle.putSerializable("alert_image", alertImage);
                bundle.putString("alert_title", null);
                bundle.putBoolean("alert_with_animation", false);
                bundle.putString("alert_description", null);
                bundle.putString("cancel_button_title", cancelTitle);
                bundle.putStringArray("other_button_titles", titles);
                bundle.putBoolean("cancelable_ontouchoutside", true);
                // Fragment.instantiate sets the bundle as the fragment's arguments; the listener
                // is assigned on the instance afterwards, outside the bundle.
                AlertFragment alert = (AlertFragment) Fragment.instantiate(host.context, name, bundle);
                alert.listener = listener;
                // The sheet is not shown if isDismissed is already false or D is set. Otherwise
                // isDismissed is cleared before posting, so this alert instance is posted at most
                // once.
                if (!alert.isDismissed) {
                    return;
                }
                // Once the fragment manager has saved its state, the tap shows nothing.
                if (fragmentManager.isStateSaved()) {
                    return;
                }
                alert.isDismissed = false;
                // new Handler() binds to the calling thread's looper, here the UI thread handling
                // the click, so the add happens on a later pass of its message loop.
                handler = new Handler();
                showRunnable = new AddFragmentRunnable(alert, fragmentManager, "actionSheet");
            } else {
                ArrayList<String> options = new ArrayList<>();
                // A library choice appears only when avatarType is not equal to a fresh
                // FontIconType, and a remove entry only when cancelTitle is non-empty, so the
                // sheet can open with no other buttons.
                if (!host.avatarType.equals(new FontIconType())) {
                    options.add(host.context.getString(R.string.choose_from_library));
                }
                if (!cancelTitle.equals("")) {
                    options.add(cancelTitle);
                }
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                String[] titles = options.toArray(new String[0]);
                OtherButtonListener listener = new OtherButtonListener(host, position, topImage, blurImage, iconText, highlight);
                String name = AlertFragment.class.getName();
                Bundle bundle = new Bundle();
                bundle.putSerializable("alert_type", alertType);
                bundle.putSerializable("alert_image", alertImage);
                bundle.putString("alert_title", null);
                bundle.putBoolean("alert_with_animation", false);
                bundle.putString("alert_description", null);
                bundle.putString("cancel_button_title", cancelTitle);
                bundle.putStringArray("other_button_titles", titles);
                bundle.putBoolean("cancelable_ontouchoutside", true);
                AlertFragment alert = (AlertFragment) Fragment.instantiate(host.context, name, bundle);
                alert.listener = listener;
                if (!alert.isDismissed) {
                    return;
                }
                if (fragmentManager.isStateSaved()) {
                    return;
                }
                alert.isDismissed = false;
                handler = new Handler();
                showRunnable = new AddFragmentRunnable(alert, fragmentManager, "actionSheet");
            }
            // Each branch that reaches this line has cleared isDismissed and built showRunnable,
            // so one post serves both.
            handler.post(showRunnable);
        } else {
            ((InputMethodManager) host.context.getSystemService("input_method"))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
            // Hides the icon text, plain image and rounded top image first; DefaultImageRunnable
            // then asks the callback to redraw the icon 100 ms later.
            binding.listsCellIconText.setVisibility(View.GONE);
            binding.listsCellImage.setVisibility(View.GONE);
            binding.roundedTopImage.setVisibility(View.GONE);
            new Handler().postDelayed(new DefaultImageRunnable(host, position, binding), 100L);
        }
    }
}
