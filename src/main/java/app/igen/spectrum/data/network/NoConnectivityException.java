/*
 * An IOException whose getLocalizedMessage returns the superclass value; with only the implicit
 * no-argument constructor, that message is null.
 */
package app.igen.spectrum.data.network;

import java.io.IOException;

public final class NoConnectivityException extends IOException {
    @Override
    public String getLocalizedMessage() {
        String message = super.getLocalizedMessage();
        return message;
    }
}
