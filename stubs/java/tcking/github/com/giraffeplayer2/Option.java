/*
 * Stand-in for the video player library's option: a category, a name and a value.
 */
package tcking.github.com.giraffeplayer2;

public class Option {
    final int category;
    final String name;
    final Object value;

    private Option(int category, String name, Object value) {
        this.category = category;
        this.name = name;
        this.value = value;
    }

    public static Option create(int category, String name, long value) {
        return new Option(category, name, value);
    }

    public static Option create(int category, String name, String value) {
        return new Option(category, name, value);
    }
}
