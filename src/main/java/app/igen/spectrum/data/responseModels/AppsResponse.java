/*
 * Plain data holder for an apps response: an error code and message, view and share totals, a
 * result flag, HasApps, AppStatusId and a list of UserApps. Every field except result is a
 * reference type and stays null until set, while result defaults to false. Setters store the given
 * values, lists included, as they are.
 */
package app.igen.spectrum.data.responseModels;

import app.igen.spectrum.data.UserApps;

import java.util.List;

public final class AppsResponse {
    private String ErrorCode;
    private String ErrorMessage;
    /**
     * The totals are kept as strings, so callers must parse them before doing arithmetic.
     */
    private String TotalShares;
    private String TotalViews;
    private boolean result;
    private Boolean HasApps;
    private Integer AppStatusId;
    private List<UserApps> UserApps;

    public final boolean getResult() {
        return this.result;
    }

    public final void setResult(boolean z) {
        this.result = z;
    }

    public final Boolean getHasApps() {
        return this.HasApps;
    }

    public final void setHasApps(Boolean bool) {
        this.HasApps = bool;
    }

    public final Integer getAppStatusId() {
        return this.AppStatusId;
    }

    public final void setAppStatusId(Integer num) {
        this.AppStatusId = num;
    }

    public final String getErrorCode() {
        return this.ErrorCode;
    }

    public final void setErrorCode(String str) {
        this.ErrorCode = str;
    }

    public final String getTotalViews() {
        return this.TotalViews;
    }

    public final void setTotalViews(String str) {
        this.TotalViews = str;
    }

    public final String getTotalShares() {
        return this.TotalShares;
    }

    public final void setTotalShares(String str) {
        this.TotalShares = str;
    }

    public final String getErrorMessage() {
        return this.ErrorMessage;
    }

    public final void setErrorMessage(String str) {
        this.ErrorMessage = str;
    }

    public final List<UserApps> getUserApps() {
        return this.UserApps;
    }

    public final void setUserApps(List<UserApps> list) {
        this.UserApps = list;
    }
}
