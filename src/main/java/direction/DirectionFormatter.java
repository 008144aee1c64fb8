/*
 * Picks one of eight direction names for a heading by checking its distance from each sector's
 * centre.
 */
package direction;

/** Names the 45° sector of a heading; cardinal sectors include their 22.5° edges. */
public final class DirectionFormatter {
    private static final String[] NAMES = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};

    private DirectionFormatter() {}

    public static String format(float degrees) {
        for (int i = 0; i < 8; i++) {
            float mid = i * 45f;
            boolean cardinal = i % 2 == 0;
            // Gives the angular distance 0..180, correct even for negative input. Example: 67.5 is
            // 22.5 from both 东北 and 东, and only cardinal 东 accepts it.
            float d = Math.abs(((degrees - mid) % 360 + 540) % 360 - 180);
            if (cardinal ? d <= 22.5f : d < 22.5f) return NAMES[i];
        }
        return NAMES[0];
    }
}
