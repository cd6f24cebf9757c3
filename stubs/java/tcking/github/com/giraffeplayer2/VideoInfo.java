/*
 * Stand-in for the video player library's video info: the title and options of a video.
 */
package tcking.github.com.giraffeplayer2;

import java.util.ArrayList;
import java.util.List;

public class VideoInfo {
    String title;
    final List<h> options = new ArrayList<>();

    /** Sets the title. */
    public VideoInfo a(String title) {
        this.title = title;
        return this;
    }

    /** Adds a player option. */
    public VideoInfo a(h option) {
        options.add(option);
        return this;
    }
}
