/*
 * One self-check row. Its type and title are fixed at construction, while its action, status and
 * message can be replaced later through the setters.
 */
package model;

/** One line of the self-check: what is checked, its result, and what a tap on it does. */
public class CheckItem {
    public enum Action { NONE, DISPLAYTIP, GOTOPERMISSION }

    public enum Type { CHECKINTERNET, CHECKLOCATIONPERMISSION, CHECKPRESSURESENSOR, CHECKMOTIONSENSOR, CHECKMOTIONPERMISSION }

    /**
     * These values carry no behaviour here. NOTSTART and NONE are separate states from FAIL and
     * PASS.
     */
    public enum Status { NOTSTART, FAIL, PASS, NONE }

    private Action action;
    private final Type type;
    private final String title;
    private Status status;
    private String message;

    public CheckItem(Action action, Type type, String title, Status status, String message) {
        this.action = action;
        this.type = type;
        this.title = title;
        this.status = status;
        this.message = message;
    }

    public Action getAction() {
        return action;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    public Type getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
