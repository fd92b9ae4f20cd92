/*
 * Boolean callback that, when passed true, records the EXCELLENCE badge as earned and shown in the
 * user data, keyed by its lower-case name. It then swaps the third toolbar badge image for the
 * drawable the badges controller picks for that badge. A false value changes nothing, and either
 * way Unit is returned as the Kotlin function result.
 */
package app.dashboard;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.igen.spectrum.databinding.MainBinding;
import app.igen.spectrum.data.BadgeData;
import app.igen.spectrum.data.Badges;
import app.igen.spectrum.data.BadgesController;
import app.igen.spectrum.data.UserData;
import app.igen.spectrum.data.UserDataKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Locale;

public final class BadgeUpdateCallback extends Lambda implements Function1 {
    public final MenuFragment fragment;

    public BadgeUpdateCallback(MenuFragment menuFragment) {
        super(1);
        this.fragment = menuFragment;
    }

    @Override
    public Object invoke(Object booleanValue) {
        if (((Boolean) booleanValue).booleanValue()) {
            // Starts from the constructor's defaults, then sets both flags to true explicitly.
            BadgeData badges = new BadgeData(false, false, 0, 7, null);
            badges.setEarn(true);
            badges.setShow(true);
            UserData userInfo = UserDataKt.getUserInfo();
            Badges badges2 = Badges.EXCELLENCE;
            // Locale.ROOT gives the same key, excellence, whatever the device locale is.
            String badgeKey = badges2.name().toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(badgeKey, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            userInfo.setBadges(badgeKey, badges.setData());
            MainBinding mainBinding = this.fragment.binding;
            // Throws if the fragment's binding is null when the callback fires.
            Intrinsics.checkNotNull(mainBinding);
            ImageView badgeImage = mainBinding.toolbar.imageBadge3;
            FragmentActivity activity = this.fragment.requireActivity();
            int checkBadgeImageState = BadgesController.INSTANCE.checkBadgeImageState(badges2);
            badgeImage.setImageDrawable(ContextCompat.getDrawable(activity, checkBadgeImageState));
        }
        return Unit.INSTANCE;
    }
}
