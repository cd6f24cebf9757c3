/*
 * Stand-in for the video player library's view. The player is not rebuilt here: this view is
 * Android's own VideoView, which takes the path and the start, and decodes or draws nothing itself.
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

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    public Player getPlayer() {
        return player;
    }
}
