/*
 * Action kinds for the compose screen, each with an integer code equal to its declaration
 * position, 0 through 13, used as the template lookup key.
 */
package app.ui.compose;

public enum ActionType {
    ACTION_WEBSITE(0),
    ACTION_DIAL(1),
    ACTION_EMAIL(2),
    ACTION_MAP(3),
    ACTION_PAYMENT(4),
    ACTION_DONATION(5),
    ACTION_ROUTE(6),
    ACTION_WHATSAPP(7),
    ACTION_WECHAT(8),
    ACTION_SKYPE(9),
    ACTION_MESSENGER(10),
    ACTION_SMS(11),
    ACTION_PDF(12),
    ACTION_DEEPLINK(13);

    public static final ActionTypeCompanion Companion = new ActionTypeCompanion(null);
    public int code;

    private ActionType(int i) {
        this.code = i;
    }
}
