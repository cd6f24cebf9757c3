/*
 * Stand-in for the video player library's manager: the one instance, holding the default video
 * info.
 */
package tcking.github.com.giraffeplayer2;

public class j {
    private static final j instance = new j();
    private final VideoInfo defaultVideoInfo = new VideoInfo();

    public static j b() {
        return instance;
    }

    public VideoInfo a() {
        return defaultVideoInfo;
    }
}
