/*
 * Binds the login layout. inflate creates the views and passes the root to bind, which finds
 * seventeen child views by id and stops with an exception at the first one that is missing. Only
 * then does it cast each view to its field type and build the binding. getRoot returns the root
 * RelativeLayout, typed as View.
 */
package app.igen.spectrum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.igen.spectrum.R;
import app.igen.spectrum.utilities.JoinButton;
import app.igen.spectrum.utilities.TextureVideoView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding for the login screen (layout activity_login); getRoot returns the RelativeLayout
 * root. JoinRoomBinding holds the same screen under other names.
 */
public final class ActivityLoginBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final LinearLayout appleSignInButton;
    public final MaterialButton btnAlreadyAUserLogin;
    public final ImageView editIndicator;
    public final TextInputLayout emailLayoutLogin;
    public final TextView forgetPassword;
    public final View gradient;
    public final ImageView iconImage;
    public final JoinButton joinBtn;
    public final ImageView loadingSpinner;
    public final LinearLayout loginBtnContainer;
    public final LinearLayout orContainer;
    public final TextView orText;
    public final TextInputLayout passwordLayoutLogin;
    public final FrameLayout passwordLayoutLoginContainer;
    public final LinearLayout signInButton;
    public final TextView textView;
    public final TextureVideoView videoViewLogin;

    /**
     * The constructor is private, so bind is the only way to build one, and bind reaches it only
     * after every lookup has found a view.
     */
    private ActivityLoginBinding(RelativeLayout rootView, LinearLayout appleSignInButton, MaterialButton btnAlreadyAUserLogin, ImageView editIndicator, TextInputLayout emailLayoutLogin, TextView forgetPassword, View gradient, ImageView iconImage, JoinButton joinBtn, ImageView loadingSpinner, LinearLayout loginBtnContainer, LinearLayout orContainer, TextView orText, TextInputLayout passwordLayoutLogin, FrameLayout passwordLayoutLoginContainer, LinearLayout signInButton, TextView textView, TextureVideoView videoViewLogin) {
        this.rootView = rootView;
        this.appleSignInButton = appleSignInButton;
        this.btnAlreadyAUserLogin = btnAlreadyAUserLogin;
        this.editIndicator = editIndicator;
        this.emailLayoutLogin = emailLayoutLogin;
        this.forgetPassword = forgetPassword;
        this.gradient = gradient;
        this.iconImage = iconImage;
        this.joinBtn = joinBtn;
        this.loadingSpinner = loadingSpinner;
        this.loginBtnContainer = loginBtnContainer;
        this.orContainer = orContainer;
        this.orText = orText;
        this.passwordLayoutLogin = passwordLayoutLogin;
        this.passwordLayoutLoginContainer = passwordLayoutLoginContainer;
        this.signInButton = signInButton;
        this.textView = textView;
        this.videoViewLogin = videoViewLogin;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * With no parent the views are created unattached, and the caller adds getRoot to a window or
     * container itself.
     */
    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated unattached and then added by hand, so bind always receives the
     * inflated root, not the parent. parent must be non-null when attachToParent is true.
     */
    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLoginBinding bind(View rootView) {
        // The ids are listed in the order of the constructor's view arguments, because views[i] is
        // cast by position below. Inserting or reordering an id here without the same change to
        // the constructor call shifts each later view into the wrong field, or throws
        // ClassCastException.
        int[] ids = {R.id.apple_sign_in_button, R.id.btn_already_a_user_login, R.id.edit_indicator, R.id.email_layout_login,
                R.id.forget_password, R.id.gradient, R.id.icon_image, R.id.join_btn, R.id.loading_spinner,
                R.id.login_btn_container, R.id.or_container, R.id.or_text, R.id.password_layout_login,
                R.id.password_layout_login_container, R.id.sign_in_button, R.id.textView, R.id.video_view_login};
        // There is one slot per id, so views.length stays equal to ids.length when ids grows.
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = rootView.findViewById(ids[i]);
            // Ids are checked one at a time, so the message names only the first missing view in
            // ids order, and nothing is built while any view is absent.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // The view types are checked only here. A view whose class differs from its field type
        // throws ClassCastException, not the missing-view exception. views[5] (gradient) is kept
        // as a plain View, so it is never cast.
        return new ActivityLoginBinding((RelativeLayout) rootView, (LinearLayout) views[0], (MaterialButton) views[1], (ImageView) views[2],
                (TextInputLayout) views[3], (TextView) views[4], views[5], (ImageView) views[6], (JoinButton) views[7],
                (ImageView) views[8], (LinearLayout) views[9], (LinearLayout) views[10], (TextView) views[11],
                (TextInputLayout) views[12], (FrameLayout) views[13], (LinearLayout) views[14], (TextView) views[15],
                (TextureVideoView) views[16]);
    }
}
