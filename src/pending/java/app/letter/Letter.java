/*
 * Immutable header and body strings that LetterCodec packs and unpacks; the body can be read back
 * as a JSON object.
 */
package app.letter;

import android.text.TextUtils;

import org.json.JSONObject;

import common.Logger;

public final class Letter {
    public final String header;
    public final String body;

    public Letter(String header, String body) {
        this.header = header;
        this.body = body;
    }

    public String getBody() {
        return this.body;
    }

    public String getHeader() {
        return this.header;
    }

    public JSONObject toJsonObject() {
        // A null or empty body, or one that does not parse as a JSON object, yields null, and
        // parse errors are logged rather than thrown.
        if (TextUtils.isEmpty(this.body)) {
            return null;
        }
        try {
            return new JSONObject(this.body);
        } catch (Exception e) {
            Logger.d(e);
            return null;
        }
    }

    @Override
    public String toString() {
        return String.format("<Letter envelop=%s body=%s>", this.header, this.body);
    }
}
