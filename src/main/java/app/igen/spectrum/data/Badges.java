/*
 * Lists eight badges, each pairing an enabled and a disabled drawable with a number from 1 to 8.
 * The companion's allDescriptions returns them in number order, and getBadgeByNumber relies on
 * that order to turn a number into a list index. The static methods on the enum forward to the
 * companion.
 */
package app.igen.spectrum.data;

import app.igen.spectrum.R;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.collections.CollectionsKt;

public enum Badges {
    IDEA(R.drawable.badge01, R.drawable.badge01_disable, 1),
    LAUNCH(R.drawable.badge02, R.drawable.badge02_disable, 2),
    EXCELLENCE(R.drawable.badge03, R.drawable.badge03_disable, 3),
    SHARING(R.drawable.badge04, R.drawable.badge04_disable, 4),
    PROGRESS(R.drawable.badge05, R.drawable.badge05_disable, 5),
    IMPROVEMENT(R.drawable.badge06, R.drawable.badge06_disable, 6),
    ENGAGEMENT(R.drawable.badge07, R.drawable.badge07_disable, 7),
    SUBSCRIBED(R.drawable.badge08, R.drawable.badge08_disable, 8);

    public static final Companion Companion = new Companion(null);
    private final int badgeDisabled;
    private final int badgeEnabled;
    private final int value;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Only delegates to the private constructor; the marker is not read.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final List<Badges> allDescriptions() {
            // A new list is built on each call; it must stay in value order, or numbered lookups
            // return the wrong badge.
            return CollectionsKt.listOf(new Badges[]{Badges.IDEA, Badges.LAUNCH, Badges.EXCELLENCE, Badges.SHARING, Badges.PROGRESS, Badges.IMPROVEMENT, Badges.ENGAGEMENT, Badges.SUBSCRIBED});
        }

        // Badge numbers start at 1.
        public final Badges getBadgeByNumber(int number) {
            // Number 3 gives index 2, EXCELLENCE. Numbers below 1 or above 8 fall outside the list
            // and throw IndexOutOfBoundsException.
            return allDescriptions().get(number - 1);
        }
    }

    // Kotlin callers reach the companion's list as Badges.allDescriptions.
    public static List<Badges> allDescriptions() {
        return Companion.allDescriptions();
    }

    // Kotlin callers reach the companion's lookup as Badges.getBadgeByNumber.
    public static Badges getBadgeByNumber(int number) {
        return Companion.getBadgeByNumber(number);
    }

    Badges(int badgeEnabled, int badgeDisabled, int value) {
        this.badgeEnabled = badgeEnabled;
        this.badgeDisabled = badgeDisabled;
        this.value = value;
    }

    public final int getBadgeDisabled() {
        return this.badgeDisabled;
    }

    public final int getBadgeEnabled() {
        return this.badgeEnabled;
    }

    public final int getValue() {
        return this.value;
    }
}
