package app.dialog;

/** Tells a usable address or place name from an empty one or a placeholder. */
public class AddressFilter {
    public boolean isValid(String text) {
        return StringUtils.isNotBlank(text) && !text.trim().equalsIgnoreCase("null")
                && !text.startsWith("无数据") && !text.equals("不适用");
    }
}
