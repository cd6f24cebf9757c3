/*
 * Stand-in for the video player library's video info: the title and options of a video.
 */
package tcking.github.com.giraffeplayer2;

import java.util.ArrayList;
import java.util.List;

public class VideoInfo {
    String title;
    final List<Option> options = new ArrayList<>();

    public VideoInfo setTitle(String title) {
        this.title = title;
        return this;
    }

    public VideoInfo addOption(Option option) {
        options.add(option);
        return this;
    }
}
