/*
 * Stand-in for the video player library's manager: the one instance, holding the default video
 * info.
 */
package tcking.github.com.giraffeplayer2;

public class PlayerManager {
    private static final PlayerManager instance = new PlayerManager();
    private final VideoInfo defaultVideoInfo = new VideoInfo();

    public static PlayerManager getInstance() {
        return instance;
    }

    public VideoInfo getDefaultVideoInfo() {
        return defaultVideoInfo;
    }
}
