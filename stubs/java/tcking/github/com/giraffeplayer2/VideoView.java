/*
 * Stand-in for the video player library's view. The player is not rebuilt here: this view hands
 * the path and the start on to Android's own VideoView, and decodes or draws nothing itself.
 */
package tcking.github.com.giraffeplayer2;

import android.content.Context;
import android.util.AttributeSet;

public class VideoView extends android.widget.VideoView {
    private final VideoInfo videoInfo = new VideoInfo();
    private final Player player = new Player(this);

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the path to play. */
    public VideoView a(String path) {
        setVideoPath(path);
        return this;
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    public Player getPlayer() {
        return player;
    }
}
